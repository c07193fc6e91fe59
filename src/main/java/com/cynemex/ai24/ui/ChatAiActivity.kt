/*
 * Runs a chat screen with an AI model: typed text passes a content audit, is shown and stored, and
 * the filtered conversation is then streamed to the model off the main thread. The adapter's list
 * is the shared state. It holds welcome items flagged isIgnore at the front, user messages (role
 * 1), replies (role 0) and a waiting item (role 2) while a reply is pending. Pull-to-refresh pages
 * older rows in from the database and puts them at the top, which shifts clearIndex. clearIndex
 * and continuousPosition together pick the part of the list sent as context. With a text extra
 * instead of a ModelInfo, the screen runs in one-shot mode: nothing is saved, no history is read
 * and the text is sent at once.
 */
package com.cynemex.ai24.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rruike.zhineti.R
import com.cynemex.ai24.MyApplication
import com.cynemex.ai24.database.DatabaseSingle
import com.cynemex.ai24.database.entity.ChatHistoryOld
import com.cynemex.ai24.database.entity.ChatInfo
import com.cynemex.ai24.databinding.ActivityChatAiBinding
import com.cynemex.ai24.dialog.DialogTipAi2
import com.cynemex.ai24.dialog.PublicDialog
import com.cynemex.ai24.entity.IDialogCallBack2
import com.cynemex.ai24.entity.ModelInfo
import com.cynemex.ai24.entity.ModelJsonCollectBean
import com.cynemex.ai24.entity.RefreshEventbus
import com.cynemex.ai24.ext.ensureLogin
import com.cynemex.ai24.net.AppExecutors
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.net.ai.AiInterface
import com.cynemex.ai24.net.constants.SysConfigEnum
import com.cynemex.ai24.util.AppUtil
import app.helpers.DateUtils
import app.helpers.KeyboardHeightHelper
import app.helpers.ModelListHelper
import app.helpers.StreamUtils
import app.helpers.ToastUtils2
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

class ChatAiActivity : BaseActivity<ActivityChatAiBinding>() {
    /**
     * Number of stored rows for this model type, read once when the screen opens. getHistoryData
     * uses it for paging, and the adapter uses it to decide whether the welcome item shows the
     * history hint.
     */
    private var historyCount = 0
    /**
     * Cancelled when the conversation is deleted and when the activity is destroyed; the safe
     * calls allow it to be unset.
     */
    var mCall: Call? = null
    var imgviewRight: ImageView? = null
    /**
     * Set in initSend. While it is true, sendData refuses new text and onBackPressed asks before
     * leaving.
     */
    internal var isResponse = false
    /**
     * Non-empty means one-shot mode: model type "definal", no system prompt, nothing written to
     * the database and no history paging.
     */
    internal var mStrSendInit: String = ""
    /**
     * 1 for a built-in assistant found by avatar, 2 for a created chat found by model type, 0
     * otherwise. The adapter picks avatars by it.
     */
    var mNumTag = 0
    /**
     * Set before super.onDestroy so work still running can check it.
     */
    var onDestroyFlag = false
    /**
     * -1 means no clear-context mark. Otherwise it holds the list size at the moment of the clear.
     */
    internal var clearIndex = -1
    /**
     * Next history page to load, starting at 1. The adapter also uses page == 1 to show the pull
     * hint instead of the history label.
     */
    private var page = 1
    /**
     * Id of the first row returned by getModelTypeLast at open time, passed to every page query.
     * It stays Int.MAX_VALUE when no row was found.
     */
    private var lastHistoryChatInfoId = Int.MAX_VALUE
    internal var continuousPosition: Int = -1//为负值时 取列表全部且不滤除之前上下文，连续对话到一定数量继而关联上下文，把position位置记录下 来，之后把position前的内容全部滤除
    internal lateinit var info: ModelInfo
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Inner adapter whose methods reach back into this field and the view binding.
     */
    internal val adapter= RecyclerAdapter(R.layout.item_chat_ai)

