/*
 * Runs a room egg-smashing lottery dialog. It loads the room's game configuration and the user's
 * balance, lets the user pick one hammer option from a horizontal list, and on the smash button
 * plays a one-shot GIF before asking for the draw result. The room id travels in the fragment
 * arguments from newInstance and is read in initData, which starts both loads. The choice is held
 * twice, as selectedIndex and as the isChoose flags on the SKU list, and both are updated
 * together. The draw request runs only after the animation ends or fails to load; its result is
 * matched against the cached prize list, a result dialog opens and the balance is reloaded.
 */
package com.talvono.voice.hibo.page.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import api.ApiCallback
import api.ApiErrorCodes
import api2.RoomApi
import app.api.MineApi2
import app.billing.clickWithTrigger as throttleClick
import com.bumptech.glide.Glide
import app.billing.clickWithTrigger as launchOnClick
import app.config.CoinAmountFormatter
import com.blankj.utilcode.util.GsonUtils
import com.talvono.common.page.activity.HiDcRechargeUserListActivity
import com.talvono.library.base.BaseDialog
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomSmashEggBinding
import com.talvono.voice.hibo.entity.HoRoomGameEggEntity
import com.talvono.voice.hibo.entity.HoSmashEggResultEntity
import com.talvono.voice.hibo.page.adapter.RoomEggHammerAdapter
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Collections

class HiSmashEggDialog : BaseDialog<DialogHiRoomSmashEggBinding>() {

