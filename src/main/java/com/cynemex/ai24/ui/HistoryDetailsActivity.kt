/*
 * Shows the saved creation records of one group for the current user as rows that can be expanded,
 * copied, exported to a text file and shared, or deleted one at a time or all at once. The record
 * passed in the start intent's "EXTRA_DATA" extra supplies the title and the group id. getData
 * loads the list in a lifecycle coroutine and switches between the list and the empty state.
 * Deleting the last row, or clearing the group, deletes the group by id and user name, posts a
 * "rightIcons" event on the default EventBus and closes the screen.
 */
package com.cynemex.ai24.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rruike.zhineti.R
import com.cynemex.ai24.database.DatabaseSingle
import com.cynemex.ai24.database.entity.CreationRecordInfo
import com.cynemex.ai24.databinding.ActivityHistoryDetailsBinding
import com.cynemex.ai24.dialog.PublicDialog
import com.cynemex.ai24.entity.SecondaryEventbus
import com.cynemex.ai24.ext.ensureWriteAndReadPermission
import com.cynemex.ai24.ext.toast
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.util.AppUtil
import com.cynemex.ai24.util.DateUtil
import java.io.FileOutputStream
import java.util.Date
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.helpers.ShareUtils

/**
 * 历史记录详情
 */
class HistoryDetailsActivity : BaseActivity<ActivityHistoryDetailsBinding>() {
    /**
     * Set at the start of init. save, getData and both delete paths read its title or groupId, so
     * nothing may use them before init runs.
     */
    lateinit var info : CreationRecordInfo
    private val adapter: RecyclerAdapter = RecyclerAdapter(R.layout.item_history_details)
    /**
     * Result text of the last tapped row. The click listener sets it, and save writes it, so an
     * export always uses the row tapped last.
     */
    private var data=""
    override fun init() {
        // The !! throws if the extra is missing. The companion startActivity is the path shown
        // that puts it.
        info = intent.getParcelableExtra("EXTRA_DATA")!!
        getCustomTitle(info.title + "历史记录")
        viewBinding.clear.setOnClickListener {
            PublicDialog.createWithType(11).apply {
                setCallBack { view ->
                    deleteItemAll()
                }
            }.show(supportFragmentManager, "PublicDialog11")
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // Only taps on these two child ids reach the listener below.
        adapter.addChildClickViewIds(R.id.ivExport,R.id.ivCopy)
        adapter.setOnItemChildClickListener { adapter,child,position->
            data=(adapter.data[position] as CreationRecordInfo).result
            if (child.id==R.id.ivExport){
                // vc stays visible while permission is pending. Both the granted and the denied
                // callback hide it again.
                viewBinding.vc.visibility= View.VISIBLE
                ensureWriteAndReadPermission({
                    export()
                    // Hidden only after export returns, because save writes the file on the
                    // calling thread.
                    viewBinding.vc.visibility= View.GONE
                },{
                    viewBinding.vc.visibility= View.GONE
                })
            }else if (child.id==R.id.ivCopy){
                AppUtil.copyToClipboard(this,data)
                toast("复制成功")
            }
        }

        getData()
    }

    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.activity_history_details
    }

