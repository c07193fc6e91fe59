/*
 * Hosts four tab pages in a ViewPager2 with swiping turned off, plus a right-side drawer whose
 * actions target the second page. init fills mFragments in a fixed order before wiring the tabs
 * and the drawer, because selectTab indexes pages by position and every drawer callback casts
 * mFragments[1] to HelpFragments. Opening and closing the drawer is mirrored into
 * HelpFragments.open, and the drawer's clear and delete buttons close it before calling into that
 * page. A one-time risk tip is gated by a stored preference, and the back key asks for
 * confirmation instead of leaving directly.
 */
package com.cynemex.ai24.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rruike.zhineti.R
import com.cynemex.ai24.databinding.ActivityMainBinding
import com.cynemex.ai24.dialog.DialogExit
import com.cynemex.ai24.entity.IDialogCallBack
import com.cynemex.ai24.dialog.DialogTipAiFirst
import com.cynemex.ai24.util.AppUtil
import app.helpers.ClickThrottle
import app.helpers.PrefsUtils
import app.helpers.ToastUtils2

class MainActivity : BaseActivity<ActivityMainBinding?>() {
    /**
     * Page order is 0 MainFragment, 1 HelpFragments, 2 ToolsFragment, 3 MineNewFragment. These
     * positions match selectTab's indexes and the casts of index 1.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()

    private fun drawerLayoutInit() {

        viewBinding!!.viewDrawerClose.setOnClickListener(View.OnClickListener {
            this@MainActivity.open(0)
        })
        // Keeps HelpFragments.open at 1 while the drawer is open and at 0 once it closes.
        viewBinding!!.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
                val helpFragments = mFragments[1] as HelpFragments
                helpFragments.open = 1
            }

            override fun onDrawerClosed(drawerView: View) {
                val helpFragments = mFragments[1] as HelpFragments
                helpFragments.open = 0
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
        // Clear and delete both close the drawer first, then act on the HelpFragments page.
        viewBinding!!.tvClear.setOnClickListener(View.OnClickListener {
            this@MainActivity.open(0)
            val helpFragments = mFragments[1] as HelpFragments
            helpFragments.clearContext()
        })
        viewBinding!!.tvDelete.setOnClickListener(View.OnClickListener {
            this@MainActivity.open(0)
            val helpFragments = mFragments[1] as HelpFragments
            helpFragments.deleteChat()
        })
        
    }


    private fun initTip() {
        // The flag is written before the dialog is shown, so the tip appears at most once even if
        // the dialog is dismissed at once.
        if (PrefsUtils.get("RiskTip", false) as Boolean == false) {
            PrefsUtils.put("RiskTip", true)
            val dialog: DialogTipAiFirst = DialogTipAiFirst.create()
            dialog.show(supportFragmentManager, "DialogTipAiFirst")
        }
    }

    private fun selectTab(index: Int) {
        // When the throttle refuses a tap, the tap is dropped entirely, and neither the icons nor
        // the page change.
        if (!ClickThrottle.isClickAllowedWithin(100)) {
            return
        }
        // Each row highlights only its own index. For example, selectTab(2) sets the tools icon to
        // _s and its text to #333333, and gives the other three _n icons and #999999 text.
        viewBinding!!.ivTabMain.setImageResource(if (index == 0) R.mipmap.maintab_1_s else R.mipmap.maintab_1_n)
        viewBinding!!.ivTabHelp.setImageResource(if (index == 1) R.mipmap.maintab_2_s else R.mipmap.maintab_2_n)
        viewBinding!!.ivTabTools.setImageResource(if (index == 2) R.mipmap.maintab_3_s else R.mipmap.maintab_3_n)
        viewBinding!!.ivTabMine.setImageResource(if (index == 3) R.mipmap.maintab_4_s else R.mipmap.maintab_4_n)
        viewBinding!!.tvTabMain.setTextColor(if (index == 0) Color.parseColor("#333333") else Color.parseColor("#999999"))
        viewBinding!!.tvTabHelp.setTextColor(if (index == 1) Color.parseColor("#333333") else Color.parseColor("#999999"))
        viewBinding!!.tvTabTools.setTextColor(if (index == 2) Color.parseColor("#333333") else Color.parseColor("#999999"))
        viewBinding!!.tvTabMine.setTextColor(if (index == 3) Color.parseColor("#333333") else Color.parseColor("#999999"))
        viewBinding!!.viewPager.setOffscreenPageLimit(4)
        // false switches pages without the scroll animation.
        viewBinding!!.viewPager.setCurrentItem(index, false)
    }

    private fun tabClick() {
        viewBinding!!.llTabMain.setOnClickListener(View.OnClickListener { selectTab(0) })
        viewBinding!!.llTabHelp.setOnClickListener(View.OnClickListener { selectTab(1) })
        viewBinding!!.llTabTools.setOnClickListener(View.OnClickListener { selectTab(2) })
        viewBinding!!.llTabMine.setOnClickListener(View.OnClickListener { selectTab(3) })
    }

    private fun viewPagerSet() {
        // After a recreation the pager brings back the pages it saved; those are kept here, not
        // new ones that would never be shown.
        val saved = supportFragmentManager.fragments
        // The order of these adds fixes the page indexes. find keeps the first restored instance
        // of each type.
        mFragments.add(saved.find { it is MainFragment } ?: MainFragment.newFragments())
        mFragments.add(saved.find { it is HelpFragments } ?: HelpFragments.newFragments())
        mFragments.add(saved.find { it is ToolsFragment } ?: ToolsFragment.newFragments())
        mFragments.add(saved.find { it is MineNewFragment } ?: MineNewFragment.newFragments())
        val adapter: MyPagerAdapter = MyPagerAdapter(this)
        adapter.setFragmentList(mFragments)
        viewBinding!!.viewPager.adapter = adapter
        // With a limit of 4 on four pages, every page stays created, so tab switches do not
        // rebuild them.
        viewBinding!!.viewPager.setOffscreenPageLimit(4)
        // With swiping off, the tab bar is the only way to change pages.
        viewBinding!!.viewPager.setUserInputEnabled(false)
    }

    /**
     * Hands out the instances in fragmentList by position instead of constructing new pages. It
     * reports zero items until setFragmentList is called.
     */
    class MyPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        private var fragmentList: List<Fragment>? = null
        override fun createFragment(position: Int): Fragment {
            return fragmentList!!.get(position)
        }

