/*
 * Handles the server reply to sending a gift to one or more mic seats. On success it plays a small
 * animation per target seat and hands the seats and gift to CallManager for its animation. It also
 * queues webp/svga effects through the activity's shared giftQueue and isGiftPlaying flag. On
 * failure it sends the user to recharge or shows a toast, and onComplete posts an event asking for
 * the gift balance to be refreshed.
 */
package com.talvono.voice.hibo.page.activity.room

import api.ApiCallback
import api.ApiErrorCodes
import com.talvono.library.entity.HiRoomChatGiftEntity
import com.talvono.mine.page.activity.HiPurseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO
import event.EventBus
import call.CallManager
import app.config.LoginManager2
import manager.RoomManager
import java.util.ArrayList

internal class GiftSendCallback2(
    val sentGift: HiRoomChatGiftEntity?,
    val targetSeats: ArrayList<HiRoomChatSeatDetailDTO>,
    val activity: HiRoomActivity
) : ApiCallback<HiRoomChatGiftEntity?>() {
    override fun onComplete() {
        super.onComplete()
        EventBus.post(
            "EVENT_REFRESH_GIFT_BALANCE",
            true
        )
    }

    override fun onFail(errorCode: String, errorMsg: String) {
        // Insufficient balance opens the purse screen instead of a toast; code "1010" is ignored
        // silently and every other code shows a retry toast.
        if (ApiErrorCodes.INSUFFICIENT_BALANCE == errorCode) {
            //打开钱包充值
            HiPurseActivity.start(activity, 0)
        } else if ("1010" != errorCode) {
            activity.showToastMessage(activity.getString(R.string.please_try_again_later))
        }
    }

    //在收礼麦位上显示礼物动画，webp/svga 礼物特效按队列播放
    override fun onSuccess(data: HiRoomChatGiftEntity?) {
        // The animation uses the gift captured at send time, not the returned data; with no gift
        // captured nothing is shown.
        val giftEntity: HiRoomChatGiftEntity = sentGift ?: return

        try {
            val loginEntity = LoginManager2.getInstance().loginEntity
            // Without a logged-in user the per-seat animations are skipped, because the sender
            // icon comes from the login entity.
            if (loginEntity != null) {
                for (seat in targetSeats) {

                    //显示礼物的小动画
                    activity.showGiftAnimation(
                        seat.nickname,
                        seat.userId,
                        giftEntity.giftNum,
                        giftEntity.giftSmallImg,
                        loginEntity.icon,
                        seat.icon,
                        true
                    )
                }
            }

            CallManager.get().showGiftAnimation(
                activity, activity.activityHandler, activity.binding.flFullView,
                activity.voiceBitViews,
                targetSeats,
                giftEntity,
                activity.binding.ivAva,
                activity.binding.llPopularVale,
            )

            // Only gifts whose image path contains webp or svga go through the effect queue.
            if (giftEntity.giftImg.contains("webp") || giftEntity.giftImg.contains("svga")) {

                if (!RoomManager.instance.isGiftEffectClosed()) {
                    activity.giftQueue.offer(giftEntity.giftImg)

                    //当前没有在播放礼物特效时取出下一个播放
                    if (!activity.isGiftPlaying) {

                        val nextGiftImg: String? = activity.giftQueue.poll()

                        nextGiftImg?.let {
                            activity.isGiftPlaying = true
                            activity.playGiftEffect(nextGiftImg, null)
                        }
                    }
                } else {
                    // With effects turned off, pending effects are dropped and the playing flag is
                    // reset.
                    activity.isGiftPlaying = false
                    activity.giftQueue.clear()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
