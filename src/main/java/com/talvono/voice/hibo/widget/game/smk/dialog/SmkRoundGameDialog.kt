/*
 * Runs a timed betting game in a bottom dialog. initData loads game info (foods, products, past
 * results and current bets), and onResume starts the loop poll. The poll reads the round, stage
 * and time left and then schedules itself through the handler: every 3 s when idle, and through a
 * per-second countdown otherwise. Bets go to the server only in the betting stage, and the
 * balance, today's win and prize records are refreshed when a result arrives. The KEY_NETWORK
 * event stops or restarts all of this.
 */
package com.talvono.voice.hibo.widget.game.smk.dialog

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import com.talvono.library.base.BaseBottomDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.DailyGameWinEntity
import com.talvono.voice.hibo.entity.game.Food
import com.talvono.voice.hibo.entity.game.FoodBet
import com.talvono.voice.hibo.entity.game.MainLoopEntity
import com.talvono.voice.hibo.entity.game.Product
import com.talvono.voice.hibo.entity.game.SmkGameInfo
import com.talvono.voice.hibo.entity.game.SmkGameResultEntity
import com.talvono.voice.hibo.entity.game.SmkHistoryEntity
import com.talvono.voice.hibo.entity.game.SmkPrizeRecordEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.config.CoinAmountFormatter
import app.billing.clickWithTrigger as singleClick
import api2.RankingApi
import app.api.MineApi2
import api.ApiCallback
import app.room.RoomConfig
import event.EventBus
import util.NetworkChecker
import media.MusicPlayer
import kotlin.math.floor

/**
 * The resource ids let subclasses reuse this flow with their own art: the two backgrounds mark
 * unselected and selected food and product cells, the music icons reflect soundOn, and roundFormat
 * takes the round number as text.
 */
