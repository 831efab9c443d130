/*
 * Shows a running PK match between a red and a blue team. newInstance packs the game JSON into the
 * arguments, and initView parses it into pkGame, which then holds all the shared state. Gift-value
 * events add each gift to the matching user's score and to that user's team total before
 * redrawing. updateViews removes duplicate users, fills up to five seats per side and restarts the
 * countdown from the game's end time. Clicks on seats, the send-gift button and the minimise icon
 * are passed on as EventBus posts, and the countdown timer is replaced on every restart and
 * cancelled when the dialog is destroyed.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import app.billing.clickWithTrigger as clickWithDelay
import app.billing.TimeZoneConverter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomPkNowBinding
import com.talvono.voice.hibo.entity.HiCreatePkGameEntity
import com.talvono.voice.hibo.entity.PkModeUserGiftValue
import event.EventBus
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Live PK panel. It starts from the JSON game passed in newInstance, then updates team scores,
 * seats and the countdown from EventBus events until a game-over event or minimising closes it.
 */
class HiRoomPkNowDialog : BaseDialog<DialogHiRoomPkNowBinding>(){
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Left unassigned until the first call to startPkCountdown, so every read elsewhere checks
     * isInitialized or is wrapped in try.
     */
    private lateinit var pkTimer: CountDownTimer

    /**
     * The single source of scores, seats and end time; it is changed in place by gift events and
     * read by updateViews.
     */
    var pkGame:HiCreatePkGameEntity? = null

    override fun getLayoutId(): Int=R.layout.dialog_hi_room_pk_now


    override fun initView() {
        // Reads the JSON stored by newInstance; if there are no arguments at all, json is null
        // rather than empty.
        val json = arguments?.getString(pkJsonInfoKey,"")
        pkGame = GsonUtils.fromJson(json, HiCreatePkGameEntity::class.java)

        // Resets the score bar to 0:0 before any game data is drawn.
        binding.loading.updateScore(0,0,100)

        //显示PK最小化图标
        binding.ivMinimize.clickWithDelay {
            //告诉弹窗
            EventBus.post("VPT_ROOM_PK_MINI_ICON_SHOW", pkGame)
            // The post comes before dismiss so the minimised icon receives the current pkGame,
            // including scores that gift events have already added.
            dismiss()
        }

        //pk礼物值变化改变
        EventBus.observe<PkModeUserGiftValue>(
            "VPT_PK_MODE_USER_VALUE_CHANGE",
            PkModeUserGiftValue::class.java,
            this){ value ->
            if (value!=null){
                // Without a game or a user list, the gift is ignored, but updateViews still runs
                // below.
                if (pkGame!=null&&pkGame!!.roomPkUserVOS!=null){
                    // Only the first user with a matching userId is credited, because of the
                    // break; if no user matches, neither team total changes.
                    for (user in pkGame!!.roomPkUserVOS!!) {
                        if (user.userId==value.userId){
                            user.userScore = user.userScore+value.giftValue
                            LogUtils.i("pk 礼物值变更 收到分数："+user.userScore)
                            // Any teamType other than "red" counts as blue. For example, a gift of
                            // 50 to a red user with 100 points raises that user to 150 and
                            // redTeamScore by 50.
                            if (user.teamType=="red"){
                                LogUtils.i("pk 礼物值变更 红 之前:"+pkGame?.redTeamScore)
                                pkGame!!.redTeamScore += value.giftValue
                                LogUtils.i("pk 礼物值变更 红 之后:"+pkGame?.redTeamScore)
                            }else{
                                LogUtils.i("pk 礼物值变更 蓝 之前:"+pkGame?.blueTeamScore)
                                pkGame!!.blueTeamScore += value.giftValue
                                LogUtils.i("pk 礼物值变更 蓝 之后:"+pkGame?.blueTeamScore)
                            }
                            break
                        }
                    }

                    // Called even when no user matched, so the bar always redraws with the stored
                    // totals.
                    binding.loading.updateScore(pkGame!!.redTeamScore,pkGame!!.blueTeamScore, 500)
                }

                updateViews()
            }
        }

       //PK结束
        EventBus.observe<HiCreatePkGameEntity>(
            "VPT_ROOM_PK_GAME_OVER",
             HiCreatePkGameEntity::class.java,this){
               // Any non-null game-over payload closes the panel; its contents are not read.
               if (it!=null){
                dismiss()
               }
        }
        // First draw from the parsed game, after all observers are registered.
        updateViews()

        //点击用户
        binding.tvSendGift.clickWithDelay {
            //通知麦上用户打开送礼物
            EventBus.post("VPT_ROOM_PK_ClICK_USER_SEND_GIFT", true)
            // The mask stays visible until the gift-chooser destroy event below arrives with true.
            binding.viewGiftMask.visibility = View.VISIBLE
        }

        //礼物选择弹窗销毁
        EventBus.observe("VPT_ROOM_CHOOSE_GIFT_DIALOG_DESTORY",Boolean::class.java,this){
            if (it){
                binding.viewGiftMask.visibility = View.GONE
            }
        }
    }

