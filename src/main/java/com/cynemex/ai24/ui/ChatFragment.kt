/*
 * Runs one AI chat screen. It shows a greeting row, sends the typed question and streams the
 * answer into the list, and keeps rows in the local chat database under mInfo.modelType. A send
 * goes from the send button or a quick-prompt button to sendDataNew, then sendData (checks and
 * text audit), initSend (show question, waiting row), requestData (filterContinuousList picks the
 * context) and the stream listener, whose callbacks edit adapter.data. adapter.data is the shared
 * working list. clearIndex and continuousPosition together bound how much of it is sent,
 * isResponse blocks a second send while an answer streams, and mCall is cancelled on delete and on
 * destroy. Swipe-refresh pages older database rows in at the top of the list.
 */
package com.cynemex.ai24.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.DateUtils
import app.helpers.InputMethodHelper
import app.helpers.KeyboardHeightHelper
import app.helpers.KeyboardUtils
import app.helpers.ToastUtils2
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rruike.zhineti.R
import com.cynemex.ai24.database.DatabaseSingle
import com.cynemex.ai24.database.entity.ChatInfo
import com.cynemex.ai24.databinding.FragmentChatAiBinding
import com.cynemex.ai24.dialog.DialogTipAi2
import com.cynemex.ai24.dialog.PublicDialog
import com.cynemex.ai24.entity.ModelInfo
import com.cynemex.ai24.ext.ensureLogin
import com.cynemex.ai24.ext.ensureUsePay
import com.cynemex.ai24.ext.getAiUseCount
import com.cynemex.ai24.net.AppExecutors
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.net.ai.AiInterface
import com.cynemex.ai24.net.constants.SysConfigEnum
import com.cynemex.ai24.util.AppUtil
import kotlinx.coroutines.launch
import okhttp3.Call

/**
 * The rows after the clear-context mark, or all rows while no mark is set (-1 or 0) or the mark is
 * not below the row count. The chat tab and the chat screen both count their context from here.
 */
internal fun rowsAfterClear(rows: List<ChatInfo>, clearIndex: Int): List<ChatInfo> =
    if (clearIndex > 0 && rows.size > clearIndex) rows.subList(clearIndex, rows.size) else rows

/**
 * Fragment that owns the chat list, the input box and the paging and context counters that every
 * method below reads and writes.
 */
class ChatFragment : BaseFragment<FragmentChatAiBinding>() {
    /**
     * Its data list holds every row on screen: the greeting, history pages, questions, answers and
     * the waiting row. Every index calculation in this class uses this list.
     */
    private val adapter: RecyclerAdapter =
        RecyclerAdapter(R.layout.fragment_chat_ai22)
    /**
     * Built once in initData. Its modelType keys every database query, its greeting fills the
     * first row, and its system value goes with each AI request.
     */
    private lateinit var mInfo: ModelInfo
    /**
     * Filled only by the stream listener's onCancel. deleteMessages and onDestroy cancel it, and
     * onError uses its cancelled state to stay quiet.
     */
    var mCall: Call? = null
    /**
     * The next history page to load. It stays 1 until a page returns rows, and the adapter uses
     * page == 1 to pick which history hint to show.
     */
    private var page = 1
    /**
     * Number of stored rows for the model type, read at start and set to 0 by deleteMessages. The
     * offset arithmetic in getHistoryData and the history hints both depend on it.
     */
    private var historyCount = 0
    /**
     * Set from the first row that getModelTypeLast returns and passed unchanged to every page
     * query. It stays Int.MAX_VALUE when that query returns nothing.
     */
    private var lastHistoryChatInfoId: Int = Int.MAX_VALUE
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Index in adapter.data where the context starts after a clear. -1 means no cut.
     */
    private var clearIndex: Int = -1
    /**
     * True from initSend until the stream's onComplete. sendData refuses new questions while it is
     * set.
     */
    private var isResponse: Boolean = false

    // 记录连续提交的位置
    private var continuousPosition = -1
    var popupWindow: PopupWindow? = null

