/*
 * Thin wrappers that build and immediately show a Toast from a string resource or text, with
 * either a given duration or the short one.
 */
package app.helpers;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils2 {

    public static void showToastRes(Context context, int stringRes, int length) {
        Toast.makeText(context, stringRes, length).show();
    }

    public static void showToast(Context context, String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    public static void showToastFor(Context context, String string, int length) {
        Toast.makeText(context, string, length).show();
    }
}
