/*
 * Drives a phone-number registration form that needs an SMS code: l requests the code and a
 * validates and submits. Requesting a code checks that e holds exactly 11 characters, shows a
 * progress dialog, and on success starts countDownTimer, which disables l for 60 seconds.
 * Submitting runs ordered checks that stop at the first failure and requires the agreement flag
 * mFlagIsCheck, which j or h toggles. It then calls HttpManager.registerBySmsCode with the phone,
 * password and code. The result arrives through IReCallBack, which RegisterActivity also uses, and
 * onDestroy cancels the timer.
 */
package com.cynemex.ai24.ui

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.Toast
import com.mylhyl.circledialog.BaseCircleDialog
import com.rruike.zhineti.R
import com.mylhyl.circledialog.CircleDialog
import com.cynemex.ai24.databinding.ActivityRegisterSmsBinding
import com.cynemex.ai24.dialog.PublicDialog
import com.cynemex.ai24.ext.toast
import com.cynemex.ai24.net.HttpManager
import com.cynemex.ai24.net.event.EventRegister
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import app.helpers.ToastUtils2
import app.helpers.ResultCallback

class RegisterSMSActivity : BaseActivity<ActivityRegisterSmsBinding>() {
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_register_sms
    /**
     * Starts false; both the j and h listeners flip it and set h's image to match, and submission
     * is refused while it is false.
     */
    var mFlagIsCheck = false
    override fun getImmersionTag() = 0

    val phoneEmptyMsg="手机号不能为空"
    val passwordEmptyMsg="密码不能为空"

