/*
 * Runs a timed fruit-machine betting round inside a bottom dialog, driven by the stage and
 * remaining time that the server reports. mainLoop reads the stage and then schedules main-looper
 * handler messages: what 1 counts down the betting phase once a second, what 2 ticks the spin and
 * starts the slowdown, and what 4 fetches the round result. What 3 retries gameInfo, and what 5
 * waits for a gameId and a ready view before loading bet history and today's winnings. gameInfo
 * loads foods, bet products and past prizes, and placeBet sends a bet for the selected product and
 * food. The fields stage, countdown, result, slowingDown and resultDelay are shared by the
 * handler, the network callbacks and the view listener. When the view reports onStop, a result
 * dialog is shown and mainLoop is scheduled again after resultDelay, which starts the next cycle.
 */
package com.talvono.voice.hibo.widget.game.fruitmachine.dialog

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiCallback
import api2.RankingApi
import event.EventBus
import callback.Callback
import com.blankj.utilcode.util.SPUtils
import com.talvono.library.base.BaseBottomDialog
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.mine.page.activity.HiPurseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogFruitMachineGameBinding
import com.talvono.voice.hibo.entity.game.DailyGameWinEntity
import com.talvono.voice.hibo.entity.game.Food
import com.talvono.voice.hibo.entity.game.FoodBet
import com.talvono.voice.hibo.entity.game.MainLoopEntity
import com.talvono.voice.hibo.entity.game.Product
import com.talvono.voice.hibo.entity.game.SmkGameInfo
import com.talvono.voice.hibo.entity.game.SmkGameResultEntity
import com.talvono.voice.hibo.entity.game.SmkHistoryEntity
import com.talvono.voice.hibo.widget.game.fruitmachine.adapter.FruitMachineGameHistoricalLotteryAdapter
import com.talvono.voice.hibo.widget.game.fruitmachine.view.FruitMachineItemView
import com.talvono.voice.hibo.widget.game.fruitmachine.view.FruitMachineView
import com.talvono.voice.hibo.widget.game.smk.dialog.SmkDisconnectedDialog
import app.billing.clickWithTrigger as onSingleClick
import app.config.CoinAmountFormatter
import app.api.MineApi2
import app.room.RoomConfig
import util.NetworkChecker
import media.MusicPlayer
import java.util.HashMap

/**
 * Entry points are initViews (gameInfo), configureWindow (views and listeners) and onResume
 * (mainLoop and balance). onDestroyView removes every pending handler message, which stops the
 * polling cycle.
 */
class FruitMachineGameDialog : BaseBottomDialog<DialogFruitMachineGameBinding>() {

    companion object {
        fun newInstance(): FruitMachineGameDialog = FruitMachineGameDialog()
    }

    /**
     * Reads the binding again on every access instead of keeping its own reference.
     */
    private val vb get() = getBinding()

