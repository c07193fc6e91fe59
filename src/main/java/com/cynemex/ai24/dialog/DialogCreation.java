/*
 * Dialog that only shows the dialog_creation layout and reports one event: when the dialog is
 * cancelled, onCancel forwards to callback.cancel. There is no setter, so callers assign the
 * public callback field directly, and it must be set before the dialog can be cancelled.
 */
package com.cynemex.ai24.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rruike.zhineti.R;
import com.cynemex.ai24.entity.IDialogCallBack2;

public class DialogCreation extends AbsBaseCircleDialog {
    public IDialogCallBack2 callback;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        // No listeners are attached, so closing is left to cancellation or to the caller calling
        // dismiss.
        return inflater.inflate(R.layout.dialog_creation, container, false);
    }

    public static DialogCreation newInstance() {
        DialogCreation dialog = new DialogCreation();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRadius(10);
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        callback.cancel();
    }
}
