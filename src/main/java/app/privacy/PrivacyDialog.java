/*
 * Shows a consent dialog that greets the user by the app name, displays a notice with two tappable
 * agreement titles, and reports the user's choice through a ConsentListener. onCreate calls
 * setupContent, which sizes the window, builds the styled notice text from fixed character
 * offsets, and wires both buttons to onClick. Tapping a title opens HttpPrivacy3Activity, while
 * tapping tvPrimary or tvSecondary dismisses the dialog and calls onConsent or onReject. A
 * listener has to be set before either button is tapped.
 */
package app.privacy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rruike.zhineti.R;
import com.cynemex.ai24.ui.HttpPrivacy3Activity;

import config.AppConfig;

public class PrivacyDialog extends Dialog implements View.OnClickListener {
    public final Context context;
    /**
     * Receives the button result. It is read in onClick without a null check, so it must be set
     * through setListener first.
     */
    public ConsentListener listener;

    public PrivacyDialog(Context context) {
        super(context, R.style.dialog_translation);
        this.context = context;
    }

    public static int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public final void setupContent() {
        setContentView(R.layout.dialog_first_protocol);
        // The back key and outside touches do not close the dialog, so the two buttons in onClick
        // are the only way out.
        setCancelable(false);
        final Window window = getWindow();
        if (window != null) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            // The window spans the full screen width reported by getScreenWidth, and its height
            // follows the layout content.
            attributes.width = getScreenWidth(context);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);
        tvTitle.getPaint().setFakeBoldText(true);
        SpannableStringBuilder sp = new SpannableStringBuilder();
        String name = AppConfig.getAppName(context);
        sp.append("欢迎您使用").append(name).append("\n")
                .append("我们非常重视您的隐私和个人信息保护，请您充分阅读并理解《用户协议》和《隐私政策》，我们将按照前述政策为您提供更好的服务，点击同意按钮表示您同意以上协议。");

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HttpPrivacy3Activity.startIntent(getContext(), 1);
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HttpPrivacy3Activity.startIntent(getContext(), 2);
            }
        };
        //点击span
        sp.setSpan(userAgreementSpan, 33 + name.length(), 39 + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The offsets are tied to the text above. "欢迎您使用", the name and a newline take 6 + name
        // characters, and the first 《 sits 27 characters into the second sentence. So 33..39 (end
        // exclusive) covers 《用户协议》 and 40..46 covers 《隐私政策》. With a 2-character name these become
        // 35..41 and 42..48. Changing the text means recomputing every offset.
        sp.setSpan(privacyPolicySpan, 40 + name.length(), 46 + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(sp);

        //文字颜色
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 82 + name.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The gray span ends at 82 + name length, which is the full text length (6 + name + the
        // 76-character sentence), so gray covers everything. The blue spans are then layered over
        // the two title ranges.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#1A33DE")), 33 + name.length(), 39 + name.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#1A33DE")), 40 + name.length(), 46 + name.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //是SetText可点击
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again so the displayed text carries the colour spans added after the
        // first setText. LinkMovementMethod is what lets the ClickableSpans respond to taps.
        tvContent.setText(sp);
        findViewById(R.id.tvPrimary).setOnClickListener(this);
        findViewById(R.id.tvSecondary).setOnClickListener(this);
    }

    /**
     * Returns this for chaining, as in new PrivacyDialog(ctx).setListener(l).show().
     */
    public PrivacyDialog setListener(ConsentListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed for either button before the listener is notified.
        dismiss();
        int id = v.getId();
        if (id == R.id.tvPrimary) {
            listener.onConsent();
        } else if (id == R.id.tvSecondary) {
            listener.onReject();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is built when the dialog is created rather than in the constructor.
        setupContent();
    }

    public interface ConsentListener {

        void onConsent();

        void onReject();

    }

}
