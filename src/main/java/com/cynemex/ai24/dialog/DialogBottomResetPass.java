/*
 * Bottom form that resets a password from an order number and a new password typed twice. The
 * submit button runs resetPassword, which checks the input locally in a fixed order and stops at
 * the first failure with a toast. When every check passes, it shows relRoot2 and calls
 * HttpManager.findUserPasswordByOrder. Both network results are handed to the main looper before
 * they touch the UI. Success shows a toast and dismisses. Failure hides relRoot2 again and shows
 * the server message, leaving the form open for another try. A separate help link reports "1"
 * through callback.ok and closes.
 */
package com.cynemex.ai24.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.helpers.ToastUtils2;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rruike.zhineti.R;
import com.xw.repo.XEditText;
import com.cynemex.ai24.entity.IDialogCallBack;
import com.cynemex.ai24.net.HttpManager;
import com.cynemex.ai24.net.common.vo.FindUserPasswordByOrderVO;
import com.cynemex.ai24.util.AppUtil;

public class DialogBottomResetPass extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_bottom, container, false);
        // The three fields are captured once here and passed into resetPassword, so the handler
        // reads their current text when it runs, not when the view was created.
        XEditText name = view.findViewById(R.id.name);
        XEditText pass = view.findViewById(R.id.pass);
        XEditText pass2 = view.findViewById(R.id.pass2);
        // Only this link uses the callback. The reset flow itself never reports to the caller.
        view.findViewById(R.id.tvClickHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("1");
                dismiss();
            }
        });
        view.findViewById(R.id.imgClose).setOnClickListener(this::onCloseClicked);
        view.findViewById(R.id.tvCommitNet).setOnClickListener(view1 -> resetPassword(name,context,pass,pass2,view,view1));
        return view;
    }

    public void setCallback(IDialogCallBack cb) {
        callback = cb;
    }

    public static DialogBottomResetPass newInstance() {
        DialogBottomResetPass fragment = new DialogBottomResetPass();
        fragment.setWidth(1.0f);
        fragment.setMaxHeight(1.0f);
        fragment.setCancelable(true);
        fragment.setCanceledOnTouchOutside(false);
        fragment.setBackgroundColor(Color.parseColor("#00000000"));
        return fragment;
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Validation order matters. An empty order number is reported before any password problem, and
     * the length check runs before the character and match checks.
     */
    private void resetPassword(XEditText name,Context context,XEditText pass,XEditText pass2,View view,View view1){
        if (TextUtils.isEmpty(name.getText().toString())){
            ToastUtils2.showToast(context,"请输入商户单号");
            return;
        }
        // The length must be from 6 to 16 inclusive. For example, "abc12" (length 5) is rejected,
        // while "abc123" (length 6) passes on to the next check.
        if (pass.getText().toString().length()<6||pass.getText().toString().length()>16){
            ToastUtils2.showToast(context,"请输入6-16位的密码");
            return;
        }
        if (AppUtil.containsSpecialChars(pass.getText().toString())){
            ToastUtils2.showToast(context,"密码只能输入字母和数字");
            return;
        }
        // Comparison is exact and case-sensitive. "Abc123" against "abc123" fails and shows the
        // mismatch toast.
        if (!pass.getText().toString().equals(pass2.getText().toString())){
            ToastUtils2.showToast(context,"两次密码输入不一致");
            return;
        }
        // relRoot2 becomes visible only once every check has passed. It stays up until the error
        // path hides it or the success path dismisses the whole dialog.
        view.findViewById(R.id.relRoot2).setVisibility(View.VISIBLE);
        HttpManager.findUserPasswordByOrder(name.getText().toString(), pass.getText().toString(), new HttpManager.IFindUserPasswordByOrderVO() {


            @Override
            public void success(FindUserPasswordByOrderVO vo) {
                try {
                    // A Handler bound to the main looper runs handleMessage on the main thread,
                    // whichever thread delivers the network result. The message value 1 is never
                    // read; sending it just triggers the run.
                    new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            super.handleMessage(msg);
                            ToastUtils2.showToast(context,"重置成功");
                            // Success dismisses the dialog without hiding relRoot2 first, since
                            // the whole view goes away.
                            dismiss();
                        }
                    }.sendEmptyMessage(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String msg) {
                try {
                    new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(@NonNull Message message) {
                            super.handleMessage(message);
                            // Hiding relRoot2 re-enables the form view for another attempt, and
                            // msg comes straight from the error callback.
                            view.findViewById(R.id.relRoot2).setVisibility(View.GONE);
                            ToastUtils2.showToast(context,msg);
                        }
                    }.sendEmptyMessage(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
