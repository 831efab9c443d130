/*
 * Runs the greedy game bottom dialog: it polls the server's round loop, drives the betting and
 * drawing countdowns on a main-looper Handler, and places bets on the wheel shown by GreedyView.
 * loadGameInfo loads foods, products and past prizes, then message 5 waits for the wheel before
 * loading bets, ranking and daily win. loadLoopState reads the stage and the time left and
 * schedules the matching countdown. The draw stage fetches the result, which feeds the wheel's
 * slow-down and the history strip, and the wheel's onStop shows the result dialog and queues the
 * next poll. Shared fields such as stage, gameId, slowDownStarted and soundOn tie these steps
 * together, and lifecycle and network events restart or stop the loop.
 */
package com.talvono.voice.hibo.widget.game.greedy.dialog

import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.Callback
import com.blankj.utilcode.util.SPUtils
import com.talvono.library.base.BaseBottomDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.mine.page.activity.HiPurseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogGreedyGameBinding
import com.talvono.voice.hibo.entity.game.DailyGameWinEntity
import com.talvono.voice.hibo.entity.game.Food
import com.talvono.voice.hibo.entity.game.FoodBet
import com.talvono.voice.hibo.entity.game.MainLoopEntity
import com.talvono.voice.hibo.entity.game.Product
import com.talvono.voice.hibo.entity.game.SmkGameInfo
import com.talvono.voice.hibo.entity.game.SmkGameResultEntity
import com.talvono.voice.hibo.entity.game.SmkHistoryEntity
import com.talvono.voice.hibo.entity.game.SmkRankingEntity
import com.talvono.voice.hibo.entity.game.WarKingHotEntity
import com.talvono.voice.hibo.widget.game.greedy.adapter.GreedyGameHistoricalLotteryAdapter
import com.talvono.voice.hibo.widget.game.greedy.view.GreedyItemView
import com.talvono.voice.hibo.widget.game.greedy.view.GreedyView
import com.talvono.voice.hibo.widget.game.smk.dialog.SmkDisconnectedDialog
import app.config.CoinAmountFormatter
import app.config.LoginManager2
import event.EventBus
import app.billing.clickWithTrigger as singleClick
import app.billing.clickWithTrigger as throttleClick
import api2.RankingApi
import app.api.MineApi2
import api.ApiCallback
import app.room.RoomConfig
import util.NetworkChecker
import media.MusicPlayer
import kotlin.math.floor

/**
 * Round state lives in fields that the Handler messages, click listeners and API callbacks all
 * share. Every request is bound to the dialog lifecycle through bindToLifecycle.
 */
class GreedyGameDialog : BaseBottomDialog<DialogGreedyGameBinding>() {

    /**
     * Selected product sent with single bets. -1 means none is chosen yet, and onClickFood does
     * not bet until it is above -1. It is set from the first product in loadGameInfo or from
     * bindProductClick.
     */
    private var productId: Long = -1L
    /**
     * Price of the selected product. placeSingleBet compares it to the cached balance before
     * calling the server, and the first-bet tips dialog shows it.
     */
    private var productPrice: Int = 0
    private var productList: List<Product>? = null
    /**
     * Starts as an empty list rather than null, so onReady's isNullOrEmpty check skips loading
     * bets until loadGameInfo stores the server foods.
     */
    private var foodList: List<Food>? = ArrayList()
    /**
     * Length of the prize display in ms. Stage 3 rounds it down to whole seconds and any other
     * stage resets it to 0. onStop substitutes 5000 when it is still 0, then waits this long
     * before polling again.
     */
    private var prizeDurationMs: Long = 0
    /**
     * Gates every playBgm call and is passed to the wheel's setMusic. onDestroyView clears it.
     */
    private var soundOn: Boolean = true
    /**
     * Countdown in whole seconds expressed as ms. Each message 1 or 2 decrements it by 1000, and
     * it is clamped at 0.
     */
    private var remainingMs: Long = 0
    /**
     * Round number from the loop state, shown in tvRound and passed to the result dialog. It
     * becomes 0 when the server sends no round.
     */
    private var currentRound: Long = 1
    private var roundDataPending: Boolean = true
    private var wheelReady: Boolean = false
    /**
     * Ensures setSlowDown is called once per draw. Whichever of message 2, loadGameResult or the
     * stage 3 poll starts it first sets the flag. It is cleared when the loop reports a stage
     * other than 3, or stage 3 with no time left.
     */
    private var slowDownStarted: Boolean = false
    /**
     * Current round id from the loop state. It is empty until the first poll succeeds, and the
     * ranking, prize record, auto-play and bet paths do nothing while it is empty.
     */
    private var gameId: String = ""
    /**
     * Id of the round whose result was last fetched, set in loadGameResult. placeBets replays that
     * round's bets and clears it after a successful continueBet, so another stage 1 poll returns
     * early until the next result arrives.
     */
    private var lastGameId: String = ""
    /**
     * Last gameId whose result was stored. loadGameResult returns at once when it equals gameId,
     * so the extra requests from stages 2 and 3 store at most one result per round.
     */
    private var lastResultGameId: String = ""
    /**
     * When true, each stage 1 poll calls placeBets to replay the previous round's bets. It is
     * switched off when the balance is too low.
     */
    private var autoPlay: Boolean = false
    /**
     * Result of the current round. Stages 0 and 1 clear it, and message 2 and the stage 3 poll
     * only slow the wheel once it is set.
     */
    private var gameResult: SmkGameResultEntity? = null
    /**
     * initView fills prizeTextViews and productLayouts in matching order. Index i of both lists
     * and of productList therefore refers to the same product slot.
     */
    private val prizeTextViews = ArrayList<TextView>()
    private val productLayouts = ArrayList<LinearLayout>()
    /**
     * This round's bets as last returned by the server. placeBets sums their betGold to check the
     * balance before replaying them.
     */
    private val foodBets = ArrayList<FoodBet>()

