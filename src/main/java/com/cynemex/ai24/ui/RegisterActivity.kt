/*
 * Validates a name-and-password registration form and submits it. One click handler on a runs the
 * checks in a fixed order and stops at the first failure with a toast. The agreement flag
 * mFlagIsCheck is toggled by two listeners and is read as the last gate before sending. When every
 * check passes, a progress dialog is stored in circleDialog and HttpManager.registerByPassword is
 * called. Its callback dismisses that dialog, then either shows an error or posts an EventRegister
 * and closes the screen.
 */
package com.cynemex.ai24.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.mylhyl.circledialog.BaseCircleDialog
import com.rruike.zhineti.R
import com.mylhyl.circledialog.CircleDialog
import com.cynemex.ai24.databinding.ActivityRegisterDaohang19Binding
import com.cynemex.ai24.dialog.PublicDialog
import com.cynemex.ai24.net.HttpManager
import com.cynemex.ai24.net.event.EventRegister
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import app.helpers.ToastUtils2

class RegisterActivity : BaseActivity<ActivityRegisterDaohang19Binding>() {
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_register_daohang19
    /**
     * Starts false, so a fresh screen cannot register until i or g has been clicked an odd number
     * of times; both listeners flip it and set g's image to match.
     */
    var mFlagIsCheck = false
    override fun getImmersionTag() = 0

    val userNameEmptyMsg="用户名不能为空"
    val passwordEmptyMsg="密码不能为空"

    override fun init() {
        viewBinding.b.setOnClickListener {
            finish()
        }
        getCustomTitle("注册")
        viewBinding.c.setOnClickListener {
            finish()
        }
        viewBinding.i.setOnClickListener {
            mFlagIsCheck = !mFlagIsCheck
            viewBinding.g.setImageResource(if (mFlagIsCheck) R.mipmap.check_c else R.mipmap.check_n)
        }
        viewBinding.g.setOnClickListener {//选择按钮
            mFlagIsCheck = !mFlagIsCheck
            viewBinding.g.setImageResource(if (mFlagIsCheck) R.mipmap.check_c else R.mipmap.check_n)
        }
        viewBinding.h.setOnClickListener {
            // Both listeners open HttpPrivacy3Activity; this one passes 1 and the listener on j
            // passes 2.
            HttpPrivacy3Activity.startIntent(this, 1)
        }
        viewBinding.j.setOnClickListener {
            HttpPrivacy3Activity.startIntent(this, 2)
        }
        // Each failing check returns from the lambda, so only the first broken rule is reported,
        // and the order below decides which message the user sees.
        viewBinding.a.setOnClickListener {
            if (TextUtils.isEmpty(viewBinding.d.text.toString())) {
                ToastUtils2.showToastFor(this, userNameEmptyMsg, Toast.LENGTH_SHORT);
                return@setOnClickListener
            }
            // Bounds are inclusive: a 2-character name is rejected, 3 and 11 pass, and 12 is
            // rejected.
            if(viewBinding.d.text.toString().length<3||viewBinding.d.text.toString().length>11){
                ToastUtils2.showToast(this,"请输入3-11位的用户名")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(viewBinding.e.text.toString())) {
                ToastUtils2.showToastFor(this, passwordEmptyMsg, Toast.LENGTH_SHORT);
                return@setOnClickListener
            }
            if(viewBinding.e.text.toString().length<6||viewBinding.e.text.toString().length>16){
                ToastUtils2.showToast(this,"请输入6-16位的密码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(viewBinding.f.text.toString())) {
                ToastUtils2.showToastFor(this, "密码不能为空" , Toast.LENGTH_SHORT);
                return@setOnClickListener
            }

            // Runs only after the length check, so "abc!23" (6 characters) reaches this point and
            // is rejected because find() matches the single '!'.
            if(hasSpecialCharacter(viewBinding.e.text.toString())){
                ToastUtils2.showToast(this,"密码只能输入字母和数字")
                return@setOnClickListener
            }
            // Compares e with f exactly, case included, so "Abc123" and "abc123" count as
            // different.
            if (viewBinding.e.text.toString() != viewBinding.f.text.toString()) {
                ToastUtils2.showToastRes(this, R.string.two_input_inconformity, Toast.LENGTH_SHORT);
                return@setOnClickListener
            }
            // The PublicDialog has an empty callback, so it only blocks this attempt; the user
            // must toggle the flag and click again.
            if (!mFlagIsCheck) {
                val dialog=PublicDialog.createWithType(3)
                dialog.setCallBack {  }
                dialog.show(supportFragmentManager,"PublicDialog")
                return@setOnClickListener
            }

            // Back and outside-touch dismissal are off, so the dialog stays up until the callback
            // dismisses it, which keeps the form from being submitted twice while the request
            // runs.
            circleDialog = CircleDialog.CircleDialogBuilder().setWidth(0.5f).setCancelable(false).setCanceledOnTouchOutside(false).setProgressText("正在注册...").setProgressStyle(1).show(supportFragmentManager)
            HttpManager.registerByPassword(viewBinding.d.text.toString(), viewBinding.e.text.toString(), object : RegisterSMSActivity.IReCallBack {
                override fun callBack(data: String?, msg: String?) {
                    // Dismissing, toasting and finishing all touch the UI, so they are posted to
                    // the main thread whatever thread the callback arrives on.
                    runOnUiThread {
                        circleDialog?.dismiss()

                        // Null or empty data means failure, shown with msg or a fixed failure
                        // text; non-empty data is treated as success and sent with msg in the
                        // posted event before the screen closes.
                        if (TextUtils.isEmpty(data)) {
                            ToastUtils2.showToastFor(this@RegisterActivity, if (TextUtils.isEmpty(msg)) "注册失败" else msg, Toast.LENGTH_SHORT)
                        } else {
                            EventBus.getDefault().post(EventRegister(data, msg))
                            ToastUtils2.showToastFor(this@RegisterActivity, "注册成功", Toast.LENGTH_SHORT);
                            finish()
                        }
                    }

                }
            });
        }
    }
    /**
     * Holds the latest progress dialog; it is reassigned on each submission and read in the
     * callback.
     */
    var circleDialog: BaseCircleDialog? = null

    private fun hasSpecialCharacter(str: String): Boolean {
        // A character class, so find() is true if the string contains any one listed ASCII or
        // full-width punctuation mark: "abc123" gives false and "abc!23" gives true.
        val p = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        return Pattern.compile(p).matcher(str).find()
    }

    fun sucToast(str: String) {
        ToastUtils2.showToastFor(this, str, Toast.LENGTH_SHORT);
    }
}
