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
import com.talvono.library.base.BaseBottomDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogSmkGameBinding
import com.talvono.voice.hibo.entity.game.DailyGameWinEntity
import com.talvono.voice.hibo.entity.game.Food
import com.talvono.voice.hibo.entity.game.FoodBet
import com.talvono.voice.hibo.entity.game.MainLoopEntity
import com.talvono.voice.hibo.entity.game.Product
import com.talvono.voice.hibo.entity.game.SmkGameInfo
import com.talvono.voice.hibo.entity.game.SmkGameResultEntity
import com.talvono.voice.hibo.entity.game.SmkHistoryEntity
import com.talvono.voice.hibo.entity.game.SmkPrizeRecordEntity
import com.talvono.voice.hibo.widget.game.smk.dialog.adapter.SmkGameHistoricalLotteryAdapter
import com.talvono.voice.hibo.widget.game.smk.dialog.adapter.SmkGamePrizeRecordAdapter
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

class SmkGameDialog : BaseBottomDialog<DialogSmkGameBinding>() {

    private var productId: Long = -1L
    private var productPrice: Int = 0
    private var productList: List<Product>? = null
    private var foodList: List<Food>? = null
    private var soundOn: Boolean = true
    private var remainingMs: Long = 0
    private var currentRound: Long = 0
    private var stage = 0
    private var gameId: String = ""
    private var lastResultGameId: String = ""
    private val prizeTextViews = ArrayList<TextView>()
    private val productLayouts = ArrayList<LinearLayout>()
    private val foodViews = HashMap<Long, View>()

    private val historyAdapter = SmkGameHistoricalLotteryAdapter()
    private val prizeRecordAdapter = SmkGamePrizeRecordAdapter()
    private val historyList = ArrayList<SmkHistoryEntity>()

    // 0: poll loop state, 1: countdown, 3: reload game info
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> loadLoopState()
                1 -> {
                    binding.tvCountdown.text = "${remainingMs / 1000}s"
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

    override fun getLayoutId(): Int = R.layout.dialog_smk_game

    override fun initData() {
        loadGameInfo()
    }

    override fun initView() {
        prizeTextViews.clear()
        productLayouts.clear()
        prizeTextViews.addAll(listOf(binding.tvGold1, binding.tvGold2, binding.tvGold3, binding.tvGold4))
        productLayouts.addAll(listOf(binding.llGold1, binding.llGold2, binding.llGold3, binding.llGold4))
        binding.ivClose.singleClick {
            dismiss()
        }
        binding.ivRule.singleClick {
            if (isActivityGone()) return@singleClick
            SmkRuleDialog.newInstance().show(childFragmentManager, "")
        }
        binding.rlRanking.singleClick {
            if (gameId.isEmpty()) return@singleClick
            if (isActivityGone()) return@singleClick
            SmkRankingListDialog.newInstance(gameId).show(childFragmentManager, "")
        }
        binding.rlPrizeRecord.singleClick {
            if (binding.rvPrizeRecord.visibility == View.VISIBLE) {
                binding.rvPrizeRecord.visibility = View.GONE
            } else {
                binding.rvPrizeRecord.visibility = View.VISIBLE
                loadPrizeRecords()
            }
        }
        binding.ivMusic.singleClick {
            soundOn = !soundOn
            binding.ivMusic.setImageResource(if (soundOn) R.mipmap.ic_smk_music else R.mipmap.ic_smk_music_close)
        }
        for (i in productLayouts.indices) {
            productLayouts[i].setOnClickListener {
                val list = productList ?: return@setOnClickListener
                productId = list[i].id ?: -1L
                productPrice = list[i].price ?: 0
                selectProduct(productLayouts[i])
                playBgm()
            }
        }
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
        binding.rvHistory.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvHistory.adapter = historyAdapter
        binding.rvPrizeRecord.layoutManager = LinearLayoutManager(activity)
        binding.rvPrizeRecord.adapter = prizeRecordAdapter
    }

    private fun loadGameInfo() {
        RankingApi.getGameInfo(HashMap<String, Any>()).compose(bindToLifecycle()).subscribe(object : ApiCallback<SmkGameInfo>() {
            override fun onSuccess(entity: SmkGameInfo?) {
                entity ?: return run { handler.sendEmptyMessageDelayed(3, 3000) }
                foodList = entity.foodList
                showFoods(entity.foodList)
                entity.productList?.let { pairs ->
                    productList = pairs
                    for ((index, pair) in pairs.take(prizeTextViews.size).withIndex()) {
                        productLayouts[index].visibility = View.VISIBLE
                        prizeTextViews[index].text = CoinAmountFormatter.getInstance().format((pair.price ?: 0)).second
                    }
                    if (pairs.isNotEmpty()) {
                        productId = pairs[0].id ?: -1L
                        productPrice = pairs[0].price ?: 0
                        selectProduct(productLayouts[0])
                    }
                }
                historyList.clear()
                entity.pastPrizeFoodIds?.forEachIndexed { i, id ->
                    entity.foodList?.firstOrNull { it.id == id && it.icon != null }?.let {
                        historyList.add(SmkHistoryEntity(it.icon!!, i))
                    }
                }
                historyAdapter.setList(ArrayList(historyList))
                entity.gameId?.takeIf { it.isNotEmpty() }?.let {
                    gameId = it
                    loadBets()
                }
                loadDailyWin()
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                handler.sendEmptyMessageDelayed(3, 3000)
            }
        })
    }

    private fun showFoods(list: List<Food>?) {
        binding.llFoods.removeAllViews()
        foodViews.clear()
        list?.forEach { food ->
            val item = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val icon = ImageView(context)
            val bet = TextView(context)
            item.addView(icon, LinearLayout.LayoutParams(120, 120))
            item.addView(bet)
            ImageLoader.load(icon, food.icon)
            item.setBackgroundResource(R.mipmap.ic_smk_unselected_bg)
            item.singleClick { onClickFood(food) }
            binding.llFoods.addView(item, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            food.id?.let { foodViews[it] = item }
        }
    }

    private fun onClickFood(food: Food) {
        // Bets are accepted only in the betting stage.
        if (stage != 1) return
        playBgm()
        val foodId = food.id ?: return
        if (gameId.isEmpty() || productId <= -1L) return
        if (RoomConfig.getInstance().volume < productPrice) {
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
                RoomConfig.getInstance().volume = (entity.balanceAmount ?: 0).toInt()
                binding.tvBalance.text = "${entity.balanceAmount ?: 0}"
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
    }

    private fun showBets(bets: List<FoodBet>?) {
        for (view in foodViews.values) {
            ((view as LinearLayout).getChildAt(1) as TextView).text = ""
        }
        bets?.forEach { bet ->
            val view = foodViews[bet.foodId ?: return@forEach] as LinearLayout? ?: return@forEach
            (view.getChildAt(1) as TextView).text = CoinAmountFormatter.getInstance().format((bet.betGold ?: "0").toInt()).second
        }
    }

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
                if (newGameId != gameId) {
                    gameId = newGameId
                    showBets(null)
                    showPrize(null)
                }
                currentRound = entity.round ?: 0
                binding.tvRound.text = String.format(getString(R.string.smk_today_round), "$currentRound")
                stage = entity.stage ?: 0
                val time = entity.time ?: 0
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
                if (time == 0L) {
                    handler.sendEmptyMessageDelayed(0, 1000)
                } else {
                    remainingMs = (floor(time / 1000.0) * 1000).toLong()
                    binding.tvCountdown.text = "${remainingMs / 1000}s"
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
                lastResultGameId = gameId
                showPrize(entity)
                loadBalance()
                loadDailyWin()
                if (binding.rvPrizeRecord.visibility == View.VISIBLE) loadPrizeRecords()
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
            }
        })
    }