    /**
     * Server stage from the loop state. Message 1 also sets it to 2 locally when betting time runs
     * out. Food taps only bet while it is 1.
     */
    private var stage = 0

    private val historyAdapter = GreedyGameHistoricalLotteryAdapter()
    /**
     * Newest-first list of prize icons backing the history strip. loadGameInfo rebuilds it from
     * past prizes, and loadGameResult prepends each new prize, keeping at most 10.
     */
    val historyList = ArrayList<SmkHistoryEntity>()

    /**
     * Sum of the replayed bets, recomputed on every placeBets call.
     */
    private var totalBet = 0

    // 0: poll loop state, 1: betting countdown, 2: draw countdown,
    // 3: reload game info, 4: fetch round result, 5: load round data
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> loadLoopState()
                // Betting tick. The hot list refreshes when remainingMs is a multiple of 2000; a
                // 4000 start, for example, refreshes it at 4000, 2000 and 0.
                1 -> {
                    if (remainingMs % 2000 == 0L) {
                        loadHotList()
                    }
                    // When time runs out, the stage becomes 2 and an immediate poll fetches the
                    // draw stage from the server. Otherwise the wheel ticks and the next tick is
                    // queued.
                    if (remainingMs <= 0) {
                        stage = 2
                        sendEmptyMessage(0)
                    } else {
                        binding.greedyView.tickBetting()
                        sendEmptyMessageDelayed(1, 1000)
                    }
                    // The label shows the value from before this tick's decrement. From 4000 it
                    // reads 4s, 3s, 2s, 1s, and then 0s on the tick that ends betting.
                    if (remainingMs < 0) remainingMs = 0L
                    if (remainingMs <= 0L) {
                        binding.tvCountdown.text = "0s"
                    } else {
                        binding.tvCountdown.text = "${remainingMs / 1000}s"
                    }
                    if (remainingMs <= 0L) remainingMs = 0L else remainingMs -= 1000
                }
                2 -> {
                    // Draw tick. From remainingMs 3000 the ticks read 3s, 2s and 1s. The second
                    // tick starts the slow-down if the result is known, and the third queues no
                    // further tick. This message queues no poll; after the draw, onStop schedules
                    // message 0.
                    val current = gameResult
                    if (remainingMs <= 2000 && current != null && !slowDownStarted) {
                        slowDownStarted = true
                        binding.greedyView.setSlowDown(current.prizeFoods)
                    }
                    if (remainingMs > 1000) {
                        sendEmptyMessageDelayed(2, 1000)
                        binding.greedyView.tickDrawing()
                    }

                    // remainingMs < 2000 holds exactly on the tick that queues no successor, so
                    // music switches on the final tick.
                    binding.greedyView.setMusicType(remainingMs >= 2000)

                    if (remainingMs <= 0) {
                        binding.tvCountdown.text = "0s"
                    } else {
                        binding.tvCountdown.text = "${remainingMs / 1000}s"
                    }

                    if (remainingMs <= 0L) remainingMs = 0L else remainingMs -= 1000
                }
                3 -> loadGameInfo()
                4 -> {
                    // Drops any queued retry before fetching, so stage polls and failure retries
                    // do not pile up into parallel requests.
                    removeMessages(4)
                    loadGameResult()
                }
                5 -> {
                    // Waits every 500 ms until both a gameId is known and the wheel reported
                    // onReady. roundDataPending then allows one batch of loads; onPause re-arms it.
                    if (gameId.isNotEmpty() && wheelReady) {
                        if (roundDataPending) {
                            roundDataPending = false
                            loadBetHistory()
                            loadRanking()
                            loadDailyWin()
                        }
                    } else {
                        sendEmptyMessageDelayed(5, 500)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_greedy_game

    override fun initData() {
        // Starts the chain of game info, then message 5. The round loop is polled separately, from
        // onResume.
        loadGameInfo()
    }

    /**
     * Wires the clicks, event observers and wheel listener. The slot lists are cleared first so a
     * recreated view does not keep references to old views.
     */
    override fun initView() {
        prizeTextViews.clear()
        productLayouts.clear()
        prizeTextViews.add(binding.tvGold1)
        prizeTextViews.add(binding.tvGold2)
        prizeTextViews.add(binding.tvGold3)
        prizeTextViews.add(binding.tvGold4)
        productLayouts.add(binding.llGold1)
        productLayouts.add(binding.llGold2)
        productLayouts.add(binding.llGold3)
        productLayouts.add(binding.llGold4)
        binding.ivClose.singleClick {
            dismiss()
        }
        binding.rlRanking.singleClick {
            // Ranking and prize record need a round id, so taps before the first successful poll
            // are ignored.
            if (gameId.isEmpty()) return@singleClick
            if (isActivityGone()) return@singleClick
            GreedyRankingListDialog.newInstance(gameId).show(childFragmentManager, "")
        }
        binding.rlPrizeRecord.singleClick {
            if (gameId.isEmpty()) return@singleClick
            if (isActivityGone()) return@singleClick
            GreedyPrizeRecordDialog.newInstance(gameId).show(childFragmentManager, "")
        }
        binding.ivRule.singleClick {
            if (isActivityGone()) return@singleClick
            GreedyRuleDialog.newInstance().show(childFragmentManager, "")
        }
        // The click sound plays even when no round is known, but the state changes only once
        // gameId is set. placeBets applies the same label, colour and background when it turns
        // auto-play off.
        binding.llAutoPlay.throttleClick(300) {
            if (soundOn) playBgm()
            if (gameId.isEmpty()) {
                return@throttleClick
            }
            if (autoPlay) {
                autoPlay = false
                binding.tvAutoPlay.text = "Auto\nPlay"
                binding.tvAutoPlay.setTextColor(Color.parseColor("#A64532"))
                binding.llAutoPlay.setBackgroundResource(R.mipmap.ic_greedy_auto_play)
            } else {
                autoPlay = true
                binding.tvAutoPlay.text = "Stop\nAuto"
                binding.tvAutoPlay.setTextColor(Color.parseColor("#FFFFFF"))
                binding.llAutoPlay.setBackgroundResource(R.mipmap.ic_greedy_auto_play1)
            }
        }
        // Flips the flag and the wheel music. playBgm also reads soundOn, so click sounds stop as
        // well.
        binding.ivMusic.singleClick {
            if (soundOn) {
                binding.ivMusic.setImageResource(R.mipmap.ic_greedy_music_close)
                binding.greedyView.setMusic(false)
                soundOn = false
            } else {
                binding.greedyView.setMusic(true)
                soundOn = true
                binding.ivMusic.setImageResource(R.mipmap.ic_greedy_music)
            }
        }
        // Each slot gets its own listener, which captures its index.
        for (i in productLayouts.indices) {
            bindProductClick(i)
        }

        // A true value closes the dialog. A false value reloads state when the network is up, or
        // shows the disconnected dialog after 500 ms.
        EventBus.observe("KEY_DIALOG_ON_KEY", Boolean::class.java, this) { result ->
            handleDialogKeyResult(result)
        }

        // onResume posts false here when no network is found, so both cases share
        // handleNetworkChange.
        EventBus.observe("KEY_NETWORK", Boolean::class.java, this) { network ->
            handleNetworkChange(network)
        }
        binding.greedyView.setOnClickFood(object : GreedyView.OnClickFoodListener {
            // Marks the wheel as ready for message 5. It loads the bets at once if the foods are
            // already known.
            override fun onReady() {
                wheelReady = true
                if (!foodList.isNullOrEmpty()) {
                    loadBetHistory()
                }
            }

            // Bets only during stage 1. Until the KEY_GREEDY_AGREE preference is true, each tap
            // first opens the tips dialog and bets only from its onSuccess callback. Its failure
            // path does nothing.
            override fun onClickFood(food: Food?, view: GreedyItemView?) {
                if (stage != 1) return
                if (soundOn) playBgm()

                if (SPUtils.getInstance().getBoolean("KEY_GREEDY_AGREE", false)) {
                    val foodId = food?.id ?: return
                    // Needs a food id above 0, a round id and a chosen product; otherwise the tap
                    // is ignored.
                    if (foodId > 0 && gameId.isNotEmpty() && productId > -1L) {
                        placeSingleBet(foodId, view!!)
                    }
                } else {
                    if (isActivityGone()) return
                    GreedyBettingTipsDialog.newInstance(productPrice.toString()).withCallback(object : Callback<String> {
                        override fun onSuccess(s: String?) {
                            val foodId = food?.id ?: return
                            if (foodId > 0 && gameId.isNotEmpty() && productId > -1L) {
                                placeSingleBet(foodId, view!!)
                            }
                        }

                        override fun onFailure(throwable: Throwable) {

                        }
                    }).show(childFragmentManager, "")
                }
            }

            // Runs when the wheel reports that the spin has ended. For each prize id it finds the
            // matching food and keeps its icon for the result dialog, with the last match winning.
            // It then shows at most the first 6 history entries and scrolls to the newest.
            override fun onStop() {
                var icon = ""
                if (foodList != null && gameResult != null && gameResult!!.prizeFoods != null) {
                    // A non-empty bigPrizeFood takes precedence over prizeFoods, as in
                    // loadGameResult; both are comma-separated food ids.
                    val array = ((if (gameResult!!.bigPrizeFood.isNullOrEmpty()) gameResult!!.prizeFoods else gameResult!!.bigPrizeFood)?.split(",") ?: listOf()).toTypedArray()
                    for (id in array) {
                        for (value in foodList!!) {
                            if (id.toLong() == value.id && value.icon != null) {
                                icon = value.icon!!
                                val list = ArrayList<SmkHistoryEntity>()
                                if (historyList.size > 6) {
                                    list.addAll(historyList.subList(0, 6))
                                } else {
                                    list.addAll(historyList)
                                }
                                historyAdapter.setList(list)
                                binding.rvHistory.smoothScrollToPosition(0)
                            }
                        }
                    }
                }
                binding.tvCountdown.text = "0s"

                try {
                    if (!isActivityGone()) {
                        val fm = fragmentManager
                        if (fm != null) {
                            if (soundOn) playBgm()
                            // If stage 3 reported no duration, the result dialog gets 5000 ms, and
                            // the poll below waits the same time.
                            if (prizeDurationMs == 0L) {
                                prizeDurationMs = 5000
                            }
                            GreedyGameResultDialog.newInstance(gameResult, prizeDurationMs, icon, currentRound).show(fm, "")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Queued even when the result dialog could not be shown, so the round loop resumes
                // after prizeDurationMs.
                prizeDurationMs.let {
                    handler.sendEmptyMessageDelayed(0, it)
                }
            }
        })
        binding.rlBalance.singleClick {
            context?.let {
                HiPurseActivity.start(it, 0)
            }
        }
        // Shows the logged-in user's name and avatar. Both are left as they are when no login
        // entity exists.
        val loginEntity = LoginManager2.instance.getLoginEntity()
        if (loginEntity != null) {
            binding.tvNickname.text = loginEntity.nickname
            ImageLoader.loadAvatar(binding.ivAvatar, loginEntity.icon)
        }
        // The history strip scrolls horizontally, and onStop scrolls it to position 0 for the
        // newest prize.
        binding.rvHistory.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvHistory.adapter = historyAdapter
    }

    /**
     * Replays the previous round's bets for auto-play. It needs lastGameId from loadGameResult and
     * the bets in foodBets. It checks the summed betGold against the cached balance before calling
     * continueBet. For example, bets of "100" and "50" give a totalBet of 150, which needs a
     * balance of at least 150.
     */
    private fun placeBets() {
        if (lastGameId.isEmpty()) return

        if (foodBets.isEmpty()) return
        totalBet = 0

        foodBets.forEach {
            totalBet += (it.betGold ?: "0").toInt()
        }

        // The balance check comes before the zero check. A short balance opens the purse and turns
        // auto-play off, while a total of 0 sends nothing.
        if (RoomConfig.getInstance().diamondBalance < totalBet) {
            showToast(R.string.insufficient_balance)
            context?.let { HiPurseActivity.start(it, 0) }
            autoPlay = false
            binding.tvAutoPlay.text = "Auto\nPlay"
            binding.tvAutoPlay.setTextColor(Color.parseColor("#A64532"))
            binding.llAutoPlay.setBackgroundResource(R.mipmap.ic_greedy_auto_play)
            return
        }
        if (totalBet == 0) return

        val lastGameId = this.lastGameId

        val body = HashMap<String, Any>().apply {
            put("lastGameId", lastGameId)
            put("gameId", gameId)
        }
        // The request carries only the two round ids. The amounts serve only the local balance
        // check.
        RankingApi.continueBet(body).compose(bindToLifecycle()).subscribe(object : ApiCallback<SmkGameInfo>() {
            override fun onSuccess(entity: SmkGameInfo?) {
                if (entity != null) {
                    this@GreedyGameDialog.lastGameId = ""
                    binding.greedyView.setBets(entity.foodBetList)
                    foodBets.clear()
                    // The wheel and foodBets are replaced with the server's bet list. A coin flies
                    // to each food whose item view is found.
                    entity.foodBetList?.takeIf { it.isNotEmpty() }?.let { betList ->
                        foodBets.addAll(betList)
                        for (bets in betList) {
                            val betView = binding.greedyView.getItemView(bets.foodId) as GreedyItemView? ?: continue
                            binding.greedyView.flyCoin(activity, binding.container, binding.tvBalance, betView)
                        }
                    }
                    // placeBets and placeSingleBet both check this cached balance, so every bet
                    // response updates it.
                    RoomConfig.getInstance().diamondBalance = (entity.balanceAmount ?: 0).toInt()
                    binding.tvBalance.text = "${entity.balanceAmount ?: 0}"
                }
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
            }
        })
    }

    /**
     * Places one bet of the selected product on foodId after checking the cached balance. The
     * response replaces foodBets with the round's full bet list, so the next placeBets total
     * covers every bet made this round.
     */
    private fun placeSingleBet(foodId: Long, itemView: GreedyItemView) {
        if (RoomConfig.getInstance().diamondBalance < productPrice) {
            showToast(R.string.insufficient_balance)
            context?.let { HiPurseActivity.start(it, 0) }
            return
        }

        val body = HashMap<String, Any>().apply {
            put("foodId", foodId)
            put("gameId", gameId)
            put("productId", productId)
        }
        RankingApi.bet(body).compose(bindToLifecycle()).subscribe(object : ApiCallback<SmkGameInfo>() {
            override fun onSuccess(entity: SmkGameInfo?) {
                if (entity != null) {
                    binding.greedyView.setBets(entity.foodBetList)
                    binding.greedyView.flyCoin(activity, binding.container, binding.tvBalance, itemView)
                    foodBets.clear()
                    entity.foodBetList?.takeIf { it.isNotEmpty() }?.let { betList ->
                        foodBets.addAll(betList)
                    }
                    RoomConfig.getInstance().diamondBalance = (entity.balanceAmount ?: 0).toInt()
                    binding.tvBalance.text = "${entity.balanceAmount ?: 0}"
                }
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
            }
        })
    }

    /**
     * Called from the betting tick at each multiple of 2000 ms of countdown. A null response
     * leaves the wheel's hot marks unchanged.
     */
    private fun loadHotList() {
        val body = HashMap<String, Any>().apply {

        }
        RankingApi.getHotList(body).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<WarKingHotEntity>>() {
            override fun onSuccess(entity: ArrayList<WarKingHotEntity>?) {
                if (entity != null) {
                    binding.greedyView.setHot(entity)
                }
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
            }
        })
    }

    /**
     * Shows today's win as the second part of CoinAmountFormatter's result. A formatting error is
     * caught and leaves the old text.
     */
    private fun loadDailyWin() {
        val body = HashMap<String, Any>().apply {

        }
        RankingApi.getDailyWin(body).compose(bindToLifecycle()).subscribe(object : ApiCallback<DailyGameWinEntity>() {
            override fun onSuccess(entity: DailyGameWinEntity?) {
                if (entity != null) {
                    try {
                        binding.tvTodayWin.text = CoinAmountFormatter.getInstance().format((entity.goldNum ?: 0).toInt()).second
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
            }
        })
    }

    /**
     * Fetches the current round's result. A null body or a failure retries through message 4 after
     * 1000 ms. A success stores gameResult, marks the round as fetched, records the prize in the
     * history, then refreshes ranking, daily win and balance.
     */
    private fun loadGameResult() {
        if (lastResultGameId == gameId) {
            return
        }

        val body = HashMap<String, Any>().apply {
            put("gameId", gameId)
        }
        RankingApi.getGameResult(body).compose(bindToLifecycle()).subscribe(object : ApiCallback<SmkGameResultEntity>() {
            override fun onSuccess(entity: SmkGameResultEntity?) {
                entity?.let {
                    gameResult = entity
                    if (lastResultGameId != gameId) {
                        lastGameId = gameId
                        lastResultGameId = gameId

                        // When the result arrives while already in stage 3, the slow-down starts
                        // here, because the stage 3 poll had no result to use.
                        if (stage == 3 && !slowDownStarted) {
                            slowDownStarted = true
                            binding.greedyView.setSlowDown(entity.prizeFoods)
                        }

                        foodList?.let { list ->
                            entity.prizeFoods?.let { ids ->
                                val bigPrizeFood = entity.bigPrizeFood
                                for (i in (if (bigPrizeFood.isNullOrEmpty()) ids else bigPrizeFood).split(",")) {
                                    for (food in list) {
                                        if (i.toLong() == food.id) {
                                            if (food.icon != null) {
                                                // Existing entries get id -1 and the new one id 0,
                                                // so only the newest entry carries 0. At 10 entries
                                                // the last one is removed before inserting, so the
                                                // list stays at 10.
                                                for (smkHistoryEntity in historyList) {
                                                    smkHistoryEntity.id = -1
                                                }

                                                if (historyList.size >= 10) {
                                                    historyList.removeAt(historyList.size - 1)
                                                }
                                                val smkHistoryEntity = SmkHistoryEntity(food.icon!!, 0)
                                                historyList.add(0, smkHistoryEntity)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // These refreshes run on every non-null response, including when the round was
                    // already recorded.
                    loadRanking()
                    loadDailyWin()
                    loadBalance()
                } ?: run {
                    handler.sendEmptyMessageDelayed(4, 1000)
                }
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                handler.sendEmptyMessageDelayed(4, 1000)
            }
        })
    }

    /**
     * Loads foods, products and past prizes. A null body or a failure retries every 3000 ms
     * through message 3. A success queues message 5 for the per-round loads.
     */
    private fun loadGameInfo() {
        val body = HashMap<String, Any>().apply {

        }
        RankingApi.getGameInfo(body).compose(bindToLifecycle()).subscribe(object : ApiCallback<SmkGameInfo>() {
            override fun onSuccess(entity: SmkGameInfo?) {
                entity?.let {
                    if (soundOn) {
                    }
                    foodList = entity.foodList
                    binding.greedyView.setData(entity.foodList)
                    entity.productList?.let { products ->
                        productList = products
                        // At most 4 products are shown, one per slot, each with its formatted
                        // price.
                        for ((index, product) in products.take(prizeTextViews.size).withIndex()) {
                            productLayouts[index].visibility = View.VISIBLE

                            prizeTextViews[index].text = CoinAmountFormatter.getInstance().format((product.price ?: 0)).second
                        }
                        // The first product becomes the default selection, and the first slot is
                        // highlighted.
                        if (products.isNotEmpty()) {
                            productId = products[0].id ?: -1L
                            productPrice = products[0].price ?: 0
                        }
                        selectProduct(productLayouts[0])
                    }

                    // History is rebuilt from pastPrizeFoodIds in server order, and each entry
                    // keeps its position as id. Ids with no matching food or no icon are skipped.
                    historyList.clear()
                    entity.pastPrizeFoodIds?.let {
                        entity.foodList?.let { all ->
                            for ((i, it1) in it.withIndex()) {
                                for (food1 in all) {
                                    if (it1 == food1.id) {
                                        if (food1.icon != null) {
                                            val smkHistoryEntity = SmkHistoryEntity(food1.icon!!, i)
                                            historyList.add(smkHistoryEntity)
                                        }
                                    }
                                }
                            }
                        }
                        historyAdapter.setList(historyList)
                    }

                    handler.sendEmptyMessage(5)
                } ?: run {
                    handler.sendEmptyMessageDelayed(3, 3000)
                }
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                handler.sendEmptyMessageDelayed(3, 3000)
            }
        })
    }

    /**
     * Requests the round's top 10 but shows only the first entry: avatar, formatted win and
     * nickname.
     */
    private fun loadRanking() {
        val body = HashMap<String, Any>().apply {
            put("gameId", gameId)
            put("size", 10)
        }
        RankingApi.getRanking(body).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<SmkRankingEntity>>() {
            override fun onSuccess(entity: ArrayList<SmkRankingEntity>?) {
                entity?.let {
                    try {
                        if (it.size > 0) {
                            ImageLoader.loadAvatar(binding.ivAva, entity[0].icon)
                            binding.tvTopWin.text = CoinAmountFormatter.getInstance().format((it[0].totalWin
                                    ?: 0).toInt()).second
                            binding.tvTopNickname.text = entity[0].nickname ?: ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
            }
        })
    }

    /**
     * Restores this user's bets for the round onto the wheel and into foodBets. A null bet list
     * leaves foodBets as it was, but is still passed to setBets.
     */
    private fun loadBetHistory() {
        val body = HashMap<String, Any>().apply {
            put("gameId", gameId)
        }
        RankingApi.getBetInfo(body).compose(bindToLifecycle()).subscribe(object : ApiCallback<SmkGameInfo>() {
            override fun onSuccess(entity: SmkGameInfo?) {
                entity?.let {
                    try {
                        entity.foodBetList?.let {
                            foodBets.clear()
                            foodBets.addAll(it)
                        }
                        binding.greedyView.setBets(entity.foodBetList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
            }
        })
    }

    /**
     * Takes the last account whose accountType is 5 and leaves the balance unchanged if there is
     * none. A failure hides the loading view and shows the server message.
     */
    private fun loadBalance() {
        val body = HashMap<String, Any>().apply {
        }
        MineApi2.fetchUserAccounts(body).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<HiTradeTypeEntity>>() {
            override fun onSuccess(entity: ArrayList<HiTradeTypeEntity>) {
                if (entity.size > 0) {
                    var coinAccountIndex = -1
                    entity.forEachIndexed { index: Int, element: HiTradeTypeEntity ->
                        if (element.accountType == 5) {
                            coinAccountIndex = index
                        }
                    }
                    if (coinAccountIndex < 0) return
                    RoomConfig.getInstance().diamondBalance = entity[coinAccountIndex].balanceAmount ?: 0

                    binding.tvBalance.text = "${entity[coinAccountIndex].balanceAmount ?: 0}"
                }
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                hideLoading()
                showToast(errorMsg)
            }
        })
    }

    /**
     * Returns false when the dialog has no activity, so callers then go ahead as if the activity
     * were alive.
     */
    private fun isActivityGone(): Boolean {
        val current = activity ?: return false
        return current.isFinishing || current.isDestroyed
    }

    /**
     * Polls the server loop and dispatches on its stage. Each stage with time left rounds it down
     * to whole seconds and delays the first tick by the remainder; time 4350, for example, gives
     * remainingMs 4000 and a first tick after 350 ms. Time 0 triggers another poll at once. A
     * failure retries after 3000 ms.
     */
    private fun loadLoopState() {
        val body = HashMap<String, Any>().apply {

        }
        RankingApi.getMainLoop(body).compose(bindToLifecycle()).subscribe(object : ApiCallback<MainLoopEntity>() {
            override fun onSuccess(entity: MainLoopEntity?) {
                entity?.let {
                    currentRound = entity.round ?: 0
                    binding.tvRound.text = String.format(context!!.getString(R.string.greedy_today_round), "$currentRound")
                    gameId = entity.gameId ?: ""
                    val time = entity.time ?: 0
                    stage = entity.stage ?: 0
                    // Only stage 3 keeps the prize duration and the slow-down flag. Every other
                    // stage resets both for the next draw.
                    if (stage != 3) {
                        prizeDurationMs = 0
                        slowDownStarted = false
                    }
                    when (stage) {
                        // Stage 0 has nothing to count down, so it polls again after 3000 ms.
                        0 -> {
                            gameResult = null
                            handler.removeMessages(0)
                            handler.sendEmptyMessageDelayed(0, 3000)
                        }
                        1 -> {
                            gameResult = null
                            // Removing queued ticks first keeps a single countdown chain when
                            // loadLoopState runs again within a stage, as it does on resume or
                            // reconnect.
                            handler.removeMessages(1)
                            if (time == 0L) {
                                handler.sendEmptyMessage(0)
                            } else {
                                binding.greedyView.reset()
                                remainingMs = (floor(time / 1000.0) * 1000).toLong()
                                handler.sendEmptyMessageDelayed(1, time % 1000)
                                binding.tvCountdown.text = "${remainingMs / 1000}s"
                            }
                            // Auto-play replays the last round's bets. Otherwise the previous
                            // round's bets are dropped.
                            if (autoPlay) {
                                placeBets()
                            } else {
                                foodBets.clear()
                            }
                        }
                        2 -> {
                            handler.removeMessages(2)
                            if (time == 0L) {
                                handler.sendEmptyMessage(0)
                            } else {
                                // Starts the draw countdown and fetches the result at once, so the
                                // slow-down can start when two seconds remain.
                                remainingMs = (floor(time / 1000.0) * 1000).toLong()
                                handler.sendEmptyMessageDelayed(2, time % 1000)
                                handler.sendEmptyMessage(4)
                            }
                        }
                        3 -> {
                            if (time == 0L) {
                                slowDownStarted = false
                                handler.sendEmptyMessage(0)
                            } else {
                                // Keeps the remaining prize time for onStop. The slow-down starts
                                // now if the result is known, or otherwise once loadGameResult
                                // delivers it.
                                prizeDurationMs = (floor(time / 1000.0) * 1000).toLong()
                                gameResult?.let {
                                    if (!slowDownStarted) {
                                        slowDownStarted = true
                                        binding.greedyView.setSlowDown(it.prizeFoods)
                                    }
                                } ?: run {
                                    handler.sendEmptyMessage(4)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                handler.sendEmptyMessageDelayed(0, 3000)
            }
        })
    }

    /**
     * Resets every slot to the unselected background, then marks the given view.
     */
    private fun selectProduct(view: View) {
        for (value in productLayouts) {
            value.setBackgroundResource(R.mipmap.bg_greedy_game_gold_unselected)
        }
        view.setBackgroundResource(R.mipmap.bg_greedy_game_gold_selected)
    }

    /**
     * Taps before loadGameInfo returns are ignored. A product without an id falls back to 0, which
     * still passes onClickFood's productId > -1 check.
     */
    private fun bindProductClick(i: Int) {
        productLayouts[i].setOnClickListener {
            val list = productList ?: return@setOnClickListener
            productId = list[i].id ?: 0L
            productPrice = list[i].price ?: 0
            selectProduct(productLayouts[i])
            if (soundOn) {
                playBgm()
            }
        }
    }

    /**
     * Plays the click sound asset only while attached and while sound is on.
     */
    private fun playBgm() {
        activity?.let {
            if (soundOn)
                MusicPlayer.play(context, Uri.parse("asset:///greedy_game_03.mp3"))
        }
    }

    private fun disableSound() {
        soundOn = false
    }

    /**
     * On reconnect this reloads the loop state, game info and balance together.
     */
    private fun handleDialogKeyResult(result: Boolean) {
        if (result) {
            dismiss()
        } else if (NetworkChecker.isNetworkAvailable(activity)) {
            loadLoopState()
            loadGameInfo()
            loadBalance()
        } else {
            handler.postDelayed({
                showDisconnectedDialogIfNeeded()
            }, 500)
        }
    }

    private fun showDisconnectedDialogIfNeeded() {
        if (isActivityGone()) return

        SmkDisconnectedDialog.newInstance()
            .show(childFragmentManager, "")
    }

    /**
     * Losing the network resets the wheel and drops every queued message. This stops countdowns,
     * polling and retries until a reconnect calls loadLoopState and loadGameInfo again.
     */
    private fun handleNetworkChange(network: Boolean) {
        if (network) {
            loadLoopState()
            loadGameInfo()
            loadBalance()
        } else {
            binding.greedyView.reset()
            handler.removeCallbacksAndMessages(null)
            if (isActivityGone()) return

            SmkDisconnectedDialog.newInstance()
                .show(childFragmentManager, "")
        }
    }

    /**
     * Sound is disabled and all queued messages are removed, so no tick or retry runs after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disableSound()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Message 5 is queued only by loadGameInfo and its own retry, so the re-armed flag takes
     * effect at the next game-info load, not on resume.
     */
    override fun onPause() {
        super.onPause()
        roundDataPending = true
    }

    /**
     * Each resume polls the loop and balance. A missing network is reported through KEY_NETWORK,
     * so handleNetworkChange shows the disconnected state.
     */
    override fun onResume() {
        super.onResume()
        loadLoopState()
        loadBalance()

        if (!NetworkChecker.isNetworkAvailable(activity)) {
            EventBus.post("KEY_NETWORK", false)
        }
    }

    companion object {
        fun newInstance(): GreedyGameDialog {
            return GreedyGameDialog()
        }
    }

}
