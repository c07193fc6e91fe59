/*
 * Resets a password from an order number plus a new password entered twice. init sets the title
 * and help link, then clicks wires the submit button. The button checks the input in order: order
 * number present, length 6–16, no listed punctuation, both entries equal. It stops at the first
 * failure with a toast. Valid input shows a blocking progress dialog and calls
 * HttpManager.findUserPasswordByOrder, whose callbacks dismiss the dialog and either finish the
 * screen or show the returned message.
 */
package com.cynemex.ai24.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.rruike.zhineti.R;
import com.cynemex.ai24.databinding.ActivityResetPassWordBinding;
import com.cynemex.ai24.net.HttpManager;
import com.cynemex.ai24.net.common.vo.FindUserPasswordByOrderVO;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mylhyl.circledialog.CircleDialog;

import app.helpers.ToastUtils2;

public class ResetPassWordActivity extends BaseActivity<ActivityResetPassWordBinding> {
    /**
     * Assigned just before the request is sent, and both request callbacks dismiss it, so it is
     * set whenever they run.
     */
    public BaseCircleDialog circleDialog;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_reset_pass_word;
    }

    private void clicks() {
        TextView rightTV = findViewById(R.id.tvCommitNet);
        rightTV.setText("提交");
        rightTV.setOnClickListener(view -> {
            if (TextUtils.isEmpty(viewBinding.name.getText().toString())) {
                ToastUtils2.showToast(ResetPassWordActivity.this, "请输入商户单号");
                return;
            }
            // Length counts chars: "abc12" (5) is rejected, "abc123" (6) and a 16-char entry pass,
            // and 17 chars is rejected.
            if (viewBinding.pass.getText().toString().length() < 6 || viewBinding.pass.getText().toString().length() > 16) {
                ToastUtils2.showToast(ResetPassWordActivity.this, "请输入6-16位的密码");
                return;
            }
            // Returns early when any listed punctuation character appears, e.g. "abc@12" is
            // refused while "abc123" continues.
            if (hasSpecialCharacter(viewBinding.pass.getText().toString())) {
                ToastUtils2.showToast(ResetPassWordActivity.this, "密码只能输入字母和数字");
                return;
            }
            if (!(viewBinding.pass.getText().toString().equals(viewBinding.pass2.getText().toString()))) {
                ToastUtils2.showToast(ResetPassWordActivity.this, "两次密码输入不一致");
                return;
            }
            // Cannot be cancelled by back press or outside touch, so the screen stays blocked
            // until one of the callbacks dismisses it.
            circleDialog = new CircleDialog.CircleDialogBuilder().setWidth(0.5f).setCanceledOnTouchOutside(false).setCancelable(false).setProgressText("正在重置...").setProgressStyle(1).show(getSupportFragmentManager());
            HttpManager.findUserPasswordByOrder(viewBinding.name.getText().toString(), viewBinding.pass.getText().toString(), new HttpManager.IFindUserPasswordByOrderVO() {
                @Override
                public void success(FindUserPasswordByOrderVO vo) {
                    // Callbacks may arrive off the main thread, so the dialog and toast work is
                    // posted to it with runOnUiThread.
                    runOnUiThread(() -> {
                        circleDialog.dismiss();
                        ToastUtils2.showToast(ResetPassWordActivity.this, "重置成功");
                        finish();
                    });
                }

                @Override
                public void error(String msg) {
                    runOnUiThread(() -> {
                        circleDialog.dismiss();
                        ToastUtils2.showToast(ResetPassWordActivity.this, msg);
                    });
                }
            });
        });
        adControl.showAd(viewBinding.adLayout, this);
    }

    /**
     * Compiles the fixed class of ASCII and full-width punctuation on each call and reports
     * whether any one of those characters occurs anywhere in the string.
     */
    private boolean hasSpecialCharacter(String str) {
        String regex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }


    @Override
    public void init() {
        getCustomTitle("重置密码");
        // The right-hand header text opens PasswordHelpActivity.
        viewBinding.rightClickText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ResetPassWordActivity.this,PasswordHelpActivity.class));
            }
        });
        clicks();
    }



    @Override
    public boolean isUserADControl() {
        return true;
    }
}
