/*
 * Shows the top five of a recharge ranking for one ranking type and one period: day, week or
 * month. newInstance stores the type in the arguments, and initParams reads it back. initView
 * wires the tabs and the rule toggle. The first load happens in lazyLoad, and each later load
 * comes from a tab tap. Every load sends the current type and timeTab to the server and redraws
 * the five fixed slots from the returned list.
 */
package com.talvono.voice.hibo.page.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import api.ApiCallback
import api2.RoomApi
import app.billing.clickWithTrigger
import app.config.CoinAmountFormatter
import com.blankj.utilcode.util.SPUtils
import com.talvono.library.base.LazyFragment
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentHiRoomRechargeRankFragBinding
import com.talvono.voice.hibo.entity.HomeRechargeRankEntity

class HiMainHomeRechargeRankFragment : LazyFragment<FragmentHiRoomRechargeRankFragBinding>() {
    /**
     * Ranking category sent as "type" on every request. It comes from the arguments and defaults
     * to 1.
     */
    private var type = 1
    /**
     * Selected period index: 0 day, 1 week, 2 month. It is sent to the server as subType timeTab +
     * 1.
     */
    private var timeTab = 0

    override fun getLayoutId(): Int = R.layout.fragment_hi_room_recharge_rank_frag

    override fun initParams(savedInstanceState: Bundle?) {
        // Either missing arguments or a missing key leaves the type at 1.
        type = arguments?.getInt("type", 1) ?: 1
    }

    override fun initView(view: View) {
        // The rule text comes from preferences and defaults to empty. It starts hidden, and both
        // explanation icons toggle it.
        binding.tvContent.text = SPUtils.getInstance().getString("act_recharge_rule_description", "")
        binding.tvContent.visibility = View.GONE
        binding.ivExplanation.clickWithTrigger { toggleRule() }
        binding.ivExplanation1.clickWithTrigger { toggleRule() }
        binding.tvTabDay.clickWithTrigger { selectTab(0) }
        binding.tvTabWeek.clickWithTrigger { selectTab(1) }
        binding.tvTabMonth.clickWithTrigger { selectTab(2) }
        // Marks the day tab as selected before any data arrives.
        highlightTab()
    }

    override fun lazyLoad() {
        loadRank()
    }

    private fun toggleRule() {
        binding.tvContent.visibility = if (binding.tvContent.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun selectTab(tab: Int) {
        // timeTab must be set first because highlightTab and loadRank both read it. Tapping the
        // tab that is already selected still reloads.
        timeTab = tab
        highlightTab()
        loadRank()
    }

    private fun highlightTab() {
        val tabs = listOf(binding.tvTabDay, binding.tvTabWeek, binding.tvTabMonth)
        // The selected tab gets the highlight drawable and the others get a transparent colour, so
        // exactly one tab is highlighted.
        tabs.forEachIndexed { index, tab ->
            tab.setBackgroundResource(if (index == timeTab) R.drawable.bg_home_rank_lucky_selected else R.color.transparent)
        }
    }

    private fun loadRank() {
        // Example: the week tab gives timeTab 1, which is sent as subType 2.
        val params = hashMapOf<String, Any?>("type" to type, "subType" to timeTab + 1)
        RoomApi.getRechargeRankList(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<HomeRechargeRankEntity>?>() {
                override fun onSuccess(list: ArrayList<HomeRechargeRankEntity>?) {
                    // A null result becomes an empty list, so all five slots are cleared. On
                    // failure the old rows stay and only a toast shows.
                    bindTops(list ?: arrayListOf())
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

    private fun bindTops(list: List<HomeRechargeRankEntity>) {
        val avatars = listOf(binding.ivTop1, binding.ivTop2, binding.ivTop3, binding.ivTop4, binding.ivTop5)
        val names = listOf(binding.tvTop1UserName, binding.tvTop2UserName, binding.tvTop3UserName, binding.tvTop4UserName, binding.tvTop5UserName)
        val ids = listOf(binding.tvTop1UserId, binding.tvTop2UserId, binding.tvTop3UserId, binding.tvTop4UserId, binding.tvTop5UserId)
        // The list is always walked over the five slots. Entries after the fifth are ignored, and
        // missing entries reach bindTop as null.
        for (i in avatars.indices) {
            bindTop(avatars[i], names[i], ids[i], list.getOrNull(i))
        }
    }

    private fun bindTop(avatar: ImageView, name: TextView, id: TextView, item: HomeRechargeRankEntity?) {
        // An empty slot is blanked so that a shorter list from another tab leaves no stale rows.
        if (item == null) {
            avatar.setImageDrawable(null)
            name.text = ""
            id.text = ""
            return
        }
        ImageLoader.loadAvatar(avatar, item.icon)
        name.text = item.nickname ?: ""
        // The shown ID is formatted by showPrettyId from the pretty-number object and the plain
        // dreamNo.
        CoinAmountFormatter.getInstance().showPrettyId(id, item.prettyDreamNoVO, item.dreamNo, false)
    }

    companion object {
        fun newInstance(type: Int): HiMainHomeRechargeRankFragment {
            val fragment = HiMainHomeRechargeRankFragment()
            fragment.arguments = Bundle().apply { putInt("type", type) }
            return fragment
        }
    }
}
