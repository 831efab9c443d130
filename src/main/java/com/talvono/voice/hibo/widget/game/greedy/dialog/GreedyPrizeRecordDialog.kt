/*
 * Prize record dialog for the greedy game: it owns one adapter per instance and passes it, with
 * its binding's views, to showPrizeRecords.
 */
package com.talvono.voice.hibo.widget.game.greedy.dialog

import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogGreedyPrizeRecordBinding
import com.talvono.voice.hibo.widget.game.greedy.adapter.GreedyGamePrizeRecordAdapter

class GreedyPrizeRecordDialog : FoodGamePrizeRecordDialog<DialogGreedyPrizeRecordBinding>() {
    private val adapter = GreedyGamePrizeRecordAdapter()

    override fun getLayoutId(): Int = R.layout.dialog_greedy_prize_record

    override fun initView() = showPrizeRecords(binding.ivClose, binding.recordRecycler, adapter)

    companion object {
        // The gameId goes into the arguments; an empty one makes the dialog open with no request.
        fun newInstance(gameId: String): GreedyPrizeRecordDialog {
            return GreedyPrizeRecordDialog().apply { arguments = args(gameId) }
        }
    }
}
