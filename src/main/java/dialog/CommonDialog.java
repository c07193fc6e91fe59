/*
 * A Builder collects the activity, title, message and button texts, and create wraps it in a
 * CommonDialog. Each call to show builds and shows a new AndroidX AlertDialog from those values.
 * The button lambdas read the callback field when a button is pressed, so a callback set after
 * show still takes effect.
 */
package dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

/**
 * A title, a message, a confirm and a cancel button; the choice goes to the Callback.
 */
public class CommonDialog {
    public final Builder builder;
    public Callback callback;

    public CommonDialog(Builder builder) {
        this.builder = builder;
    }

    public CommonDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * With cancelable false, back-press and outside touches cannot dismiss the dialog; when it is
     * dismissed that way with cancelable true, neither Callback method runs.
     */
    public void show(boolean cancelable) {
        new AlertDialog.Builder(builder.activity)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setCancelable(cancelable)
                .setPositiveButton(builder.okText, (dialog, which) -> {
                    if (callback != null) callback.onConfirm();
                })
                .setNegativeButton(builder.cancelText, (dialog, which) -> {
                    if (callback != null) callback.onCancel();
                })
                .show();
    }

    public static class Builder {
        public final FragmentActivity activity;
        public final String title;
        public final String message;
        public final String okText;
        /**
         * This stays null unless setCancelText is called, and the AlertDialog then shows no
         * negative button.
         */
        public String cancelText;

        public Builder(FragmentActivity activity, String title, String message, String okText) {
            this.activity = activity;
            this.title = title;
            this.message = message;
            this.okText = okText;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public CommonDialog create() {
            return new CommonDialog(this);
        }
    }

    /**
     * Only onConfirm has to be overridden, because onCancel does nothing by default.
     */
    public abstract static class Callback {
        public abstract void onConfirm();

        public void onCancel() {
        }
    }
}
