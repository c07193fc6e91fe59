/*
 * Hosts a two-page ViewPager2 with a chat page and a role page, switched only by tapping two tab
 * headers, and toggles the activity's panel from a dot button. initData wires the tab listeners
 * and then builds the pager, so mFragments is filled only once initData has run. clearContext and
 * deleteChat forward to the chat page at index 0 and rely on that list being populated.
 */
package com.cynemex.ai24.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.rruike.zhineti.R
import com.cynemex.ai24.databinding.FragmentHelpBinding
import app.helpers.KeyboardUtils

class HelpFragments : BaseFragment<FragmentHelpBinding>() {

    /**
     * Last value passed to MainActivity.open, flipping between 0 and 1 on each dot tap; it starts
     * at 0, so the first tap sends 1.
     */
    var open = 0

    //    页面片段列表
    val mFragments: MutableList<Fragment> =
        ArrayList()

    override fun initData() {
        super.initData()
        viewBinding.imgDot.setOnClickListener {
            KeyboardUtils.hideKeyboard(requireActivity())
            (activity as MainActivity).open(if (open == 1) 0.also { open = it } else 1.also {
                open = it
            })
        }
        viewBinding.linHelp.setOnClickListener {
            // The selected tab gets the darker color, 18sp text and a visible indicator. The other
            // tab is dimmed to 16sp with its indicator INVISIBLE, so it keeps its space. Passing
            // false switches pages without animation.
            viewBinding.tvHelp.setTextColor(Color.parseColor("#333333"))
            viewBinding.tvRole.setTextColor(Color.parseColor("#666666"))
            viewBinding.tvHelp.textSize = 18F
            viewBinding.tvRole.textSize = 16F
            viewBinding.imgHelp.visibility = View.VISIBLE
            viewBinding.imgRole.visibility = View.INVISIBLE
            viewBinding.viewPager2.setCurrentItem(0, false)
        }

        viewBinding.linRole.setOnClickListener {
            viewBinding.tvHelp.textSize = 16F
            viewBinding.tvRole.textSize = 18F
            viewBinding.tvHelp.setTextColor(Color.parseColor("#666666"))
            viewBinding.tvRole.setTextColor(Color.parseColor("#333333"))
            viewBinding.imgHelp.visibility = View.INVISIBLE
            viewBinding.imgRole.visibility = View.VISIBLE
            viewBinding.viewPager2.setCurrentItem(1, false)
        }
        viewPagerSet()
    }

    private fun viewPagerSet() {
        // Order fixes the page indexes: Chat is index 0 and Role is index 1, which the tab
        // listeners, onPageSelected and the mFragments[0] casts depend on. After a recreation
        // the pager brings back its saved pages, and those are kept here.
        val saved = requireActivity().supportFragmentManager.fragments
        mFragments.add(saved.find { it is ChatFragment } ?: ChatFragment.newFragments())
        mFragments.add(saved.find { it is RoleFragment } ?: RoleFragment.newFragments())
        // The adapter is built from the activity, which matches the lookup above in the activity's
        // fragment manager.
        val adapter = MainActivity.MyPagerAdapter(requireActivity())
        adapter.setFragmentList(mFragments)
        viewBinding.viewPager2.adapter = adapter
        //缓存fragment的个数
        viewBinding.viewPager2.offscreenPageLimit = 2
        //禁止滑动
        viewBinding.viewPager2.isUserInputEnabled = false
        viewBinding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The dot shows only on the chat page and is GONE on the role page.
                viewBinding.imgDot.visibility = if (position == 0) View.VISIBLE else View.GONE

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })

    }


    companion object {
        @JvmStatic
        fun newFragments(): HelpFragments {
            return HelpFragments()
        }
    }


    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_help
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setTag(tag: Int) {
        val activ=(mFragments[0] as ChatFragment)
    }

    fun clearContext() {
        (mFragments[0] as ChatFragment).clearContext()
    }

    fun deleteChat() {
        (mFragments[0] as ChatFragment).deleteChat()
    }
}