    companion object {
        /**
         * Key under which newInstance stores the room id and initData reads it back.
         */
        val roomIdKey = "KEY_ROOM_ID"
        fun newInstance(roomId: Long): HiSmashEggDialog {
            val dialog = HiSmashEggDialog()
            val args = Bundle()
            args.putLong(roomIdKey, roomId)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * -1 marks a missing room id and is what initData checks for.
     */
    private var roomId: Long = -1
    /**
     * Starts empty so the gift button and result matching have an object before the load returns;
     * loadGameEggs replaces it whole.
     */
    private var gameEggEntity: HoRoomGameEggEntity = HoRoomGameEggEntity()
    /**
     * After a successful load this is the same list object as gameEggEntity.lotteryGameSkuList, so
     * isChoose flags set here are seen through the entity too.
     */
    var hammerList: ArrayList<HoRoomGameEggEntity.LotteryGameSkuListDTO> = arrayListOf()
    private val hammerAdapter: RoomEggHammerAdapter by lazy { RoomEggHammerAdapter() }


    /**
     * Sends roomId as searchValue; bindToLifecycle ties the request to the dialog's lifecycle.
     */
    private fun loadGameEggs() {
        val params = HashMap<String, Any>()
        params["searchValue"] = roomId
        RoomApi.getGameByRoom(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HoRoomGameEggEntity>() {
                override fun onSuccess(entity: HoRoomGameEggEntity?) {
                    entity?.let {
                        gameEggEntity = it
                        // An empty or missing SKU list leaves the adapter and total untouched, so
                        // the smash button later finds no entry and shows the try-again toast.
                        if (gameEggEntity.lotteryGameSkuList != null && gameEggEntity.lotteryGameSkuList.size > 0) {
                            hammerList = arrayListOf()
                            hammerList = gameEggEntity.lotteryGameSkuList
                            hammerList[0].isChoose = true //默认选中第一个
                            //显示内容
                            hammerAdapter.setList(hammerList)
                            hammerAdapter.notifyDataSetChanged()
                            // The total is the label string followed directly by the price, the
                            // same text onHammerSelected builds for index 0, which matches the
                            // default selectedIndex.
                            binding.tvTotal.text = getString(R.string.total) + hammerList[0].skuPrice
                        }
                    } ?: kotlin.run {
                        // A null entity means the room offers no game, so the dialog closes before
                        // the toast.
                        dismiss()
                        showToast(getString(R.string.the_game_is_not_available_in_this_room))
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }


    /**
     * Runs at start and again after every draw result, so the shown balance follows each spend.
     */
    private fun loadBalance() {
        val params = HashMap<String, Any>()
        MineApi2.fetchUserAccounts(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<HiTradeTypeEntity>>() {
                override fun onSuccess(list: ArrayList<HiTradeTypeEntity>) {
                    if (list.size > 0) {
                        list.forEach {
                            // Only the account with type 5 is shown; if none matches, the balance
                            // text keeps its previous value.
                            if (it.accountType == 5) {
                                binding.tvBalance.text =
                                    "${getString(R.string.balance)}:${
                                        CoinAmountFormatter.getInstance().format(it.balanceAmount.toInt()).second
                                    }"
                                // forEach is inline, so this return leaves onSuccess and only the
                                // first type-5 account is used.
                                return
                            }
                        }

                    }
                }


                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }


    /**
     * Reads the price from the adapter's data but flips the flags on hammerList; clearing every
     * flag before setting one keeps exactly one item marked.
     */
    private fun onHammerSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val gameHammerEntity = hammerAdapter.data[position]
        binding.tvTotal.text = "${getString(R.string.total)}${gameHammerEntity.skuPrice}"
        // The smash button reads this index, so it must change together with the flags.
        selectedIndex = position
        for (i in hammerList) {
            i.isChoose = false
        }
        hammerList[position].isChoose = true
        hammerAdapter.notifyDataSetChanged()
    }

    /**
     * Cached after the first successful load so later smashes replay it instead of loading it
     * again.
     */
    private var gifDrawable: GifDrawable? = null
    /**
     * Set on every smash because the end-of-animation callback is registered once, on first load,
     * and must request the latest choice rather than the skuId it first captured.
     */
    private var smashSkuId: Long = 0

    /**
     * Hands control to showSmashResult only when the animation ends or cannot load.
     */
    private fun loadBatterSend(skuId: Long) {
        smashSkuId = skuId
        try {
            val gifDrawable = gifDrawable
            if (gifDrawable != null) {
                gifDrawable?.stop()
                // Restarting from the first frame replays the single loop, and the callback
                // registered at first load fires again at its end.
                this.gifDrawable?.startFromFirstFrame()
            } else {
                Glide.with(this)
                    .asGif()
                    .load(R.mipmap.icon_ho_smash_dialog_lottery_draw)
                    .into(object : CustomTarget<GifDrawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        // If the GIF cannot load, the draw is requested at once with no animation
                        // and the egg view comes back.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            showSmashResult(skuId)
                            binding.ivLotteryDraw.visibility = View.GONE
                            binding.ivEgg.visibility = View.VISIBLE
                        }

                        override fun onResourceReady(
                            resource: GifDrawable,
                            transition: Transition<in GifDrawable>?
                        ) {
                            // One loop means onAnimationEnd fires once per play.
                            resource.setLoopCount(1)
                            binding.ivLotteryDraw.setImageDrawable(resource)
                            resource.start()
                            this@HiSmashEggDialog.gifDrawable = resource
                            // once the single loop has played, request the result and show the egg again
                            resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                override fun onAnimationEnd(drawable: Drawable?) {
                                    showSmashResult(smashSkuId)
                                    binding.ivLotteryDraw.visibility = View.GONE
                                    binding.ivEgg.visibility = View.VISIBLE
                                }
                            })
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the game for the chosen SKU, then turns the returned awards into prize entries for a
     * result dialog.
     */
    private fun showSmashResult(skuId: Long) {
        val params = HashMap<String, Any>()
        params["skuId"] = skuId
        api2.RoomApi.startRoomGame(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<HoSmashEggResultEntity>>() {
                override fun onSuccess(list: List<HoSmashEggResultEntity>?) {
                    list?.let {
                        val hoPrizeEntityList = ArrayList<HoRoomGameEggEntity.LotteryGamePrizeListDTO>()
                        // Without an activity no result dialog opens, but the balance is still
                        // reloaded.
                        activity?.supportFragmentManager?.let {
                            for (resultEntity in list) {
                                // Each result takes the first config prize with the same awardId,
                                // writes the won count into that shared prize object and collects
                                // it; results with no matching prize are dropped.
                                for (lotteryGamePrizeList in gameEggEntity.lotteryGamePrizeList) {
                                    if (resultEntity.awardId == lotteryGamePrizeList.awardId) {
                                        lotteryGamePrizeList.awardNum = resultEntity.awardNum   //组装奖品个数
                                        hoPrizeEntityList.add(lotteryGamePrizeList)
                                        break
                                    }
                                }
                            }
                            val json = GsonUtils.toJson(hoPrizeEntityList)
                            // One prize won once, e.g. awardId 7 with count 1, opens the
                            // single-win dialog; count 2, or awards 7 and 9, open the multi-prize
                            // dialog.
                            if (hoPrizeEntityList.size == 1 && hoPrizeEntityList[0].awardNum == 1) {
                                HiSmashEggBingo1Dialog.newInstance(json)
                                    .show(it, "")
                            } else {
                                HiSmashEggGiftBingoMoreDialog.newInstance(json)
                                    .show(it, "")
                            }
                        }
                    }

                    //重新获取余额
                    loadBalance()
                }

                override fun onFail(
                    errorCode: String,
                    errorMsg: String
                ) {
                    // The recharge error gives a toast, then the recharge list.
                    // Other errors show a toast.
                    if (errorCode == ApiErrorCodes.NEED_RECHARGE) {
                        showToast(errorMsg)
                        activity?.let {
                            // Opens the recharge list after the toast, passing 1 as given.
                            HiDcRechargeUserListActivity.start(it, 1)
                        }
                    } else {
                        showToast(errorMsg)
                    }
                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears animView when the dialog is destroyed.
        binding.animView.clear()
    }

    /**
     * Layout whose binding supplies every view used here.
     */
    override fun getLayoutId(): Int = R.layout.dialog_hi_room_smash_egg

    /**
     * Index into the adapter data for the smash button; 0 matches the first SKU marked chosen on
     * load.
     */
    var selectedIndex = 0

    override fun initData() {
        // The !! throws if no arguments were set; a missing key yields -1.
        roomId = arguments?.getLong(roomIdKey, -1)!!
        if (roomId == -1L) {
            showToast(getString(R.string.room_information_error))
            dismiss()
        }
        try {
            loadGameEggs()
            loadBalance()
        } catch (e: Exception) {
        }
    }

    override fun initView() {
        try {
            // Hammer options scroll sideways.
            binding.rvHammer.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            hammerAdapter.setOnItemClickListener { adapter, view, position ->
                onHammerSelected(adapter, view, position)
            }
            binding.rvHammer.adapter = hammerAdapter
            //关闭按钮
            binding.ivClose.throttleClick {
                dismiss()
            }
            //彩蛋
            binding.tvSmash.throttleClick {
                val totalCount = hammerAdapter.data.size
                var hoRoomEggEntity: HoRoomGameEggEntity.LotteryGameSkuListDTO? = null
                // The bounds check covers an empty adapter when the configuration had no SKUs.
                if (selectedIndex >= 0 && selectedIndex < totalCount) {
                    hoRoomEggEntity = hammerAdapter.data[selectedIndex]
                }
                hoRoomEggEntity?.let {
                    //动画显示
                    binding.ivEgg.visibility = View.GONE
                    binding.ivLotteryDraw.visibility = View.VISIBLE
                    // Sends the SKU's id, not its index or price.
                    loadBatterSend(it.id)
                } ?: kotlin.run {
                    showToast(getString(R.string.please_try_again_later))
                }
            }
            //游戏规则
            binding.ivOptionRule.launchOnClick {
                activity?.supportFragmentManager?.let { fragmentManager ->
                    HiSmashEggRuleDialog.newInstance("")
                        .show(fragmentManager, "")
                }
            }
            //扭蛋排行
            binding.ivOptionRank.launchOnClick {
                activity?.supportFragmentManager?.let { fragmentManager ->
                    HiSmashEggRankDialog.newInstance(roomId)
                        .show(fragmentManager, "")
                }
            }
            //奖品列表
            binding.ivOptionGift.launchOnClick {
                activity?.supportFragmentManager?.let { fragmentManager ->
                    if (gameEggEntity.lotteryGamePrizeList != null && gameEggEntity.lotteryGamePrizeList.size > 0) {
                        // Sorts the shared prize list in place, so the new order stays in
                        // gameEggEntity for later matching and later opens.
                        Collections.sort(
                            gameEggEntity.lotteryGamePrizeList,
                            HoRoomGameEggEntity.LotteryGamePrizeListDTO.LotteryGamePrizeListDTOComparator()
                        )
                        val json = GsonUtils.toJson(gameEggEntity.lotteryGamePrizeList)
                        // The gift dialog receives the prizes as a JSON string, not as objects.
                        HiSmashEggGiftDialog.newInstance(json)
                            .show(fragmentManager, "")
                    } else {
                        // Shown when the configuration has not loaded or has no prizes.
                        showToast(getString(R.string.please_try_again_later))
                    }
                }
            }
        } catch (e: Exception) {

        }
    }


}