    /**
     * Redraws scores, the countdown and the seats from pkGame. It is called once from initView and
     * again after every gift event, and it does nothing while pkGame is null.
     */
    private fun updateViews(){
        LogUtils.i("pk信息变化  接收 VPT_ROOM_PK_VALUE_CHANGE_SHOW")

        val game = pkGame
        if (game != null) {
            try {
                //更新 PK值变化
                binding.loading.updateScore(game.redTeamScore,game.blueTeamScore, 100)
                // The bar is sent the same scores twice, first with 100 as the third argument and
                // then with 1500.
                binding.loading.updateScore(game.redTeamScore,game.blueTeamScore, 1500)

                //倒计时显示
                if (game.pkEndTime>0){
                    // The value returned by toGmt3 is compared directly with the device clock in
                    // milliseconds; a past or zero end time starts no timer.
                    val endTime = TimeZoneConverter.toGmt3(game.pkEndTime)
                    val nowTime = System.currentTimeMillis()
                    val allT = endTime - nowTime
                    LogUtils.i("pk倒计时 now diff数据："+allT/1000)
                    if (allT>0) {
                        // Each redraw restarts the countdown from the current difference, which
                        // replaces any timer already running.
                        startPkCountdown(allT)
                    }
                }


                // Clears the text only if no countdown has ever been started; after that, the last
                // tick or "00:00" stays on screen.
                if (!::pkTimer.isInitialized) binding.tvCountdown.text = ""

                val reds = ArrayList<HiCreatePkGameEntity.RoomPkUserVOSDTO>()
                val blues = ArrayList<HiCreatePkGameEntity.RoomPkUserVOSDTO>()

                game?.roomPkUserVOS?.forEach {
                    if (it.teamType=="red"){
                        // Keeps only the first entry per userId within a team, in list order, so
                        // duplicate entries do not take two seats.
                        if (reds.none { item-> item.userId == it.userId }) {
                            reds.add(it)
                        }
                    }else{
                        if (blues.none { item-> item.userId == it.userId }) {
                            blues.add(it)
                        }
                    }
                }

                // Seats are filled in order up to five per team; users past the fifth are not
                // shown, and seats beyond the list size keep whatever they showed before.
                if (reds.size>=0){
                    if (reds.size>0){
                        ImageLoader.load(binding.ivRedSeat1,reds[0].icon)
                        // The click listener is set again on each redraw, so a seat always posts
                        // the userId of the user it now shows.
                        binding.ivRedSeat1.clickWithDelay {
                            EventBus.post("VPT_ROOM_PK_ClICK_USER",reds[0].userId)
                        }
                    }

                    if (reds.size>1){
                        ImageLoader.load(binding.ivRedSeat2,reds[1].icon)
                        binding.ivRedSeat2.clickWithDelay {
                            EventBus.post("VPT_ROOM_PK_ClICK_USER",reds[1].userId)
                        }
                    }

                    if (reds.size>2){
                        ImageLoader.load(binding.ivRedSeat3,reds[2].icon)
                        binding.ivRedSeat3.clickWithDelay {
                            EventBus.post("VPT_ROOM_PK_ClICK_USER",reds[2].userId)
                        }
                    }

                    if (reds.size>3){
                        ImageLoader.load(binding.ivRedSeat4,reds[3].icon)
                        binding.ivRedSeat4.clickWithDelay {
                            EventBus.post("VPT_ROOM_PK_ClICK_USER",reds[3].userId)
                        }
                    }

                    if (reds.size>4){
                        ImageLoader.load(binding.ivRedSeat5,reds[4].icon)
                        binding.ivRedSeat5.clickWithDelay {
                            EventBus.post("VPT_ROOM_PK_ClICK_USER",reds[4].userId)
                        }
                    }
                }


                if (blues.size>=0){
                    if (blues.size>0){
                        ImageLoader.load(binding.ivBlueSeat1,blues[0].icon)
                        binding.ivBlueSeat1.clickWithDelay {
                            EventBus.post("VPT_ROOM_PK_ClICK_USER",blues[0].userId)
                        }
                    }

                    if (blues.size>1){
                        ImageLoader.load(binding.ivBlueSeat2,blues[1].icon)
                        binding.ivBlueSeat2.clickWithDelay {
                            EventBus.post("VPT_ROOM_PK_ClICK_USER",blues[1].userId)
                        }
                    }

                    if (blues.size>2){
                        ImageLoader.load(binding.ivBlueSeat3,blues[2].icon)
                        binding.ivBlueSeat3.clickWithDelay {
                            EventBus.post("VPT_ROOM_PK_ClICK_USER",blues[2].userId)
                        }
                    }

                    if (blues.size>3){
                        ImageLoader.load(binding.ivBlueSeat4,blues[3].icon)
                        binding.ivBlueSeat4.clickWithDelay {
                            EventBus.post("VPT_ROOM_PK_ClICK_USER",blues[3].userId)
                        }
                    }

                    if (blues.size>4){
                        ImageLoader.load(binding.ivBlueSeat5,blues[4].icon)
                        binding.ivBlueSeat5.clickWithDelay {
                            EventBus.post("VPT_ROOM_PK_ClICK_USER",blues[4].userId)
                        }
                    }
                }

            }catch (e:Exception){}
        }
    }