    //导出
    fun export() {
        // A null from save means the failure was already shown as a toast, so nothing is shared.
        save()?.let { ShareUtils.shareFile(this,it) }
    }
    private fun save(): String? {
        // The file name comes from AppUtil, built from the record title and ".txt". The parent
        // directory is made if it is missing.
        val file = AppUtil.createMediaFile(this, ".txt", info.title)
        try {
            val directory = file.parentFile
            if (directory != null && !directory.exists()) {
                if (!directory.mkdirs() && directory.exists()) {
                    directory.delete()
                }
            }

            // The stream is closed even when the write fails; a failure is told to the user and
            // nothing is shared.
            FileOutputStream(file).use { fos -> fos.write(data.toByteArray()) }

        } catch (e: Exception) {
            e.printStackTrace()
            toast("导出失败")
            return null
        }
        // Reached only when the write did not throw.
        return file.absolutePath
    }
    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<CreationRecordInfo, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, item: CreationRecordInfo) {

            holder.setText(R.id.tvContentTitle, item.sendData)
            try {
                // Both dates are formatted as "yyyy-MM-dd" strings. The check therefore compares
                // calendar days, not the 24 hours before now.
                val recordDay = DateUtil.formatDate(DateUtil.toDate(item.time), "yyyy-MM-dd")
                if (DateUtil.isEqual(
                        DateUtil.formatDate(
                            DateUtil.toDate(System.currentTimeMillis()),
                            "yyyy-MM-dd"
                        ), recordDay
                    )
                ) {
                    // Same day: the time goes through AppUtil.formatTime with an "HH:mm" fallback.
                    // Other days show "MM-dd HH:mm".
                    holder.setText(R.id.tvTime, AppUtil.formatTime(item.time, DateUtil.formatDate(Date(item.time), "HH:mm")))
                } else {
                    holder.setText(
                        R.id.tvTime,
                        DateUtil.formatDate(DateUtil.toDate(item.time), "MM-dd HH:mm")
                    )
                }
            } catch (e: Exception) {
                // On a parse or format error the row keeps whatever tvTime text it had before.
                e.printStackTrace()
            }
            holder.setText(R.id.tvContent, item.result)
             // A recycled row may come expanded from another record: each bind starts collapsed.
             holder.setText(R.id.tvText, "展开")
             holder.setImageResource(R.id.imgSet, R.mipmap.img_zk)
             holder.getView<TextView>(R.id.tvContent).maxLines=3
             holder.getView<LinearLayout>(R.id.linClickSlide).setOnClickListener {
                 // The expanded state is read back from the label text. The "展开"/"收起" strings set
                 // here and in the bind must match exactly.
                 if (holder.getView<TextView>(R.id.tvText).text == "展开") {
                     holder.getView<TextView>(R.id.tvText).text = "收起"
                     holder.getView<ImageView>(R.id.imgSet).setImageResource(R.mipmap.img_sq)
                     holder.getView<TextView>(R.id.tvContent).maxLines=Int.MAX_VALUE
                 } else {
                     holder.getView<TextView>(R.id.tvText).text = "展开"
                     holder.getView<ImageView>(R.id.imgSet).setImageResource(R.mipmap.img_zk)
                     holder.getView<TextView>(R.id.tvContent).maxLines=3
                 }
            }
             // Rebound on every bind, so the dialog deletes the item this row shows now.
             holder.getView<LinearLayout>(R.id.deleteLin).setOnClickListener {
                 PublicDialog.createWithType(10).apply {
                     setCallBack { view ->
                         deleteItem(item)
                     }
                 }.show(supportFragmentManager, "PublicDialog10")
            }
        }
    }

    fun deleteItem(record:CreationRecordInfo){
        lifecycleScope.launch {
            val database = DatabaseSingle.getInstance()
            val infoDao = database.db.creationRecordInfoDao()
            // The row is removed from the database by its time value, then from the adapter.
            infoDao.delete(record.time)
            adapter.remove(record)
            val data = adapter.data
            // When the last row is gone, the group is cleared just as deleteItemAll does, and the
            // screen closes.
            if (data.isEmpty()){
                infoDao.delete(info.groupId,CacheUtils.getUserPassword().userName)//删除历史记录列表中的该项
                EventBus.getDefault().post(SecondaryEventbus("rightIcons"))
                viewBinding.recyclerView.visibility= View.GONE
                viewBinding.state.visibility= View.VISIBLE
                viewBinding.clear.visibility=View.GONE
                finish()
            }

        }

    }
    private fun getData(){
        lifecycleScope.launch {
            val database = DatabaseSingle.getInstance()
            val infoDao = database.db.creationRecordInfoDao()
            // Records are filtered by group id and by the user name from CacheUtils.
            val list = infoDao.getInfoInTypeAll(info.groupId,CacheUtils.getUserPassword().userName)
            if (list.isNotEmpty()){
                // A mutable copy is passed because deleteItem later calls adapter.remove on this
                // list.
                adapter.setNewData(list.toMutableList())
                viewBinding.recyclerView.visibility= View.VISIBLE
                viewBinding.state.visibility= View.GONE
                viewBinding.clear.visibility=View.VISIBLE
            }else{
                viewBinding.recyclerView.visibility= View.GONE
                viewBinding.state.visibility= View.VISIBLE
                viewBinding.clear.visibility=View.GONE
            }
        }
    }
    private fun deleteItemAll(){
        lifecycleScope.launch {
            val database = DatabaseSingle.getInstance()
            val infoDao = database.db.creationRecordInfoDao()
            // Deletes all of the group's records for this user in one DAO call, then notifies
            // through EventBus before finishing.
            infoDao.delete(info.groupId,CacheUtils.getUserPassword().userName)
            EventBus.getDefault().post(SecondaryEventbus("rightIcons"))
            viewBinding.recyclerView.visibility= View.GONE
            viewBinding.state.visibility= View.VISIBLE
            viewBinding.clear.visibility=View.GONE
            finish()
        }
    }

    companion object {
        /**
         * Puts the record under "EXTRA_DATA", the key init reads.
         */
        fun startActivity(context: Context, info: CreationRecordInfo) {
            val intent = Intent(context, HistoryDetailsActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }
}
