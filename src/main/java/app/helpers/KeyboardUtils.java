/*
 * Shows and hides the soft keyboard through the application's InputMethodManager, so an activity
 * is needed only to find the focused view. The view-taking methods return quietly on a null view
 * or a missing service.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cynemex.ai24.MyApplication;

/**
 * Toolkit about keyboard.
 */

public class KeyboardUtils {

    /**
     * Hide keyboard.
     *
     * @param activity The activity.
     */
    public static void hideKeyboard(Activity activity) {
        // With nothing focused, the decor view still supplies a window token, so the keyboard can
        // be hidden from any focus state.
        Window window = activity.getWindow();
        View v = window.getCurrentFocus();
        hideSoftInput(v != null ? v : window.getDecorView());
    }

    /**
     * Hide soft input.
     *
     * @param view The view.
     */
    public static void hideSoftInput(final View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Clears focus from edittext and hide keyboard.
     *
     * @param editText The edittext.
     */
    public static void clearFocusAndHide(EditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Focus is cleared before hiding, so the field is left unfocused as well as without a
        // keyboard.
        editText.clearFocus();
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Show keyboard.
     *
     * @param editText The edittext.
     */
    public static void showKeyboard(EditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // showSoftInput acts only on the view that has focus, so the field is made focusable, even
        // in touch mode, and focused before the request.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        imm.showSoftInput(editText, 0);
    }
}
