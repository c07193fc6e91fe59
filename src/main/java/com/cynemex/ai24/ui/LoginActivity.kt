/*
 * Runs the login screen: init picks the account label and the empty-account message from the
 * NEED_SMS_VERIFICATION_CODE config flag and wires the register, agreement, forgot-password and
 * login controls. A login starts either from the button, after local checks, or from an
 * EventRegister event, which is checked only for empty fields. Both paths show a non-cancelable
 * progress dialog, keep it in circleDialog and call NetManager.logNet. The result comes back as an
 * AutoLoginEvent in onLoginResult, which dismisses that dialog and then either shows the message
 * or finishes. accountEmptyMsg must be set by init before either path can show it.
 */
package com.cynemex.ai24.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.mylhyl.circledialog.BaseCircleDialog
import com.rruike.zhineti.R
import com.cynemex.ai24.databinding.ActivityLoginDaohang19Binding
import com.cynemex.ai24.dialog.DialogBottomResetPass
import com.cynemex.ai24.dialog.PublicDialog
import com.cynemex.ai24.entity.IDialogCallBack
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.net.NetManager
import com.cynemex.ai24.net.constants.SysConfigEnum
import com.cynemex.ai24.net.event.AutoLoginEvent
import com.cynemex.ai24.net.event.EventRegister
import app.helpers.ToastUtils2
import com.mylhyl.circledialog.CircleDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.regex.Pattern

class LoginActivity : BaseActivity<ActivityLoginDaohang19Binding?>() {
    /**
     * Holds the progress dialog of the latest login attempt. Each attempt overwrites it, and
     * onLoginResult dismisses it. It stays null until the first attempt.
     */
    var circleDialog: BaseCircleDialog? = null
    /**
     * Agreement state, starting unchecked on every creation. Both the row and the icon flip it,
     * and the login button refuses to proceed while it is false.
     */
    var mFlagIsCheck: Boolean = false
    /**
     * Empty until init replaces it with one of two string resources chosen by the config flag.
     */
    var accountEmptyMsg: String = ""
    private val passwordEmptyMsg: String =
        "密码不能为空"

