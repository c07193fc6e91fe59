/*
 * Builds the main screen as a fragment. Its tiles open the drawing screen, the chat-creation
 * screen or stored creation entries, and a grid lists the assistants the user created. Each resume
 * reloads the creation entries from the database into listcreationListInfo in a coroutine, and
 * reloads the assistants into mListAiChatBean and adapter3. The login gate is the same everywhere:
 * an empty cached user name shows a type-7 PublicDialog. Its callback starts one-key login on the
 * Huawei channel and opens LoginActivity on any other channel.
 */
package com.cynemex.ai24.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rruike.zhineti.R
import com.cynemex.ai24.MyApplication
import com.cynemex.ai24.database.DatabaseSingle
import com.cynemex.ai24.database.entity.CreationListInfo
import com.cynemex.ai24.databinding.FragmentMainBinding
import com.cynemex.ai24.dialog.DialogBottomMain
import com.cynemex.ai24.dialog.DialogBottomMain2
import com.cynemex.ai24.dialog.DialogBottomMain3
import com.cynemex.ai24.dialog.DialogBottomMain4
import com.cynemex.ai24.dialog.DialogBottomMain5
import com.cynemex.ai24.dialog.PublicDialog
import com.cynemex.ai24.entity.AiChatBean
import com.cynemex.ai24.entity.ModelInfo
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.util.AppUtil
import login.OneKeyLoginUtils
import java.util.LinkedList
import kotlinx.coroutines.launch

