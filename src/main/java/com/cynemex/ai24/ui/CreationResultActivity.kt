/*
 * Takes a prompt and a CreationListInfo from the launching intent, has AiInterface audit the
 * prompt, and then streams the generated text into the result view. Partial chunks are appended on
 * screen, while the finished text shows the copy, share and done actions and is stored as a
 * CreationRecordInfo, with the list entry marked as history. The saveState field links the stream,
 * the database coroutine, the back handling and onDestroy. A value of 0 makes back ask for
 * confirmation, 1 means the result is stored, and 3 lets the screen close without asking.
 */
package com.cynemex.ai24.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import com.rruike.zhineti.R
import com.cynemex.ai24.database.DatabaseSingle
import com.cynemex.ai24.database.entity.CreationListInfo
import com.cynemex.ai24.database.entity.CreationRecordInfo
import com.cynemex.ai24.databinding.ActivityCreationResultBinding
import com.cynemex.ai24.dialog.DialogTipAi2
import com.cynemex.ai24.dialog.PublicDialog
import com.cynemex.ai24.entity.EventRefresh
import com.cynemex.ai24.entity.IDialogCallBack2
import com.cynemex.ai24.entity.RefreshHistoryEventBus
import com.cynemex.ai24.ext.ensureWriteAndReadPermission
import com.cynemex.ai24.ext.toast
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.net.ai.AiInterface
import app.helpers.PrefsUtils
import com.cynemex.ai24.util.AppUtil
import com.cynemex.ai24.util.DateUtil
import app.helpers.ToastUtils2
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Date

class CreationResultActivity : BaseActivity<ActivityCreationResultBinding>() {
    /**
     * Set to true on every path where the screen closes by itself, so that onError stops showing a
     * toast and calling onBackPressed again.
     */
    var leaving = false
    private var saveState = 0  //0是没有保存  1说明保存过对话
    var prompt = ""
    /**
     * Text used by copy and share: each streamed chunk replaces it, and the finished text replaces
     * it at the end.
     */
    private var mData = ""
    /**
     * Streamed chunks are joined here and shown as a whole, so the view grows as text arrives.
     */
    private var resultData = ""
    var file: File? = null
    /**
     * Assigned in init from the intent before initData runs, and later changed and written back
     * when the result is saved.
     */
    private lateinit var info: CreationListInfo

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_creation_result
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    /**
     * Shares mData as plain text through a share intent, and runs only after
     * ensureWriteAndReadPermission grants access.
     */
    private fun export() {
        startActivity(IntentUtils.getShareTextIntent(mData))
    }


    override fun init() {
        getCustomTitle("生成结果")
        findViewById<ImageView>(R.id.imgClickFinish)!!.setOnClickListener {
            onBackPressed()
        }
        // Both extras are required and are filled by the companion startActivity. A missing extra
        // throws on the non-null assertion, and the screen fails to start.
        prompt = intent.getStringExtra(EXTRA_DATA)!!
        info = intent.getParcelableExtra(EXTRA_DATA_CHAT_STR)!!

        file = AppUtil.createMediaFile(this@CreationResultActivity, ".txt", info.title)

        initData()

        // The progress view is shown before the permission request and hidden in both the granted
        // and denied callbacks.
        viewBinding.btnExport.setOnClickListener {
            viewBinding.progressView.visibility = View.VISIBLE
            ensureWriteAndReadPermission({
                export()
                viewBinding.progressView.visibility = View.GONE
            }, {
                viewBinding.progressView.visibility = View.GONE
            })
        }
        viewBinding.btnCopy.setOnClickListener {
            //复制内容
            AppUtil.copyToClipboard(this@CreationResultActivity, mData)
            toast("复制成功")
        }
        adControl.showAd(viewBinding.adContainer, this)

        // 3 lets onBackPressed skip the unsaved-result dialog; a stored result keeps 1, so
        // onDestroy still posts the refresh.
        viewBinding.btnDone.setOnClickListener {
            if (saveState != 1) saveState = 3
            onBackPressed()
        }

    }