    // Matches ASCII and full-width punctuation that passwords may not contain
    private fun hasSpecialCharacter(value: String): Boolean {
        // find() succeeds as soon as any single character of the class appears. "abc123!" is
        // rejected, but "abc_12", "a-b" and "a b" pass, because _, - and space are not in the
        // class.
        val pattern = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        )
        val matcher = pattern.matcher(value)
        return matcher.find()
    }

    /**
     * Like onLoginResult, this is only called while the activity is registered with EventBus, and
     * always on the main thread. Unlike the button path, it skips the length, punctuation and
     * agreement checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegistered(event: EventRegister) {
        // A null name makes the whole event a no-op with no toast, while an empty name shows the
        // account message.
        if (event.name != null) {
            if (TextUtils.isEmpty(event.name)) {
                ToastUtils2.showToastFor(this, accountEmptyMsg, Toast.LENGTH_SHORT)
                return
            }
            if (TextUtils.isEmpty(event.password)) {
                ToastUtils2.showToastFor(this, passwordEmptyMsg, Toast.LENGTH_SHORT)
                return
            }
            // Stored so that onLoginResult can dismiss it; not cancelable, so it stays up until an
            // AutoLoginEvent arrives.
            this.circleDialog = CircleDialog.CircleDialogBuilder()
                .setWidth(0.5f)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setProgressText("正在登录...")
                .setProgressStyle(1)
                .show(supportFragmentManager)
            // The outcome arrives later as an AutoLoginEvent handled by onLoginResult.
            NetManager.logNet(event.name, event.password)

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResult(event: AutoLoginEvent?) {
        // Dismissal happens before the null check, so even a null event clears the dialog. If no
        // attempt was made, circleDialog is null and nothing happens.
        circleDialog?.dismiss()
        if (event != null) {
            if (!event.isSuccess) {
                // Appending "" turns the possibly null message into a String for sucToast.
                sucToast(event.getMsg() + "")
            } else {
                // Success closes the login screen, and nothing else is done here.
                finish()
            }
        }
    }

    override fun init() {
        getCustomTitle("登录")
        // The flag defaults to false when not cached. It is read again inside the register click,
        // so a later change alters the register target but not this label.
        if (
            CacheUtils.getConfigBoolean(
                SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName,
                false
            )
        ) {
            viewBinding!!.tvAccountLabel.text =
                "手机号"
            accountEmptyMsg =
                this.getResources().getString(R.string.yhmbnwk3)
        } else {
            viewBinding!!.tvAccountLabel.text =
                "用户名"
            accountEmptyMsg =
                this.getResources().getString(R.string.yhmbnwk)
        }
        // The same flag picks the SMS registration screen or the plain one, at click time.
        viewBinding!!.tvRegister.setOnClickListener(View.OnClickListener {
            if (
                CacheUtils.getConfigBoolean(
                    SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName,
                    false
                )
            ) {
                startActivity(
                    Intent(
                        this,
                        RegisterSMSActivity::class.java
                    )
                )
            } else {
                startActivity(
                    Intent(
                        this,
                        RegisterActivity::class.java
                    )
                )
            }
        })

        viewBinding!!.tvUserAgreement.setOnClickListener(View.OnClickListener {
            // The user-agreement link passes 1, and the privacy link below passes 2.
            HttpPrivacy3Activity.startIntent(
                this,
                1
            )
        })
        viewBinding!!.tvPrivacyPolicy.setOnClickListener(View.OnClickListener {
            HttpPrivacy3Activity.startIntent(this, 2)
        })
        viewBinding!!.llAgreement.setOnClickListener(View.OnClickListener {
            mFlagIsCheck = !mFlagIsCheck
            viewBinding!!.ivAgreementCheck.setImageResource(
                if (mFlagIsCheck) R.mipmap.check_c else R.mipmap.check_n
            )
        })
        // This repeats the row toggle so the icon itself also flips the state and swaps the image.
        viewBinding!!.ivAgreementCheck.setOnClickListener(View.OnClickListener {
            mFlagIsCheck = !mFlagIsCheck
            viewBinding!!.ivAgreementCheck.setImageResource(
                if (mFlagIsCheck) R.mipmap.check_c else R.mipmap.check_n
            )
        })
        // Checks run in order, and the first failure toasts and returns. For example, "ab" fails
        // the 3 to 11 username range, "abc12" fails the 6 to 16 password range, "abc123!" fails
        // the punctuation check, and only then is the agreement checked.
        viewBinding!!.btnLogin.setOnClickListener(View.OnClickListener {
            if (TextUtils.isEmpty(
                    viewBinding!!.etUsername.getText().toString()
                )
            ) {
                ToastUtils2.showToastFor(this, accountEmptyMsg, Toast.LENGTH_SHORT)
                return@OnClickListener
            }
            // length counts characters, so the allowed range is 3 to 11 inclusive; a 12-character
            // name is rejected.
            if (viewBinding!!.etUsername.getText().toString().length < 3 || viewBinding!!.etUsername.getText()
                    .toString().length > 11
            ) {
                ToastUtils2.showToast(this, "请输入3-11位的用户名")
                return@OnClickListener
            }
            if (viewBinding!!.etPassword.getText().toString().length < 6 || viewBinding!!.etPassword.getText()
                    .toString().length > 16
            ) {
                ToastUtils2.showToast(this, "请输入6-16位的密码")
                return@OnClickListener
            }
            if (hasSpecialCharacter(viewBinding!!.etPassword.getText().toString())) {
                ToastUtils2.showToast(this, "密码只能输入字母和数字")
                return@OnClickListener
            }
            if (!mFlagIsCheck) {
                // The callback is empty, so the user still has to tick the agreement and tap login
                // again.
                val dialog: PublicDialog = PublicDialog.createWithType(3)
                dialog.setCallBack(IDialogCallBack { })
                dialog.show(supportFragmentManager, "PublicDialog")
                return@OnClickListener
            }
            // The dialog is stored before the network call so that onLoginResult can find and
            // dismiss it.
            this.circleDialog = CircleDialog.CircleDialogBuilder()
                .setWidth(0.5f)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setProgressText("正在登录...")
                .setProgressStyle(1)
                .show(supportFragmentManager)
            // The values are re-read from the fields untrimmed, so surrounding spaces are sent as
            // typed.
            NetManager.logNet(
                viewBinding!!.etUsername.getText().toString(), 
                viewBinding!!.etPassword.getText().toString()
            )
        })

        viewBinding!!.tvForgetPassword.setOnClickListener(View.OnClickListener {
            val pass: DialogBottomResetPass =
                DialogBottomResetPass.newInstance()
            // Only the dialog's callback opens PasswordHelpActivity; showing the dialog alone
            // navigates nowhere.
            pass.setCallback(IDialogCallBack {
                startActivity(
                    Intent(
                        this@LoginActivity,
                        PasswordHelpActivity::class.java
                    )
                )
            })
            pass.show(supportFragmentManager, "linClickResetsdialog")
        })

    }

    /**
     * onLoginResult uses this to show failure messages as a short toast.
     */
    fun sucToast(str: String) {
        ToastUtils2.showToastFor(this, str, Toast.LENGTH_SHORT)
    }

    interface IReCallBack {
        fun callBack(name: String?, password: String?)
    }

    override fun getImmersionTag(): Int {
        return 0
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login_daohang19
    }

    override fun isUserEvent(): Boolean = true
}
