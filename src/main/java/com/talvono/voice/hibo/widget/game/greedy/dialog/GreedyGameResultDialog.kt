/*
 * Concrete result dialog that binds the greedy result layout and hands its close button, icon and
 * round views to showResult.
 */
package com.talvono.voice.hibo.widget.game.greedy.dialog

import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogGreedyResultBinding
import com.talvono.voice.hibo.entity.game.SmkGameResultEntity

class GreedyGameResultDialog : FoodGameResultDialog<DialogGreedyResultBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_greedy_result

    override fun initView() = showResult(binding.ivClose, binding.ivIcon, binding.tvRound)

    companion object {
        // The arguments must be set here, before showing, because showResult reads them in
        // initView.
        fun newInstance(result: SmkGameResultEntity?, duration: Long, icon: String, round: Long): GreedyGameResultDialog {
            return GreedyGameResultDialog().apply { arguments = args(result, duration, icon, round) }
        }
    }
}