    /**
     * Starts the audit asynchronously and returns at once, so the prompt and time labels below are
     * filled before any result arrives.
     */
    private fun initData() {


        // Generation starts only when the audit result is 1. For -2 and -1 the screen closes
        // without the dialog, and leaving silences later errors.
        AiInterface.contextAudit(prompt) { check ->

            this@CreationResultActivity.runOnUiThread {
                // -2: token failure, -1: show the tip dialog, 1: start generating
                when (check) {
                    -2 -> {
                        ToastUtils.showShort("检测敏感词，获取token失败,请稍后重试")
                        leaving = true
                        saveState = 3
                        onBackPressed()
                        return@runOnUiThread
                    }
                    -1 -> {
                        // Closing this dialog through its callback sets leaving and saveState 3,
                        // so the screen finishes without the unsaved-result prompt.
                        val dialog = DialogTipAi2.newInstance()
                        dialog.setCallback {
                            leaving = true

                            saveState = 3
                            onBackPressed()
                        }



                        dialog.show(supportFragmentManager, "DialogTipAiFirst222")


                        return@runOnUiThread
                    }
                    1 -> {
                        // Only onSucceed and onError act, while onComplete and onToLongError are
                        // left empty.
                        AiInterface.requestResponseStream(this@CreationResultActivity, prompt, "", object : AiInterface.StreamListener {
                            override fun onComplete() {
                            }

                            override fun onSucceed(id: Int, data: String) {
                                // Drops chunks that arrive after the activity has begun finishing,
                                // so views are not touched after leaving.
                                if (isFinishing) return
                                // Ids 0 and 1 count as partial chunks. For example, the chunks
                                // "Hel" then "lo" give resultData "Hello" and mData "lo". Any
                                // other id is handled as the finished text, which replaces the
                                // view.
                                if (id == 0 || id == 1) {
                                    resultData = resultData + data
                                    mData = data
                                    viewBinding.tvResult.text = resultData
                                    // Posting the scroll lets the TextView lay out the new text
                                    // first, so FOCUS_DOWN reaches the real bottom.
                                    viewBinding.scrollView.post {
                                        viewBinding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                                    }
                                } else {

                                    mData = data
                                    viewBinding.tvResult.text = mData
                                    viewBinding.layoutActions.visibility = View.VISIBLE

                                    viewBinding.btnDone.visibility = View.VISIBLE

                                    // The database writes run in lifecycleScope, so they are
                                    // cancelled if the activity is destroyed first. saveState becomes 1
                                    // only after every write and event has completed.
                                    lifecycleScope.launch {


                                        // The record takes its id, title and image from info, adds
                                        // the prompt, the finished data, the current time and the
                                        // cached user name.
                                        val record = CreationRecordInfo(
                                            info.id,
                                            info.title,
                                            prompt,
                                            data,
                                            System.currentTimeMillis(),
                                            CacheUtils.getUserPassword().userName,
                                            info.image
                                        )
                                        DatabaseSingle.getInstance().db.creationRecordInfoDao().insert(record)
                                        // The list entry is marked as history with this prompt and
                                        // time, then updated, and RefreshHistoryEventBus tells
                                        // listeners to reload.
                                        info.isHistory = true
                                        info.messageContent = prompt
                                        info.historyTime = System.currentTimeMillis()
                                        DatabaseSingle.getInstance().db.creationListInfoDao().update(info)
                                        EventBus.getDefault().post(RefreshHistoryEventBus())

                                        PrefsUtils.put("SHOW_CREATION3", true)

                                        saveState = 1
                                    }


                                }
                            }

                            override fun onError(id: Int, message: String) {
                                // Once the screen is leaving, later stream errors are ignored,
                                // which keeps back from being triggered twice.
                                if (leaving) return

                                ToastUtils2.showToast(this@CreationResultActivity, "生成失败,$message")
                                // saveState 3 lets the following onBackPressed close the screen
                                // without the confirmation dialog.
                                saveState = 3
                                onBackPressed()
                            }

                            override fun onToLongError() {
                            }


                        })
                    }
                }
            }
        }

        viewBinding.tvSendContent.text = prompt
        // Any exception from the date helpers is printed and leaves tvTime unchanged.
        try {
            val day = DateUtil.formatDate(DateUtil.toDate(System.currentTimeMillis()), "yyyy-MM-dd")
            if (DateUtil.isEqual(DateUtil.formatDate(DateUtil.toDate(System.currentTimeMillis()), "yyyy-MM-dd"), day)) {
                viewBinding.tvTime.text = AppUtil.formatTime(System.currentTimeMillis(), DateUtil.formatDate(Date(System.currentTimeMillis()), "HH:mm"))
            } else {
                viewBinding.tvTime.text = DateUtil.formatDate(DateUtil.toDate(System.currentTimeMillis()), "MM-dd HH:mm")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Only saveState 0, meaning nothing stored and no explicit close, asks for confirmation. Any
     * other value takes the default back action. Cancelling the dialog does nothing, so the screen
     * stays open.
     */
    override fun onBackPressed() {
        if (saveState == 0) {

            val dialog = PublicDialog.createWithType(6)
            dialog.setSecondCallBack(object : IDialogCallBack2 {
                override fun ok(extras: String) {
                    // The result may have been saved while the dialog was open, so saveState is checked
                    // again here before posting the refresh.
                    if (saveState == 1) {
                        EventBus.getDefault().post(EventRefresh(""))
                    }
                    // Set before finish so that stream errors arriving during teardown are
                    // dropped.
                    leaving = true
                    finish()
                }

                override fun cancel() {
                }

            })
            dialog.show(supportFragmentManager, "PublicDialog6")

        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"
        private const val EXTRA_DATA_CHAT_STR = "EXTRA_DATA_CHAT_STR"
        /**
         * Launches this screen with the prompt and the list entry under the two keys that init
         * reads back. The entry travels as a Parcelable extra.
         */
        fun startActivity(context: Context, str: String, info: CreationListInfo) {
            val intent = Intent(context, CreationResultActivity::class.java)
            intent.putExtra(EXTRA_DATA, str)
            intent.putExtra(EXTRA_DATA_CHAT_STR, info)
            context.startActivity(intent)
        }
    }

    /**
     * A stored result makes onDestroy post EventRefresh, which covers closing by back, done or the
     * dialog alike.
     */
    override fun onDestroy() {
        if (saveState == 1) {
            EventBus.getDefault().post(EventRefresh(""))
        }
        super.onDestroy()

    }
}
