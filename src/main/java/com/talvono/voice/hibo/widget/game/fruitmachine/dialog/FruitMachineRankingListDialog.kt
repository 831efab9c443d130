/*
 * Gives the shared food-game ranking dialog the Fruit Machine layout and adapter. initView passes
 * the close button, the list and the adapter to the inherited showRankingList. newInstance stores
 * the game ID through the inherited args builder.
 */
package com.talvono.voice.hibo.widget.game.fruitmachine.dialog

import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogFruitMachineRankingListBinding
import com.talvono.voice.hibo.widget.game.fruitmachine.adapter.FruitMachineGameRankingListAdapter
import com.talvono.voice.hibo.widget.game.greedy.dialog.FoodGameRankingListDialog

class FruitMachineRankingListDialog : FoodGameRankingListDialog<DialogFruitMachineRankingListBinding>() {
    /**
     * Each dialog instance gets its own adapter.
     */
    private val adapter = FruitMachineGameRankingListAdapter()

    override fun getLayoutId(): Int = R.layout.dialog_fruit_machine_ranking_list

    override fun initView() = showRankingList(binding.ivClose, binding.rankingRecycler, adapter)

    companion object {
        fun newInstance(gameId: String): FruitMachineRankingListDialog {
            return FruitMachineRankingListDialog().apply { arguments = args(gameId) }
        }
    }
}
