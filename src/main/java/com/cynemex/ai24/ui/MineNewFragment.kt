/*
 * Builds the account screen and keeps it in step with the login state cached in CacheUtils.
 * Throughout, "logged in" means that CacheUtils.getUserPassword().userName is non-empty. initData
 * wires every tap handler and creates oneKeyLogin. Each onResume redraws the screen with
 * updateData and then starts a config load, token refresh or re-login through autoLoginConfig.
 * Network results come back as EventBus events on the main thread, and the @Subscribe handlers
 * react by redrawing through updateData, and some by dismissing the loading dialog or showing a
 * toast.
 */
package com.cynemex.ai24.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.rruike.zhineti.R
import com.cynemex.ai24.database.entity.CreationListInfo
import com.cynemex.ai24.databinding.ActivityMineMainBinding
import com.cynemex.ai24.dialog.DialogCancel
import com.cynemex.ai24.dialog.DialogCancelSingle
import com.cynemex.ai24.dialog.PublicDialog
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.net.InterfaceManager.LoginNet
import com.cynemex.ai24.net.NetManager
import com.cynemex.ai24.net.common.dto.TokenDto
import com.cynemex.ai24.net.constants.FeatureEnum
import com.cynemex.ai24.net.event.AutoLoginEvent
import com.cynemex.ai24.net.event.DeleteUserEvent
import com.cynemex.ai24.net.event.PayEvent
import com.cynemex.ai24.net.event.PayResultEvent
import com.cynemex.ai24.util.AppUtil
import config.ApiKeyProvider
import login.OneKeyLoginUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.helpers.ToastUtils2

class MineNewFragment : BaseFragment<ActivityMineMainBinding>() {

    /**
     * Created in initData and used only by the q, s and r taps, which do nothing on the Huawei
     * channel while this is still null.
     */
    var oneKeyLogin: OneKeyLoginUtils? = null
    /**
     * Created lazily by the login-prompt dialogs. It is kept separate from oneKeyLogin, so the
     * two may be different instances.
     */
    var oneKeyLoginUtils: OneKeyLoginUtils? = null
    var list: List<CreationListInfo> = ArrayList()

