// Stand-in for CircleDialog's builder (com.mylhyl.circledialog.CircleDialog), which no registry here
// serves, under the name the app calls it by: builds and shows a progress BaseCircleDialog.
package com.mylhyl.circledialog;

import androidx.fragment.app.FragmentManager;

public final class CircleDialog {
    public static final int PROGRESS_SPINNER = 1;

    public static class CircleDialogBuilder {
        private final BaseCircleDialog dialog = new BaseCircleDialog();

        public CircleDialogBuilder setWidth(float width) {
            dialog.setWidth(width);
            return this;
        }

        public CircleDialogBuilder setHeightRatio(float maxHeight) {
            dialog.setMaxHeight(maxHeight);
            return this;
        }

        public CircleDialogBuilder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public CircleDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public CircleDialogBuilder setProgressText(String text) {
            dialog.progressText = text;
            return this;
        }

        /** PROGRESS_SPINNER, or any other value for a horizontal bar. */
        public CircleDialogBuilder setProgressStyle(int style) {
            dialog.progressStyle = style;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            dialog.show(manager, "CircleDialog");
            return dialog;
        }
    }
}