    override fun init() {
        viewBinding.c.setOnClickListener {
            finish()
        }
        viewBinding.d.setOnClickListener {
            finish()
        }
        viewBinding.j.setOnClickListener {
            mFlagIsCheck = !mFlagIsCheck
            viewBinding.h.setImageResource(if (mFlagIsCheck) R.mipmap.check_c else R.mipmap.check_n)
        }
        viewBinding.h.setOnClickListener {//选择按钮
            mFlagIsCheck = !mFlagIsCheck
            viewBinding.h.setImageResource(if (mFlagIsCheck) R.mipmap.check_c else R.mipmap.check_n)
        }
        viewBinding.i.setOnClickListener {
            HttpPrivacy3Activity.startIntent(this, 1)
        }
        viewBinding.k.setOnClickListener {
            HttpPrivacy3Activity.startIntent(this, 2)
        }

        viewBinding.l.setOnClickListener {
            val phone=viewBinding.e.text.toString()
            // A length of 10 or 12 is rejected before any request is made; only length is checked,
            // not whether the characters are digits.
            if(TextUtils.isEmpty(phone)||phone.length!=11){
                toast("请输入正确的手机号码")
                return@setOnClickListener
            }
            // Unlike the registration dialog, this one can be dismissed by back or an outside
            // touch; the callback still calls dismiss on circleDialog when the reply comes.
            circleDialog = CircleDialog.CircleDialogBuilder().setWidth(0.5f).setCancelable(true).setCanceledOnTouchOutside(true).setProgressText("正在发送验证码...").setProgressStyle(1).show(supportFragmentManager)
            HttpManager.sendCode(viewBinding.e.text.toString(), { data ->
                circleDialog?.dismiss()
                // "---" signals that the code was sent; anything else is an error message
                if (data == "---") {
                    // The timer starts only on success, so a failed send leaves l clickable for an
                    // immediate retry.
                    countDownTimer.start()
                    toast("验证码已发送")
                } else {
                    toast(data)
                }

            }, this)
        }

        viewBinding.a.setOnClickListener {
            if (TextUtils.isEmpty(viewBinding.e.text.toString())) {
                ToastUtils2.showToastFor(this, phoneEmptyMsg, Toast.LENGTH_SHORT);
                return@setOnClickListener
            }
            // The same 11-character rule as the code request, applied again because e may have
            // been edited after the code was sent.
            if(viewBinding.e.text.toString().length!=11){
                ToastUtils2.showToastFor(this, getString(R.string.qsrzqdsjhm), Toast.LENGTH_SHORT);
                return@setOnClickListener
            }
            // No format is checked for b here; any non-empty text is sent as the code.
            if (TextUtils.isEmpty(viewBinding.b.text.toString())) {
                ToastUtils2.showToastFor(this, "请输入验证码", Toast.LENGTH_SHORT);
                return@setOnClickListener
            }

            // f must be 6 to 16 characters inclusive; an empty f fails here with length 0, so this
            // check also covers the empty case.
            if(viewBinding.f.text.toString().length<6||viewBinding.f.text.toString().length>16){
                ToastUtils2.showToast(this,"请输入6-16位的密码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(viewBinding.g.text.toString())) {
                ToastUtils2.showToastFor(this, "密码不能为空" , Toast.LENGTH_SHORT);
                return@setOnClickListener
            }
            if(hasSpecialCharacter(viewBinding.f.text.toString())){
                ToastUtils2.showToast(this,"密码只能输入字母和数字")
                return@setOnClickListener
            }
            // g must match f exactly, case included.
            if (viewBinding.f.text.toString() != viewBinding.g.text.toString()) {
                ToastUtils2.showToastRes(this, R.string.two_input_inconformity, Toast.LENGTH_SHORT);
                return@setOnClickListener
            }
            // The PublicDialog has an empty callback, so it only blocks this attempt until the
            // flag is toggled and a is clicked again.
            if (!mFlagIsCheck) {
                val dialog=PublicDialog.createWithType(3)
                dialog.setCallBack {  }
                dialog.show(supportFragmentManager,"PublicDialog")
                return@setOnClickListener
            }

            // Not cancelable, so the form cannot be submitted again until the callback dismisses
            // the dialog.
            circleDialog = CircleDialog.CircleDialogBuilder().setWidth(0.5f).setCancelable(false).setCanceledOnTouchOutside(false).setProgressText("正在注册...").setProgressStyle(1).show(supportFragmentManager)
            // Argument order is phone from e, password from f, then code from b.
            HttpManager.registerBySmsCode(viewBinding.e.text.toString(), viewBinding.f.text.toString(),viewBinding.b.text.toString(), object : IReCallBack {
                override fun callBack(data: String?, msg: String?) {
                    // Dismissing, toasting and finishing touch the UI, so they are posted to the
                    // main thread whatever thread the callback arrives on.
                    runOnUiThread {
                        circleDialog?.dismiss()

                        // Null or empty data means failure, shown with msg or a fixed failure
                        // text; otherwise data and msg go into the posted EventRegister before the
                        // screen closes.
                        if (TextUtils.isEmpty(data)) {
                            ToastUtils2.showToastFor(this@RegisterSMSActivity, if (TextUtils.isEmpty(msg)) "注册失败" else msg, Toast.LENGTH_SHORT)
                        } else {
                            EventBus.getDefault().post(EventRegister(data, msg))
                            ToastUtils2.showToastFor(this@RegisterSMSActivity, "注册成功", Toast.LENGTH_SHORT);
                            finish()
                        }
                    }

                }
            });
        }
    }
    /**
     * Shared by the code request and the registration; each assignment replaces the reference that
     * the next callback dismisses.
     */
    var circleDialog:  BaseCircleDialog? = null
    private fun hasSpecialCharacter(str: String): Boolean {
        // Matches if any single listed ASCII or full-width punctuation mark appears, so "abc123"
        // gives false and "abc!23" gives true.
        val p = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        return Pattern.compile(p).matcher(str).find()
    }
    /**
     * Counts 60000 ms in 1000 ms steps; onTick shows whole seconds left, so 45200 ms gives
     * 45200/1000 = 45 and the label "45 S", with l greyed and unclickable. onFinish restores the
     * label, the green color and clickability.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            viewBinding.l.text = "$seconds S"
            viewBinding.l.setTextColor(Color.parseColor("#C8C8C8"))
            viewBinding.l.isClickable = false
        }

        override fun onFinish() {
            viewBinding.l.text = "获取验证码"
            viewBinding.l.setTextColor(Color.parseColor("#02D27F"))
            viewBinding.l.isClickable = true
        }
    }

    /**
     * Redeclares callBack from ResultCallback with nullable data and msg, giving both registration
     * screens a named type for their anonymous result callbacks.
     */
    interface IReCallBack : ResultCallback {
        override fun callBack(data: String?, msg: String?)
    }

    fun sucToast(str: String) {
        ToastUtils2.showToastFor(this, str, Toast.LENGTH_SHORT);
    }

    /**
     * Cancelling stops onTick and onFinish from updating l after the activity is destroyed.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()

    }
}