    private fun showPrize(result: SmkGameResultEntity?) {
        for (view in foodViews.values) {
            view.setBackgroundResource(R.mipmap.ic_smk_unselected_bg)
        }
        result ?: return
        // A non-empty bigPrizeFood takes precedence over prizeFoods; either is a comma-separated
        // list of food ids.
        val ids = (if (result.bigPrizeFood.isNullOrEmpty()) result.prizeFoods else result.bigPrizeFood)
            ?.split(",")?.mapNotNull { it.trim().toLongOrNull() } ?: return
        for (id in ids) {
            foodViews[id]?.setBackgroundResource(R.mipmap.ic_smk_selected_bg)
            val icon = foodList?.firstOrNull { it.id == id }?.icon ?: continue
            historyList.forEach { it.id = -1 }
            if (historyList.size >= 10) historyList.removeAt(historyList.size - 1)
            historyList.add(0, SmkHistoryEntity(icon, 0))
        }
        historyAdapter.setList(ArrayList(historyList))
        binding.rvHistory.scrollToPosition(0)
        playBgm()
    }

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
                binding.tvTodayWin.text = CoinAmountFormatter.getInstance().format((entity.goldNum ?: 0).toInt()).second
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
                RoomConfig.getInstance().volume = (account.balanceAmount ?: 0).toInt()
                binding.tvBalance.text = "${account.balanceAmount ?: 0}"
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                showToast(errorMsg)
            }
        })
    }

    private fun selectProduct(view: View) {
        for (value in productLayouts) {
            value.setBackgroundResource(R.mipmap.ic_smk_unselected_bg)
        }
        view.setBackgroundResource(R.mipmap.ic_smk_selected_bg)
    }

    private fun playBgm() {
        if (soundOn && activity != null) {
            MusicPlayer.play(context, Uri.parse("asset:///greedy_game_03.mp3"))
        }
    }

    private fun isActivityGone(): Boolean {
        val current = activity ?: return false
        return current.isFinishing || current.isDestroyed
    }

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
        soundOn = false
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        @JvmStatic
        fun newInstance(): SmkGameDialog {
            return SmkGameDialog()
        }
    }
}
