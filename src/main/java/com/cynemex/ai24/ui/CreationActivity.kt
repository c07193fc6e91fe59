/*
 * Builds a form screen from the CreationListInfo passed in the intent, collects the user's
 * answers, turns them into one Chinese request sentence and opens CreationResultActivity with it.
 * RecyclerAdapter draws each CreationContentInfo by itemType: 1 is a grid of options, 2 is free
 * text and 3 is text or a number with limits. Every answer goes into sendRecordData, keyed by
 * itemType followed by title, and init seeds each choice field with "0". The generate button
 * checks the required fields and the word-count cap, then builds sendData. It then either asks the
 * user to log in or, after getAiUseCount and ensureUsePay, passes each non-empty text answer
 * through minGanCi before opening the result. Toggling the favourite updates the database row and
 * posts a refresh event, and any EventRefresh closes the screen.
 */
package com.cynemex.ai24.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rruike.zhineti.R
import com.cynemex.ai24.database.DatabaseSingle
import com.cynemex.ai24.database.entity.CreationListInfo
import com.cynemex.ai24.databinding.ActivityCreationBinding
import com.cynemex.ai24.dialog.DialogCreation
import com.cynemex.ai24.dialog.DialogTipAi2
import com.cynemex.ai24.dialog.PublicDialog
import com.cynemex.ai24.entity.CreationContentInfo
import com.cynemex.ai24.entity.EventRefresh
import com.cynemex.ai24.entity.RefreshCreationListDataEventBus
import com.cynemex.ai24.ext.ensureUsePay
import com.cynemex.ai24.ext.getAiUseCount
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.net.ai.AiInterface
import app.helpers.PrefsUtils
import com.cynemex.ai24.util.AppUtil
import com.cynemex.ai24.view.RecyclerSpaceItemDecoration
import app.helpers.KeyboardHeightHelper
import density.DensityUtils
import login.OneKeyLoginUtils
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreationActivity : BaseActivity<ActivityCreationBinding>() {
    /**
     * Starts with an empty list; init hands it the form fields only after info has been read from
     * the intent.
     */
    private val adapter = RecyclerAdapter(arrayListOf())

    /**
     * Assigned in init from the "EXTRA_DATA" extra; the adapter, the click handlers and
     * isInputComplete all read it, so it must be set before any of them run.
     */
    lateinit var info: CreationListInfo


    /**
     * One value shared by every choice field: the text of the custom box last edited is used for
     * any choice field whose selected option is the custom option.
     */
    var customChoiceText = ""
    /**
     * Marker inside option texts; option chips show it as a line break, and it is stripped out of
     * the final sendData.
     */
    private val replaceStr = "!!!!!"
    var mCall: Call? = null
    /**
     * Rebuilt on each tap of the generate button and handed to CreationResultActivity, either
     * directly or at the end of the minGanCi chain.
     */
    var sendData = ""
    /**
     * Created on the first login prompt that needs it and reused for later prompts.
     */
    var oneKeyLoginUtils: OneKeyLoginUtils? = null


    /**
     * Answers keyed by itemType followed by title, so a type 2 field titled "主题" is stored under
     * "2主题". Choice fields hold the selected option index as a string; text fields hold the text.
     * Two fields with the same type and title share one entry.
     */
    var sendRecordData = mutableMapOf<String, String>()

    /**
     * Resources.getIdentifier returns 0 when no drawable has that name.
     */
    private fun getImageResourceId(name: String): Int {
        return resources.getIdentifier(name, "drawable", packageName)
    }

    companion object {
        /**
         * Puts info under "EXTRA_DATA", the key init reads with getParcelableExtra.
         */
        fun startActivity(context: Context, info: CreationListInfo) {
            val intent = Intent(context, CreationActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    /**
     * Choice fields are skipped because init seeds them with "0" and a tap only replaces that
     * value with another index. The method returns false at the first required field whose entry
     * is missing or empty. With no required fields it returns true.
     */
    private fun isInputComplete(): Boolean {
        // 获取所有必填的输入项
        val requiredFields =
            info.content.filter { it.itemType != 1 && it.notNull }

        // 检查每个必填项是否都有值
        for (field in requiredFields) {
            // Must match the key format used by init, the adapter watchers and the generate
            // handler.
            val key = "${field.itemType}${field.title}"
            val value = sendRecordData[key]

            if (value.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }


    private var strFinal = mutableListOf<String>(
        "公众号文章的标题",
        "公众号文章的全文",
        "公众号文章的大纲",
        "公众号文章的灵感",
        "公众号文章的开头段",
        "微信朋友圈文案",
        "微博文案",
        "小红书风格笔记内容",
        "小红书风格种草文案",
        "小红书风格笔记标题"
    )
    private var dialogCreation: DialogCreation = DialogCreation.newInstance()

    /**
     * Index into listDate2 of the answer being audited; generate resets it to 0 before starting
     * minGanCi.
     */
    var mNumber = 0
    /**
     * Replaced on each generate with the non-empty text answers, in the order of info.content.
     */
    var listDate2 = mutableListOf<String>()

    /**
     * Sends each non-empty text input in listDate2 for audit, one at a time, starting at mNumber.
     * Each step recurses only after the previous result arrives. A result of -1 stops the chain
     * and shows DialogTipAi2. Only when the last entry passes does the result screen open. A
     * result that arrives after the screen is destroyed ends the chain.
     */
    fun minGanCi() {
        AiInterface.contextAuditThread(listDate2.get(mNumber)) { result ->
            if (isDestroyed) return@contextAuditThread
            if (result == -1) {
                hideLoadDialog()
                var dialogTip = DialogTipAi2.newInstance()
                dialogTip.setCallback {
                }
                dialogTip.show(supportFragmentManager, "DialogTipAi2")
            } else {
                // With two entries, index 0 is audited first and then index 1; only after index 1
                // passes is the result screen opened.
                if (mNumber == listDate2.size - 1) {
                    hideLoadDialog()
                    CreationResultActivity.startActivity(
                        this@CreationActivity,
                        sendData,
                        info
                    )
                } else {
                    mNumber++
                    minGanCi()
                }
            }
        }
    }


    /**
     * Any non-null EventRefresh closes this screen; ThreadMode.MAIN delivers it on the main
     * thread, so finish is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(refresh: EventRefresh?) {
        if (refresh != null) {
            finish()
        }
    }


    override fun init() {


        // Resize mode lets the form shrink above the keyboard, and the keyboard stays hidden when
        // the screen opens.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        KeyboardHeightHelper.assistActivity(this)
        // The !! throws if the activity was started without the extra; the companion startActivity
        // always supplies it.
        info = intent.getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!

        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.tvTitle.text = info.title
        // The icon shows the stored favourite state at open time; the click handler below keeps it
        // in step.
        viewBinding.ivCollect.setImageResource(
            if (info.isCollect) {
                R.mipmap.collect_new_s
            } else {
                R.mipmap.collect_new_n
            }
        )

        // Seeds every choice field with index "0", so its first option shows as selected and
        // counts as an answer without any tap.
        info.content.filter { it.itemType == 1 }.forEach {
            sendRecordData["${it.itemType}${it.title}"] = "0"
        }

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // The adapter gets a new list, but its items are the same CreationContentInfo objects as
        // info.content.
        adapter.setNewData(info.content.toMutableList())

        viewBinding.ivCollect.setOnClickListener {
            // The DAO update runs inside a lifecycleScope coroutine; the icon and the event follow
            // once the update returns. collectTime is reset on every toggle, including when the
            // favourite is removed.
            lifecycleScope.launch {
                info.isCollect = !info.isCollect
                info.collectTime = System.currentTimeMillis()
                DatabaseSingle.getInstance().db.creationListInfoDao().update(info)
                viewBinding.ivCollect.setImageResource(
                    if (info.isCollect) {
                        R.mipmap.collect_new_s
                    } else {
                        R.mipmap.collect_new_n
                    }
                )

                // Lets screens that show the creation list reload it after the favourite change.
                EventBus.getDefault().post(RefreshCreationListDataEventBus())
            }
        }
        viewBinding.btnGenerate.setOnClickListener {

            // Only the first required text field whose title contains "字数" is checked against the
            // cap below.
            var wordCountFields =
                info.content.filter { it.itemType != 1 && it.title.contains("字数") && it.notNull }

            var wordCountField: CreationContentInfo? = null
            if (wordCountFields.isNotEmpty()) {
                wordCountField = wordCountFields.first()
            }
            if (isInputComplete()) {


                if (wordCountField != null) {
                    if (sendRecordData["${wordCountField.itemType}${wordCountField.title}"] != null) {
                        // isInputComplete has already made this required entry non-empty. An entry
                        // of "1200" shows the toast and stops the click; "800" goes on.
                        if (sendRecordData["${wordCountField.itemType}${wordCountField.title}"]!!.toInt() > 1000) {
                            ToastUtils.showShort("要求字数不能大于1000！")
                            return@setOnClickListener
                        }
                    }
                }


                // For title "标题" with a choice "风格" set to "幽默" and text "主题" set to "春天", this
                // grows to "请帮我生成一个标题，风格为幽默，主题为春天，" before the last comma is cut.
                sendData = "请帮我生成一个" + info.title + "，"
                info.content.forEach {
                    if (it.itemType == 1) {
                        // Choice fields store the selected option index, so the index is mapped
                        // back to its option text from it.data. For example, "1" with data
                        // ["短","长"] gives "长". The "自定义" option gives the text typed in its box.
                        sendData = sendData +
                                "${it.title}为${sendRecordData["${it.itemType}${it.title}"]?.toInt()?.let { index -> it.data?.get(index) }?.let { option -> if (option == getString(R.string.zdy)) customChoiceText else option }}，"
                    } else {
                        // Empty text answers are left out of the sentence completely rather than
                        // added with no value.
                        var str = sendRecordData["${it.itemType}${it.title}"]
                        if (!TextUtils.isEmpty(str)) {
                            sendData = sendData +
                                    "${it.title}为$str，"
                        }
                    }

                }
                // The opening string already ends in "，" and each added part ends in one, so there
                // is always a trailing comma to drop, even when content is empty.
                sendData = sendData.substring(0, sendData.length - 1)
                // Removes the line-break marker that option texts may carry, so it never reaches
                // the request.
                sendData = sendData.replace(replaceStr, "")
                // Rewrites the opening for the title "种草文案" into the longer phrase, leaving the
                // rest of the sentence as built.
                sendData = sendData.replace("请帮我生成一个种草文案", "请帮我生成一个小红书种草文案")


                // When the user is not logged in, nothing is sent; the type 7 dialog's callback
                // picks the login route.
                if (!CacheUtils.isLogin()) { //未登录
                    val dialog = PublicDialog.createWithType(7)
                    dialog.setCallBack {
                        // When the channel check is true, the login goes through OneKeyLoginUtils;
                        // otherwise LoginActivity is opened.
                        if (AppUtil.isHuaweiChannel(this)) {
                            if (oneKeyLoginUtils == null) {
                                oneKeyLoginUtils = OneKeyLoginUtils()
                            }
                            oneKeyLoginUtils!!.login(this)

                        } else {
                            startActivity(Intent(this, LoginActivity::class.java))
                        }

                    }
                    dialog.show(supportFragmentManager, "PublicDialog7")

                } else {
                    // The audit and navigation run inside the ensureUsePay callback, which itself
                    // is started from the getAiUseCount callback.
                    getAiUseCount(this) {
                        ensureUsePay(this) {
                            try {
                                // The loading dialog is hidden by each way the chain ends: a -1
                                // audit result, the last entry passing, or the branch with no text
                                // answers.
                                showLoadDialog(false)

                                // A new list each time, so answers from an earlier tap are never
                                // audited again.
                                listDate2 = arrayListOf()
                                info.content.filter { it.itemType != 1 }
                                    .forEach {

                                        var str = sendRecordData["${it.itemType}${it.title}"]
                                        if (!TextUtils.isEmpty(str)) {
                                            listDate2.add(str!!)
                                        }

                                    }

                                // When every text answer is empty there is nothing to audit, so
                                // the result screen opens at once.
                                if (listDate2.size > 0) {
                                    mNumber = 0
                                    minGanCi()
                                } else {
                                    hideLoadDialog()
                                    CreationResultActivity.startActivity(
                                        this@CreationActivity,
                                        sendData,
                                        info
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } else {
                ToastUtils.showShort("请把必填项填写完整！")
            }
        }

        // The ad is placed into adContainer once, when the screen is set up.
        adControl.showAd(viewBinding.adContainer, this)

        // When the "SHOW_CREATION3" preference is true, both guide views stay hidden.
        if (PrefsUtils.get("SHOW_CREATION3", false) as Boolean) {
            viewBinding.creationGuide.visibility = View.GONE
            viewBinding.creationGuideTip.visibility = View.GONE
        }
    }

    /**
     * Cancels the pending request, if any, so its reply is not handled for a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mCall != null) {
            mCall?.cancel()
        }
    }

    override fun isUserEvent(): Boolean {
        return true
    }


    override fun isUserADControl(): Boolean {
        return true
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_creation
    }

    /**
     * Inner class so the row bindings can read and write sendRecordData, customChoiceText and
     * replaceStr. Each itemType maps to its own row layout.
     */
    inner class RecyclerAdapter(data: MutableList<CreationContentInfo>) :
        BaseMultiItemQuickAdapter<CreationContentInfo, BaseViewHolder>(data) {

        init {
            addItemType(1, R.layout.item_creation1)
            addItemType(2, R.layout.item_creation2)
            addItemType(3, R.layout.item_creation3)
        }

        override fun convert(helper: BaseViewHolder, item: CreationContentInfo) {
            when (helper.itemViewType) {
                1 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    // The custom-text row is shown only when the last option is the custom option
                    // and it is the one selected.
                    var linEditCustom = helper.getView<LinearLayout>(R.id.linEditCustom)
                    var tvNum = helper.getView<EditText>(R.id.edittext)
                    tvNum?.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable) {
                            // The custom-text box for a choice field is capped at 20 characters.
                            // Its text goes to customChoiceText, not to sendRecordData.
                            val maxLength = 20
                            if (s.length > maxLength) {
                                s.delete(maxLength, s.length)
                            }
                            // Pasting 25 characters cuts them to 20 and shows "20/20"; the delete
                            // triggers this watcher again, and that second pass finds 20
                            // characters.
                            helper.setText(R.id.tvNum, "${s.length}/$maxLength")
                            customChoiceText = s.toString()

                        }
                    })


                    // Nested grid of option chips for this choice field.
                    var recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                    var adapter2 =
                        object : BaseQuickAdapter<String, BaseViewHolder>(
                            R.layout.item_creation_select
                        ) {
                            override fun convert(helper: BaseViewHolder, item1: String) {
                                helper.setText(
                                    R.id.tvName,
                                    item1.replace(
                                        replaceStr,
                                        "\n"
                                    )
                                )
                                // A chip is highlighted when the stored index equals its position;
                                // the seeded "0" highlights the first chip at first.
                                val isSelect =
                                    sendRecordData["${item.itemType}${item.title}"]?.toInt() == helper.layoutPosition
                                helper.setBackgroundResource(
                                    R.id.llRootLayout,
                                    if (isSelect) R.drawable.oval_item_creation_select1 else R.drawable.oval_item_creation_select
                                )
                                helper.setTextColor(
                                    R.id.tvName,
                                    if (isSelect) Color.parseColor("#ffffff") else Color.parseColor(
                                        "#999999"
                                    )
                                )

                                // Only the binding of the last chip decides whether the custom box
                                // is visible.
                                if (item.data!!.size - 1 == helper.layoutPosition) {  //最后一个
                                    val isSelectZdy =
                                        item1 == getString(R.string.zdy) && sendRecordData["${item.itemType}${item.title}"]?.toInt() == item.data!!.size - 1
                                    linEditCustom.visibility =
                                        if (isSelectZdy) View.VISIBLE else View.GONE
                                }

                            }
                        }
                    // The span count comes from the field itself, so each choice field can use its
                    // own number of columns.
                    recyclerView.layoutManager = GridLayoutManager(context, item.spanCount)
                    // A recycled row already has its spacing.
                    if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
                        RecyclerSpaceItemDecoration(
                            item.spanCount,
                            DensityUtils.dp2px(6f),
                            DensityUtils.dp2px(8f),
                        )
                    )
                    recyclerView.adapter = adapter2
                    adapter2.setNewData(item.data?.toMutableList())
                    // Stores the tapped position and redraws every chip, so the old highlight
                    // clears and the last chip re-checks the custom box.
                    adapter2.setOnItemClickListener { adapter, view, position ->
                        sendRecordData["${item.itemType}${item.title}"] = position.toString()
                        adapter.notifyDataSetChanged()
                    }

                }

                2 -> {
                    // setGone with true hides the view, so each flag is negated to show the part
                    // when the flag is set.
                    helper.setGone(R.id.llClear, !item.showClearTextType2)
                    helper.setGone(R.id.tvNum, !item.showNumType2)
                    helper.setText(R.id.tvTitle, item.title)
                    helper.setGone(R.id.tvNotNull, !item.notNull)

                    var tvNum = helper.getView<EditText>(R.id.edittext)
                    tvNum?.hint = item.inputPrompt
                    // Clearing the text fires the watcher below, which stores "" for this field.
                    helper.getView<View>(R.id.llClear).setOnClickListener {
                        tvNum.setText("")
                    }

                    tvNum?.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable) {

                            // With the counter shown, the text is cut to maxType2. Otherwise
                            // maxType2 values of -1 and 0 mean no cap.
                            if (item.showNumType2) { //是否展示  几 / 几
                                if (s.length > item.maxType2) {
                                    s.delete(item.maxType2, s.length)
                                }
                                helper.setText(R.id.tvNum, "${s.length}/${item.maxType2}")
                            } else {//其他
                                if (item.maxType2 != -1 && item.maxType2 != 0) {
                                    if (s.length > item.maxType2) {
                                        s.delete(item.maxType2, s.length)
                                    }
                                }

                            }
                            // The delete above runs this watcher again, and that pass stores the
                            // already-trimmed text.
                            sendRecordData["${item.itemType}${item.title}"] = s.toString()
                        }
                    })
                    // Sets the counter's starting text; the watcher updates it from the first edit
                    // onward.
                    if (item.showNumType2) {
                        helper.setText(R.id.tvNum, "0/${item.maxType2}")
                    }


                }

                3 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    helper.setGone(R.id.tvNotNull, !item.notNull)
                    // The "PPT页数" field always shows a fixed "页" unit label in place of the
                    // counter.
                    if (item.title == "PPT页数") {
                        helper.setGone(R.id.tvNumType3, false)
                        helper.setText(R.id.tvNumType3, "页")
                        helper.setTextColor(R.id.tvNumType3, Color.parseColor("#333333"))
                    } else {
                        helper.setGone(R.id.tvNumType3, !item.showNumType3)
                    }
                    var tvNum = helper.getView<EditText>(R.id.edittext)

                    tvNum.hint = item.inputPrompt
                    if (item?.title == "字数" || item?.title == "PPT页数") {
                        // Numeric fields are detected by title or by a limit phrase in the prompt.
                        tvNum.inputType = InputType.TYPE_CLASS_NUMBER
                    } else {
                        // Prompts containing "字数不要超过" or "不超过" also get the numeric keyboard,
                        // since their limits below are read as numbers.
                        if (item.inputPrompt!!.contains("字数不要超过") || item.inputPrompt!!.contains(
                                "不超过"
                            )
                        ) {
                            tvNum.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                    }

                    // The counter starts from whatever text the field already holds.
                    if (item.showNumType3) {
                        helper.setText(R.id.tvNumType3, "${tvNum.text.toString().length}/${item.maxType3}")
                    }

                    tvNum?.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable) {
                            // An exception, such as toInt on text that isn't a number or a prompt
                            // without the expected delimiter, skips the rest of the watcher,
                            // including the final store, so the entry keeps its previous value.
                            try {


                                if (item.showNumType3) { //是否展示  几 / 几
                                    if (s.length > item.maxType3) {
                                        s.delete(item.maxType3, s.length)
                                    }
                                    helper.setText(R.id.tvNumType3, "${s.length}/${item.maxType3}")
                                } else {//其他
                                    // A limit is read from the prompt only when maxType3 is -1 or
                                    // 0; a positive maxType3 is used as a plain length cap in the
                                    // else branch.
                                    if (item.maxType3 == -1 || item.maxType3 == 0) {
                                        if (item.inputPrompt!!.contains("字数不要超过")) {
                                            // For the prompt "请输入字数（字数不要超过500）" the text after the
                                            // marker is "500）", and cutting at "）" gives "500".
                                            var length = item.inputPrompt!!.split("字数不要超过")[1].split("）")[0]
                                            if (!TextUtils.isEmpty(s.toString()) && s.toString()
                                                    .toInt() > length.toInt()
                                            ) {
                                                // Typing 800 against a limit of 500 resets the field
                                                // to "500"; that setText fires the watcher again,
                                                // and the store here records the value before
                                                // returning.
                                                tvNum.setText("$length")
                                                sendRecordData["${item.itemType}${item.title}"] =
                                                    tvNum.text.toString()
                                                return
                                            }
                                            // A lone "0" is cleared, so the number can't start
                                            // with or be zero.
                                            if (s.toString().length > 0 && s.toString().length == 1) {
                                                if (s.toString().substring(0, 1) == "0") {
                                                    tvNum.setText("")
                                                    sendRecordData["${item.itemType}${item.title}"] = ""
                                                    return
                                                }
                                            }
                                            // A leading zero is dropped, so "05" becomes "5"; the
                                            // setText fires the watcher again on the new text.
                                            if (s.toString().length > 0) {
                                                if (s.toString().substring(0, 1) == "0") {
                                                    var strString = s.toString().substring(1, s.toString().length)
                                                    tvNum.setText(strString)
                                                    sendRecordData["${item.itemType}${item.title}"] =
                                                        tvNum.text.toString()
                                                    return
                                                }
                                            }
                                        } else if (
                                            item.inputPrompt!!.contains("不超过")
                                        ) {
                                            // For a prompt such as "不超过300字", the text between the
                                            // marker and "字" gives the limit "300".
                                            var length = item.inputPrompt!!.split("不超过")[1].split("字")[0]
                                            if (!TextUtils.isEmpty(s.toString()) && s.toString()
                                                    .toInt() > length.toInt()
                                            ) {
                                                tvNum.setText("$length")
                                                sendRecordData["${item.itemType}${item.title}"] =
                                                    tvNum.text.toString()
                                                return
                                            }
                                            if (s.toString().length > 0 && s.toString().length == 1) {
                                                if (s.toString().substring(0, 1) == "0") {
                                                    tvNum.setText("")
                                                    sendRecordData["${item.itemType}${item.title}"] = ""
                                                    return
                                                }
                                            }
                                            if (s.toString().length > 0) {
                                                if (s.toString().substring(0, 1) == "0") {
                                                    var strString = s.toString().substring(1, s.toString().length)
                                                    tvNum.setText(strString)
                                                    sendRecordData["${item.itemType}${item.title}"] =
                                                        tvNum.text.toString()
                                                    return
                                                }
                                            }
                                        } else if (
                                            item.inputPrompt!!.contains("小于")
                                        ) {
                                            // For a prompt such as "小于200字", the text between the
                                            // marker and "字" gives the limit "200"; typing 250
                                            // resets the field to "200".
                                            var length = item.inputPrompt!!.split("小于")[1].split("字")[0]
                                            if (!TextUtils.isEmpty(s.toString()) && s.toString()
                                                    .toInt() > length.toInt()
                                            ) {
                                                tvNum.setText("$length")
                                                sendRecordData["${item.itemType}${item.title}"] =
                                                    tvNum.text.toString()
                                                return
                                            }
                                            if (s.toString().length > 0 && s.toString().length == 1) {
                                                if (s.toString().substring(0, 1) == "0") {
                                                    tvNum.setText("")
                                                    sendRecordData["${item.itemType}${item.title}"] = ""
                                                    return
                                                }
                                            }
                                            if (s.toString().length > 0) {
                                                if (s.toString().substring(0, 1) == "0") {
                                                    var strString = s.toString().substring(1, s.toString().length)
                                                    tvNum.setText(strString)
                                                    sendRecordData["${item.itemType}${item.title}"] =
                                                        tvNum.text.toString()
                                                    return
                                                }
                                            }
                                        } else if (
                                            item.inputPrompt!!.contains("字以内")
                                        ) {
                                            // The limit is everything before "字以内", so "100字以内"
                                            // gives "100"; a prompt with other text before the
                                            // number makes toInt throw and ends the watcher.
                                            var length = item.inputPrompt!!.split("字以内")[0]
                                            if (!TextUtils.isEmpty(s.toString()) && s.toString()
                                                    .toInt() > length.toInt()
                                            ) {
                                                tvNum.setText("$length")
                                                sendRecordData["${item.itemType}${item.title}"] =
                                                    tvNum.text.toString()
                                                return
                                            }
                                            if (s.toString().length > 0 && s.toString().length == 1) {
                                                if (s.toString().substring(0, 1) == "0") {
                                                    tvNum.setText("")
                                                    sendRecordData["${item.itemType}${item.title}"] = ""
                                                    return
                                                }
                                            }
                                            if (s.toString().length > 0) {
                                                if (s.toString().substring(0, 1) == "0") {
                                                    var strString = s.toString().substring(1, s.toString().length)
                                                    tvNum.setText(strString)
                                                    sendRecordData["${item.itemType}${item.title}"] =
                                                        tvNum.text.toString()
                                                    return
                                                }
                                            }
                                        } else if (
                                            item.inputPrompt!!.contains("输入你想要的")
                                        ) {
                                            // Here the limit is a count of characters, not a
                                            // numeric value. "输入你想要的5-10字" gives "5-10", and the
                                            // part after the dash, "10", becomes the limit.
                                            var length = item.inputPrompt!!.split("输入你想要的")[1].split("字")[0]
                                            if (length.contains("-")) {
                                                length = length.split("-")[1]
                                            }
                                            if (!TextUtils.isEmpty(s.toString()) && s.toString().length >
                                                length.toInt()
                                            ) {
                                                // Text longer than the limit is cut to that many
                                                // characters, and a toast names the limit.
                                                ToastUtils.showShort("输入字数最多" + length.toInt() + "字")
                                                var strString = s.toString().substring(0, length.toInt())
                                                tvNum.setText(strString)
                                                sendRecordData["${item.itemType}${item.title}"] =
                                                    tvNum.text.toString()
                                                return
                                            }
                                        }
                                    } else {
                                        // A positive maxType3 without a counter is just a length
                                        // cap, applied the same way as for type 2 fields.
                                        if (s.length > item.maxType3) {
                                            s.delete(item.maxType3, s.length)
                                        }
                                    }

                                }
                                // Stores the text after all trimming; the branches that call
                                // setText store their value themselves and return before this
                                // line.
                                sendRecordData["${item.itemType}${item.title}"] = s.toString()
                            } catch (e: Exception) {

                            }
                        }
                    })
                }
            }
        }
    }


}