class MainFragment : BaseFragment<FragmentMainBinding>(){
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
       return R.layout.fragment_main
    }

    companion object {
        @JvmStatic
        fun newFragments(): MainFragment {
            return MainFragment()

        }

    }

    override fun initData() {
        super.initData()

        viewBinding.b.setOnClickListener {
            // TextUtils.isEmpty is true for both null and "", so a missing user name also counts
            // as not logged in.
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                val dialog: PublicDialog = PublicDialog.createWithType(7)
                dialog.setCallBack {
                    if (AppUtil.isHuaweiChannel(requireActivity())) {
                        // The helper is created on the first login attempt and then reused by
                        // every later prompt.
                        if (oneKeyLoginUtils == null) oneKeyLoginUtils = OneKeyLoginUtils()
                        oneKeyLoginUtils!!.login(requireActivity())
                    } else {
                        startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    }
                }
                dialog.show(this.childFragmentManager, "PublicDialog7")

            } else {
                // Logged in, this tile opens the drawing screen with the fixed argument 1.
                AiDrawingMainActivity.startIntent(requireActivity(), 1)
            }
        }
        viewBinding.a.setOnClickListener {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                val dialog: PublicDialog = PublicDialog.createWithType(7)
                dialog.setCallBack {
                    if (AppUtil.isHuaweiChannel(requireActivity())) {
                        if (oneKeyLoginUtils == null) oneKeyLoginUtils = OneKeyLoginUtils()
                        oneKeyLoginUtils!!.login(requireActivity())
                    } else {
                        startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    }
                }
                dialog.show(this.childFragmentManager, "PublicDialog7")
            } else {
                // Logged in, this tile opens chat creation with an empty string as its argument.
                CreateChatActivity.startIntent(requireActivity(),"")
            }

        }
        // These tiles use fixed indices: h 23, c 24, f 0, i 17, e 6, d 15, g 1. Index 24 needs at
        // least 25 loaded entries, and each tap still passes through the login gate in
        // startActivity(info).
        viewBinding.h.setOnClickListener {
            startActivity(listcreationListInfo[23])
        }
        viewBinding.c.setOnClickListener {
            startActivity(listcreationListInfo[24])
        }
        viewBinding.f.setOnClickListener {
            startActivity(listcreationListInfo[0])
        }
        viewBinding.i.setOnClickListener {
            startActivity(listcreationListInfo[17])
        }
        viewBinding.e.setOnClickListener {
            startActivity(listcreationListInfo[6])

        }
        viewBinding.d.setOnClickListener {
            startActivity(listcreationListInfo[15])
        }

        viewBinding.g.setOnClickListener {
            startActivity(listcreationListInfo[1])
        }
        viewBinding.n.setOnClickListener {
            val dialog = DialogBottomMain.newInstance()
            dialog.setCallback {
                // The dialog's callback value is converted with toInt and used as an index into
                // listcreationListInfo. Each of the five bottom dialogs works the same way and
                // shows under the same "DialogBottomMain" tag.
                startActivity(listcreationListInfo[it.toInt()])
            }
            dialog.show(childFragmentManager, "DialogBottomMain")
        }
        viewBinding.p.setOnClickListener {
            val dialog = DialogBottomMain2.newInstance()
            dialog.setCallback {
                startActivity(listcreationListInfo[it.toInt()])
            }
            dialog.show(childFragmentManager, "DialogBottomMain")
        }
        viewBinding.l.setOnClickListener {
            val dialog = DialogBottomMain3.newInstance()
            dialog.setCallback {
                startActivity(listcreationListInfo[it.toInt()])
            }
            dialog.show(childFragmentManager, "DialogBottomMain")
        }
        viewBinding.o.setOnClickListener {
            val dialog = DialogBottomMain4.newInstance()
            dialog.setCallback {
                startActivity(listcreationListInfo[it.toInt()])
            }
            dialog.show(childFragmentManager, "DialogBottomMain")
        }
        viewBinding.m.setOnClickListener {
            val dialog = DialogBottomMain5.newInstance()
            dialog.setCallback {
                startActivity(listcreationListInfo[it.toInt()])
            }
            dialog.show(childFragmentManager, "DialogBottomMain")
        }
        // initData wires the grid and its click listener; loadCustomAssistants fills the data
        // later.
        adapter()


    }
    /**
     * This is reassigned on every resume, and the click listener reads it by the tapped position.
     */
    var mListAiChatBean: LinkedList<AiChatBean>? = null
    /**
     * Being lazy, the fragment keeps one adapter instance; each reload swaps its data through
     * setList and does not replace the adapter.
     */
    private val adapter3 by lazy {
        RecyclerAdapter3(R.layout.adapter_more_fun4)
    }
    private fun adapter() {
        // Two-column grid for the assistants the user created.
        viewBinding.k.layoutManager = GridLayoutManager(requireActivity(), 2)
        viewBinding.k.adapter = adapter3

        adapter3.setOnItemClickListener { adapter, view, position ->
            // Obtain detailed data.
            val modelInfo = ModelInfo(
                adapter3.data[position].name,
                adapter3.data[position].modelType,
                adapter3.data[position].essentialinformation,
                adapter3.data[position].content,1,"dh",0,""
            )
            // This relies on the adapter showing the same list, in the same order, as
            // mListAiChatBean. loadCustomAssistants passes that list to setList, so a position maps
            // to the same entry in both.
            MyApplication.getInstance().aiChatBean= mListAiChatBean!![position]
            // Apart from the four fields copied from the tapped item, ModelInfo gets the fixed
            // values 1, "dh", 0 and "".
            ChatAiActivity.startActivity(requireActivity(), modelInfo)

        }
    }
    /**
     * This stays null until the first login attempt on the Huawei channel.
     */
    var oneKeyLoginUtils: OneKeyLoginUtils? = null
    /**
     * The list starts empty. loadCreationList replaces it as a whole with a new list, so the
     * fixed-index handlers only find entries once a load has finished.
     */
    var listcreationListInfo= mutableListOf<CreationListInfo>()
    private fun loadCreationList(){
        // lifecycleScope ties the query to the fragment's lifecycle, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            // Any failure is swallowed and the previous list stays in place; with no successful
            // load it stays empty.
            try {
                val creationListInfo = DatabaseSingle.getInstance().db.creationListInfoDao().getAll()

                listcreationListInfo= creationListInfo.toMutableList()
            }catch (e:Exception){

            }

        }
    }
    /**
     * This overload takes a creation entry. The startActivity(Intent) call inside it resolves to
     * the Fragment method, not to this function.
     */
    fun startActivity(info: CreationListInfo){
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
            val dialog: PublicDialog = PublicDialog.createWithType(7)
            dialog.setCallBack {
                if (AppUtil.isHuaweiChannel(requireActivity())) {
                    if (oneKeyLoginUtils == null) oneKeyLoginUtils = OneKeyLoginUtils()
                    oneKeyLoginUtils!!.login(requireActivity())
                } else {
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                }
            }
            dialog.show(this.childFragmentManager, "PublicDialog7")
        } else {

            // This runs only when the cached user name is non-empty.
            CreationActivity.startActivity(requireContext(),info)
        }
    }
    /**
     * The adapter binds each assistant's name and essentialinformation to two text views in the
     * item layout.
     */
    inner class RecyclerAdapter3(layoutResId: Int) : BaseQuickAdapter<AiChatBean, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: AiChatBean) {
            holder
                .setText(R.id.algtvmrdh, item.name)
                .setText(R.id.tvTitle3, item.essentialinformation)
        }
    }
    /**
     * Reloads the created assistants on every resume. A null or empty list hides section j and
     * leaves the adapter's old contents in place. Otherwise the section is shown and the grid is refilled.
     */
    private fun loadCustomAssistants() {

        try {

            mListAiChatBean = AppUtil.getCustomAssistants()
            // A null result and an empty result are handled the same way.
            if(mListAiChatBean==null||mListAiChatBean!!.isEmpty()){
                viewBinding.j.visibility=View.GONE
            }else{
                viewBinding.j.visibility=View.VISIBLE
                adapter3.setList(
                    mListAiChatBean
                )
            }

        } catch (e: Exception) {
            // Errors are only printed. The section's visibility and the adapter's data keep
            // whatever state they had before.
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // The database load runs in a coroutine, so loadCustomAssistants runs without waiting for
        // it to finish.
        loadCreationList()
        loadCustomAssistants()
    }



    /**
     * Apart from the super call, nothing is released here. The lazily created adapter and the
     * loaded lists stay with the fragment instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