    /**
     * Most entries that need an account repeat the same guard. When logged out, they show dialog
     * type 7, and its callback starts either one-key login or LoginActivity. When logged in, they
     * open their page directly. The h, d, f, e and policy entries open without any check.
     */
    private fun initClicks() {
        viewBinding.m.setOnClickListener {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                PublicDialog.createWithType(7).also {
                    it.setCallBack { _ ->
                        if (AppUtil.isHuaweiChannel(requireActivity())) {
                            // Built on the first confirmed prompt and reused by every later
                            // prompt, so repeated taps share one instance.
                            if (oneKeyLoginUtils == null) oneKeyLoginUtils = OneKeyLoginUtils()
                            oneKeyLoginUtils!!.login(requireActivity())
                        } else startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    }
                    // Every login prompt uses the same fragment tag, whichever entry opened it.
                    it.show(childFragmentManager, "PublicDialog7")
                }
            } else startActivity(Intent(requireActivity(), RecordManagerActivity::class.java))
        }
        viewBinding.n.setOnClickListener {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                PublicDialog.createWithType(7).also {
                    it.setCallBack { _ ->
                        if (AppUtil.isHuaweiChannel(requireActivity())) {
                            if (oneKeyLoginUtils == null) oneKeyLoginUtils = OneKeyLoginUtils()
                            oneKeyLoginUtils!!.login(requireActivity())
                        } else startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    }
                    it.show(childFragmentManager, "PublicDialog7")
                }
            } else startActivity(Intent(requireActivity(), HistoryRecordActivity::class.java))
        }
        viewBinding.l.setOnClickListener {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                PublicDialog.createWithType(7).also {
                    it.setCallBack { _ ->
                        if (AppUtil.isHuaweiChannel(requireActivity())) {
                            if (oneKeyLoginUtils == null) oneKeyLoginUtils = OneKeyLoginUtils()
                            oneKeyLoginUtils!!.login(requireActivity())
                        } else startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    }
                    it.show(childFragmentManager, "PublicDialog7")
                }
            } else startActivity(Intent(requireActivity(), CollectActivity::class.java))
        }
        viewBinding.h.setOnClickListener {
            startActivity(Intent(requireActivity(), FeekCommitActivity::class.java))
        }
        viewBinding.d.setOnClickListener {
            startActivity(Intent(requireActivity(), ShareAppActivity::class.java))
        }
        viewBinding.b.setOnClickListener {
            // Each policy entry passes its own int to the same activity (2 here, 1 for c, 3 for g,
            // 1001 for i), so changing a number changes which page opens.
            HttpPrivacy3Activity.startIntent(requireActivity(), 2)
        }
        viewBinding.f.setOnClickListener {
            startActivity(Intent(requireActivity(), FormulaActivity::class.java))
        }
        // Account removal has two paths. On the Huawei channel, a single-button dialog is followed
        // by a confirm dialog and logoutAccountWithStoredPassword, with no reason asked. On other channels the user
        // must enter text, and that text is passed to logoutAccount.
        viewBinding.a.setOnClickListener {
            if (AppUtil.isHuaweiChannel(requireActivity())) {
                DialogCancelSingle.newInstance().also {
                    it.setCallback { _ ->
                        PublicDialog.createWithType(4).also {
                            it.setCallBack { _ ->
                                showLoadDialog(false)
                                LoginNet.logoutAccountWithStoredPassword()
                            }
                            it.show(childFragmentManager, "PublicDialog")
                        }
                    }
                    it.show(childFragmentManager, "DialogCancelSingle")
                }
            } else {
                DialogCancel.newInstance().also {
                    // An empty entry only shows a toast and never reaches the confirm dialog, so
                    // logoutAccount is never called with empty text.
                    it.setCallback { msg ->
                        if (TextUtils.isEmpty(msg)) ToastUtils2.showToast(
                            requireActivity(),
                            "请输入内容"
                        )
                        else PublicDialog.createWithTypeAndText(4, msg).also {
                            it.setCallBack { _ ->
                                showLoadDialog(false)
                                LoginNet.logoutAccount(msg)
                            }
                            it.show(childFragmentManager, "PublicDialog")
                        }
                    }
                    it.show(childFragmentManager, "DialogCancel")
                }
            }
        }
        viewBinding.e.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    AboutMeActivity::class.java
                )
            )
        }
        viewBinding.c.setOnClickListener {
            HttpPrivacy3Activity.startIntent(requireActivity(), 1)
        }
        viewBinding.g.setOnClickListener {
            HttpPrivacy3Activity.startIntent(requireActivity(), 3)
        }
        viewBinding.i.setOnClickListener {
            HttpPrivacy3Activity.startIntent(requireActivity(), 1001)
        }
        // The q, s and r taps act only when logged out, because updateData hides q and r and shows
        // s only when logged in. Unlike the other entries, they use oneKeyLogin rather than the
        // lazily built oneKeyLoginUtils.
        viewBinding.q.setOnClickListener {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                if (AppUtil.isHuaweiChannel(requireActivity())) {
                    if (oneKeyLogin != null) oneKeyLogin!!.login(requireActivity())
                } else startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        viewBinding.s.setOnClickListener {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                if (AppUtil.isHuaweiChannel(requireActivity())) {
                    if (oneKeyLogin != null) oneKeyLogin!!.login(requireActivity())
                } else startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        viewBinding.r.setOnClickListener {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                if (AppUtil.isHuaweiChannel(requireActivity())) {
                    if (oneKeyLogin != null) oneKeyLogin!!.login(requireActivity())
                } else startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        // The check is the reverse of the other guarded entries: logged in opens PayActivity, and
        // logged out shows the login prompt.
        viewBinding.p.setOnClickListener {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                startActivity(Intent(requireActivity(), PayActivity::class.java))
            } else {
                PublicDialog.createWithType(7).also {
                    it.setCallBack { _ ->
                        if (AppUtil.isHuaweiChannel(requireActivity())) {
                            if (oneKeyLoginUtils == null) oneKeyLoginUtils = OneKeyLoginUtils()
                            oneKeyLoginUtils!!.login(requireActivity())
                        } else startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    }
                    it.show(childFragmentManager, "PublicDialog7")
                }
            }
        }
        viewBinding.o.setOnClickListener {
            PublicDialog.createWithType(12).also {
                it.setCallBack { _ ->
                    CacheUtils.exitLogin()
                    updateData()
                }
                it.show(childFragmentManager, "PublicDialog")
            }
        }
    }

    /**
     * Sets every state-dependent view from the cache alone, so it can be called again after any
     * event. For example, if the user is logged in, pay is on and canUse is true, then p is gone
     * and j is visible. If canUse is false, the two swap. If pay is off, both are gone. When
     * logged out, j, o, a and s are hidden, while r and q are shown.
     */
    private fun updateData() {
        // This is read before the login check, although only the logged-in branch uses it.
        val canUse = CacheUtils.canUse(FeatureEnum.AI_TOOL)
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
            viewBinding.s.text = CacheUtils.getUserPassword().userName
            // Pay views appear only if pay is enabled by ApiKeyProvider or the cache reports that
            // pay is needed. Otherwise, both p and j stay hidden in either state.
            if (ApiKeyProvider.isPayEnabled() || CacheUtils.isNeedPay()) {
                viewBinding.p.visibility = if (canUse) View.GONE else View.VISIBLE
                viewBinding.j.visibility = if (canUse) View.VISIBLE else View.GONE
            } else {
                viewBinding.p.visibility = View.GONE
                viewBinding.j.visibility = View.GONE
            }
            viewBinding.s.visibility = View.VISIBLE
            // The k image is swapped between two mipmaps to mark the state, because the same
            // ImageView is used in both branches.
            viewBinding.k.setImageResource(R.mipmap.imgminestops)
            viewBinding.r.visibility = View.GONE
            viewBinding.q.visibility = View.GONE
            viewBinding.o.visibility = View.VISIBLE
            viewBinding.a.visibility = View.VISIBLE
        } else {
            viewBinding.j.visibility = View.GONE
            viewBinding.o.visibility = View.GONE
            viewBinding.a.visibility = View.GONE
            viewBinding.s.visibility = View.GONE
            viewBinding.k.setImageResource(R.mipmap.loginheader)
            viewBinding.r.visibility = View.VISIBLE
            viewBinding.q.visibility = View.VISIBLE
            if (ApiKeyProvider.isPayEnabled() || CacheUtils.isNeedPay()) viewBinding.p.visibility =
                View.VISIBLE else viewBinding.p.visibility = View.GONE
        }
    }

    /**
     * Takes one of three paths. With no stored user it only loads configs. On the Huawei channel
     * it refreshes the token only when the cached token is invalid. Elsewhere it logs in again
     * with the stored name and password on every call, which means on every resume.
     */
    fun autoLoginConfig() {
        val pwd = CacheUtils.getUserPassword()
        if (TextUtils.isEmpty(pwd.userName)) LoginNet.loadConfigs()
        else if (AppUtil.isHuaweiChannel(requireActivity())) {
            if (!CacheUtils.isTokenValid()) {
                // A failed refresh is printed and swallowed, so the screen keeps whatever
                // updateData last drew.
                try {
                    NetManager.refreshToken(CacheUtils.getLoginData().encryptedRefreshToken)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else NetManager.logNet(
            CacheUtils.getUserPassword().userName,
            CacheUtils.getUserPassword().password
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eve1(event: PayResultEvent?) {
        try {
            if (event != null && event.isSuccess) updateData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eve2(payEvent: PayEvent) {
        try {
            if (payEvent.isSucceed) {
                updateData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoLogin(event: AutoLoginEvent?) {
        // The dialog is dismissed before the null check, so even a null event clears a pending
        // loading dialog.
        hideLoadDialog()
        if (event != null) {
            if (event.isSuccess) {
                try {
                    updateData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else ToastUtils2.showToast(requireActivity(), event.msg + "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteUser(event: DeleteUserEvent?) {
        // The dialog is dismissed first for the same reason as in onAutoLogin, so the dialog shown
        // before logoutAccount or logoutAccountWithStoredPassword is cleared whatever the outcome.
        hideLoadDialog()
        if (event != null) {
            if (!event.isSuccess) {
                // If the server message is empty, a fixed failure text is shown instead.
                if (!TextUtils.isEmpty(event.msg)) Toast.makeText(
                    requireActivity(),
                    event.msg + "",
                    Toast.LENGTH_SHORT
                ).show()
                else Toast.makeText(
                    requireActivity(),
                    "注销失败，请重试！",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(requireActivity(), "注销成功", Toast.LENGTH_SHORT).show()
                // This redraw only reads CacheUtils, so the logged-out layout appears only if the
                // cached user name is already empty by this point.
                updateData()
            }
        }
    }

    override fun initData() {
        // Listeners read oneKeyLogin when tapped, not when set, so creating it after initClicks
        // still lets q, s and r use it.
        initClicks()
        oneKeyLogin = OneKeyLoginUtils()
    }


    override fun onResume() {
        super.onResume()
        try {
            // updateData runs first so the cached state is shown before any network call. If it
            // throws, autoLoginConfig is skipped for this resume because both calls share one try
            // block.
            updateData()
            autoLoginConfig()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginToken(dto: TokenDto?) {
        try {
            // Shows a loading dialog and then passes the token to logNetSingle. A null dto throws
            // at the non-null assertion, and that exception is caught and printed.
            showLoadDialog(false)
            NetManager.logNetSingle(dto!!.token, requireActivity())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initContentView(
        layoutInflater: LayoutInflater?,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): Int {
        return R.layout.activity_mine_main
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments and sets no bundle, so every instance starts in the same state and
         * draws itself from the cache on resume.
         */
        fun newFragments(): MineNewFragment {
            return MineNewFragment()
        }
    }
}
