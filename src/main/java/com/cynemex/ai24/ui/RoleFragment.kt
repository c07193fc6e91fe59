/*
 * Shows seven preset chat-role cards, each with its own picture and a shared bottom image, and
 * opens a chat screen for whichever card is tapped. initContentView gives BaseFragment the layout
 * id, and initData then works only through viewBinding, so it relies on that layout being inflated
 * first. initData loads fourteen rounded images and attaches one click listener per card. No state
 * is kept in the fragment: each tap builds a new ModelInfo and passes it with the hosting activity
 * to ChatAiActivity.startActivity.
 */
package com.cynemex.ai24.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.rruike.zhineti.R
import com.cynemex.ai24.databinding.FragmentRoleBinding
import com.cynemex.ai24.entity.ModelInfo

import app.helpers.ImageLoader

class RoleFragment() : BaseFragment<FragmentRoleBinding>() {

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        // View binding names the class FragmentRoleBinding after fragment_role, so this id and the
        // generic type argument must change together.
        return R.layout.fragment_role
    }

    companion object {
        @JvmStatic
        fun newFragments(): RoleFragment {
            // No arguments Bundle is attached, so everything the fragment shows comes from
            // initData.
            return RoleFragment()
        }
    }

    override fun initData() {
        super.initData()
        // requireActivity() throws if the fragment is not attached, so initData must run while it
        // is attached to an activity.
        ImageLoader.loadRoundImage(requireActivity(),R.mipmap.gril_bigimg,viewBinding.ivGirlfriend,12)
        // The same bottomdroles image and the same value 12 are used for all seven bottom views,
        // so swapping that image changes every card at once.
        ImageLoader.loadRoundImage(requireActivity(),R.mipmap.bottomdroles,viewBinding.ivGirlfriendBottom,12)

        ImageLoader.loadRoundImage(requireActivity(),R.mipmap.max_img,viewBinding.ivBoyfriend,12)
        ImageLoader.loadRoundImage(requireActivity(),R.mipmap.bottomdroles,viewBinding.ivBoyfriendBottom,12)

        ImageLoader.loadRoundImage(requireActivity(),R.mipmap.gril_bigim3,viewBinding.ivDreamLover,12)
        ImageLoader.loadRoundImage(requireActivity(),R.mipmap.bottomdroles,viewBinding.ivDreamLoverBottom,12)

        ImageLoader.loadRoundImage(requireActivity(),R.mipmap.zgl,viewBinding.ivZhugeLiang,12)
        ImageLoader.loadRoundImage(requireActivity(),R.mipmap.bottomdroles,viewBinding.ivZhugeLiangBottom,12)

        ImageLoader.loadRoundImage(requireActivity(),R.mipmap.ltb,viewBinding.ivLiTaibai,12)
        ImageLoader.loadRoundImage(requireActivity(),R.mipmap.bottomdroles,viewBinding.ivLiTaibaiBottom,12)

        ImageLoader.loadRoundImage(requireActivity(),R.mipmap.fg,viewBinding.ivVanGogh,12)
        ImageLoader.loadRoundImage(requireActivity(),R.mipmap.bottomdroles,viewBinding.ivVanGoghBottom,12)

        ImageLoader.loadRoundImage(requireActivity(),R.mipmap.tbh,viewBinding.ivTangBohu,12)
        ImageLoader.loadRoundImage(requireActivity(),R.mipmap.bottomdroles,viewBinding.ivTangBohuBottom,12)

        // Each card below opens ChatAiActivity with a fixed ModelInfo; all share flagIsCreate 1,
        // img "dh", isCollect 0 and an empty greeting2, and differ only in title, modelType,
        // greeting and system.
        viewBinding.layoutGirlfriend.setOnClickListener {
            //女朋友
            val info = ModelInfo(
                "女朋友",
                "commonChat2女朋友",
                "你的贴心女朋友",
                "你是我的贴心女朋友",
                1,
                "dh",
                0,
                ""
            )
            // requireActivity() is evaluated when the tap happens, so the activity hosting the
            // fragment at that moment is the launch context.
            ChatAiActivity.startActivity(requireActivity(), info)
        }
        // ModelInfo takes positional arguments, so their order must match its constructor;
        // modelType is the title with commonChat2 in front, e.g. title 男朋友 gives modelType
        // commonChat2男朋友.
        viewBinding.layoutBoyfriend.setOnClickListener {
            // 男朋友
            val info = ModelInfo(
                "男朋友",
                "commonChat2男朋友",
                "你的暖心男朋友",
                "你是我的暖心男朋友",
                1,
                "dh",
                0,
                ""
            )
            ChatAiActivity.startActivity(requireActivity(), info)
        }

        viewBinding.layoutDreamLover.setOnClickListener {
            // 梦中情人
            val info = ModelInfo(
                "梦中情人",
                "commonChat2梦中情人",
                "你的梦中情人",
                "你是我的梦中情人",
                1,
                "dh",
                0,
                ""
            )


            // Every listener ends the same way, so a change to how chats are launched has to be
            // made in all seven places.
            ChatAiActivity.startActivity(requireActivity(), info)
        }

        // The historical figures carry a longer biographical system prompt, while the companion cards
        // use a one-line persona.
        viewBinding.layoutZhugeLiang.setOnClickListener {
            // 诸葛亮
            val info = ModelInfo(
                "诸葛亮",
                "commonChat2诸葛亮",
                "鞠躬尽瘁，死而后已",
                "你是诸葛亮（181年—234年10月8日），字孔明，号卧龙，琅琊阳都（今山东省沂南县）人，三国时期蜀汉丞相，中国古代杰出的政治家、军事家、战略家、发明家、文学家。",
                1,
                "dh",
                0,
                ""
            )


            ChatAiActivity.startActivity(requireActivity(), info)
        }

        viewBinding.layoutLiTaibai.setOnClickListener {
            // 李太白
            val info = ModelInfo(
                "李太白",
                "commonChat2李太白",
                "天生我材必有用",
                "你是李白(701年-762年) ,字太白,号青莲居士,又号“谪仙人”",
                1,
                "dh",
                0,
                ""
            )


            ChatAiActivity.startActivity(requireActivity(), info)
        }

        // The system text mixes Latin and CJK characters and is passed unchanged; this fragment
        // does no trimming or escaping.
        viewBinding.layoutVanGogh.setOnClickListener {
            // 梵高
            val info = ModelInfo(
                "梵高",
                "commonChat2梵高",
                "充满了艺术追求和内心的挣扎",
                "你是文森特·威廉·梵高（Vincent Willem van Gogh，1853年3月30日—1890年7月29日），荷兰后印象派画家。",
                1,
                "dh",
                0,
                ""
            )


            ChatAiActivity.startActivity(requireActivity(), info)
        }
        viewBinding.layoutTangBohu.setOnClickListener {
            // 唐伯虎
            val info = ModelInfo(
                "唐伯虎",
                "commonChat2唐伯虎",
                "别人笑我太疯癫，我笑他人看不穿",
                "你是唐寅（1470年3月6日－1524年1月7日），字伯虎，后改字子畏，号六如居士、桃花庵主、鲁国唐生、逃禅仙吏等，南直隶苏州府吴县人。",
                1,
                "dh",
                0,
                ""
            )


            ChatAiActivity.startActivity(requireActivity(), info)
        }

    }

    /**
     * This override only delegates, so view teardown is whatever BaseFragment.onDestroyView does.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