    /**
     * Starts a one-second countdown for duration milliseconds after cancelling the previous one,
     * so only one timer writes to tvCountdown.
     */
    private fun startPkCountdown(duration:Long):Unit {
        //避免重复启动时旧的倒计时继续运行
        if (::pkTimer.isInitialized) {
            pkTimer.cancel()
        }
        pkTimer = object : CountDownTimer(duration, 1000) {

            override fun onTick(ms: Long) {
                try {
                    //总秒数
                    var s = ms / 1000
                    //日
                    val days = TimeUnit.SECONDS.toDays(s)
                    //时
                    val hours = TimeUnit.SECONDS.toHours(s)
                    //分
                    val minutes = TimeUnit.SECONDS.toMinutes(s)

                    // These steps take days and hours out of the total, leaving remainderMinutes
                    // as the minutes within the hour.
                    val remainderHours = hours - TimeUnit.DAYS.toHours(days)
                    val remainderMinutes = minutes - TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(remainderHours)
                    val second = s - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(remainderHours)
                    val string =
                        String.format(Locale.US, "%02d:%02d", remainderMinutes, second - TimeUnit.MINUTES.toSeconds(remainderMinutes))
                    if (!StringUtils.isEmpty(string)) {
                        binding.tvCountdown.text = string
                    }
                }catch (e:Exception){}
            }

            override fun onFinish() {
                // onFinish sets the final text directly, whatever the last tick showed.
                binding.tvCountdown.text = "00:00"
            }
        }
        pkTimer.start()
    }
    override fun onDestroy() {
        super.onDestroy()
        try {
            // The try catches the exception that Kotlin throws when a lateinit property is read
            // before assignment, which happens here if no countdown ever started.
            pkTimer.cancel()
        }catch (e:Exception){}
    }

    override fun initListener() {

    }


    companion object {
        /**
         * The arguments key shared by newInstance and initView.
         */
        private val pkJsonInfoKey = "PK_JSON_INFO"
        fun getPkJsonInfoKey(): String {
            return pkJsonInfoKey
        }
        fun newInstance(toJson:String): HiRoomPkNowDialog {
            val fragment = HiRoomPkNowDialog()
            val bundle = Bundle()
            // Stores the raw JSON string under the key that initView reads back; it is only parsed
            // when the view is set up.
            bundle.putString(getPkJsonInfoKey(),toJson)
            fragment.arguments = bundle
            return fragment
        }
    }
}
