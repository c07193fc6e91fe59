/*
 * Shows a tools screen whose numbered items each open one entry from a list of creation entries.
 * The list is read from the local database every time the fragment resumes, and the click handlers
 * read the field later, when tapped. A tap checks for a cached user name first. Without one it
 * shows a login prompt dialog; with one it opens CreationActivity for the tapped entry.
 */
package com.cynemex.ai24.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.helpers.FeatureGate
import com.rruike.zhineti.R
import com.cynemex.ai24.database.DatabaseSingle
import com.cynemex.ai24.database.entity.CreationListInfo
import com.cynemex.ai24.databinding.FragmentToolsBinding
import com.cynemex.ai24.dialog.PublicDialog
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.util.AppUtil
import kotlinx.coroutines.launch
import login.OneKeyLoginUtils

class ToolsFragment : BaseFragment<FragmentToolsBinding?>() {
    /**
     * The whole list is swapped by each load, never edited in place. It starts empty, so taps do
     * nothing until the first load completes.
     */
    var listcreationListInfo: MutableList<CreationListInfo> = ArrayList()

    /**
     * Runs in lifecycleScope, so the load is cancelled with the fragment's lifecycle. The field is
     * assigned only after getAll returns, so a tap sees either the old list or the new one, never
     * a partial list.
     */
    private fun loadTemplates() {
        lifecycleScope.launch {
            try {
                listcreationListInfo =
                    DatabaseSingle.getInstance().db.creationListInfoDao().getAll().toMutableList()
            } catch (e: Exception) {
                //读取失败时保留原列表
            }
        }

    }

    companion object {
        /**
         * Lets Java callers write ToolsFragment.newFragments() without going through Companion.
         */
        @JvmStatic
        fun newFragments(): ToolsFragment {
            return ToolsFragment()
        }
    }

    /**
     * Registers the 23 item listeners (indices 0 to 22) once. A list with fewer entries leaves the
     * extra items inert; entries beyond index 22 are never reachable.
     */
    override fun initData() {
        super.initData()
        // Item N opens list entry N. The list is read at click time, so a click sees whatever the
        // latest load stored; a click before the entry is loaded does nothing.
        viewBinding!!.toolItem0.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(0)) }
        viewBinding!!.toolItem1.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(1)) }
        viewBinding!!.toolItem2.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(2)) }
        viewBinding!!.toolItem3.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(3)) }
        viewBinding!!.toolItem4.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(4)) }
        viewBinding!!.toolItem5.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(5)) }
        viewBinding!!.toolItem6.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(6)) }
        viewBinding!!.toolItem7.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(7)) }
        viewBinding!!.toolItem8.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(8)) }
        viewBinding!!.toolItem9.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(9)) }
        viewBinding!!.toolItem10.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(10)) }
        viewBinding!!.toolItem11.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(11)) }
        viewBinding!!.toolItem12.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(12)) }
        viewBinding!!.toolItem13.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(13)) }
        viewBinding!!.toolItem14.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(14)) }
        viewBinding!!.toolItem15.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(15)) }
        viewBinding!!.toolItem16.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(16)) }
        viewBinding!!.toolItem17.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(17)) }
        viewBinding!!.toolItem18.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(18)) }
        viewBinding!!.toolItem19.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(19)) }
        viewBinding!!.toolItem20.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(20)) }
        viewBinding!!.toolItem21.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(21)) }
        viewBinding!!.toolItem22.setOnClickListener { v: View? -> startActivity(listcreationListInfo.getOrNull(22)) }


    }

    /**
     * A null entry, from an index not yet loaded, ends here. The entry reaches CreationActivity
     * only when a user name is cached; otherwise the user is asked to log in and the tap is not
     * replayed after login.
     */
    fun startActivity(info: CreationListInfo?) {
        if (info == null) return
        // TextUtils.isEmpty treats both null and "" as not logged in.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
            val publicDialog = PublicDialog.createWithType(7)
            // The dialog's callback starts the login flow. The flow used depends on the channel
            // check below.
            publicDialog.setCallBack { v ->
                if (AppUtil.isHuaweiChannel(
                        requireActivity()
                    )
                ) {
                    // The login helper is created lazily and kept in FeatureGate, so later taps
                    // reuse the same instance.
                    if (FeatureGate.loginHelper == null) FeatureGate.loginHelper =
                        OneKeyLoginUtils()
                    FeatureGate.loginHelper!!.login(requireActivity())
                } else startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
            publicDialog.show(childFragmentManager, "PublicDialog7")
        } else {
            // For example, tapping toolItem3 with four or more loaded entries opens
            // CreationActivity with the entry at index 3.
            CreationActivity.startActivity(requireContext(), info)
        }

    }


    /**
     * Reloading on every resume picks up database changes made while another screen was in front.
     */
    override fun onResume() {
        super.onResume()

        loadTemplates()
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        // The layout is chosen by resource id alone; the inflater, container and saved state go
        // unused.
        return R.layout.fragment_tools
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
