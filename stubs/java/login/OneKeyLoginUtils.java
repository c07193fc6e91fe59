// Stand-in for the app's wrapper around the carrier one-click login SDK (com.mobile.auth), which no
// registry serves. One-click login is never available here: login() says so and opens the normal
// account login screen, where the user signs in; it signs no one in by itself.
package login;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

public class OneKeyLoginUtils {

    public void login(Activity activity) {
        Toast.makeText(activity, "一键登录不可用，请使用账号密码登录", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent().setClassName(activity, "com.cynemex.ai24.ui.LoginActivity"));
    }
}