    /**
     * Deletes every stored row for the model type and resets paging and context to a single
     * welcome item. This runs when the list holds any real message, or while pull-to-refresh is
     * enabled because unloaded history is still stored; otherwise only a toast is shown. The
     * delete runs in a coroutine, so the list is reset before it completes.
     */
    private fun deleteMessages() {
        var mflag = false
        for (v in adapter.data) {
            if (!v.isIgnore) {
                mflag = true
            }
        }
        if (mflag || viewBinding.swipeRefresh.isEnabled) {
            lifecycleScope.launch {
                DatabaseSingle.getInstance().db.chatInfoDao().delete(info.modelType)
            }
            historyCount = 0
            page = 1
            adapter.data.clear()
            viewBinding.swipeRefresh.isEnabled = false
            addFirstWelcome()
            // Stops any reply still streaming so that it is not tied to the cleared list.
            mCall?.cancel()
            clearIndex = -1
            continuousPosition = -1
            ToastUtils2.showToast(this, "删除成功")
        } else {
            ToastUtils2.showToast(this, "暂无对话")
        }

    }

    /**
     * Asks for confirmation with dialog type 14, then sets the clear-context mark only if the list
     * holds a message other than a welcome item.
     */
    private fun clearContext() {
        val d = PublicDialog.createWithType(14)
        d.setCallBack {
            var mflag = false
            for (v in adapter.data) {
                if (!v.isIgnore) {
                    mflag = true
                }
            }
            if (mflag) {
                // Marks the current end of the list so that later requests skip everything before
                // it, and continuousPosition, counted after that mark, starts over. Stored messages
                // are not deleted.
                clearIndex = adapter.data.size
                continuousPosition = -1
                ToastUtils2.showToast(this@ChatAiActivity, "清除上下文成功")
            } else {
                ToastUtils2.showToast(this@ChatAiActivity, "暂无上下文关联")
            }

        }
        d.show(supportFragmentManager, "pubdia9")
    }

    private fun cancelLoading() {
        viewBinding.swipeRefresh.isRefreshing = false
    }

