/*
 * Confirmation dialog using dialog_cancel_single that makes the user retype the current account's
 * user name, held in the field named password, before proceeding. The entry must be non-empty and
 * exactly equal to the user name returned by CacheUtils.getUserPassword(). Only then is it sent to
 * callback.ok, after which the keyboard is hidden and the dialog closes. The no-button hides the
 * keyboard and dismisses without reporting.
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
import com.cynemex.ai24.net.CacheUtils;

import app.helpers.KeyboardUtils;
import app.helpers.ToastUtils2;

public class DialogCancelSingle extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_cancel_single, container, false);
        EditText password=view.findViewById(R.id.password);
        view.findViewById(R.id.tvClickYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, so an empty entry shows its own toast before the user
                // name is compared.
                if (TextUtils.isEmpty(password.getText().toString())){
                    ToastUtils2.showToast(context,"请输入手机号");
                    return;
                }
                // equals is exact, so surrounding spaces or any other character difference cause a
                // rejection, for example "13800000000 " against "13800000000".
                if (!CacheUtils.getUserPassword().getUserName().equals(password.getText().toString())){
                    ToastUtils2.showToast(context,"请输入当前的手机号");
                    return;
                }
                KeyboardUtils.clearFocusAndHide(password);
                // The caller receives the typed text, which at this point equals the cached user
                // name.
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
     * Back key cancels and touch outside is ignored, with a 10 radius on a transparent background.
     */
    public static DialogCancelSingle newInstance() {
        DialogCancelSingle dialog = new DialogCancelSingle();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    private void onCancelClicked(EditText password, View v) {
        KeyboardUtils.clearFocusAndHide(password);
        dismiss();
    }
}
