/*
 * Shows the current user's creation history as a list, reloading it from the local database on
 * every resume and whenever a RefreshHistoryEventBus event arrives on the main thread.
 * onRefreshData fetches the user's records, replaces each one with the first record of its group,
 * sorts them newest first, and switches between the list and an empty-state layout. The clear
 * button asks through a dialog, then deletes all of the user's records and shows the empty state.
 */
package com.cynemex.ai24.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.rruike.zhineti.R
import com.cynemex.ai24.database.DatabaseSingle
import com.cynemex.ai24.database.entity.CreationRecordInfo
import com.cynemex.ai24.databinding.ActivityHistoryRecordBinding
import com.cynemex.ai24.dialog.PublicDialog
import com.cynemex.ai24.entity.RefreshHistoryEventBus
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.ui.adapter.HistoryRecordAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryRecordActivity : BaseActivity<ActivityHistoryRecordBinding>() {

    var historyAdapter: HistoryRecordAdapter? = null

    /**
     * Holds the records from the last refresh; each refresh reassigns it, then overwrites its
     * entries in place during the group lookup.
     */
    var list = mutableListOf<CreationRecordInfo>()

    override fun init() {
        getCustomTitle("历史记录")
        viewBinding.tvCommitNet.setOnClickListener {
            val publicDialog = PublicDialog.createWithType(8)
            publicDialog.setCallBack {
                lifecycleScope.launch {
                    val dao = DatabaseSingle.getInstance().db.creationRecordInfoDao()
                    dao.deleteByUserName(CacheUtils.getUserPassword().userName)
                    // onRefreshData starts its own coroutine, so the visibility changes below take
                    // effect at once instead of waiting for that reload.
                    onRefreshData(RefreshHistoryEventBus())
                    viewBinding.tvCommitNet.visibility = View.GONE
                    viewBinding.recyclerView.visibility = View.GONE
                    viewBinding.notDateLin.visibility = View.VISIBLE
                }
            }
            publicDialog.show(supportFragmentManager, "PublicDialog8")
        }

        // Starts empty; rows arrive only through setItems in onRefreshData.
        historyAdapter = HistoryRecordAdapter(this, ArrayList())
        historyAdapter?.setOnItemClickListener { item ->
            HistoryDetailsActivity.startActivity(this, item)
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = historyAdapter
        adControl.showAd(viewBinding.adLinearLayout, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshHistoryEventBus) {
        lifecycleScope.launch {
            val dao = DatabaseSingle.getInstance().db.creationRecordInfoDao()
            list = dao.getInfoInUserNameAll(CacheUtils.getUserPassword().userName).toMutableList()
            // With no records the adapter is not updated, so it keeps its previous items, only
            // hidden.
            if (list.size <= 0){
                viewBinding.notDateLin.visibility = View.VISIBLE
                viewBinding.recyclerView.visibility = View.GONE
                viewBinding.tvCommitNet.visibility = View.GONE
                return@launch
            }
            for (index in list.indices){
                val dao = DatabaseSingle.getInstance().db.creationRecordInfoDao()
                // Each entry becomes the first record the DAO returns for that entry's groupId and
                // the same user name.
                list[index] = dao.getInfoInTypeAll(list[index].groupId,CacheUtils.getUserPassword().userName).first()
            }
            // Newest first: times 100, 300, 200 display as 300, 200, 100.
            val sortedList = list.sortedByDescending { it.time }
            if (historyAdapter != null){
                historyAdapter?.setItems(sortedList)
            }
            viewBinding.notDateLin.visibility = View.GONE
            viewBinding.recyclerView.visibility = View.VISIBLE
            viewBinding.tvCommitNet.visibility = View.VISIBLE
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume so the list is current after returning from the details screen.
        onRefreshData(RefreshHistoryEventBus())
    }

    override fun isUserEvent(): Boolean = true

    override fun isUserADControl(): Boolean = true

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_history_record


}
