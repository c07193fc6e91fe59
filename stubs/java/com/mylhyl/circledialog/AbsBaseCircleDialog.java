// Stand-in for CircleDialog's AbsBaseCircleDialog (com.mylhyl.circledialog), which no registry here
// serves: a DialogFragment without a title whose content comes from createView, shown in a window
// of the given share of the screen width (and at most the given share of its height) on a rounded
// background of the given colour.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseCircleDialog extends DialogFragment {
    private float width = 0.9f;
    private float maxHeight;
    private boolean canceledOnTouchOutside = true;
    private int backgroundColor = Color.WHITE;
    private int radius;

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = requireDialog();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(radius * dm.density);
        int w = (int) (dm.widthPixels * width);
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (maxHeight > 0) {
            View view = requireView();
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (view.getMeasuredHeight() > dm.heightPixels * maxHeight) {
                h = (int) (dm.heightPixels * maxHeight);
            }
        }
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(background);
        window.setLayout(w, h);
    }

    /** Width as a share of the screen width. */
    public void setWidth(float width) {
        this.width = width;
    }

    /** Largest height as a share of the screen height. */
    public void setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /** Corner radius in dp. */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