        override fun getItemCount(): Int {
            return if (fragmentList == null) 0 else fragmentList!!.size
        }

        fun setFragmentList(fragmentList: List<Fragment>?) {
            this.fragmentList = fragmentList
        }
    }

    override fun init() {
        // viewPagerSet runs first so mFragments holds all four pages before any tab or drawer
        // callback can index into it.
        viewPagerSet()
        tabClick()
        initTip()
        // A missing network only shows a toast, and startup continues.
        if (!AppUtil.isNetworkConnected(this)) {
            ToastUtils2.showToast(this, "无网络连接，请检查网络设置")
        }
        drawerLayoutInit()
    }

    /**
     * super is not called, so the activity closes only through the DialogExit callback.
     */
    override fun onBackPressed() {
        val dialogExit: DialogExit = DialogExit.newInstance()
        dialogExit.setCallback(IDialogCallBack {
            finish()
        })
        dialogExit.show(supportFragmentManager, "MainDIAlog")
    }

    /**
     * open(1) opens the right drawer, and any other value closes all drawers; the close view,
     * clear and delete all pass 0.
     */
    public fun open(openFlag: Int) {
        if (openFlag == 1) {
            // 打开右边
            viewBinding!!.drawerLayout.openDrawer(Gravity.RIGHT)
        } else {
            // 关闭
            viewBinding!!.drawerLayout.closeDrawers()
        }
    }

    override fun getImmersionTag(): Int {
        return 0
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }
}
