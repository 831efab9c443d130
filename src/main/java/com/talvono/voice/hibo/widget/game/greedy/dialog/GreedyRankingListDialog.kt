/*
 * Ranking dialog for the greedy game that supplies its layout, adapter and views to
 * showRankingList.
 */
package com.talvono.voice.hibo.widget.game.greedy.dialog

import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogGreedyRankingListBinding
import com.talvono.voice.hibo.widget.game.greedy.adapter.GreedyGameRankingListAdapter

class GreedyRankingListDialog : FoodGameRankingListDialog<DialogGreedyRankingListBinding>() {
    private val adapter = GreedyGameRankingListAdapter()

    override fun getLayoutId(): Int = R.layout.dialog_greedy_ranking_list

    override fun initView() = showRankingList(binding.ivClose, binding.rankingRecycler, adapter)

    companion object {
        // The gameId travels in the arguments, so it survives recreation of the fragment and is
        // read when initView runs.
        fun newInstance(gameId: String): GreedyRankingListDialog {
            return GreedyRankingListDialog().apply { arguments = args(gameId) }
        }
    }
}