    /**
     * Message codes: 0 polls mainLoop, 1 is a betting tick, 2 is a spin tick, 3 retries gameInfo,
     * 4 fetches the result, and 5 waits to load round data.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> mainLoop()
                1 -> {
                    val remainder = countdown % 2000
                    // The label shows countdown before it is decremented. Example: from 3000 ms
                    // the label reads 03, 02 and 01 on successive seconds. On the next message
                    // countdown is 0, so stage becomes 2 locally and mainLoop is asked for the
                    // server's state at once.
                    if (countdown <= 0) {
                        stage = 2
                        handler.sendEmptyMessage(0)
                    } else {
                        vb.fruitMachineView.onBetTick()
                        handler.sendEmptyMessageDelayed(1, 1000)
                    }
                    if (countdown <= 0) countdown = 0

                    if (countdown <= 0) vb.fruitMachineView.tvTime.setText("00") else vb.fruitMachineView.tvTime.setText(
                        String.format(
                            "%02d",
                            countdown / 1000
                        )
                    ) //倒计时时间
                    if (countdown <= 0) countdown = 0 else countdown -= 1000
                }
                2 -> {
                    // The slowdown can start only once the result is known and at most 2000 ms
                    // remain. slowingDown makes sure setSlowDown is called only once per round
                    // from this path.
                    if (countdown <= 2000 && result != null && !slowingDown) {
                        slowingDown = true
                        vb.fruitMachineView.setSlowDown(result!!.prizeFoods)
                    }
                    // The chain reschedules itself only while more than 1000 ms remain. Example:
                    // from 3000 the ticks run at 3000, 2000 and 1000, and after the 1000 tick
                    // countdown is 0 and nothing is queued. gameResult checks hasMessages(2) to
                    // detect this finished state.
                    if (countdown > 1000) {
                        handler.sendEmptyMessageDelayed(2, 1000)
                        vb.fruitMachineView.onSpinTick()
                    }
                    // The view gets true while at least 2000 ms of spin remain and false for the
                    // final second.
                    vb.fruitMachineView.setMusicType(countdown >= 2000)
                    if (countdown <= 0) vb.fruitMachineView.tvTime.setText("00") else vb.fruitMachineView.tvTime.setText(
                        String.format(
                            "%02d",
                            countdown / 1000
                        )
                    ) //倒计时时间
                    if (countdown <= 0) countdown = 0 else countdown -= 1000
                }
                3 -> {
                    gameInfo()
                }
                4 -> {
                    // Dropping queued retries first means a burst of 4 messages leads to only one
                    // result request.
                    handler.removeMessages(4)
                    gameResult()
                }
                // This polls every 500 ms until a gameId is known and the view has reported
                // onReady. After that it fetches bet history and today's winnings once; roundDataPending
                // gates that until onPause sets it back to true.
                5 -> if (gameId.isEmpty() || !viewReady) {
                    handler.sendEmptyMessageDelayed(5, 500)
                } else {

                    if (roundDataPending) {
                        roundDataPending = false
                        //获取下注历史
                        historyRecord()
                        //今日赢得赛币
                        dailyWinGold()
                    }


                }
            }
        }
    }
    /**
     * When true, entering stage 1 keeps the bets from the previous round in betList instead of
     * clearing them.
     */
    var keepBetList = false
    /**
     * The server result for the current round. It is cleared whenever mainLoop reports stage 0 or
     * 1.
     */
    private var result: SmkGameResultEntity? = null

    /**
     * Mirrors the server stage from mainLoop, except that the betting countdown sets it to 2
     * locally when it reaches zero. onClickFood accepts bets only while it is 1.
     */
    private var stage = 0
    /**
     * Remaining time in milliseconds, always rounded down to whole seconds when it is set from the
     * server.
     */
    private var countdown: Long = 0
    /**
     * How long the result dialog is shown and how long to wait before the next mainLoop. It is
     * reset to 0 for any stage other than 3, and onStop replaces 0 with 5000.
     */
    private var resultDelay: Long = 0
    /**
     * Price of the selected product. placeBet compares it against the cached balance.
     */
    var mPrice: Int = 0

    private var products: List<Product>? = null
    /**
     * Set by the view's onReady. Message 5 keeps polling until it is true.
     */
    private var viewReady = false
    /**
     * Guards against calling setSlowDown twice in a round. It is cleared when mainLoop reports a
     * stage other than 3, or stage 3 with no time left.
     */
    private var slowingDown = false

    private var gameId: String = ""
    /**
     * The last gameId whose result was fetched successfully. gameResult returns early while it
     * equals gameId.
     */
    private var gameIdOld: String = ""
    /**
     * While true, the next message 5 that finds a gameId and a ready view loads history and daily
     * winnings, then clears the flag. onPause sets it back.
     */
    var roundDataPending: Boolean = true
    /**
     * labelViews and productViews are parallel: index i is the price label and the container of
     * product i.
     */
    private val labelViews: MutableList<TextView> = ArrayList()
    private val productViews: MutableList<LinearLayout> = ArrayList()
    /**
     * -1 means no product is selected. Both bet paths require a value above -1.
     */
    private var selectedProductId: Long = -1