abstract class SmkRoundGameDialog<B : ViewDataBinding>(
    private val unselectedBg: Int,
    private val selectedBg: Int,
    private val musicIcon: Int,
    private val musicCloseIcon: Int,
    private val roundFormat: Int
) : BaseBottomDialog<B>() {

    /**
     * -1 means no product is chosen; onClickFood refuses to bet until a product sets a real id.
     */
    private var productId: Long = -1L
    protected var productPrice: Int = 0
    private var productList: List<Product>? = null
    private var foodList: List<Food>? = null
    private var soundOn: Boolean = true
    private var remainingMs: Long = 0
    private var currentRound: Long = 0
    /**
     * Written only by the loop poll; onClickFood reads it, so bets go through only while it is 1.
     */
    private var stage = 0
    /**
     * The current game; set by loadGameInfo and by the loop poll, which clears the bets and
     * highlights when it changes.
     */
    protected var gameId: String = ""
    /**
     * Compared with gameId in loadGameResult; it is set only after a successful result response,
     * so a failed fetch is tried again on the next poll.
     */
    private var lastResultGameId: String = ""
    private val prizeTextViews = ArrayList<TextView>()
    private val productLayouts = ArrayList<LinearLayout>()
    /**
     * Maps a food id to its cell in llFoods, whose child 0 is the icon and child 1 the bet label;
     * showBets and showPrize look up cells here.
     */
    private val foodViews = HashMap<Long, View>()

    protected abstract val historyAdapter: BaseQuickAdapter<SmkHistoryEntity, BaseViewHolder>
    protected abstract val prizeRecordAdapter: BaseQuickAdapter<SmkPrizeRecordEntity, BaseViewHolder>
    protected abstract val goldTexts: List<TextView>
    protected abstract val goldLayouts: List<LinearLayout>
    protected abstract val ivClose: ImageView
    protected abstract val ivMusic: ImageView
    protected abstract val rlPrizeRecord: View
    protected abstract val rvPrizeRecord: RecyclerView
    protected abstract val rvHistory: RecyclerView
    protected abstract val llFoods: LinearLayout
    protected abstract val tvCountdown: TextView
    protected abstract val tvRound: TextView
    protected abstract val tvBalance: TextView
    protected abstract val tvTodayWin: TextView
    /**
     * Newest result first and trimmed to ten when a result arrives; the adapter gets a copy on
     * each change.
     */
    private val historyList = ArrayList<SmkHistoryEntity>()

    // 0: poll loop state, 1: countdown, 3: reload game info
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> loadLoopState()
                // Example: a poll with time 5400 sets remainingMs to 5000 and posts this message
                // after 400 ms. The countdown then shows 5s, 4s, 3s, 2s and 1s a second apart, and
                // at 0s, 5400 ms after the poll, it asks for a new poll.
                1 -> {
                    tvCountdown.text = "${remainingMs / 1000}s"
                    if (remainingMs <= 0L) {
                        sendEmptyMessage(0)
                    } else {
                        remainingMs -= 1000
                        sendEmptyMessageDelayed(1, 1000)
                    }
                }
                3 -> loadGameInfo()
            }
        }
    }

    /**
     * Game info is loaded once here; later rounds are followed by the loop poll, and game info is
     * reloaded only after a failure or when the network returns.
     */
    override fun initData() {
        loadGameInfo()
    }

    override fun initView() {
        prizeTextViews.clear()
        productLayouts.clear()
        prizeTextViews.addAll(goldTexts)
        productLayouts.addAll(goldLayouts)
        ivClose.singleClick {
            dismiss()
        }
        rlPrizeRecord.singleClick {
            if (rvPrizeRecord.visibility == View.VISIBLE) {
                rvPrizeRecord.visibility = View.GONE
            } else {
                rvPrizeRecord.visibility = View.VISIBLE
                onPrizeRecordShown()
                loadPrizeRecords()
            }
        }
        ivMusic.singleClick {
            soundOn = !soundOn
            ivMusic.setImageResource(if (soundOn) musicIcon else musicCloseIcon)
        }
        // Layout i maps to productList[i]; a click before game info has arrived is ignored.
        for (i in productLayouts.indices) {
            productLayouts[i].setOnClickListener {
                val list = productList ?: return@setOnClickListener
                productId = list[i].id ?: -1L
                productPrice = list[i].price ?: 0
                selectProduct(productLayouts[i])
                playBgm()
            }
        }
        // When the network comes back, the poll restarts and game info and balance reload. When it
        // is lost, every pending poll, countdown and retry is dropped so nothing runs until it
        // returns, and the notice is shown unless the activity is finishing.
        EventBus.observe("KEY_NETWORK", Boolean::class.java, this) { network ->
            if (network) {
                loadLoopState()
                loadGameInfo()
                loadBalance()
            } else {
                handler.removeCallbacksAndMessages(null)
                if (!isActivityGone()) SmkDisconnectedDialog.newInstance().show(childFragmentManager, "")
            }
        }
        rvHistory.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        rvHistory.adapter = historyAdapter
        rvPrizeRecord.layoutManager = LinearLayoutManager(activity)
        rvPrizeRecord.adapter = prizeRecordAdapter
    }

    private fun loadGameInfo() {
        RankingApi.getGameInfo(HashMap<String, Any>()).compose(bindToLifecycle()).subscribe(object : ApiCallback<SmkGameInfo>() {
            override fun onSuccess(entity: SmkGameInfo?) {
                // A null body retries game info after 3 s through message 3, as onFail does.
                entity ?: return run { handler.sendEmptyMessageDelayed(3, 3000) }
                foodList = entity.foodList
                showFoods(entity.foodList)
                entity.productList?.let { products ->
                    productList = products
                    // Only as many products as there are price cells are shown; each price is
                    // formatted, and the first product becomes the selection.
                    for ((index, product) in products.take(prizeTextViews.size).withIndex()) {
                        productLayouts[index].visibility = View.VISIBLE
                        prizeTextViews[index].text = CoinAmountFormatter.getInstance().format((product.price ?: 0)).second
                    }
                    if (products.isNotEmpty()) {
                        productId = products[0].id ?: -1L
                        productPrice = products[0].price ?: 0
                        selectProduct(productLayouts[0])
                    }
                }
                historyList.clear()
                // Past ids with no matching food or no icon are skipped, and each entry keeps its
                // position in pastPrizeFoodIds.
                entity.pastPrizeFoodIds?.forEachIndexed { i, id ->
                    entity.foodList?.firstOrNull { it.id == id && it.icon != null }?.let {
                        historyList.add(SmkHistoryEntity(it.icon!!, i))
                    }
                }
                historyAdapter.setList(ArrayList(historyList))
                // A new gameId from game info triggers a load of its bets; an empty one keeps the
                // previous gameId.
                entity.gameId?.takeIf { it.isNotEmpty() }?.let {
                    gameId = it
                    loadBets()
                }
                loadDailyWin()
                onRoundLoaded()
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                handler.sendEmptyMessageDelayed(3, 3000)
            }
        })
    }

    /**
     * Rebuilds the food row and foodViews from scratch, and each cell takes an equal share of the
     * row width. A food without an id still gets a cell but no map entry, so bets and prizes never
     * mark it.
     */
    private fun showFoods(list: List<Food>?) {
        llFoods.removeAllViews()
        foodViews.clear()
        list?.forEach { food ->
            val item = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val icon = ImageView(context)
            val bet = TextView(context)
            item.addView(icon, LinearLayout.LayoutParams(120, 120))
            item.addView(bet)
            ImageLoader.load(icon, food.icon)
            item.setBackgroundResource(unselectedBg)
            item.singleClick { onClickFood(food) }
            llFoods.addView(item, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            food.id?.let { foodViews[it] = item }
        }
    }

    private fun onClickFood(food: Food) {
        // Bets are accepted only in the betting stage.
        if (stage != 1) return
        playBgm()
        val foodId = food.id ?: return
        // A bet needs a known game and a chosen product; confirmBet is the hook where subclasses
        // can step in before placeBet.
        if (gameId.isEmpty() || productId <= -1L) return
        confirmBet(foodId)
    }

    /**
     * Subclasses can override this to run their own step and then call placeBet; by default it
     * bets at once.
     */
    protected open fun confirmBet(foodId: Long) {
        placeBet(foodId)
    }

    protected fun placeBet(foodId: Long) {
        // The check uses the stored balance, which loadBalance and each successful bet update; a
        // failed request shows the server's message.
        if (RoomConfig.getInstance().diamondBalance < productPrice) {
            showToast(R.string.insufficient_balance)
            return
        }
        val body = HashMap<String, Any>().apply {
            put("foodId", foodId)
            put("gameId", gameId)
            put("productId", productId)
        }
        RankingApi.bet(body).compose(bindToLifecycle()).subscribe(object : ApiCallback<SmkGameInfo>() {
            override fun onSuccess(entity: SmkGameInfo?) {
                entity ?: return
                showBets(entity.foodBetList)
                // The balance in the response replaces the stored and shown balance, so the next
                // local check uses it.
                RoomConfig.getInstance().diamondBalance = (entity.balanceAmount ?: 0).toInt()
                tvBalance.text = "${entity.balanceAmount ?: 0}"
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
    }

    /**
     * Every bet label is cleared first, so null clears them all; bets for foods without a cell are
     * skipped, and betGold is parsed as an integer before formatting.
     */
    private fun showBets(bets: List<FoodBet>?) {
        for (view in foodViews.values) {
            ((view as LinearLayout).getChildAt(1) as TextView).text = ""
        }
        bets?.forEach { bet ->
            val view = foodViews[bet.foodId ?: return@forEach] as LinearLayout? ?: return@forEach
            (view.getChildAt(1) as TextView).text = CoinAmountFormatter.getInstance().format((bet.betGold ?: "0").toInt()).second
        }
    }

    /**
     * Fetches the bets recorded for gameId so they show in the cells; failures keep the current
     * labels.
     */
    private fun loadBets() {
        val body = HashMap<String, Any>().apply {
            put("gameId", gameId)
        }
        RankingApi.getBetInfo(body).compose(bindToLifecycle()).subscribe(object : ApiCallback<SmkGameInfo>() {
            override fun onSuccess(entity: SmkGameInfo?) {
                entity?.let { showBets(it.foodBetList) }
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
            }
        })
    }

    private fun loadLoopState() {
        RankingApi.getMainLoop(HashMap<String, Any>()).compose(bindToLifecycle()).subscribe(object : ApiCallback<MainLoopEntity>() {
            override fun onSuccess(entity: MainLoopEntity?) {
                entity ?: return run { handler.sendEmptyMessageDelayed(0, 3000) }
                val newGameId = entity.gameId ?: ""
                // A new game clears the old bet labels and prize highlights before the rest of the
                // poll runs.
                if (newGameId != gameId) {
                    gameId = newGameId
                    showBets(null)
                    showPrize(null)
                }
                currentRound = entity.round ?: 0
                tvRound.text = String.format(getString(roundFormat), "$currentRound")
                stage = entity.stage ?: 0
                val time = entity.time ?: 0
                // Removing pending messages 0 and 1 first keeps a single timer chain even when
                // polls overlap, as when onResume and the countdown both poll.
                handler.removeMessages(0)
                handler.removeMessages(1)
                if (stage == 0) {
                    // Stage 0 is idle, and polling repeats every 3 s.
                    handler.sendEmptyMessageDelayed(0, 3000)
                    return
                }
                // Stages 2 and 3 are the draw and the result display; the result is fetched once
                // per gameId.
                if (stage >= 2) loadGameResult()
                // A time of 0 outside the idle stage polls again after 1 s.
                if (time == 0L) {
                    handler.sendEmptyMessageDelayed(0, 1000)
                } else {
                    // Whole seconds go to the countdown, and the leftover milliseconds delay its
                    // first tick; see the trace at the handler.
                    remainingMs = (floor(time / 1000.0) * 1000).toLong()
                    tvCountdown.text = "${remainingMs / 1000}s"
                    handler.sendEmptyMessageDelayed(1, time % 1000)
                }
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                handler.sendEmptyMessageDelayed(0, 3000)
            }
        })
    }

    private fun loadGameResult() {
        if (gameId.isEmpty() || lastResultGameId == gameId) return
        val body = HashMap<String, Any>().apply {
            put("gameId", gameId)
        }
        RankingApi.getGameResult(body).compose(bindToLifecycle()).subscribe(object : ApiCallback<SmkGameResultEntity>() {
            override fun onSuccess(entity: SmkGameResultEntity?) {
                entity ?: return
                // Recorded only once a result arrives; the refreshes that follow update the
                // balance, today's win and, if open, the prize record list.
                lastResultGameId = gameId
                showPrize(entity)
                loadBalance()
                loadDailyWin()
                onRoundLoaded()
                if (rvPrizeRecord.visibility == View.VISIBLE) loadPrizeRecords()
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
            }
        })
    }

    /**
     * Resets every food cell, then marks the prize foods and pushes each one's icon to the front
     * of the history.
     */
    private fun showPrize(result: SmkGameResultEntity?) {
        for (view in foodViews.values) {
            view.setBackgroundResource(unselectedBg)
        }
        result ?: return
        // A non-empty bigPrizeFood takes precedence over prizeFoods; either is a comma-separated
        // list of food ids.
        val ids = (if (result.bigPrizeFood.isNullOrEmpty()) result.prizeFoods else result.bigPrizeFood)
            ?.split(",")?.mapNotNull { it.trim().toLongOrNull() } ?: return
        for (id in ids) {
            foodViews[id]?.setBackgroundResource(selectedBg)
            val icon = foodList?.firstOrNull { it.id == id }?.icon ?: continue
            // Older entries get id -1 and the newest gets 0; at ten entries the last one is
            // dropped before inserting, so the list stays at ten. Example: with ten entries and
            // two prize ids, each id drops one entry and prepends one, and the second id ends up
            // first.
            historyList.forEach { it.id = -1 }
            if (historyList.size >= 10) historyList.removeAt(historyList.size - 1)
            historyList.add(0, SmkHistoryEntity(icon, 0))
        }
        historyAdapter.setList(ArrayList(historyList))
        rvHistory.scrollToPosition(0)
        playBgm()
    }

    /**
     * The request carries no gameId, unlike the prize record dialogs; failures keep the current
     * rows.
     */
    private fun loadPrizeRecords() {
        RankingApi.getPrizeRecords(HashMap<String, Any>()).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<SmkPrizeRecordEntity>>() {
            override fun onSuccess(entity: ArrayList<SmkPrizeRecordEntity>?) {
                prizeRecordAdapter.setList(entity)
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
            }
        })
    }

    private fun loadDailyWin() {
        RankingApi.getDailyWin(HashMap<String, Any>()).compose(bindToLifecycle()).subscribe(object : ApiCallback<DailyGameWinEntity>() {
            override fun onSuccess(entity: DailyGameWinEntity?) {
                entity ?: return
                // Today's win uses the same formatter as prices; a null goldNum shows as zero.
                tvTodayWin.text = CoinAmountFormatter.getInstance().format((entity.goldNum ?: 0).toInt()).second
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
            }
        })
    }

    private fun loadBalance() {
        MineApi2.fetchUserAccounts(HashMap<String, Any>()).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<HiTradeTypeEntity>>() {
            override fun onSuccess(entity: ArrayList<HiTradeTypeEntity>) {
                // The balance comes from the account with accountType 5.
                val account = entity.lastOrNull { it.accountType == 5 } ?: return
                // lastOrNull takes the last matching account if there are several; the stored
                // balance is what placeBet checks.
                RoomConfig.getInstance().diamondBalance = account.balanceAmount ?: 0
                tvBalance.text = "${account.balanceAmount ?: 0}"
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                showToast(errorMsg)
            }
        })
    }

    private fun selectProduct(view: View) {
        for (value in productLayouts) {
            value.setBackgroundResource(unselectedBg)
        }
        view.setBackgroundResource(selectedBg)
    }

    /**
     * Hooks for subclasses: onPrizeRecordShown runs when the record list opens, before loading,
     * and onRoundLoaded runs after game info and after each new result.
     */
    protected open fun onPrizeRecordShown() {
    }

    protected open fun onRoundLoaded() {
    }

    /**
     * Plays the bundled asset only when sound is on and the dialog is attached to an activity.
     */
    private fun playBgm() {
        if (soundOn && activity != null) {
            MusicPlayer.play(context, Uri.parse("asset:///greedy_game_03.mp3"))
        }
    }

    /**
     * A null activity counts as not gone, so callers still try to show child dialogs in that case.
     */
    protected fun isActivityGone(): Boolean {
        val current = activity ?: return false
        return current.isFinishing || current.isDestroyed
    }

    /**
     * Each resume restarts the poll and refreshes the balance; with no network it posts
     * KEY_NETWORK false, so the observer stops the timers and shows the notice.
     */
    override fun onResume() {
        super.onResume()
        loadLoopState()
        loadBalance()
        if (!NetworkChecker.isNetworkAvailable(activity)) {
            EventBus.post("KEY_NETWORK", false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting soundOn to false stops playBgm in late callbacks, and removing all messages ends
        // the poll, the countdown and the retries.
        soundOn = false
        handler.removeCallbacksAndMessages(null)
    }
}
