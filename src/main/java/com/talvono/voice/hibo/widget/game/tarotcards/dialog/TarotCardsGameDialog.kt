/*
 * Fills in a shared round-game dialog for the tarot-card game: the overridden properties give the
 * base class its layout, views and adapters, and this class adds a ranking panel. The ranking list
 * and the prize record list are kept apart, since opening either one hides the other. Each call to
 * onRoundLoaded fetches the top ten ranking entries for the current game and shows them twice: in
 * full, and as a horizontal strip of the first three. Bets go through confirmBet, which may show a
 * tips dialog before it calls placeBet.
 */
package com.talvono.voice.hibo.widget.game.tarotcards.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.Callback
import com.blankj.utilcode.util.SPUtils
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogTarotCardsGameBinding
import com.talvono.voice.hibo.entity.game.SmkRankingEntity
import com.talvono.voice.hibo.widget.game.smk.dialog.SmkRoundGameDialog
import com.talvono.voice.hibo.widget.game.tarotcards.adapter.TarotCardsGameHistoricalLotteryAdapter
import com.talvono.voice.hibo.widget.game.tarotcards.adapter.TarotCardsGamePrizeRecordAdapter
import com.talvono.voice.hibo.widget.game.tarotcards.adapter.TarotCardsGameRankingList1Adapter
import com.talvono.voice.hibo.widget.game.tarotcards.adapter.TarotCardsGameRankingListAdapter
import app.billing.clickWithTrigger as singleClick
import api2.RankingApi
import api.ApiCallback

class TarotCardsGameDialog : SmkRoundGameDialog<DialogTarotCardsGameBinding>(
    R.mipmap.bg_tlp_game_gold_unselected, R.mipmap.bg_tlp_game_gold_selected, R.mipmap.ic_tlp_music, R.mipmap.ic_tlp_music_close, R.string.smk_game_round
) {

    override val historyAdapter = TarotCardsGameHistoricalLotteryAdapter()
    override val prizeRecordAdapter = TarotCardsGamePrizeRecordAdapter()
    private val rankingAdapter = TarotCardsGameRankingListAdapter()
    private val topAdapter = TarotCardsGameRankingList1Adapter()
    /**
     * Built fresh from the binding on every read; a view's position in the list is its option
     * index, so tvGold1 is index 0 and tvGold4 is index 3.
     */
    override val goldTexts get() = listOf(binding.tvGold1, binding.tvGold2, binding.tvGold3, binding.tvGold4)
    override val goldLayouts get() = listOf(binding.llGold1, binding.llGold2, binding.llGold3, binding.llGold4)
    override val ivClose get() = binding.ivClose
    override val ivMusic get() = binding.ivMusic
    override val rlPrizeRecord get() = binding.rlPrizeRecord
    override val rvPrizeRecord get() = binding.rvPrizeRecord
    override val rvHistory get() = binding.rvHistory
    /**
     * The base's food row is served by this layout's card row.
     */
    override val llFoods get() = binding.llCards
    override val tvCountdown get() = binding.tvCountdown
    override val tvRound get() = binding.tvRound
    override val tvBalance get() = binding.tvBalance
    override val tvTodayWin get() = binding.tvTodayWin

    override fun getLayoutId(): Int = R.layout.dialog_tarot_cards_game

    override fun initView() {
        super.initView()
        // Tapping the header toggles the ranking list, and opening it hides the prize record list
        // so the two never show together.
        binding.rlRanking.singleClick {
            if (binding.rvRanking.visibility == View.VISIBLE) {
                binding.rvRanking.visibility = View.GONE
            } else {
                binding.rvRanking.visibility = View.VISIBLE
                binding.rvPrizeRecord.visibility = View.GONE
            }
        }
        binding.rvRanking.layoutManager = LinearLayoutManager(activity)
        binding.rvRanking.adapter = rankingAdapter
        // Horizontal strip for the first three entries set in loadRanking.
        binding.rvTop.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvTop.adapter = topAdapter
    }

    /**
     * The other half of the rule that only one panel shows: when prize records appear, the ranking
     * list is hidden.
     */
    override fun onPrizeRecordShown() {
        binding.rvRanking.visibility = View.GONE
    }

    /**
     * The ranking is reloaded on every round load, so it follows the current round.
     */
    override fun onRoundLoaded() {
        loadRanking()
    }

    override fun confirmBet(foodId: Long) {
        // Until the stored agreement flag is true, every bet first goes through the tips dialog.
        if (!SPUtils.getInstance().getBoolean("KEY_TAROT_CARDS_AGREE", false)) {
            // The tips dialog needs a live activity; if it is gone, the bet is dropped and
            // placeBet is not called.
            if (isActivityGone()) return
            // Only the dialog's success path places the bet, and onFailure is empty, so a failed
            // or refused dialog leaves no bet.
            TarotCardsBettingTipsDialog.newInstance(productPrice.toString()).setCallback(object : Callback<String> {
                override fun onSuccess(s: String?) {
                    placeBet(foodId)
                }

                override fun onFailure(throwable: Throwable) {
                }
            }).show(childFragmentManager, "")
            return
        }
        placeBet(foodId)
    }

    private fun loadRanking() {
        // Without a game id no request is sent and the lists keep their current content.
        if (gameId.isEmpty()) return
        val body = HashMap<String, Any>().apply {
            put("gameId", gameId)
            put("size", 10)
        }
        RankingApi.getRankingList(body).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<SmkRankingEntity>>() {
            override fun onSuccess(entity: ArrayList<SmkRankingEntity>?) {
                // Both adapters get the same result: the whole list here, and below its first
                // three (all of them if there are fewer than three, and null if the result is
                // null).
                rankingAdapter.setList(entity)
                // The header row shows the avatars of the first three.
                topAdapter.setList(entity?.take(3))
            }

            // On failure both lists keep what they showed before.
            override fun onFail(errorCode: String?, errorMsg: String?) {
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(): TarotCardsGameDialog {
            return TarotCardsGameDialog()
        }
    }
}