    private var foodList: List<Food>? = ArrayList()
    private val historyAdapter = FruitMachineGameHistoricalLotteryAdapter()
    /**
     * Prize history shown in rvHistory, newest first. gameResult caps it at 10 entries, and onStop
     * displays at most the first 6.
     */
    val mList: ArrayList<SmkHistoryEntity> = ArrayList()

    private var isOpenMusic = true

    /**
     * Round number from mainLoop, shown in tvRound and passed to the result dialog.
     */
    private var wheelTimes: Long = 1
    private var gameid: String = ""

    /**
     * Bets of the current round. placeBet replaces its contents with the server's list, while
     * historyRecord appends to it.
     */
    private val betList: MutableList<FoodBet> = ArrayList<FoodBet>()

    override fun initViews() {
        gameInfo()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fruit_machine_game
    }

    override fun onResume() {
        super.onResume()
        mainLoop()
        balance()
        // Posting false here runs the same observer path as a lost connection: the view is reset,
        // every handler message is removed and the disconnected dialog is shown.
        if(!NetworkChecker.isNetworkAvailable(activity)){
            EventBus.post("KEY_NETWORK",false)
        }
    }

    /**
     * Returns false when no activity is attached, so the callers still go on to use
     * childFragmentManager.
     */
    private fun isActivityGone(): Boolean = activity?.let { it.isFinishing || it.isDestroyed } ?: false

