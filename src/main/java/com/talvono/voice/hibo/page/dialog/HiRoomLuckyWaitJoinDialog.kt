/*
 * Shows the waiting screen of a room's lucky turntable game, built from a jackpot JSON, a room id
 * and a master flag stored in its arguments. initView copies the arguments into fields and wires
 * the buttons, then init subscribes to the game's EventBus topics. initData parses the JSON, draws
 * the jackpot, and then loads the game and the account balance. A non-master joins through a
 * balance check and a confirmation dialog before paying, while the master can run the action
 * button or close the turntable. Join events update the member count and the turntable, and a
 * finished result spins to the winner, hands the JSON on to a result dialog and dismisses.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import api.ApiCallback
import app.api.MineApi2
import app.billing.DateUtils
import app.billing.TimeZoneConverter
import app.billing.clickWithTrigger as throttleClick
import app.call.LuckyGameApi
import callback.Callback
import app.config.CoinAmountFormatter
import app.config.LoginManager2
import event.EventBus
import app.room.RoomConfig
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.entity.GameVODTO
import com.talvono.common.entity.MemberListDTO
import com.talvono.library.base.BaseDialog
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.mine.page.activity.HiPurseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogRoomLuckyWaitJoinBinding
import com.talvono.voice.hibo.entity.JackpotVODTO
import com.talvono.voice.hibo.entity.LuckyJoinEntity
import com.talvono.voice.hibo.entity.room.HiRoomGameLuckyEntity

class HiRoomLuckyWaitJoinDialog : BaseDialog<DialogRoomLuckyWaitJoinBinding>() {

    private var roomId = 0L
    private var isMaster = false
    /**
     * Entry price, taken from gameVO.goldNum in loadGameEntity. It stays 0 until the game loads,
     * and joinGame refuses a zero cost with goldnum_error.
     */
    private var entryCost = 0
    /**
     * Amount of the accountType 5 account, set only by loadBalance. payJoinGame pays only while it
     * is above 0 and covers entryCost.
     */
    private var currentBalance = 0
    /**
     * Null until loadGameEntity succeeds, so the master's action button does nothing before then.
     */
    private var gameEntity: HiRoomGameLuckyEntity? = null
    /**
     * Distinct member icons collected across every join event; its size drives the "n/9" count.
     */
    private var memberIcons = ArrayList<String>()
    private var rawJsonStr = ""
    /**
     * The latest member list from a join event, also copied into gameEntity.
     */
    private var memberList: MutableList<MemberListDTO> = arrayListOf()
    override fun getLayoutId(): Int = R.layout.dialog_room_lucky_wait_join

    /**
     * Reloads the balance whenever the dialog resumes, for example after returning from
     * HiPurseActivity opened for a short balance.
     */
    override fun onResume() {
        super.onResume()
        loadBalance()
    }
    override fun initData() {
        if (StringUtils.isEmpty(rawJsonStr)) {
            showToast("INFO ERROR")
            dismiss()
        }
        // Relies on initView having already copied the JSON argument into rawJsonStr. A null parse
        // result toasts and dismisses instead of loading the game.
        val jsonDTO = GsonUtils.fromJson(
            rawJsonStr,
            JackpotVODTO::class.java
        )

        if(jsonDTO != null){
            if(jsonDTO.goldNum > 0){
                getBinding().tvJackpot.text = CoinAmountFormatter.getInstance().format(jsonDTO.goldNum).second
                //钻石进度条
                val towinProgress =
                    (jsonDTO.goldNum / jsonDTO.prizeThreshold).toFloat()
                val layoutWidth = getBinding().layoutProgress.width
                val towinWidth = (layoutWidth * towinProgress).toInt()
                getBinding().viewProgress.layoutParams.width = towinWidth
                getBinding().viewProgress.requestLayout()

            }

            // The game is only requested when the JSON parsed, while the balance below is
            // requested in both cases.
            loadGameEntity()
        }else{
            showToast("baise info error")
            dismiss()
        }
        loadBalance()
    }

    /**
     * Fetches the game for roomId and returns at once when the dialog has no activity. A non-null
     * entity sets the cost, jackpot text, turntable members and buttons. A null entity toasts and
     * dismisses, and a failure changes nothing.
     */
    private fun loadGameEntity(){
        val context = activity ?: return
        LuckyGameApi.getInstance().getLuckyGame(
            context,
            roomId,
            object : Callback<HiRoomGameLuckyEntity> {
                override fun onSuccess(t: HiRoomGameLuckyEntity?) {
                    if (t != null) {
                        gameEntity = t
                        // When gameVO is null nothing below runs, so entryCost stays 0 and joining
                        // is refused.
                        gameEntity?.gameVO?.let {
                            entryCost = t.gameVO.goldNum
                            t.jackpotVO?.let {
                                getBinding().tvJackpot.text = CoinAmountFormatter.getInstance().format(it.goldNum).second
                            }
                            t.gameVO?.memberList?.let {
                                getBinding().turntableView.setMemberList(t.gameVO?.memberList)
                            }
                            // The master gets the separate tvMasterJoin button to join, because in
                            // initView the master's tvAction is wired to the start logic, not to
                            // joinGame.
                            if (isMaster){
                                getBinding().tvMasterJoin.visibility = View.VISIBLE
                                getBinding().tvMasterJoin.throttleClick {
                                    activity?.let {
                                        joinGame(it)
                                    }
                                }
                                //点击开始游戏按钮
                                if (isAdded) {
                                    getBinding().tvAction.text =
                                        this@HiRoomLuckyWaitJoinDialog.getString(R.string.start)
                                }
                            }else{
                                getBinding().tvMasterJoin.visibility = View.GONE

                                if (isAdded) {
                                    getBinding().tvAction.text =
                                        this@HiRoomLuckyWaitJoinDialog.getString(R.string.join)

                                }
                            }
                        }
                    }else{
                        if (isAdded) {
                            showToast(this@HiRoomLuckyWaitJoinDialog.getString(R.string.not_enough_info))
                        }
                        dismiss()
                    }
                }

                override fun onFailure(e: Throwable) {
                }
            })

    }

    /**
     * Requests the account list with an empty parameter map. compose(bindToLifecycle()) ties the
     * request to the dialog's lifecycle.
     */
    private fun loadBalance(){
        MineApi2.fetchUserAccounts(hashMapOf<String, String>()).compose(
            bindToLifecycle()
        )
            .subscribe(object : ApiCallback<ArrayList<HiTradeTypeEntity>>() {
                override fun onSuccess(body: ArrayList<HiTradeTypeEntity>) {
                    // An empty account list leaves the shown balance and RoomConfig.diamondBalance unchanged.
                    if (body.size > 0) {
                        // Stays -1 when no entry has accountType 5; the return below then keeps
                        // the old balance. Example: types [1, 5, 3] give index 1.
                        var index = -1
                        var i = 0
                        for (entity in body) {
                            when (entity.accountType) {
                                5 -> {
                                    index = i
                                }
                            }
                            i++
                        }
                        if (index < 0) return

                        // If several entries have accountType 5, the last one wins. The value is
                        // mirrored into RoomConfig.diamondBalance because joinGame checks the entry
                        // cost against diamondBalance, not currentBalance.
                        currentBalance = body.get(index).balanceAmount ?: 0
                        //同步到房间
                        RoomConfig.getInstance().diamondBalance = currentBalance
                        getBinding().tvBalance.text = currentBalance.toString()
                    }
                }

                // Hides any loading indicator and shows the server's message; the shown balance is
                // left as it was.
                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                    showToast(errorMsg)
                }
            })
    }

    /**
     * When the "VPT_LUCKY_NO_TIPS_JOIN_GAME" preference is true, it skips the cost check and the
     * confirmation and pays at once. Otherwise it needs entryCost above 0 and within
     * RoomConfig.diamondBalance. Example: a cost of 100 against a balance of 80 shows
     * insufficient_balance and opens the purse.
     */
    private fun joinGame(activity: FragmentActivity){
        val nHide = SPUtils.getInstance().getBoolean("VPT_LUCKY_NO_TIPS_JOIN_GAME", false)
        if(!nHide){
            if (entryCost > 0) {
                val diamondBalance: Int = RoomConfig.getInstance().diamondBalance
                if (entryCost > diamondBalance) {
                    showToast(R.string.insufficient_balance)
                    // Uses the fragment's own activity, not the parameter, to open the purse
                    // screen with argument 0.
                    this@HiRoomLuckyWaitJoinDialog.activity?.let { HiPurseActivity.start(it, 0) }
                    return
                }
                // Payment happens only from the confirmation dialog's success callback; its
                // failure callback does nothing.
                HiRoomLuckJoinConfirmDialog.newInstance(entryCost).setConfirmCallback(
                    object : Callback<Boolean> {
                        override fun onSuccess(t: Boolean?) {
                            payJoinGame(activity)
                        }

                        override fun onFailure(e: Throwable) {

                        }
                    }).show(
                    childFragmentManager,
                    ""
                )
            } else {

                if (isAdded) {
                    this@HiRoomLuckyWaitJoinDialog.showToast(
                        this@HiRoomLuckyWaitJoinDialog.getString(
                            R.string.goldnum_error
                        )
                    )
                }
            }
        }else{
            payJoinGame(activity)
        }
    }

    /**
     * Checks the balance a second time against currentBalance. A balance of 0 or less does nothing
     * and shows no toast. Example: a balance of 500 and a cost of 100 give leftGold 400, so
     * payJoin is sent.
     */
    private fun payJoinGame(activity: FragmentActivity){
        if (currentBalance > 0) {
            val leftGold = currentBalance - entryCost
            if (leftGold >= 0) {
                LuckyGameApi.getInstance()
                    .payJoin(activity, roomId, object : Callback<ArrayList<LuckyJoinEntity>> {
                        override fun onSuccess(t: ArrayList<LuckyJoinEntity>?) {
                            try {
                                // Recomputed from currentBalance when the reply arrives. The field
                                // itself is not reduced here and changes only when loadBalance
                                // runs again.
                                val nBalance = currentBalance - entryCost
                                LoginManager2.getInstance().getLoginEntity()
                                    .setDiamondNum(nBalance);
                                getBinding().tvBalance.text = nBalance.toString()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onFailure(e: Throwable) {
                        }
                    })
            } else {

                if (isAdded) {
                    showToast(getString(R.string.not_enough_diamonds))
                }

            }
        }
    }

    /**
     * Called from the master's action button. On success it hides the close-turntable button, and
     * a failure is ignored.
     */
    private fun leaveGame(activity: FragmentActivity){
        LuckyGameApi.getInstance().leaveLuckyGame(activity, roomId, object : Callback<HiRoomGameLuckyEntity>{
            override fun onSuccess(t: HiRoomGameLuckyEntity?) {
                getBinding().tvCloseTurntable.visibility = View.GONE
            }

            override fun onFailure(e: Throwable) {
            }
        })
    }

    override fun initView() {

        // Back presses and outside touches cannot dismiss it; only the close icon, events and game
        // callbacks do.
        setCancelable(false)

        rawJsonStr = arguments?.getString(getJsonKey(), "").toString()
        // The dialog must be created through newInstance, because the !! here throws when the
        // arguments are missing.
        roomId = arguments?.getLong(getRoomIdKey())!!
        isMaster = arguments?.getBoolean(getIsMasterKey(), false)!!
        // Shows 0 until the first join event fills memberIcons.
        getBinding().tvMemberCount.text = "0/9"
        try {
            // Shows the cached login balance until loadBalance replaces it.
            val diamondNum = LoginManager2.getInstance().getLoginEntity().getDiamondNum();
            getBinding().tvBalance.text = diamondNum.toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        getBinding().ivClose.throttleClick {
            dismiss()
        }
        //规则
        getBinding().ivRule.throttleClick {
            HiRoomLuckyRuleDialog.newInstance().show(childFragmentManager, "")
        }
        //排行榜
        getBinding().ivRank.throttleClick {
            HiRoomLuckyRankDialog.newInstance().show(childFragmentManager, "")
        }

        // Only the master sees the close button, which asks for confirmation, then calls
        // closeTurntable and, on success, toasts and dismisses.
        if (isMaster){
            getBinding().tvCloseTurntable.visibility = View.VISIBLE

            getBinding().tvCloseTurntable.throttleClick {
                activity?.let {
                    HiRoomLuckCloseConfirmDialog.newInstance().setCallback(object : Callback<Boolean>{
                        override fun onSuccess(t: Boolean?) {
                            //关闭转盘
                            LuckyGameApi.getInstance().closeTurntable(it, roomId,
                                object : Callback<HiRoomGameLuckyEntity> {
                                    override fun onSuccess(t: HiRoomGameLuckyEntity?) {
                                        if (isAdded) {
                                            showToast(getString(R.string.turn_off_the_turntable))
                                        }
                                        dismiss()
                                    }

                                    override fun onFailure(e: Throwable) {

                                    }
                                })
                        }

                        override fun onFailure(e: Throwable) {
                        }
                    }).show(childFragmentManager, "")

                }
            }
            //秒开
            getBinding().tvAction.throttleClick {
                // Acts only after the game has loaded and only when the current user is the game's
                // owner (gameVO.userId equals the login id). With a null or empty member list it
                // shows not_enough_people. Otherwise it calls leaveGame.
                if (activity == null) return@throttleClick
                if(gameEntity?.gameVO != null){
                    if(gameEntity?.gameVO?.userId == LoginManager2.getInstance().getLoginEntity().getId()){
                        if(gameEntity?.gameVO?.memberList != null){
                            if (gameEntity?.gameVO?.memberList?.size!! < 1) {
                                if (isAdded) {
                                    showToast(getString(R.string.not_enough_people))
                                }
                                return@throttleClick
                            }
                            leaveGame(requireActivity())
                        }else{
                            if (isAdded) {
                                showToast(getString(R.string.not_enough_people))
                            }
                        }
                    }
                }
            }

        }else {
            getBinding().tvCloseTurntable.visibility = View.GONE

            // A non-master's action button runs the same joinGame path as the master's
            // tvMasterJoin.
            getBinding().tvAction.throttleClick {
                activity?.let {
                    joinGame(it)
                }
            }
        }


        // Subscriptions are registered once, after the buttons are wired.
        init()
    }

    /**
     * Each observer receives the dialog itself as an argument. A true value on VPT_LUCKY_CREATE
     * dismisses the dialog.
     */
    private fun init(){
        EventBus.observe(
            "VPT_LUCKY_CREATE",
            Boolean::class.java, this
        ) { t: Boolean? ->
            if (t == true){
                dismiss()
            }
        }

        EventBus.observe(
            "VPT_LUCKY_SOMEONE_JOIN",
            GameVODTO::class.java, this) { t ->
            if (t != null && t.memberList != null) {
                memberList = t.memberList
                // Members are de-duplicated by icon, not by id, and memberIcons only grows across
                // events. Example: a join event with icons [a, b] and then one with [a, c] leaves
                // memberIcons as [a, b, c], so the count reads "3/9".
                for (memberDto in memberList){
                    val nIcon = memberDto.icon
                    var nHas = false
                    for (icon in memberIcons) {
                        if (icon == nIcon) {
                            nHas = true
                            break
                        }
                    }
                    if(!nHas){
                        memberIcons.add(nIcon)
                    }
                }
                // Writes the event's list into gameEntity so that the master's action button
                // checks the latest members.
                gameEntity?.gameVO?.memberList = memberList
                getBinding().tvMemberCount.text = "${memberIcons.size}/9"
                // The turntable gets the event's full list, while the count text uses the distinct
                // icons collected so far.
                getBinding().turntableView.setMemberList(memberList)
            }
        }
        EventBus.observe(
            "VPT_LUCKY_RESULT",
            GameVODTO::class.java, this) { t ->
            if (t != null && t.memberList != null) {

                // Serialized before the spin, so the result dialog receives this event's data even
                // after this dialog is gone.
                val json = GsonUtils.toJson(t)

                val endTime = TimeZoneConverter.toGmt3(t.updateTime)
                // Only a positive converted update time with status 3 starts the spin; any other
                // result is ignored, and toNow is only logged.
                if (endTime > 0) {
                    if (t.status == 3) {
                        val toNow = (endTime - System.currentTimeMillis())
                        LogUtils.i("游戏结束log 时间：${DateUtils.formatLong(endTime)}")
                        LogUtils.i("游戏结束log 剩余毫秒值：$toNow")

                        //中奖结果
                        getBinding().turntableView.setMemberList(t.memberList)
                        // Once the spin's success callback fires, it posts the JSON on
                        // VPT_LUCKY_RESULT_SHOW_DIALOG and dismisses; a failure leaves the dialog
                        // open.
                        getBinding().turntableView.spinToWinner(t.getWinnerVO().userId,3000,2000, object : Callback<Boolean> {
                            override fun onSuccess(t: Boolean?) {
                                EventBus.post("VPT_LUCKY_RESULT_SHOW_DIALOG", json)
                                dismiss()
                            }

                            override fun onFailure(e: Throwable) {

                            }
                        })
                    }
                }

            }
        }
    }

    /**
     * Holds the argument keys. newInstance is where they are written, and the getters let initView
     * read them back.
     */
    companion object Factory{

        private const val ROOM_ID_KEY   = "LUCK_ROOM_ID"

        private const val IS_MASTER_KEY   = "LUCK_IS_MASTER"

        private const val JSON_KEY   = "LUCK_JSON_STR"

        /**
         * Stores the JSON, room id and master flag in the arguments, which initView reads; this is
         * the route that supplies what initView's !! reads require.
         */
        fun newInstance(roomId:Long, strJson:String, isMaster:Boolean): HiRoomLuckyWaitJoinDialog {
            val args = Bundle()
            args.putString(JSON_KEY, strJson)
            args.putLong(ROOM_ID_KEY, roomId)
            args.putBoolean(IS_MASTER_KEY, isMaster)
            val fragment = HiRoomLuckyWaitJoinDialog()
            fragment.arguments = args
            return fragment
        }

        fun getJsonKey():String{
            return JSON_KEY
        }

        fun getRoomIdKey():String{
            return ROOM_ID_KEY
        }

        fun getIsMasterKey():String{
            return IS_MASTER_KEY
        }
    }

}
