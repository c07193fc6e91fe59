/*
 * Shows a one-button tip dialog built from the dialog_tip_ai_first layout. The create factory
 * makes it impossible to close by back press or an outside tap, so the tvPrimary button, which
 * dismisses it, is its only way out.
 */
package com.cynemex.ai24.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rruike.zhineti.R;

public class DialogTipAiFirst extends AbsBaseCircleDialog {

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.dialog_tip_ai_first, viewGroup, false);

        // This is the only listener attached, so this button is the single exit while cancel is
        // disabled.
        view.findViewById(R.id.tvPrimary).setOnClickListener(v -> onDismissClick(v));

        return view;
    }

    private void onDismissClick(View v) {
        dismiss();
    }

    public static DialogTipAiFirst create() {

        DialogTipAiFirst dialog = new DialogTipAiFirst();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRadius(10);
        // "#00000000" is fully transparent, so the dialog paints no backdrop of its own behind the
        // inflated layout.
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }
}
