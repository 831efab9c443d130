/*
 * Handles the result of a gift-send request for HiRoomActivity. A failure with
 * ApiErrorCodes.INSUFFICIENT_BALANCE opens HiPurseActivity. On success, giftType 6 posts a
 * LuckyRewardEntity; any other type refreshes the backpack and shows per-seat and full-screen gift
 * animations. Large webp/svga effects go through the activity's giftQueue and isGiftPlaying flag,
 * which this class reads and writes in shared activity state. This callback starts an effect only
 * when that flag is clear.
 */
package com.talvono.voice.hibo.page.activity.room

import api.ApiCallback
import api.ApiErrorCodes
import event.EventBus
import call.CallManager
import app.config.LoginManager2
import manager.RoomManager
import com.talvono.library.entity.HiRoomChatGiftEntity
import com.talvono.mine.page.activity.HiPurseActivity
import com.talvono.voice.hibo.entity.LuckyRewardEntity
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO

/**
 * 礼物发送回调处理类
 */
class GiftSendCallback(
    private val giftType: Int,
    private val giftEntity: HiRoomChatGiftEntity?,
    private val seats: ArrayList<HiRoomChatSeatDetailDTO>,
    private val activity: HiRoomActivity
) : ApiCallback<HiRoomChatGiftEntity>() {

    override fun onFail(errorCode: String, errorMsg: String) {
        // Other error codes are ignored here; only the insufficient-balance code sends the user to
        // the purse page.
        if (errorCode == ApiErrorCodes.INSUFFICIENT_BALANCE) {
            HiPurseActivity.start(activity, 0)
        }
    }

    override fun onSuccess(entity: HiRoomChatGiftEntity?) {
        // A giftType of 6 only posts the lucky reward and skips the backpack refresh, seat effects
        // and animations below.
        if (giftType == 6) {
            // 幸运礼物抽奖奖励
            entity?.let {
                // The reward is built from the response entity, not from the constructor's
                // giftEntity, and a null response posts nothing.
                EventBus.post(
                    "ROOM_GIFT_REFRESH_BALANCE",
                    LuckyRewardEntity(
                        it.lotteryAwardNum,
                        it.timestamp,
                        it.diamondNum
                    )
                )
            }
        } else {
            // This is posted before the giftEntity null check, so the backpack refresh happens
            // even when no gift was passed in.
            EventBus.post("UPDATE_GIFT_BACKPACK", true)
            // Everything below uses the gift given to the constructor rather than the response,
            // and a null gift skips all animations. The per-seat animation also needs a non-null
            // login entity.
            giftEntity?.let { gift ->
                // 为每个收礼麦位展示送礼效果
                LoginManager2.getInstance().loginEntity?.let { loginUser ->
                    seats.forEach { seat ->
                        HiRoomActivity.showGiftAnimation(
                            activity,
                            seat.nickname,
                            seat.userId,
                            gift.giftNum,
                            gift.giftSmallImg,
                            loginUser.icon,
                            seat.icon,
                            true
                        )
                    }
                }

                // 显示礼物动画
                CallManager.get().showGiftAnimation(
                    activity,
                    activity.activityHandler,
                    activity.binding.flFullView,
                    activity.voiceBitViews,
                    seats,
                    gift,
                    activity.binding.ivAva,
                    activity.binding.llPopularVale
                )

                // 检查是否为大文件动画（webp/svga）
                val giftImg = gift.giftImg
                // This is a substring test on the whole image URL, so a URL with "webp" or "svga"
                // anywhere in it counts as a large effect.
                if (giftImg.contains("webp") ||
                    giftImg.contains("svga")) {

                    if (RoomManager.instance.isInRoom()) {
                        // 添加到播放队列
                        activity.giftQueue.offer(gift.giftImg)

                        // Only starts playback when nothing is playing; otherwise the gift stays
                        // queued. The flag is set before playGiftEffect so a second success in
                        // between only enqueues.
                        if (!activity.isGiftPlaying) {
                            // poll takes the head of the queue, which can be an earlier gift than
                            // the one just offered.
                            val polledGift = activity.giftQueue.poll()
                            polledGift?.let {
                                activity.isGiftPlaying = true
                                HiRoomActivity.playGiftEffect(activity, it, null)
                            }
                        }
                    } else {
                        // Outside the room, the gift is not queued. The whole queue is cleared and
                        // the flag is reset, so no earlier effect stays pending.
                        activity.isGiftPlaying = false
                        activity.giftQueue.clear()
                    }
                }
            }
        }
    }
}