    // 删除最后一条未得到回答的用户消息
    internal suspend fun deleteErrorInfoDatabase() {
        try {
            // If the second-last item is a user message, the last one is the waiting item or a
            // partial reply, and the user message is removed. Otherwise the last item is removed.
            // Example: [welcome, user, waiting] gives index 1. The row is deleted from storage by
            // its time. A list shorter than two throws, the exception is swallowed, and nothing
            // changes.
            val index = if (adapter.data[adapter.data.size - 2].role == 1) {
                adapter.data.size - 2
            } else {
                adapter.data.size - 1
            }
            val chatInfo = adapter.data[index]
            DatabaseSingle.getInstance().db.chatInfoDao().delete(chatInfo.time)
            adapter.data.removeAt(index)
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /**
     * Loads one page of up to ten older rows. start = historyCount - page * 10; when start goes
     * negative, length shrinks to the rows that are left. With historyCount 25: page 1 uses start
     * 15 and length 10, page 2 uses start 5 and length 10, and page 3 uses start -5 and length 5.
     * Pull-to-refresh turns off once a page comes back short or start is 0 or below, which is
     * after page 3 here. The spinner stops whether or not rows came back.
     */
    internal suspend fun getHistoryData() {

        val start = historyCount - page * 10
        val length = if (start >= 0) 10 else 10 - (0 - start)
        val list = DatabaseSingle.getInstance().db.chatInfoDao()
                .getInfoInModelTypePage(info.modelType, lastHistoryChatInfoId, length, start)
        if (!list.isEmpty()) {
            // Older rows are inserted at index 0 so the list stays in time order above the welcome
            // item and the current messages; the clear-context mark moves with them.
            adapter.data.addAll(0, list)
            if (clearIndex > 0) clearIndex += list.size
            adapter.notifyDataSetChanged()
            page++
        }
        cancelLoading()
        if (list.size < 10 || start <= 0) {
            viewBinding.swipeRefresh.isEnabled = false
        }
    }

    /**
     * The input is read for both the summary and the new message before it is cleared. The waiting
     * item is added after the user message, so hideWaiting and deleteErrorInfoDatabase find it at
     * the end.
     */
    private fun initSend() {
        val modelType = if (TextUtils.isEmpty(mStrSendInit)) info.modelType else "definal"
        saveChatSummary(viewBinding.editText.text.toString())
        recordAndShow(modelType, 1, System.currentTimeMillis(), viewBinding.editText.text.toString(), true)
        viewBinding.editText.setText("")
        adapter.showWaiting()
        isResponse = true
        requestData()
    }

    private fun initView() {
        linearLayoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.layoutManager = linearLayoutManager
        viewBinding.recyclerView.adapter = adapter
        // Each pull loads the next older page.
        viewBinding.swipeRefresh.setOnRefreshListener {

            lifecycleScope.launch {
                getHistoryData()
            }

        }

        viewBinding.sendImage.setOnClickListener {
            if (TextUtils.isEmpty(viewBinding.editText.text.toString())) {
                ToastUtils2.showToast(this, "请输入内容")
            } else {
                ensureLogin(this, AiUseCountAction(this))
            }

        }

        // Drawer entries close the drawer first and then open their dialog.
        viewBinding.relClickDef.setOnClickListener {
            open(0)
            clearContext()
        }
        viewBinding.relClickDef2.setOnClickListener {
            open(0)
            val d = PublicDialog.createWithType(10)
            d.setCallBack { deleteMessages() }
            d.show(supportFragmentManager, "pubdia9")
        }

        viewBinding.closeImage.setOnClickListener {

            open(0)
        }
    }

    /**
     * Adds a message, scrolls to it and, in normal mode with save set, stores it. Only user
     * messages get a time label, and only when they come more than 300000 ms (five minutes) after
     * the previous item. Welcome items have time 0, so the first user message below a fresh
     * welcome always gets a label.
     */
    internal fun recordAndShow(
            modelType: String,
            role: Int,
            time: Long,
            content: String,
            save: Boolean,
    ) {
        val showTime =
                if (role == 1 && adapter.data.size > 0 && time - adapter.data[adapter.data.size - 1].time > 300000L)
                    DateUtils.formatDate(time, "HH:mm") else ""
        // This local info shadows the ModelInfo field for the rest of the method.
        val info = ChatInfo(modelType, role, time, showTime, content, false, 0)
        adapter.data.add(info)
        adapter.notifyDataSetChanged()
        viewBinding.recyclerView.scrollToPosition(adapter.data.size - 1)
        if (TextUtils.isEmpty(mStrSendInit) && save) {

            lifecycleScope.launch {
                setDatabase(info)
            }
        }
    }

    /**
     * Places the last item so its bottom meets the bottom of the list: offset = list height - last
     * child height. If the last item has no view yet, the !! throws, and the catch falls back to
     * scrolling 5000 px down.
     */
    internal fun recyclerScrollToBottom() {
        try {
            val offset = if (linearLayoutManager.childCount > 0) {
                val lastChildView = linearLayoutManager.findViewByPosition(adapter.data.size - 1)!!
                viewBinding.recyclerView.height - lastChildView.height
            } else {
                0
            }
            linearLayoutManager.scrollToPositionWithOffset(adapter.data.size - 1, offset)
        } catch (e: Exception) {
            e.printStackTrace()
            viewBinding.recyclerView.smoothScrollBy(0, 5000)

        }
    }

    /**
     * 网络请求
     */
     internal fun requestData() {
        // Runs on the network executor, and exceptions there are only printed. In one-shot mode
        // the system prompt is sent empty.
        AppExecutors.runNetworkIO {
            try {
                val system = if (TextUtils.isEmpty(mStrSendInit)) info.system else ""
                AiInterface.requestResponseStream(this,filterContinuousList(), system, RequestDataListener(this))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Builds the context sent to the model. It takes the rows after the clear mark, drops welcome
     * items, waiting items and items with a non-zero id, and keeps only indices above
     * continuousPosition.
     */
    private fun filterContinuousList(): ArrayList<ChatInfo> {
        val mCopyList = ArrayList<ChatInfo>()
        // clearIndex is the list size at the moment the context was cleared. Only messages added
        // after that point are sent, and a value of -1 or 0 means everything is sent.
        mCopyList.addAll(rowsAfterClear(adapter.data, clearIndex))//如果只取从清除上下文以后的所有数据

        val filterList = ArrayList<ChatInfo>()
        for (aItem in mCopyList) {
            if (!aItem.isIgnore && (aItem.role == 0 || aItem.role == 1) && aItem.id == 0)
                filterList.add(aItem)
        }
        var index = 0
        val countList = ArrayList<ChatInfo>()
        for (item in filterList) {
            if (index > continuousPosition) {//只保留index大于continuousPosition的内容
                countList.add(item)
            }
            index++
        }
        val returnList = ArrayList<ChatInfo>()
        // The configured count is doubled, so a setting of 3 allows six messages.
        val maxCount = CacheUtils.getConfigInt(SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT) * 2
        // When the limit is exceeded, only the newest message is sent. continuousPosition is then
        // moved to the second-last index so the next request starts just after that message. The
        // index is taken from the list that was trimmed by clearIndex, as the check above reads it.
        if (countList.size > maxCount) {
            // Example with a limit of 6 and continuousPosition -1: seven messages exceed the
            // limit, only index 6 is sent, and continuousPosition becomes 5. After the reply and
            // the next user message at 7 and 8, indices 6 to 8 are sent.
            returnList.add(countList[countList.size - 1])
            continuousPosition = filterList.size - 2
        } else {
            returnList.addAll(countList)
        }
        return returnList
    }

    /**
     * Keeps one summary row per model type holding the latest user text and time. A row is
     * inserted when none exists; otherwise the stored one is updated. This is skipped in one-shot
     * mode and when the application has no display text for the model type.
     */
    private fun saveChatSummary(content: String) {
        try {
            if (TextUtils.isEmpty(mStrSendInit)) {
                val des = MyApplication.getInstance().getDisplayTextByKey(info.modelType)
                if (!TextUtils.isEmpty(des)) {
                    lifecycleScope.launch {
                        val count = DatabaseSingle.getInstance().db.chatHistoryOldDao()
                                .getModelTypeCount(info.modelType)
                        if (count <= 0) {
                            val info = ChatHistoryOld(info.modelType, System.currentTimeMillis(), des, content, MyApplication.getInstance().getIconResByTitle(info.modelType))
                            DatabaseSingle.getInstance().db.chatHistoryOldDao().insert(info)
                        } else {
                            val info = DatabaseSingle.getInstance().db.chatHistoryOldDao().getInfoInModelTypeSingle(info.modelType)
                            info.context = content
                            info.time = System.currentTimeMillis()
                            DatabaseSingle.getInstance().db.chatHistoryOldDao().update(info)
                        }
                    }


                }
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * 发送数据
     */

    internal fun sendData() {
        // The checks run in order: network, empty text, reply in progress. Only after all of them
        // pass does the text go to the content audit.
        if (!NetworkUtils.isConnected()) {
            ToastUtils2.showToast(this, "请检查网络链接")
        } else if (TextUtils.isEmpty(viewBinding.editText.text.toString())) {
            ToastUtils2.showToast(this, "请输入文字")
        } else if (isResponse) {
            ToastUtils2.showToast(this, "正在回答中，请回答完毕后再发送")
        } else {
            //内容审核
            AiInterface.contextAudit(viewBinding.editText.text.toString()) { flag: Int ->
                runOnUiThread {
                    when (flag) {
                        1 -> {
                            initSend()
                        }

                        -2 -> {
                            initSend()
                        }

                        -1 -> {
                            val fragment = DialogTipAi2.newInstance()
                            fragment.setCallback({
                            })
                            fragment.show(supportFragmentManager, "DialogTipAiFirst222")
                        }

                        else -> {
                        }
                    }
                }
            }
        }

    }

    internal suspend fun setDatabase(info: ChatInfo) {

        DatabaseSingle.getInstance().db.chatInfoDao().insert(info)
    }

    /**
     * In normal mode it reads the stored row count to enable pull-to-refresh and keeps the first
     * row's id from getModelTypeLast as the paging anchor. Then it shows the welcome item.
     */
    private suspend fun setIsRefreshAndWelcome(info: ModelInfo) {
        if (!TextUtils.isEmpty(mStrSendInit)) {
            viewBinding.swipeRefresh.isEnabled = false
            addFirstWelcome()
            return
        } else {
            historyCount = DatabaseSingle.getInstance().db.chatInfoDao()
                    .getModelTypeCount(info.modelType)
            viewBinding.swipeRefresh.isEnabled = historyCount > 0
            val infoList = DatabaseSingle.getInstance().db.chatInfoDao()
                    .getModelTypeLast(info.modelType)
            if (!infoList.isNullOrEmpty()) {
                lastHistoryChatInfoId = infoList[0].id
            }
            addFirstWelcome()
        }

    }

    /**
     * Replaces the whole list with one welcome item (role 0, time 0, isIgnore true). The adapter
     * draws its text from info.greeting, not from this content.
     */
    private fun addFirstWelcome() {
        val list = ArrayList<ChatInfo>()
        if (!TextUtils.isEmpty(mStrSendInit)) {
            list.add(ChatInfo("definal", 0, 0, "", getString(R.string.wsndaidhzj_text2), true, 0))

        } else {
            list.add(ChatInfo(info.modelType, 0, 0, "", info.greeting, true, 0))

        }
        adapter.setNewData(list)
    }

    /**
     * Tag 1000 copies the model's fields from the application's aiChatBean and tag 1001 from
     * myCreateChatBean. In both cases welcome items get the new greeting, and other tags are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun constantEvent(refreshEventbus: RefreshEventbus) {
        if (refreshEventbus.tag == 1000) {
            info.title = MyApplication.getInstance().aiChatBean.name
            info.modelType = MyApplication.getInstance().aiChatBean.modelType
            info.greeting = MyApplication.getInstance().aiChatBean.essentialinformation
            info.system = MyApplication.getInstance().aiChatBean.content
            getCustomTitle2(info.title)
            for (v in adapter.data) {
                if (v.isIgnore) {
                    v.content = MyApplication.getInstance().aiChatBean.essentialinformation
                }
            }
            adapter.notifyDataSetChanged()
        } else if (refreshEventbus.tag == 1001) {
            info.title = MyApplication.getInstance().myCreateChatBean.name
            info.modelType = MyApplication.getInstance().myCreateChatBean.modelType
            info.greeting = MyApplication.getInstance().myCreateChatBean.essentialinformation
            info.system = MyApplication.getInstance().myCreateChatBean.content
            getCustomTitle2(info.title)
            for (v in adapter.data) {
                if (v.isIgnore) {
                    v.content = MyApplication.getInstance().myCreateChatBean.essentialinformation
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The intent carries either a ModelInfo (normal chat) or a text string (one-shot mode). When
     * the ModelInfo is missing, the string extra is required, and info is the built-in assistant
     * that the one-shot mode shows.
     */
    override fun init() {
        // Adding the two flags gives the same value as OR-ing them because they use different
        // bits.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE + WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        KeyboardHeightHelper.assistActivity(this)
        val modelInfo = intent.getParcelableExtra<ModelInfo>("EXTRA_DATA")
        imgviewRight = findViewById(R.id.imgClickRight)
        imgviewRight!!.setImageResource(R.mipmap.editchats)
        imgviewRight!!.visibility = View.VISIBLE
        imgviewRight!!.setOnClickListener {
            open(1)
        }
        if (modelInfo == null) {
            mStrSendInit = this.intent.getStringExtra("EXTRA_DATA_CHAT_STR")!!
            getCustomTitle(getString(R.string.aiznzj))
            info = ModelInfo(getString(R.string.aiznzj), "definal", getString(R.string.wsndaidhzj_text2), "", 0, "", 0, "")
        } else {
            info = modelInfo
            // A title with a known avatar marks a built-in assistant, and its edit and delete
            // entries are hidden. A model type found among the created chats wires up edit and
            // delete. Otherwise mNumTag stays 0 and the views are left as they are.
            when {
                MyApplication.getInstance().getAvatarResByName(info.title) != -1 -> {
                    mNumTag = 1
                    viewBinding.relClickDef3.visibility = View.GONE
                    viewBinding.visibleView1.visibility = View.GONE
                    viewBinding.visibleView2.visibility = View.GONE
                    viewBinding.relClickDef4.visibility = View.GONE
                }

                MyApplication.getInstance().findChatBeanByModelType(info.modelType) != null -> {
                    mNumTag = 2
                    viewBinding.relClickDef3.setOnClickListener {
                        open(0)
                        CreateChatActivity.startIntent(this, info.modelType)
                    }
                    viewBinding.relClickDef4.setOnClickListener {
                        open(0)
                        // Deleting a created chat removes it from the application's list and
                        // closes the screen; stored messages are not touched here.
                        val d = PublicDialog.createWithType(9)
                        d.setCallBack {
                            MyApplication.getInstance().removeChatBeanByModelType(info.modelType)
                            ToastUtils2.showToast(this@ChatAiActivity, "删除成功")
                            finish()
                        }
                        d.show(supportFragmentManager, "pubdia9")
                    }
                }
            }
            getCustomTitle(info.title)
        }
        val imgFinish = findViewById<ImageView>(R.id.imgClickFinish)
        imgFinish!!.setOnClickListener {
            onBackPressed()
        }
        initView()
        // Normal mode loads the history count in a coroutine. One-shot mode puts the text in the
        // input and sends it at once, still through sendData's checks and audit.
        if (TextUtils.isEmpty(mStrSendInit)) {
            lifecycleScope.launch {
                setIsRefreshAndWelcome(info)
            }
        } else {
            addFirstWelcome()
            viewBinding.swipeRefresh.isEnabled = false
            viewBinding.editText.setText(mStrSendInit)
            sendData()
        }
    }

    /**
     * While a reply is pending, leaving asks for confirmation. On OK the unanswered user message
     * is deleted, unless the title is the one-shot assistant's, whose messages are not saved, and
     * the screen finishes.
     */
    override fun onBackPressed() {
        if (isResponse) {
            val d = PublicDialog.createWithType(6)

            d.setSecondCallBack(object : IDialogCallBack2 {
                override fun ok(txt: String) {
                    try {
                        if (info.title != getString(R.string.aiznzj)) {
                            lifecycleScope.launch {
                                deleteErrorInfoDatabase()
                            }
                        }
                    } catch (e: Exception) {
                    }
                    finish()
                }

                override fun cancel() {}
            })
            d.show(supportFragmentManager, "PublicDialog6")
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        onDestroyFlag = true
        super.onDestroy()
        // The request is cancelled after the flag is set and super has run.
        mCall?.cancel()
    }

    /**
     * 1 opens the right drawer; any other value closes all drawers.
     */
    fun open(i: Int) {
        if (i == 1) {
            viewBinding.drawerLayout.openDrawer(Gravity.RIGHT)
        } else {
            viewBinding.drawerLayout.closeDrawers()
        }
    }

    fun copyChat(str: String){
        AppUtil.copyTextWithToast(this,str)
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_chat_ai
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, info: ModelInfo) {
            val intent = Intent(context, ChatAiActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(context: Context,str:String) {
            val intent = Intent(context, ChatAiActivity::class.java)
            intent.putExtra("EXTRA_DATA_CHAT_STR", str)
            context.startActivity(intent)
        }

        @JvmStatic
        fun getModelList(context: Context): List<ModelInfo> {
            return try {
                val list: MutableList<ModelInfo> = ArrayList()
                val array = JSONArray(StreamUtils.readStream(context.assets.open("model.json")).toString())
                val localCollect: ArrayList<ModelJsonCollectBean> = AppUtil.getFxyyList()//本地收藏列表
                for (i in 0 until array.length()) {
                    val o = array.optJSONObject(i)
                    val info = ModelInfo(o.getString("title"), o.optString("modelType"), o.optString("greeting"), o.optString("system"), 0, o.optString("img"), 0, o.optString("greeting2"))
                    ModelListHelper.syncCollectState(info, localCollect)
                    list.add(info)
                }
                list
            } catch (e: Exception) {
                ArrayList()
            }
        }
    }

    //adapter
    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<ChatInfo, BaseViewHolder>(
            layoutResId
    ) {
        /**
         * Appends a role-2 item, which convert shows as the waiting layout.
         */
        fun showWaiting() {
            val info = ChatInfo("", 2, 0, "", "", false, 0)
            adapter.data.add(info)
            adapter.notifyDataSetChanged()
            viewBinding.recyclerView.scrollToPosition(adapter.data.size - 1)
        }

        /**
         * Removes the waiting item: the last item if it has role 2, otherwise the second-last, for
         * when a reply item already follows it. Example: [welcome, user, waiting, reply] removes
         * index 2.
         */
        fun hideWaiting() {

            val findIndex =if( adapter.data[adapter.data.size-1].role == 2){
                adapter.data.size-1
            }else{
                adapter.data.size-2
            }

            if (adapter.data.size != 0 && adapter.data.size > findIndex && -1 != findIndex) {
                adapter.data.removeAt(findIndex)
            }
            adapter.notifyDataSetChanged()
            viewBinding.recyclerView.scrollToPosition(adapter.data.size - 1)
        }

        /**
         * Each item shows one layout by role: 1 is the user bubble, 0 is a reply with the
         * answer-complete bar unless it is a welcome item, and 2 is the waiting view. On welcome
         * items with stored history, page 1 shows the pull hint and later pages show the history
         * label. Avatars use a fixed image for created chats (mNumTag 2) and the avatar looked up
         * by title otherwise.
         */
        override fun convert(holder: BaseViewHolder, item: ChatInfo) {
            holder.setGone(R.id.tvTime, TextUtils.isEmpty(item.showTime))
            if (!TextUtils.isEmpty(item.showTime)) {
                holder.setText(R.id.tvTime, item.showTime)
            }
            if (item.role == 0) {
                holder.setText(R.id.tvAiContent, item.content)
            }
            holder.getView<View>(R.id.meLayout).visibility = if (item.role == 1) View.VISIBLE else View.GONE
            if (item.role == 1) {
                holder.setText(R.id.tvMeContent, item.content)
            }
            holder.getView<View>(R.id.aiWaitingLayout).visibility = if (item.role == 2) View.VISIBLE else View.GONE
            holder.getView<View>(R.id.answerCompleteLayout).visibility = if (item.role == 0 && !item.isIgnore) View.VISIBLE else View.GONE
            if (page == 1) {
                holder.getView<View>(R.id.historyLayoutClick2).visibility =
                        if (historyCount > 0 && item.isIgnore) View.VISIBLE else View.GONE
                holder.getView<View>(R.id.historyLayout).visibility = View.GONE
            } else {
                holder.getView<View>(R.id.historyLayout).visibility =
                        if (historyCount > 0 && item.isIgnore) View.VISIBLE else View.GONE
                holder.getView<View>(R.id.historyLayoutClick2).visibility = View.GONE
            }
            // Welcome items show the greeting from info, so changes made by constantEvent appear
            // after a rebind.
            if (item.role == 0 && item.isIgnore) {
                holder.getView<View>(R.id.aiLayout).visibility = View.GONE
                holder.getView<View>(R.id.linShowAIFirst).visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.imgFirst).setImageResource(if (mNumTag == 2) R.mipmap.imgchat_left2 else MyApplication.getInstance().getAvatarResByName(info.title))
                holder.setText(R.id.aiFirst, info.greeting)
                holder.getView<View>(R.id.imglr).visibility = if (mNumTag == 1) View.VISIBLE else View.GONE
            } else {
                holder.getView<View>(R.id.linShowAIFirst).visibility = View.GONE
                holder.getView<View>(R.id.aiLayout).visibility = if (item.role == 0) View.VISIBLE else View.GONE
                holder.getView<ImageView>(R.id.imgSet).setImageResource(if (mNumTag == 2) R.mipmap.imgchat_left2 else MyApplication.getInstance().getAvatarResByName(info.title))
            }
            holder.getView<ImageView>(R.id.ivLoadAiMessage).setImageResource(
                    if (mNumTag == 2) R.mipmap.imgchat_left2 else MyApplication.getInstance().getAvatarResByName(info.title))
            if (historyCount > 0 && item.isIgnore) {
                holder.setText(R.id.tvHistoryContent, if (page == 1) getString(R.string.xlkkwmdhy) else "以上是历史消息")
            }
            // Copy takes the item's own content, including for welcome items.
            holder.getView<View>(R.id.imgCopyVisibleAi).setOnClickListener { copyChat(item.content) }
        }
    }

}
