// Stand-in for CircleDialog's BaseCircleDialog (com.mylhyl.circledialog), which no registry here
// serves: the dialog CircleDialog.CircleDialogBuilder shows, here only its progress kind (a
// spinner or an indeterminate bar above a line of text).
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BaseCircleDialog extends AbsBaseCircleDialog {
    String progressText;
    int progressStyle;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        ProgressBar bar = progressStyle == CircleDialog.PROGRESS_SPINNER
                ? new ProgressBar(context)
                : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setIndeterminate(true);
        layout.addView(bar);
        TextView text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        text.setText(progressText);
        layout.addView(text);
        return layout;
    }
}
