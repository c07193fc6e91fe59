/*
 * Exit confirmation on dialog_exit with two buttons. The confirm button reports "1" through
 * callback.ok and then dismisses. The no-button dismisses without reporting, so the caller only
 * hears about a confirmed exit. setCallback must be called before confirm is tapped.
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

public class DialogExit extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        // Both buttons use method references, so this class holds all of the button logic.
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        view.findViewById(R.id.tvnoclicks).setOnClickListener(this::onCancelClicked);
        view.findViewById(R.id.tvClickYes).setOnClickListener(this::onConfirmClicked);
        return view;
    }

    public void setCallback(IDialogCallBack cb) {
        callback = cb;
    }

    /**
     * Back key cancels and touch outside is ignored. A 10 radius and a transparent background are
     * set.
     */
    public static DialogExit newInstance() {
        DialogExit dialog = new DialogExit();
        dialog.setRadius(10);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * The callback runs before dismiss, while the dialog is still attached.
     */
    private void onConfirmClicked(View v) {
        callback.ok("1");
        dismiss();
    }
}
