/*
 * Gives the shared food-game prize record dialog the Fruit Machine layout and adapter. initView
 * passes the close button, the list and the adapter to the inherited showPrizeRecords. newInstance
 * stores the game ID through the inherited args builder.
 */
package com.talvono.voice.hibo.widget.game.fruitmachine.dialog

import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogFruitMachinePrizeRecordBinding
import com.talvono.voice.hibo.widget.game.fruitmachine.adapter.FruitMachineGamePrizeRecordAdapter
import com.talvono.voice.hibo.widget.game.greedy.dialog.FoodGamePrizeRecordDialog

class FruitMachinePrizeRecordDialog : FoodGamePrizeRecordDialog<DialogFruitMachinePrizeRecordBinding>() {
    /**
     * Each dialog instance gets its own adapter.
     */
    private val adapter = FruitMachineGamePrizeRecordAdapter()

    override fun getLayoutId(): Int = R.layout.dialog_fruit_machine_prize_record

    override fun initView() = showPrizeRecords(binding.ivClose, binding.recordRecycler, adapter)

    companion object {
        fun newInstance(gameId: String): FruitMachinePrizeRecordDialog {
            return FruitMachinePrizeRecordDialog().apply { arguments = args(gameId) }
        }
    }
}
