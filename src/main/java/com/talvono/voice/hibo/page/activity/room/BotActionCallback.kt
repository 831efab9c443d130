/*
 * Routes the action picked in the room's bottom bot dialog to the activity. Each BotActionType
 * either calls an activity method or opens a dialog on the activity's fragment manager. The
 * lucky-wheel case reads the activity's mVptLuckyGameEntity to choose between a progress toast, a
 * wait-join dialog and a fee-level dialog. Types not listed fall through to a no-op.
 */
package com.talvono.voice.hibo.page.activity.room

import android.view.View
import callback.SimpleCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.dialog.HiRoomBotBasicDialog
import com.talvono.voice.hibo.page.dialog.HiRoomLuckyBasicDialog
import com.talvono.voice.hibo.page.dialog.HiRoomLuckyWaitJoinDialog
import com.talvono.voice.hibo.page.dialog.HiSmashEggDialog
import com.talvono.voice.hibo.page.dialog.HoRoomBotRedPackageDialog
import com.talvono.voice.hibo.page.dialog.gift.HiRoomGiftCounterDialog
import log.Logger
import app.billing.RtcEngineManager

internal class BotActionCallback(private val activity: HiRoomActivity) : SimpleCallback<HiRoomBotBasicDialog.BotActionType>() {
   override fun onSuccess(type: HiRoomBotBasicDialog.BotActionType) {
        super.onSuccess(type)
           when (type) {
               HiRoomBotBasicDialog.BotActionType.TYPE_MUSIC -> try {
                   // The music panel opens only when the RTC engine exists; a null engine leaves
                   // the click without effect, and any exception is printed and swallowed.
                   if (RtcEngineManager.getInstance().getRtcEngine() != null) {
                       val rtcEngine = RtcEngineManager.getInstance().getRtcEngine()
                       Logger.log("获取当前音乐文件的音轨数量：" + rtcEngine!!.audioTrackCount)
                       activity.openMusicPanel()
                       activity.binding.llMusic.setVisibility(View.VISIBLE)
                   }
               } catch (e: Exception) {
                   e.printStackTrace()
               }
               HiRoomBotBasicDialog.BotActionType.TYPE_LUCKLY ->{
                   LogUtils.i("转盘 底部点击")
                   if (activity.mVptLuckyGameEntity != null) {
                       LogUtils.i("转盘 底部点击 mVptLuckyGameEntity不为空")

                       // A non-null gameVO means a game is already running, so the user gets a
                       // toast, and the wait-join dialog opens only when jackpotVO is present and
                       // isInRoomNow is false.
                       if (activity.mVptLuckyGameEntity?.gameVO != null){
                           activity.showToastMessage(activity.getString(R.string.game_progress))

                           if (activity.mVptLuckyGameEntity?.jackpotVO != null) {

                               // The jackpot reaches the dialog as a JSON string rather than as an
                               // object.
                               val s = GsonUtils.toJson(activity.mVptLuckyGameEntity?.jackpotVO)
                               if (!activity.isInRoomNow) {
                                   HiRoomLuckyWaitJoinDialog
                                       .newInstance(activity.roomId, s, activity.isMyRoom)
                                       .show(activity.supportFragmentManager,"")

                               }
                           }

                       }else{//发送玩法

                           // When StringUtils.isEmpty(feeLevel) is true, no dialog is opened.
                           if (StringUtils.isEmpty(activity.mVptLuckyGameEntity?.feeLevel)){
                               LogUtils.i("转盘 底部点击 ？？？？？？ ")
                               return
                           }

                           var skuArr : ArrayList<String>? = null

                           // feeLevel is split on commas into the sku list, e.g. "10,50,100" gives
                           // ["10", "50", "100"], one entry per selectable level.
                           activity.mVptLuckyGameEntity?.let { luckyGameEntity ->

                               skuArr = luckyGameEntity.feeLevel?.let { feeLevel ->
                                   val strSplit = ","
                                   ArrayList(feeLevel.split(strSplit))
                               }

                           }

                           if (skuArr != null  &&  skuArr!!.size > 0){
                               // The level the user picks in this dialog is reported back through
                               // LuckyCountCallback.
                               HiRoomLuckyBasicDialog.newInstance(skuArr!!)
                                   .setSkuLevelCallback(LuckyCountCallback(activity))
                                   .show(activity.supportFragmentManager,"")
                           }
                       }

                   } else {
                       LogUtils.i("转盘 底部点击 mVptLuckyGameEntity 空")
                       // Reached when no lucky game data has been loaded into the activity.
                       activity.showToastMessage("Error in obtaining information")
                   }

               }

               HiRoomBotBasicDialog.BotActionType.TYPE_PK -> {
                   //PK
                   activity.openPk()
               }
               HiRoomBotBasicDialog.BotActionType.TYPE_RED_BAG -> {
                   //红包
                   LogUtils.i("红包 底部点击")
                   // The outcome of sending the red envelope is handled by
                   // RedEnvelopeSendCallback.
                   HoRoomBotRedPackageDialog.newInstance(activity.roomId)
                       .setCallback(RedEnvelopeSendCallback(activity))
                       .show(activity.supportFragmentManager, "")
               }
               HiRoomBotBasicDialog.BotActionType.TYPE_CLEAR -> activity.clearMessages()
               HiRoomBotBasicDialog.BotActionType.TYPE_SHARE ->
                   activity.openShareDialog()

               HiRoomBotBasicDialog.BotActionType.TYPE_ROLL_DICE -> activity.rollDice()
               HiRoomBotBasicDialog.BotActionType.TYPE_MORA -> activity.playMora()
               HiRoomBotBasicDialog.BotActionType.TYPE_LUCKY_NUMBER -> activity.drawLuckyNumber()
               HiRoomBotBasicDialog.BotActionType.TYPE_SMASH_EGGS -> HiSmashEggDialog.newInstance(activity.roomId)
                   .show(activity.supportFragmentManager, "")
               // Opens the gift counter dialog for the current room.
               HiRoomBotBasicDialog.BotActionType.CLOSE_COUNT -> HiRoomGiftCounterDialog.newInstance(activity.roomId).show(
                   activity.supportFragmentManager,
                   ""
               )
               else -> {}
           }

    }
}
