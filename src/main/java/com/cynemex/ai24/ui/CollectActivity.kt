/*
 * Shows the creations marked as collected in a list, with an empty-state layout and a title-bar
 * icon that clears every collection after the user confirms. Each onResume calls loadCollects,
 * which reads the collect list from the database in a coroutine and switches between the list plus
 * icon and the empty layout. The cached routeID also controls the rootSearchHistory view and keeps
 * the list branch even when the list is empty. Tapping rootSearchHistory opens a login prompt when
 * no user name is cached, and otherwise opens AiDrawingMainActivity.
 */
package com.cynemex.ai24.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.rruike.zhineti.R
import com.cynemex.ai24.database.DatabaseSingle
import com.cynemex.ai24.database.entity.CreationListInfo
import com.cynemex.ai24.databinding.ActivityCollectBinding
import com.cynemex.ai24.dialog.PublicDialog
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.ui.adapter.CollectAdapter
import com.cynemex.ai24.util.AppUtil
import kotlinx.coroutines.launch
import login.OneKeyLoginUtils

class CollectActivity: BaseActivity<ActivityCollectBinding>() {
    /**
     * Replaced wholesale on each load rather than mutated, and handed to the adapter only in the
     * non-empty branch.
     */
    var list:MutableList<CreationListInfo> = mutableListOf()
    var collectAdapter: CollectAdapter? = null
    var oneKeyLoginUtils: OneKeyLoginUtils? = null

    var image:ImageView? = null

    fun loadCollects(){
        lifecycleScope.launch {
            try {
                val db = DatabaseSingle.getInstance().getDb()
                // If the query or the cast fails, the coroutine returns early and the views keep
                // their previous state.
                list = db.creationListInfoDao().getCollectList() as MutableList<CreationListInfo>
            }catch (e:Exception){
                return@launch
            }
            try {
                val routeID = CacheUtils.getrouteID()
                // routeID 1 forces the list branch, so an empty list with routeID 1 shows an empty
                // recycler view and the icon instead of the empty layout.
                if(list.isEmpty()&&routeID!=1){
                    viewBinding.notDateLayout.visibility = View.VISIBLE
                    viewBinding.recyclerView.visibility = View.GONE
                    image!!.visibility = View.GONE
                }
                else{
                    collectAdapter?.setItems(list)
                    viewBinding.notDateLayout.visibility = View.GONE
                    viewBinding.recyclerView.visibility = View.VISIBLE
                    image!!.visibility = View.VISIBLE
                }
            }catch (e:Exception){
            }
        }

        // Runs right after the coroutine is launched, so it can take effect before the database
        // result arrives.
        val routeID = CacheUtils.getrouteID()
        if(routeID ==1){
            viewBinding.rootSearchHistory.visibility = View.VISIBLE
        }else{
            viewBinding.rootSearchHistory.visibility = View.GONE
        }
    }

    override fun isUserADControl(): Boolean {
        return true
    }
    override fun init() {
        getCustomTitle("我的收藏")
        collectAdapter = CollectAdapter(this, ArrayList())
        collectAdapter!!.setOnItemClickListener {
            CreationActivity.startActivity(this,it
            )
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = collectAdapter
        //广告
        adControl.showAd(viewBinding.adLinearLayout,this)
        // The returned icon view is kept so loadCollects and the clear callback can hide or show
        // it.
        image = setChatVipRightIconOnClick {

            val dialog = PublicDialog.createWithType(5)
            // Confirming clears isCollect on every adapter item and writes the items back, so the
            // next getCollectList call returns none of them.
            dialog.setCallBack {
                for (item in collectAdapter!!.items){
                    item.isCollect = false
                }
                lifecycleScope.launch {
                    try {
                        val db = DatabaseSingle.getInstance().getDb()
                        db.creationListInfoDao().update(collectAdapter!!.items)
                        viewBinding.notDateLayout.visibility = View.VISIBLE
                        viewBinding.recyclerView.visibility = View.GONE
                        image!!.visibility = View.GONE
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                // Resetting routeID to 0 hides rootSearchHistory and lets later loads show the
                // empty layout.
                CacheUtils.setrouteID(0)
                viewBinding.rootSearchHistory.visibility = View.GONE
            }
            dialog.show(supportFragmentManager, "pubdia9")
        }

        viewBinding.rootSearchHistory.setOnClickListener{
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())){
                val dialog = PublicDialog.createWithType(7)
                dialog.setCallBack {
                    if (AppUtil.isHuaweiChannel(this)) {
                        // Created lazily on the first tap and reused for later ones.
                        if (oneKeyLoginUtils == null) {
                            oneKeyLoginUtils =OneKeyLoginUtils()
                        }
                        oneKeyLoginUtils!!.login(this)
                    }else{
                        val intent = Intent(this, LoginActivity::class.java)
                        startActivity(intent)
                    }
                }
                dialog.show(supportFragmentManager, "PublicDialog7")
                return@setOnClickListener
            }
            AiDrawingMainActivity.startIntent(this,1)

        }

    }

    override fun initContentView(savedInstanceState: Bundle?) =R.layout.activity_collect

    override fun onResume() {
        super.onResume()
        loadCollects()
    }

}
