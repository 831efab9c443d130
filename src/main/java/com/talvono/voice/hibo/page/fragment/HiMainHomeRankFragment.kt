/*
 * Rank page for one rankType: 0, 1 and 2 map to the rich, charm and room ranks, and any higher
 * value maps to a lucky rank. A single userRankList request fills the three podium views in the
 * header and the list below, which holds only entries from fourth place on. Pull-to-refresh
 * repeats the request, and for types below 3 a reward icon opens HiRankRewardBottomDialog.
 */
package com.talvono.voice.hibo.page.fragment

import com.talvono.voice.hibo.page.dialog.HiRankRewardBottomDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RoomApi
import com.talvono.common.widget.VptRank123ContentView
import com.talvono.library.base.LazyFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentNewRankListBinding
import com.talvono.voice.hibo.entity.room.RoomChatRankEntity
import com.talvono.voice.hibo.page.adapter.HiMainHomeLuckyGiftRankAdapter
import rank.RankType

class HiMainHomeRankFragment : LazyFragment<FragmentNewRankListBinding>() {
    /**
     * Read from the arguments in initParams, defaulting to 0.
     */
    private var rankType = 0
    /**
     * Backs the adapter and holds only places 4 and lower.
     */
    private val rankList = ArrayList<RoomChatRankEntity.RoomRankingUserVOSDTO>()
    private val adapter by lazy { HiMainHomeLuckyGiftRankAdapter(R.layout.item_vpt_main_home_lucky_rank, rankList) }

    override fun getLayoutId(): Int = R.layout.fragment_new_rank_list

    override fun initParams(savedInstanceState: Bundle?) {
        rankType = arguments?.getInt("rankType", 0) ?: 0
    }

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadRank() }
        // The !! means the layout must contain ivRankReward, or this throws.
        val rankReward = view.findViewById<View>(R.id.ivRankReward)!!
        // The reward icon shows only for the first three types; the dialog gets rankType + 1, so
        // type 0 opens reward type 1.
        rankReward.visibility = if (rankType < 3) View.VISIBLE else View.GONE
        rankReward.setOnClickListener { HiRankRewardBottomDialog.newInstance(rankType + 1).show(childFragmentManager, "") }
    }

    override fun lazyLoad() {
        loadRank()
    }

    private fun loadRank() {
        // For rankType 3 or higher the request type is RankType.LUCKY.value + 1, not LUCKY.value
        // itself.
        val type = when (rankType) {
            0 -> RankType.RICH.value
            1 -> RankType.CHARM.value
            2 -> RankType.ROOM.value
            else -> RankType.LUCKY.value + 1
        }
        // subType is 2 for every rank type.
        val params = hashMapOf<String, Any?>("type" to type, "subType" to 2)
        RoomApi.userRankList(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<RoomChatRankEntity.RoomRankingUserVOSDTO>>() {
                override fun onSuccess(list: ArrayList<RoomChatRankEntity.RoomRankingUserVOSDTO>?) {
                    binding.refreshLayout.finishRefresh(true)
                    rankList.clear()
                    val root = binding.root
                    // Each triple lists the podium view, avatar and noble badge for places 1, 2
                    // and 3, in that order.
                    val podium = listOf(
                        Triple(R.id.rankTop1, R.id.ivNum1Icon, R.id.ivNum1Noble),
                        Triple(R.id.rankTop2, R.id.ivSecondIcon, R.id.ivSecondNum1Noble),
                        Triple(R.id.rankTop3, R.id.ivThirdIcon, R.id.ivThirdNum1Noble)
                    )
                    podium.forEachIndexed { i, ids ->
                        val top = root.findViewById<VptRank123ContentView>(ids.first)!!
                        val avatar = root.findViewById<ImageView>(ids.second)!!
                        val noble = root.findViewById<ImageView>(ids.third)!!
                        // A missing place resets its view and hides its images; e.g. a list of two
                        // users leaves place 3 blank.
                        val user = list?.getOrNull(i)
                        if (user != null) bindRankItem(top, avatar, noble, user)
                        else { top.reset(); avatar.visibility = View.GONE; noble.visibility = View.GONE }
                    }
                    // drop(3) keeps everyone after the podium; e.g. 10 users put 7 in the list.
                    list?.drop(3)?.let { rankList.addAll(it) }
                    // The empty view is set only when no users come back; with 1 to 3 users the
                    // list is empty and no empty view is set.
                    if (list.isNullOrEmpty()) adapter.setEmptyView(R.layout.layout_empty_view)
                    adapter.setList(rankList)
                }

                // On failure the podium and list keep their previous contents.
                override fun onFail(errorCode: String, errorMsg: String) {
                    binding.refreshLayout.finishRefresh(false)
                    showToast(errorMsg)
                }
            })
    }

    companion object {
        fun newInstance(rankType: Int): HiMainHomeRankFragment {
            val fragment = HiMainHomeRankFragment()
            fragment.arguments = Bundle().apply { putInt("rankType", rankType) }
            return fragment
        }
    }
}
