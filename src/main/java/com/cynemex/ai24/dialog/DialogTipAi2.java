/*
 * Tip dialog on dialog_tip2 with a single primary button that reports "1" through callback.ok and
 * then closes. newInstance disables both the back key and outside touches, so that button is the
 * only way the user can close it. This means the caller is always notified when the user dismisses
 * it.
 */
package com.cynemex.ai24.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rruike.zhineti.R;
import com.cynemex.ai24.entity.IDialogCallBack;

public class DialogTipAi2 extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        // tvPrimary is the only view given a listener. Any other buttons in the layout do nothing
        // here.
        View view = inflater.inflate(R.layout.dialog_tip2, container, false);
        view.findViewById(R.id.tvPrimary).setOnClickListener(this::onConfirmClicked);
        return view;
    }

    public void setCallback(IDialogCallBack cb) {
        callback = cb;
    }

    public static DialogTipAi2 newInstance() {
        DialogTipAi2 dialog = new DialogTipAi2();
        // With cancelable false, onConfirmClicked is the only close path the user can reach,
        // unless the caller dismisses the dialog itself.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    /**
     * The callback runs before dismiss, so the caller receives "1" while the dialog is still
     * showing.
     */
    private void onConfirmClicked(View v) {
        callback.ok("1");
        dismiss();
    }
}