    // 收到消息后让输入框获取焦点并弹出键盘
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Any message runs the same focus-and-keyboard steps on the main looper. Exceptions from
        // the view are swallowed.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                viewBinding.editText.isFocusable = true
                viewBinding.editText.isFocusableInTouchMode = true
                viewBinding.editText.requestFocus()
                KeyboardUtils.showKeyboard(viewBinding.editText)
            } catch (e: Exception) {
            }
        }
    }

    override fun initData() {
        // Resize mode shrinks the list above the keyboard instead of covering it, and the hidden
        // state keeps the keyboard closed on entry.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )

        KeyboardHeightHelper.assistActivity(requireActivity())
        // Of this object, later code reads only modelType, greeting and system.
        mInfo =
            ModelInfo(
                getString(R.string.aidh),
                "common",
                "",
                "",
                0,
                "",
                0,
                ""
            )
        // The adapter is attached before the coroutine sets the greeting row, so setNewData has a
        // list to fill.
        initView()
        // The database calls are suspend functions, so the welcome setup runs in the lifecycle
        // scope.
        lifecycleScope.launch {
            setIsRefreshAndWelcome(mInfo)
        }
    }

    private fun initView() {
        linearLayoutManager = LinearLayoutManager(requireActivity())
        viewBinding.recyclerView.layoutManager = linearLayoutManager
        viewBinding.recyclerView.adapter = adapter

        // A pull loads the next older page. The refresh control stays disabled whenever there is
        // no history left.
        viewBinding.swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch {
                getHistoryData()
            }
        }
        viewBinding.sendButton.setOnClickListener {
            KeyboardUtils.clearFocusAndHide(viewBinding.editText)
            // This check only serves the button. sendData checks again because the quick prompts
            // reach it without passing through here.
            if (TextUtils.isEmpty(viewBinding.editText.text.toString())) {
                ToastUtils2.showToast(
                    requireActivity(),
                    "请输入内容"
                )
            } else {
                sendDataNew()
            }
        }
    }

    /**
     * 添加第一条欢迎语
     */
    private fun addFirstWelcome() {
        val list = ArrayList<ChatInfo>()
        // The greeting row is the only row built with the ignore flag true. filterContinuousList
        // therefore never sends it, and the adapter draws it as the quick-prompt greeting.
        list.add(ChatInfo(mInfo.modelType, 0, 0, "", mInfo.greeting, true,0))
        // setNewData replaces the whole list, so addFirstWelcome also serves as the reset after
        // deleteMessages.
        adapter.setNewData(list)
    }

    /**
     * 发送，文本审核
     */
    private fun sendData() {
        // The guards run in order: network, empty text, answer in progress. Each one stops with a
        // toast before anything is shown or sent.
        if (!NetworkUtils.isConnected()) {
            ToastUtils2.showToast(
                requireActivity(),
                "请检查网络链接"
            )
            return
        }
        if (TextUtils.isEmpty(viewBinding.editText.text.toString())) {
            ToastUtils2.showToast(
                requireActivity(),
                "请输入文字"
            )
            return
        }
        if (isResponse) {
            ToastUtils2.showToast(
                requireActivity(),
                "正在回答中，请回答完毕后再发送"
            )
            return
        }
        val inputSearch = viewBinding.editText.text.toString()
        // The result arrives in a callback and is handled on the UI thread. Results -2 and 1 both
        // go on to send, -1 opens the tip dialog, and any other value does nothing.
        AiInterface.contextAudit(inputSearch) { result ->
            requireActivity().runOnUiThread {
                when (result) {
                    -2, 1 -> {
                        initSend()
                    }

                    -1 -> {
                        val ai =
                            DialogTipAi2.newInstance()
                        ai.setCallback {
                        }
                        // The dialog's callback is empty, so it only informs; the question stays
                        // in the input box.
                        ai.show(childFragmentManager, "DialogTipAiFirst222")
                    }
                }
            }
        }
    }

    /**
     * 发送
     */
    private fun initSend() {
        // initSend reads the text from the input box again, so the box must be cleared only after
        // this row is made. The question is saved to the database at once.
        recordAndShow(
            mInfo.modelType,
            1,
            System.currentTimeMillis(),
            viewBinding.editText.text.toString(),
            true
        )
        viewBinding.editText.setText("")
        // The waiting row comes after the question so that it is the last row. hideWaiting and
        // deleteErrorInfoDatabase count positions from the end of the list.
        adapter.showWaiting()
        isResponse = true
        requestData()
    }

    /**
     * 请求AI获取数据
     */
    private fun requestData() {
        // The request starts on the network executor. The context is rebuilt on each call,
        // including the retry from onToLongError.
        AppExecutors.runNetworkIO {
            try {
                val allData: ArrayList<ChatInfo> = filterContinuousList()
                AiInterface.requestResponseStream(
                    requireActivity(),
                    allData,
                    mInfo.system,
                    object : AiInterface.StreamListener {
                        override fun onCancel(call: Call) {
                            // Keeping the call lets deleteMessages and onDestroy stop a running
                            // stream.
                            mCall = call
                        }

                        override fun onComplete() {
                            isResponse = false
                        }

                        // An error of a cancelled mCall (after delete, or on leaving the screen) is
                        // "Canceled" or the read that the cancel broke off. No row is removed and no
                        // toast is shown. isResponse is not reset on any error path here.
                        override fun onError(code: Int, message: String?) {
                            if ("Canceled" == message || mCall?.isCanceled() == true) {
                                return
                            }
                            lifecycleScope.launch {
                                deleteErrorInfoDatabase()
                            }
                            // Error code 336104 is shown as an improper-wording warning. Every
                            // other message is appended to a generic error toast.
                            if (code == 336104) {
                                ToastUtils2.showToast(
                                    requireActivity(),
                                    "提示词有不当词汇，请修改后重试"
                                )
                            } else {
                                ToastUtils2.showToast(
                                    requireActivity(),
                                    "数据错误，请重试" + "：" + message
                                )
                            }
                            adapter.hideWaiting()

                        }

                        override fun onSucceed(code: Int, data: String) {
                            // Code 0 starts the answer with a new unsaved row. With [greeting, Q,
                            // wait] this gives [greeting, Q, wait, A]. hideWaiting then sees role
                            // 0 last and removes index 2, the waiting row.
                            when (code) {
                                0 -> {
                                    try {
                                        recordAndShow(
                                            mInfo.modelType,
                                            0,
                                            System.currentTimeMillis(),
                                            data,
                                            false
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    adapter.hideWaiting()
                                }

                                1 -> {
                                    // Code 1 adds a streamed chunk to the last row, which is the
                                    // answer row that code 0 created.
                                    val info = adapter.data[adapter.data.size - 1]
                                    info.content += data
                                    adapter.notifyDataSetChanged()
                                    recyclerScrollToBottom()
                                }

                                else -> {
                                    // Any other code ends the stream. The last row, now holding
                                    // the full answer, is written to the database then, and not
                                    // when it was created.
                                    recyclerScrollToBottom()
                                    val info = adapter.data[adapter.data.size - 1]
                                    lifecycleScope.launch {
                                        setDatabase(info)
                                    }
                                }
                            }
                        }

                        // On a too-long error the position is set to two before the end of the
                        // sendable rows, and the request is retried with a shorter context. Like
                        // filterContinuousList, this counts from clearIndex.
                        override fun onToLongError() {
                            val copy = arrayListOf<ChatInfo>()
                            rowsAfterClear(adapter.data, clearIndex).forEach { chatInfo ->
                                val canSend =
                                    !chatInfo.isIgnore && (chatInfo.role == 1 || chatInfo.role == 0) && chatInfo.id == 0
                                if (canSend) {
                                    copy.add(chatInfo)
                                }
                            }
                            // For example, with 6 sendable rows the position becomes 4. On the
                            // retry filterContinuousList keeps only index 5, the latest row.
                            continuousPosition = copy.size - 2
                            requestData()
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 从数据库和列表中删除出错的消息
     */
    private suspend fun deleteErrorInfoDatabase() {
        try {
            // A question just before the last row means the last row is the waiting row, so the
            // question is the one removed. Otherwise the last row is removed. With [greeting, Q,
            // wait], index 1 (Q) is deleted. Index errors, such as a list with one row, are
            // swallowed.
            val index: Int = if (adapter.data[adapter.data.size - 2].role == 1) {
                adapter.data.size - 2
            } else {
                adapter.data.size - 1
            }

            val info = adapter.data[index]
            // The stored row is matched by its time value, the same value the list row carries.
            DatabaseSingle.getInstance().db.chatInfoDao().delete(info.time)
            adapter.data.removeAt(index)
            adapter.notifyDataSetChanged()
        } catch (_: Exception) {
        }

    }


    /**
     * 保存聊天信息到数据库
     */
    private suspend fun setDatabase(info: ChatInfo) {
        // Used for questions at once and for answers once streaming ends. Waiting and greeting
        // rows never reach it.
        DatabaseSingle.getInstance().db.chatInfoDao().insert(info)
    }

    /**
     * 读取历史记录数量并生成第一条欢迎语
     */
    private suspend fun setIsRefreshAndWelcome(info: ModelInfo) {
        // Pulling only makes sense when stored rows exist, so the count turns swipe-refresh on or
        // off.
        historyCount = DatabaseSingle.getInstance().db.chatInfoDao()
            .getModelTypeCount(info.modelType)
        viewBinding.swipeRefresh.isEnabled = (historyCount > 0)
        val modelTypeLast = DatabaseSingle.getInstance().db.chatInfoDao()
            .getModelTypeLast(info.modelType)
        if (modelTypeLast != null && !modelTypeLast.isEmpty()) {
            lastHistoryChatInfoId = modelTypeLast.first().id
        }
        // The greeting is added after historyCount is read, so the adapter can show or hide the
        // history hint when it first binds.
        addFirstWelcome()
    }

    /**
     * 取消刷新动画
     */
    private fun cancelLoading() {
        viewBinding.swipeRefresh.isRefreshing = false
    }

    /**
     * 获取更多历史记录
     */
    private suspend fun getHistoryData() {
        // This pages backwards from the newest history. With historyCount 25: page 1 gives offset
        // 15 and limit 10, page 2 gives offset 5 and limit 10, and page 3 gives offset -5, so
        // limit is 5.
        val offset = historyCount - (page * 10)
        val limit =
            if (offset < 0) {
                10 - (0 - offset)
            } else {
                10
            }
        val dataList: List<ChatInfo> =
            DatabaseSingle.getInstance().db.chatInfoDao()
                .getInfoInModelTypePage(
                    mInfo.modelType,
                    lastHistoryChatInfoId,
                    limit,
                    offset
                )
        if (!dataList.isEmpty()) {
            // Older rows are inserted ahead of the current ones, the welcome row included, and the
            // clear-context cut moves with them. page only advances when rows came back.
            adapter.data.addAll(0, dataList)
            // Only a real cut (above 0) is shifted. -1 stays -1.
            if (clearIndex > 0) clearIndex += dataList.size
            adapter.notifyDataSetChanged()
            page += 1
        }
        cancelLoading()
        // 没有更多了
        if (dataList.size < 10 || offset <= 0) {
            // The last page is reached when fewer than 10 rows came back or the offset hit zero or
            // below. With historyCount 20, page 2 has offset 0 and turns refresh off.
            viewBinding.swipeRefresh.isEnabled = false
        }
    }

    /**
     * 添加一条消息到列表，并按需保存到数据库
     */
    private fun recordAndShow(
        modelType: String,
        state: Int,
        time: Long,
        content: String,
        saveToDatabase: Boolean
    ) {
        var showTime = ""
        // Only question rows (state 1) get a time label, and only when more than 300000 ms have
        // passed since the last row. For example, last row at 1000000 and now 1400000 gives a gap
        // of 400000, so "HH:mm" is shown. The greeting has time 0, so the first question after it
        // always gets a label.
        if (state == 1 && adapter.data.size > 0 && time - adapter.data[adapter.data.size - 1].time > 300000) {
            showTime = DateUtils.formatDate(time, "HH:mm")
        }
        val info =
            ChatInfo(modelType, state, time, showTime, content, false,0)
        adapter.data.add(info)
        adapter.notifyDataSetChanged()
        recyclerScrollToBottom()

        // Answers pass false and are saved in onSucceed when the stream ends.
        if (saveToDatabase) {
            lifecycleScope.launch {
                setDatabase(info)
            }
        }
    }

    /**
     * 滚动到底部
     */
    private fun recyclerScrollToBottom() {
        try {
            var offset = 0
            // The offset (list height minus the last row's height) puts the last row's bottom at
            // the bottom of the list. If that row has no view yet, the null assertion throws and
            // the catch falls back to a 5000 px smooth scroll.
            if (linearLayoutManager.childCount > 0) {
                // 获取最后一条的视图
                val lastView =
                    linearLayoutManager.findViewByPosition(adapter.data.size - 1)

                // 计算滚动偏移量
                offset = (viewBinding.recyclerView.height - lastView!!.height)
            }

            // 设置自定义滚动偏移量
            linearLayoutManager.scrollToPositionWithOffset(
                adapter.data.size - 1,
                offset
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            viewBinding.recyclerView.smoothScrollBy(0, 5000)
        }
    }

    /**
     * Binds one row to the layout by role: 0 answer, 1 question, 2 waiting. Ignored rows (the
     * greeting) also carry the history hint and the quick prompts. It reads the fragment's page
     * and historyCount.
     */
    inner class RecyclerAdapter(layoutId: Int) :
        BaseQuickAdapter<ChatInfo, BaseViewHolder>(layoutId) {
        override fun convert(
            holder: BaseViewHolder,
            item: ChatInfo
        ) {
            // The time label shows only when showTime is set. recordAndShow sets it on questions
            // after a gap.
            holder.setGone(R.id.tvTime, TextUtils.isEmpty(item.showTime))
            if (!TextUtils.isEmpty(item.showTime)) {
                holder.setText(R.id.tvTime, item.showTime)
            }

            // Ai回答
            if (item.role == 0) {
                holder.setText(R.id.tvAiContent, item.content)
            }
            // 我的提问
            holder.getView<View>(R.id.meLayout).visibility =
                if (item.role == 1) View.VISIBLE else View.GONE
            if (item.role == 1) {
                holder.setText(R.id.tvMeContent, item.content)
            }

            // Ai等待
            holder.getView<View>(R.id.aiWaitingLayout).visibility =
                if (item.role == 2) View.VISIBLE else View.GONE

            // 底部回答完成
            holder.getView<View>(R.id.answerCompleteLayout).visibility =
                if (item.role == 0 && item.isIgnore == false) View.VISIBLE else View.GONE

            // 加载更多，或者到顶
            if (page == 1) {
                holder.getView<View>(R.id.historyLayoutClick2).visibility =
                    if (historyCount > 0 && item.isIgnore == true) View.VISIBLE else View.GONE
                holder.getView<View>(R.id.historyLayout).visibility =
                    View.GONE
            } else {
                holder.getView<View>(R.id.historyLayout).visibility =
                    if (historyCount > 0 && item.isIgnore == true) View.VISIBLE else View.GONE
                holder.getView<View>(R.id.historyLayoutClick2).visibility =
                    View.GONE
            }
            if (historyCount > 0 && item.isIgnore == true) {
                holder.setText(
                    R.id.tvHistoryContent,
                    if (page == 1) getString(R.string.xlkkwmdhy) else "以上是历史消息"
                )
            }

            // AI首次
            if (item.role == 0 && item.isIgnore) {
                holder.getView<View>(R.id.aiLayout).visibility = View.GONE
                holder.getView<View>(R.id.linShowAIFirst).visibility = View.VISIBLE
                holder.getView<View>(R.id.tvClick1).setOnClickListener {
                    viewBinding.editText.setText(requireActivity().getString(R.string.tvClick1))
                    sendDataNew()
                }
                holder.getView<View>(R.id.tvClick2).setOnClickListener {
                    viewBinding.editText.setText(requireActivity().getString(R.string.tvClick6))
                    sendDataNew()
                }
                holder.getView<View>(R.id.tvClick2_1).setOnClickListener {
                    viewBinding.editText.setText(requireActivity().getString(R.string.tvClick3))
                    sendDataNew()
                }
                holder.getView<View>(R.id.tvClick2_2).setOnClickListener {
                    viewBinding.editText.setText(requireActivity().getString(R.string.tvClick5))
                    sendDataNew()
                }
            } else {
                holder.getView<View>(R.id.linShowAIFirst).visibility =
                    View.GONE
                holder.getView<View>(R.id.aiLayout).visibility =
                    if (item.role == 0) View.VISIBLE else View.GONE
            }

            // The copy button copies this row's own content and also closes the keyboard.
            holder.getView<View>(R.id.imgCopyVisibleAi).setOnClickListener(View.OnClickListener {
                AppUtil.copyTextWithToast(
                    requireActivity(),
                    item.content
                )
                KeyboardUtils.clearFocusAndHide(viewBinding.editText)
            })
        }

        /**
         * 显示等待状态
         */
        fun showWaiting() {
            // The waiting row uses role 2 and time 0. It is never saved and is removed again by
            // hideWaiting.
            val info = ChatInfo("", 2, 0, "", "", false,0)
            adapter.data.add(info)
            adapter.notifyDataSetChanged()
            viewBinding.recyclerView.scrollToPosition(adapter.data.size - 1)
        }

        /**
         * 隐藏等待画面
         */
        fun hideWaiting() {
            // Removes the last row if it is the waiting row, otherwise the row before it (an
            // answer may already sit after the waiting row). The index check keeps a one-row list
            // from trying index -1.
            var index: Int = adapter.data.size - 1
            if (adapter.data[adapter.data.size - 1].role == 2) {
                index = adapter.data.size - 1
            } else {
                index = adapter.data.size - 2
            }
            if (adapter.data.size != 0 && adapter.data.size > index && index != -1) {
                adapter.data.removeAt(index)
            }
            adapter.notifyDataSetChanged()
            viewBinding.recyclerView.scrollToPosition(adapter.data.size - 1)
        }

    }

    /**
     * Cancelling stops a stream that is still running. Its error then returns early in onError
     * because the call is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCall?.cancel()
    }



    companion object {
        /**
         * Factory with no arguments. All setup happens in initData.
         */
        @JvmStatic
        fun newFragments(): ChatFragment =
            ChatFragment()
    }

    fun clearContext() {
        // The cut is applied only from the dialog's confirm callback. Cancelling the dialog leaves
        // clearIndex unchanged.
        val dialog = PublicDialog.createWithType(14)
        dialog.setCallBack {
            var flag = false

            // Context exists only if some row is not ignored, meaning anything beyond the
            // greeting.
            for (info in adapter.data) {
                if (!info.isIgnore) {
                    flag = true
                }
            }

            if (flag) {
                // Context is cleared by storing the current size as a cut point, and
                // continuousPosition, counted after that cut, starts over. No rows are removed from
                // the list or the database.
                clearIndex = adapter.data.size
                continuousPosition = -1
                ToastUtils2.showToast(
                    requireActivity(),
                    "清除上下文成功"
                )
            } else {
                ToastUtils2.showToast(
                    requireActivity(),
                    "暂无上下文关联"
                )
            }
        }
        dialog.show(childFragmentManager, "pubdia9")
    }

    fun deleteChat() {
        // Deletion runs only after the user confirms in the dialog.
        val dialog = PublicDialog.createWithType(10)
        dialog.setCallBack {
            deleteMessages()
        }
        dialog.show(childFragmentManager, "pubdia9")
    }

    private fun deleteMessages() {
        var flag = false
        adapter.data.forEach {
            if (!it.isIgnore) {
                flag = true
            }
        }
        // Delete proceeds when the list has real rows, or when history can still be loaded. Any
        // request still in flight is cancelled. continuousPosition is reset with the cut.
        if (flag || viewBinding.swipeRefresh.isEnabled) {
            // The database delete runs in a coroutine, while the list is reset at once on the main
            // thread.
            lifecycleScope.launch {
                DatabaseSingle.getInstance().db.chatInfoDao()
                    .delete(mInfo.modelType)
            }
            // With page 1 and historyCount 0, the new greeting row shows no history hint, and
            // refresh stays off.
            historyCount = 0;
            page = 1;
            adapter.data.clear()
            viewBinding.swipeRefresh.isEnabled = false
            addFirstWelcome()
            mCall?.cancel()
            clearIndex = -1
            continuousPosition = -1
            ToastUtils2.showToast(
                requireActivity(),
                "删除成功"
            )
        } else {
            ToastUtils2.showToast(
                requireActivity(),
                "暂无对话"
            )
        }
    }


    /**
     * 校验登录和使用次数后发送
     */
    private fun sendDataNew() {
        // sendData runs only in the innermost lambda, reached through the login, use-count and
        // payment helpers in that order.
        requireActivity().ensureLogin(requireActivity(), {
            getAiUseCount(requireActivity()) {
                // 是否使用付费
                ensureUsePay(requireActivity()) {
                    InputMethodHelper.hideSoftInput(viewBinding.editText, requireActivity())
                    sendData()
                }
            }
        })
    }

    /**
     * 筛选本次需要提交的上下文消息
     */
    private fun filterContinuousList(): ArrayList<ChatInfo> {
        // Builds the request context in three steps: cut at clearIndex, keep sendable rows, skip
        // those up to continuousPosition, then cap the total.
        val copy = arrayListOf<ChatInfo>()
        //清除上下文的index
        copy.addAll(rowsAfterClear(adapter.data, clearIndex))
        val filterList = arrayListOf<ChatInfo>()
        // Waiting rows (role 2) and the ignored greeting drop out here, and only rows whose id is
        // 0 are kept.
        copy.forEachIndexed { index, chatInfo ->
            // 忽略的数据不参与发送，只选取提问和回答
            val canSend =
                !chatInfo.isIgnore && (chatInfo.role == 1 || chatInfo.role == 0) && chatInfo.id == 0
            if (canSend) {
                filterList.add(chatInfo)
            }
        }
        val countList = arrayListOf<ChatInfo>()
        filterList.forEachIndexed { index, chatInfo ->
            if (index > continuousPosition) {
                countList.add(chatInfo)
            }
        }
        // The limit is twice the configured count, one question and one answer per turn. A config
        // of 3 gives maxCount 6.
        val maxCount = CacheUtils.getConfigInt(SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT) * 2

        val returnList = arrayListOf<ChatInfo>()
        // Over the limit, only the latest row is sent and the position moves to its predecessor.
        // For example, with 9 rows and position -1, row 8 is sent and the position becomes 7.
        // After the next question and answer are added, the list has 11 rows and indexes 8 to 10
        // are sent.
        if (countList.size > maxCount) {
            returnList.add(countList[countList.size - 1])
            continuousPosition = filterList.size - 2
        } else {
            returnList.addAll(countList)
        }
        return returnList
    }

    /**
     * Returns the fragment's layout. The item layout is set on the adapter.
     */
    override fun initContentView(inflater: LayoutInflater?, group: ViewGroup?, bundle: Bundle?): Int {
        return R.layout.fragment_chat_ai
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
