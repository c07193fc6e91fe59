/*
 * Dialog that asks for a password before confirming an action, using dialog_cancel. Confirming
 * with a non-empty entry hides the keyboard, passes the raw text to callback.ok and then
 * dismisses. The no-button only hides the keyboard and dismisses. The text is not checked here;
 * the caller decides what to do with it.
 */
package com.cynemex.ai24.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rruike.zhineti.R;
import com.cynemex.ai24.entity.IDialogCallBack;

import app.helpers.KeyboardUtils;
import app.helpers.ToastUtils2;

public class DialogCancel extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_cancel, container, false);
        // The field is shared by both button handlers, so either path clears focus from the same
        // input before closing.
        EditText password=view.findViewById(R.id.password);
        view.findViewById(R.id.tvClickYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked. A single space counts as non-empty and is passed on
                // unchanged.
                if (TextUtils.isEmpty(password.getText().toString())){
                    ToastUtils2.showToast(context,"请输入密码");
                    return;
                }
                // The keyboard is hidden before the callback and dismiss run, so it is already
                // gone when the dialog closes.
                KeyboardUtils.clearFocusAndHide(password);
                callback.ok(password.getText().toString());
                dismiss();
            }
        });
        view.findViewById(R.id.tvnoclicks).setOnClickListener(view1 -> onCancelClicked(password,view1));
        return view;
    }

    public void setCallback(IDialogCallBack cb) {
        callback = cb;
    }

    /**
     * Back key cancels and touch outside is ignored. A 10 radius and a transparent background are
     * set as well.
     */
    public static DialogCancel newInstance() {
        DialogCancel dialog = new DialogCancel();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    /**
     * The password argument lets this method hide the keyboard of the field captured in
     * createView, since it keeps no field of its own.
     */
    private void onCancelClicked(EditText password,View v) {
        KeyboardUtils.clearFocusAndHide(password);
        dismiss();
    }
}