    /**
     * gameInfo's success handler indexes productViews[0], so these lists must be filled before
     * that response arrives.
     */
    override fun configureWindow() {
        labelViews.clear()
        productViews.clear()
        labelViews.add(vb.tvProduct1)
        labelViews.add(vb.tvProduct2)
        labelViews.add(vb.tvProduct3)
        labelViews.add(vb.tvProduct4)

        productViews.add(vb.llProduct1)
        productViews.add(vb.llProduct2)
        productViews.add(vb.llProduct3)
        productViews.add(vb.llProduct4)

        vb.ivClose.onSingleClick {
            dismiss()
        }

        // The ranking and prize-record dialogs both need a known gameId. Clicks that come before
        // the first mainLoop response do nothing.
        vb.ivRanking.onSingleClick {
            if (gameId.isEmpty() || isActivityGone()) {
                // do nothing
            } else {
                FruitMachineRankingListDialog.newInstance(gameId).show(childFragmentManager, "")
            }
        }

        vb.ivPrizeRecord.onSingleClick {
            if (gameId.isEmpty() || isActivityGone()) {
                // do nothing
            } else {
                FruitMachinePrizeRecordDialog.newInstance(gameId)
                    .show(childFragmentManager, "")
            }
        }

        vb.ivRule.onSingleClick {
            if (isActivityGone()) {
                // do nothing
            } else {
                FruitMachineRuleDialog.newInstance().show(childFragmentManager, "")
            }
        }

        vb.llRecharge.onSingleClick {
            context?.let { HiPurseActivity.start(it, 0) }
        }

        // isOpenMusic also gates every call to playBetSound, so muting silences the bet sounds as
        // well as the view's music.
        vb.ivMusic.onSingleClick {
            if (isOpenMusic) {
                vb.ivMusic.setImageResource(R.mipmap.ic_fruit_machine_game_music_close)
                vb.fruitMachineView.setMusic(false)
                isOpenMusic = false
            } else {
                vb.fruitMachineView.setMusic(true)
                isOpenMusic = true
                vb.ivMusic.setImageResource(R.mipmap.ic_fruit_machine_game_music)
            }
        }


        //疯狂水果机有几个按钮
        for (i in 0..productViews.size - 1) bindProductClicks(i)

        // Network back: polling, game info and balance all restart. Network lost: every handler
        // message is removed, so the countdown freezes until the network returns.
        EventBus.observe("KEY_NETWORK", Boolean::class.java, this) { booleanValue: Boolean ->
            if (booleanValue) {
                mainLoop()
                gameInfo()
                balance()
            } else {
                vb.fruitMachineView.reset()
                handler.removeCallbacksAndMessages(null)
                if (isActivityGone()) {
                    // do nothing
                } else {
                    SmkDisconnectedDialog.newInstance().show(childFragmentManager, "")
                }
            }
        }

        // true closes the dialog. false resumes polling when the network is up, or shows the
        // disconnected dialog after 500 ms when it is not.
        EventBus.observe("KEY_DIALOG_ON_KEY", Boolean::class.java, this) { booleanValue: Boolean ->
            if (booleanValue) {
                dismiss()
            } else {
                if (NetworkChecker.isNetworkAvailable(activity)) {
                    mainLoop()
                    gameInfo()
                    balance()
                } else {
                    handler.postDelayed({
                        if (isActivityGone()) {
                            // do nothing
                        } else {
                            SmkDisconnectedDialog.newInstance().show(childFragmentManager, "")
                        }
                    }, 500L)
                }
            }
        }



        // 幸运物
        vb.fruitMachineView.setOnClickFood(object : FruitMachineView.OnClickFoodListener {
            // Bet history is loaded here only when gameInfo has already supplied a non-empty food
            // list. Otherwise message 5 loads it later.
            override fun onReady() {
                viewReady = true
                if (foodList != null) {
                    //获取下注历史
                    if (!foodList.isNullOrEmpty()) {
                        historyRecord()
                    }
                }
            }

            // Bets only during stage 1. While the preference flag is false, the tips dialog is
            // shown and the bet is placed only from its success callback; this code never sets the
            // flag. A bet also needs a positive food id, a gameId and a selected product.
            override fun onClickFood(food: Food?, fruitMachineItemView: FruitMachineItemView?) {
                if (stage != 1) return
                if (isOpenMusic) playBetSound()

                if (!SPUtils.getInstance().getBoolean("KEY_FRUIT_MACHINE", false)) {
                    if (isActivityGone()) {
                        // do nothing
                    } else {
                        val dialog: FruitMachineBettingTipsDialog =
                            FruitMachineBettingTipsDialog.newInstance(mPrice.toString())
                        dialog.setCallback(object : Callback<String> {
                            override fun onSuccess(data: String?) {
                                if (food != null && food.id != null) {
                                    val luckyId = food.id!!
                                    if (luckyId > 0) {
                                        if (gameId.isNotEmpty() && selectedProductId > -1) {
                                            placeBet(luckyId, fruitMachineItemView!!)
                                        }
                                    }
                                }
                            }

                            override fun onFailure(e: Throwable) {
                            }
                        })
                        dialog.show(childFragmentManager, "")
                    }

                } else if (food != null && food.id != null) {
                    val luckyId = food.id!!
                    if (luckyId > 0) {
                        if (gameId.isNotEmpty() && selectedProductId > -1) {
                            placeBet(luckyId, fruitMachineItemView!!)
                        }
                    }
                }
            }

            // Uses bigPrizeFood when it is non-empty, otherwise prizeFoods, as a comma-separated
            // list of ids that must each parse as a Long. The icon of the last matching id wins.
            // Example: prizeFoods "3,7" with no big prize gives food 7's icon. Each match also
            // refreshes the adapter with the first six history entries.
            override fun onStop() {
                val currentFoodIds = (if (foodList == null) ""
                else if (result == null || result?.prizeFoods == null) ""
                else {
                    val prize = result?.prizeFoods
                    val big = result?.bigPrizeFood
                    val foodIds = if (big.isNullOrEmpty()) prize else big
                    //  获取当前结果的物品id数组
                    val array = foodIds!!.split(",")
                    var bitmapUrl = ""
                    for (strId in array) {
                        for (it in foodList!!) {
                            val foodId = strId.toLong()
                            if (foodId == it.id) {
                                if (it.icon != null) {
                                    bitmapUrl = it.icon!!
                                    val list: MutableList<SmkHistoryEntity> = ArrayList()
                                    if (mList.size > 6) {
                                        list.addAll(mList.subList(0, 6))
                                    } else {
                                        list.addAll(mList)
                                    }
                                    historyAdapter.setList(list)
                                    vb.rvHistory.smoothScrollToPosition(0)
                                }
                            }
                        }
                    }
                    bitmapUrl
                })

                vb.fruitMachineView.tvTime.setText("00")
                try {
                    if (isActivityGone()) {
                        // do nothing
                    } else {
                        val fm = fragmentManager
                        if (null != fm) {
                            if (isOpenMusic) playBetSound()
                            // If the server never gave a stage-3 time, the result is shown for
                            // 5000 ms.
                            if (resultDelay == 0L) {
                                resultDelay = 5000
                            }
                            val dialog: FruitMachineGameResultDialog =
                                FruitMachineGameResultDialog.newInstance(
                                    result, resultDelay, currentFoodIds, wheelTimes
                                )
                            dialog.show(fm, "")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Polling resumes only after the result display time has passed, which starts the
                // next round's cycle.
                handler.sendEmptyMessageDelayed(0, resultDelay)
            }
        })

        // The history strip scrolls horizontally, and onStop scrolls it back to position 0, where
        // the newest entry sits.
        vb.rvHistory.setLayoutManager(LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false))
        vb.rvHistory.setAdapter(historyAdapter)
    }


    /**
     * Makes the next message 5 reload bet history and daily winnings once the view is ready again.
     */
    override fun onPause() {
        super.onPause()
        roundDataPending = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing isOpenMusic keeps any late callback from playing a sound after the view is
        // gone.
        disableSound()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Checks the cached balance first and opens the purse screen when it is below the price. On
     * success, the server's bet list replaces both the view's list and betList, and the balance is
     * refreshed from the response.
     */
    private fun placeBet(foodId: Long, fruitMachineItemView: FruitMachineItemView) {
        if (RoomConfig.holder.getInstance().diamondBalance < mPrice) {
            showToast(R.string.insufficient_balance)
            context?.let { HiPurseActivity.start(it, 0) }
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        params["foodId"] = foodId
        params["gameId"] = gameId
        params["productId"] = selectedProductId
        RankingApi.placeFoodBet(params).compose(
            bindToLifecycle()
        ).subscribe(object : ApiCallback<SmkGameInfo?>() {
            override fun onSuccess(smkgameResult: SmkGameInfo?) {
                if (smkgameResult == null) return
                vb.fruitMachineView.setBetList(smkgameResult.foodBetList)
                vb.fruitMachineView.playBetAnim(activity, vb.layoutContent, vb.tvBalance, fruitMachineItemView)
                betList.clear()
                smkgameResult.foodBetList?.let { betList.addAll(it) }
                RoomConfig.holder.getInstance().diamondBalance = (smkgameResult.balanceAmount ?: 0).toInt()
                vb.tvBalance.setText(CoinAmountFormatter.getInstance().format(smkgameResult.balanceAmount ?: 0).second)
            }

            override fun onFail(errCode: String?, errMsg: String?) {
                errMsg?.let { showToast(it) }
            }
        })
    }

    /**
     * 今日赢得赛币
     */
    private fun dailyWinGold() {
        // Sends an empty parameter map. Failures are ignored, and the label keeps its last value.
        val params: MutableMap<String, Any?> = HashMap<String, Any?>()
        RankingApi.dailyWinGold(params).compose(
            bindToLifecycle()
        ).subscribe(object : ApiCallback<DailyGameWinEntity?>() {
            override fun onSuccess(smkgameResult: DailyGameWinEntity?) {

                if (smkgameResult != null) {
                    try {
                        vb.tvDailyWin.setText(CoinAmountFormatter.getInstance().format(smkgameResult.goldNum?.toInt() ?: 0).second)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFail(errCode: String?, errMsg: String?) {
            }
        })
    }

    /**
     * 下注历史
     */
    private fun historyRecord() {
        // Appends the server's bets for this gameId to betList without clearing it, then hands the
        // same list to the view.
        val params: MutableMap<String, Any?> = HashMap()
        params["gameId"] = gameId
        RankingApi.betHistory(params).compose(
            bindToLifecycle()
        ).subscribe(object : ApiCallback<SmkGameInfo?>() {
            override fun onSuccess(smkgameResult: SmkGameInfo?) {
                if (smkgameResult == null) return
                //更新下注历史
                try {
                    smkgameResult.let {
                        it.foodBetList?.let { it1 ->
                            betList.addAll(
                                it1
                            )
                        }
                    }
                    vb.fruitMachineView.setBetList(smkgameResult.foodBetList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFail(errCode: String?, errMsg: String?) {
                
            }
        })
    }

    /**
     * Success stores the foods, fills the price labels for at most four products and selects the
     * first product by default. It then rebuilds the history list from pastPrizeFoodIds in order
     * and sends message 5. An empty response or a failure retries through message 3 after 3 s.
     */
    private fun gameInfo() {
        RankingApi.gameInfo(HashMap<String, Any>()).compose(
            bindToLifecycle()
        ).subscribe(object : ApiCallback<SmkGameInfo?>() {
            override fun onSuccess(smkgameResult: SmkGameInfo?) {
                if (smkgameResult != null) {
                    foodList = smkgameResult.foodList
                    vb.fruitMachineView.setData(smkgameResult.foodList)
                    if (smkgameResult.productList != null) {
                        products = smkgameResult.productList
                        // take(labelViews.size) limits this to as many products as there are label
                        // views. Example: six products fill only four slots.
                        for ((i, product) in products!!.take(labelViews.size).withIndex()) {
                            productViews[i].setVisibility(View.VISIBLE)

                            labelViews[i].text = CoinAmountFormatter.getInstance().format(product.price ?: 0).second
                        }

                        if (products!!.isNotEmpty()) {
                            selectedProductId = products!![0].id ?: -1L
                            mPrice = products!![0].price ?: 0
                        }

                        // Runs even when the product list is empty, so the first container is
                        // highlighted either way.
                        highlightProductView(productViews[0])
                    }

                    mList.clear()
                    if (smkgameResult.pastPrizeFoodIds != null) {
                        if (smkgameResult.foodList != null) {
                            // Each past prize id whose food has an icon adds one entry, tagged
                            // with that id's position k in the server list.
                            for ((k, gift) in smkgameResult.pastPrizeFoodIds!!.withIndex()) {
                                for (food in smkgameResult.foodList!!) {
                                    if (gift == food.id) food.icon?.let { icon ->
                                        mList.add(SmkHistoryEntity(icon, k))
                                    }
                                }
                            }
                        }

                        historyAdapter.setList(mList)
                    }
                    handler.sendEmptyMessage(5)
                } else {

                    handler.sendEmptyMessageDelayed(3, 3000)
                }
            }

            override fun onFail(errCode: String?, errMsg: String?) {
                handler.sendEmptyMessageDelayed(3, 3000)
            }
        })
    }

    /**
     * Searches the accounts for accountType 5. If several match, the last one wins, and its amount
     * becomes the cached balance that placeBet checks.
     */
    private fun balance() {
        MineApi2.fetchUserAccounts(
            HashMap()
        ).compose(
            bindToLifecycle()
        ).subscribe(object : ApiCallback<ArrayList<HiTradeTypeEntity>>() {
            override fun onSuccess(data: ArrayList<HiTradeTypeEntity>) {
                // 金币
                if (data.size > 0) {
                    var i = 0
                    var position = -1
                    while (i < data.size) {
                        val ed = data[i]
                        val accountType = ed.accountType
                        if (accountType != null) {
                            if (accountType != null && accountType == 5) {
                                position = i
                            }
                        }
                        i++
                    }
                    if (position != -1) {
                        RoomConfig.holder.getInstance().diamondBalance = data[position].balanceAmount ?: 0
                        vb.tvBalance.setText(CoinAmountFormatter.getInstance().format(data[position].balanceAmount ?: 0).second)
                    }
                }
            }

            override fun onFail(errCode: String, errMsg: String) {
                hideLoading()
                showToast(errMsg)
            }
        })
    }

    /**
     * Success sets the round, gameId and stage, then schedules handler messages to match that
     * stage. A failure polls again after 3 s.
     */
    private fun mainLoop() {
        RankingApi.mainLoop(HashMap<String, Any>()).compose(
            bindToLifecycle()
        ).subscribe(object : ApiCallback<MainLoopEntity?>() {
            override fun onSuccess(smkgameResult: MainLoopEntity?) {
                if (smkgameResult == null) return
                wheelTimes = smkgameResult.round ?: 0L
                vb.tvRound.setText(String.format(getContext()!!.getString(R.string.greedy_today_round), "$wheelTimes"))
                gameId = smkgameResult.gameId ?: ""
                val serverTime = smkgameResult.time ?: 0L
                stage = smkgameResult.stage ?: 0
                // Any stage other than 3 starts a new result phase, so the stored delay and the
                // slowdown guard are cleared.
                if (stage != 3) {
                    resultDelay = 0
                    slowingDown = false
                }
                when (stage) {
                    0 -> {
                        result = null


                        handler.removeMessages(0)
                        // Waiting stage: poll again in 3 s. The old pending poll is removed first
                        // so that only one is queued.
                        handler.sendEmptyMessageDelayed(0, 3000)
                    }
                    1 -> {
                        result = null


                        //下注倒计时
                        handler.removeMessages(1)
                        // A zero time means the phase is already over, so mainLoop is asked again
                        // at once.
                        if (serverTime == 0L) handler.sendEmptyMessage(0)
                        else {
                            vb.fruitMachineView.reset()
                            // Rounds down to whole seconds and fires the first tick after the
                            // leftover milliseconds. Example: time 12345 gives countdown 12000,
                            // the label shows 12, and the first tick follows after 345 ms.
                            countdown = (Math.floor(serverTime / 1000.0) * 1000).toLong()
                            //间隔时间不足1秒
                            handler.sendEmptyMessageDelayed(1, serverTime % 1000)
                            vb.fruitMachineView.tvTime.setText(String.format("%02d", countdown / 1000))
                        }
                        if (!keepBetList) {
                            betList.clear()
                        }
                    }
                    2 -> {

                        //停止下注
                        handler.removeMessages(2)
                        if (serverTime == 0L) handler.sendEmptyMessage(0)
                        else {
                            // Spin ticks use the same alignment as the betting countdown. Message
                            // 4 requests the result right away so it can arrive before the
                            // slowdown threshold.
                            countdown = (Math.floor(serverTime / 1000.0) * 1000).toLong()
                            //间隔时间不足1秒
                            handler.sendEmptyMessageDelayed(2, serverTime % 1000)
                            handler.sendEmptyMessage(4)
                        }
                    }
                    3 -> {

                        //服务端主动获取结果
                        if (serverTime == 0L) {
                            slowingDown = false
                            //结束"滚动"，开始"结果"展示与结算
                            handler.sendEmptyMessage(0)
                        } else {
                            // The remaining stage-3 time becomes the result display delay. The
                            // slowdown starts now if the result is known; otherwise the result is
                            // fetched, and gameResult starts the slowdown when it arrives.
                            resultDelay = (Math.floor(serverTime / 1000.0) * 1000).toLong()
                            if (result != null) {
                                if (!slowingDown) {
                                    slowingDown = true
                                    vb.fruitMachineView.setSlowDown(result!!.prizeFoods)
                                }
                            } else {
                                handler.sendEmptyMessage(4)
                            }
                        }
                    }
                }
            }

            override fun onFail(errCode: String?, errMsg: String?) {
                handler.sendEmptyMessageDelayed(0, 3000)
            }
        })
    }

    /**
     * Fetches each round's result at most once. gameIdOld is set only on a successful response, so
     * failed or empty responses are retried every second through message 4.
     */
    private fun gameResult() {
        //已处理
        if (gameIdOld == gameId) {
            return
        }

        val params: MutableMap<String, Any?> = HashMap()
        params["gameId"] = gameId
        RankingApi.gameResult(params).compose(
            bindToLifecycle()
        ).subscribe(object : ApiCallback<SmkGameResultEntity?>() {
            override fun onSuccess(smkgameResult: SmkGameResultEntity?) {
                if (smkgameResult != null) {
                    result = smkgameResult
                    //获取结果
                    if (gameIdOld != gameId) {
                        gameid = gameId
                        gameIdOld = gameId

                        // This covers a result that arrives after the server has already moved to
                        // stage 3, or after the last spin tick of stage 2.
                        if ((stage == 3 || (stage == 2 && !handler.hasMessages(2))) && !slowingDown) {
                            slowingDown = true
                            vb.fruitMachineView.setSlowDown(result!!.prizeFoods)
                        }
                        if (foodList != null && result != null && result?.prizeFoods != null) {
                            //历史记录
                            val prize = result?.prizeFoods
                            val big = result?.bigPrizeFood
                            val foodIds = if (big.isNullOrEmpty()) prize else big
                            for (strId in foodIds!!.split(",")) {
                                for (it in foodList!!) {
                                    if (strId.toLong() == it.id) {
                                        if (it.icon != null) {
                                            // Earlier entries are marked with id -1 and the new
                                            // one is inserted at the head with id 0. The last
                                            // entry is removed first when there are already 10, so
                                            // the list never grows past 10. Example: 10 entries
                                            // and prize "3" give 9, then 10 again.
                                            for (srcs in mList) {
                                                srcs.id = -1
                                            }
                                            if (mList.size >= 10) {
                                                mList.removeAt(mList.size - 1)
                                            }
                                            mList.add(0, SmkHistoryEntity(it.icon!!, 0))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //更新今日赢得赛币
                    dailyWinGold()
                    //更新余额
                    balance()
                } else {
                    handler.sendEmptyMessageDelayed(4, 1000)
                }
            }

            override fun onFail(errCode: String?, errMsg: String?) {

                //获取结果失败再次拉取
                handler.sendEmptyMessageDelayed(4, 1000)
            }
        })
    }

    /**
     * Click selects the product, and the touch listener only gives press feedback.
     */
    private fun bindProductClicks(index: Int) {
        productViews[index].setOnClickListener { v: View -> onProductClicked(index, v) }
        productViews[index].setOnTouchListener { v: View, event: MotionEvent ->
            onProductTouch(
                v,
                event
            )
        }
    }

    /**
     * Ignored until gameInfo has loaded products. A product without an id is stored as 0 here,
     * unlike the -1 default used in gameInfo.
     */
    private fun onProductClicked(index: Int, view: View) {
        if (products == null) return
        selectedProductId = products!![index].id ?: 0
        mPrice = products!![index].price ?: 0
        highlightProductView(productViews[index])
        if (isOpenMusic) playBetSound()
    }

    /**
     * Scales the view to 90% while it is pressed and back on release or cancel. Returning false
     * lets the click listener still receive the click.
     */
    private fun onProductTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            v.scaleX = 0.9f
            v.scaleY = 0.9f
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            v.scaleX = 1f
            v.scaleY = 1f
        }
        return false
    }

    /**
     * Resets all four containers to the unselected background, then marks only the given one.
     */
    private fun highlightProductView(view: View) {
        for (it in productViews) {
            it.setBackgroundResource(R.mipmap.ic_fruit_machine_game_gold_unselected)
        }
        view.setBackgroundResource(R.mipmap.ic_fruit_machine_game_gold_selected)
    }

    /**
     * Plays only while the dialog is attached and music is on, using an asset URI.
     */
    private fun playBetSound() {
        if (activity == null) return
        if (!isOpenMusic) return
        MusicPlayer.play(context, Uri.parse("asset:///greedy_game_03.mp3"))
    }

    /**
     * Only clears the flag; no playback is stopped here. Later calls to playBetSound simply return
     * early.
     */
    private fun disableSound() {
        isOpenMusic = false
    }
}
