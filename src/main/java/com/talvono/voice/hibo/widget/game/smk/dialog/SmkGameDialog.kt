/*
 * Concrete round game dialog: it passes its background, music icon and round format resources to
 * SmkRoundGameDialog, supplies its adapters and binding views, and adds rule and ranking buttons
 * on top of the shared setup.
 */
package com.talvono.voice.hibo.widget.game.smk.dialog

import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogSmkGameBinding
import com.talvono.voice.hibo.widget.game.smk.dialog.adapter.SmkGameHistoricalLotteryAdapter
import com.talvono.voice.hibo.widget.game.smk.dialog.adapter.SmkGamePrizeRecordAdapter
import app.billing.clickWithTrigger as singleClick

class SmkGameDialog : SmkRoundGameDialog<DialogSmkGameBinding>(
    R.mipmap.ic_smk_unselected_bg, R.mipmap.ic_smk_selected_bg, R.mipmap.ic_smk_music, R.mipmap.ic_smk_music_close, R.string.smk_today_round
) {

    override val historyAdapter = SmkGameHistoricalLotteryAdapter()
    override val prizeRecordAdapter = SmkGamePrizeRecordAdapter()
    /**
     * These are getters, so each read goes to the current binding rather than to a value captured
     * before the view existed.
     */
    override val goldTexts get() = listOf(binding.tvGold1, binding.tvGold2, binding.tvGold3, binding.tvGold4)
    override val goldLayouts get() = listOf(binding.llGold1, binding.llGold2, binding.llGold3, binding.llGold4)
    override val ivClose get() = binding.ivClose
    override val ivMusic get() = binding.ivMusic
    override val rlPrizeRecord get() = binding.rlPrizeRecord
    override val rvPrizeRecord get() = binding.rvPrizeRecord
    override val rvHistory get() = binding.rvHistory
    override val llFoods get() = binding.llFoods
    override val tvCountdown get() = binding.tvCountdown
    override val tvRound get() = binding.tvRound
    override val tvBalance get() = binding.tvBalance
    override val tvTodayWin get() = binding.tvTodayWin

    override fun getLayoutId(): Int = R.layout.dialog_smk_game

    override fun initView() {
        // super.initView runs first, so the shared clicks, lists and network observer are set
        // before the extra buttons.
        super.initView()
        binding.ivRule.singleClick {
            if (isActivityGone()) return@singleClick
            SmkRuleDialog.newInstance().show(childFragmentManager, "")
        }
        binding.rlRanking.singleClick {
            // gameId is filled by the base class from game info or the loop state; until then the
            // ranking button does nothing.
            if (gameId.isEmpty()) return@singleClick
            if (isActivityGone()) return@singleClick
            SmkRankingListDialog.newInstance(gameId).show(childFragmentManager, "")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SmkGameDialog {
            return SmkGameDialog()
        }
    }
}
