/*
 * Supplies the Fruit Machine layout to the shared food-game result dialog. initView hands the
 * close button, icon and round views to the inherited showResult. newInstance stores the result,
 * duration, icon and round through the inherited args builder.
 */
package com.talvono.voice.hibo.widget.game.fruitmachine.dialog

import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogFruitMachineResultBinding
import com.talvono.voice.hibo.entity.game.SmkGameResultEntity
import com.talvono.voice.hibo.widget.game.greedy.dialog.FoodGameResultDialog

class FruitMachineGameResultDialog : FoodGameResultDialog<DialogFruitMachineResultBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_fruit_machine_result

    override fun initView() = showResult(binding.ivClose, binding.ivIcon, binding.tvRound)

    companion object {
        fun newInstance(result: SmkGameResultEntity?, duration: Long, icon: String, round: Long): FruitMachineGameResultDialog {
            return FruitMachineGameResultDialog().apply { arguments = args(result, duration, icon, round) }
        }
    }
}
