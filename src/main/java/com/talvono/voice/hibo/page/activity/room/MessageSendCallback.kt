/*
 * Handles the chat room SDK's result for one sent ChatRoomMessage and runs the in-room follow-up
 * chosen by the numeric type given at construction. On success it first records the message,
 * either through the activity's delayed send path for positive types or by adding it to the local
 * list. It then plays a seat animation (dice, mora, lucky number) or queues a CP mic effect, and
 * finally calls onMessageSent. It reads and writes HiRoomActivity state directly: the message
 * list, selected seat, seat views, and the mic effect queue and playing flag, which
 * SvgaAnimationListener also drains. Failures and exceptions are only logged.
 */
package com.talvono.voice.hibo.page.activity.room

import android.graphics.drawable.AnimationDrawable
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.talvono.voice.hibo.R
import com.netease.nim.uikit.business.attachment.CpMicEffectsAttachment
import com.netease.nim.uikit.business.attachment.LuckyNumberAttachment
import com.netease.nim.uikit.business.attachment.MoraAttachment
import com.netease.nim.uikit.business.attachment.RollDiceAttachment
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Types 1 to 4 select a follow-up branch in onSuccess. A value of 0 or below skips both the
 * delayed path and any animation. Other positive values take only the delayed path.
 */
class MessageSendCallback(
    private val type: Int,
    private val isAddLocalMsgList: Boolean,
    private val activity: HiRoomActivity,
    private val message: ChatRoomMessage
) : RequestCallback<Void>
{

    override fun onSuccess(param: Void?) {
        // For positive types the local-list flag is handed to sendDelayed instead of being applied
        // here, so the message is not added to mRoomMsgList in this method.
        if (type > 0) {
            val delayCoroutine = suspend {
                activity.sendDelayed(isAddLocalMsgList, message)
            }
            // A fresh IO-dispatcher scope is created per call and not stored, so the launched work
            // cannot be cancelled from this class.
            CoroutineScope(Dispatchers.IO).launch {
                delayCoroutine()
            }
        } else if (isAddLocalMsgList) {
            // The message is appended before notifyMessageListChanged so the refreshed list
            // already contains it.
            activity.mRoomMsgList.add(message)
            activity.notifyMessageListChanged()
        }

        when (type) {
            1 -> { // 适用于 RollDiceAttachment
                var diceAttachment: RollDiceAttachment? = null
                val msgAttachment = message.attachment
                if (msgAttachment is RollDiceAttachment) {
                    diceAttachment = msgAttachment
                }
                if (diceAttachment != null) {
                    val num = diceAttachment.diceNum
                    // selectedSeatIndex is 1-based, and 0 or less means no seat; for example, 3
                    // maps to voiceBitViews[2].
                    if (activity.selectedSeatIndex > 0) {
                        val seatView = activity.voiceBitViews[activity.selectedSeatIndex - 1]
                        val diceLayout = seatView.ivOtherMicAniEmoji
                        // A visible emoji view means an earlier result is still on the seat, so a
                        // new result is skipped rather than drawn over it.
                        if (diceLayout.visibility == View.GONE) {
                            activity.showDiceResult(num, diceLayout)
                            diceLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }

            2 -> { // 适用于 MoraAttachment
                var moraAttachment: MoraAttachment? = null
                val msgAttachment = message.attachment
                if (msgAttachment is MoraAttachment) {
                    moraAttachment = msgAttachment
                }
                if (moraAttachment != null) {
                    val moraNum = moraAttachment.moraNum
                    if (activity.selectedSeatIndex > 0) {
                        val seatView = activity.voiceBitViews[activity.selectedSeatIndex - 1]
                        val diceLayout = seatView.ivOtherMicAniEmoji
                        // This uses the same seat lookup and visibility guard as the dice branch,
                        // reusing the seat's ivOtherMicAniEmoji view for the mora result.
                        if (diceLayout.visibility == View.GONE) {
                            activity.showMoraResult(moraNum, diceLayout)
                            diceLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }

            3 -> { // 适用于 LuckyNumberAttachment
                val attachment = message.attachment as? LuckyNumberAttachment

                if (attachment != null) {
                    if (activity.selectedSeatIndex > 0) {
                        val seatView = activity.voiceBitViews[activity.selectedSeatIndex - 1]
                        val rlLuckyNumber = (seatView).rlLuckyNumber
                        val ivLuckyNumber1 = (seatView).ivLuckyNumber1
                        val ivLuckyNumber2 = (seatView).ivLuckyNumber2

                        // 判断动画播放状态
                        if (rlLuckyNumber.visibility == View.GONE) {
                            // Visibility doubles as the "playing" marker here; the 2000 ms task
                            // below sets it back to GONE so the next lucky number can show.
                            rlLuckyNumber.visibility = View.VISIBLE

                            // 设置骰子图片的 GIF 动画
                            ivLuckyNumber1.setBackgroundResource(R.drawable.dice_anim)
                            ivLuckyNumber2.setBackgroundResource(R.drawable.dice_anim)

                            // 获取骰子的帧动画
                            val animationDrawable1 = ivLuckyNumber1.background as? AnimationDrawable
                            // If dice_anim does not yield an AnimationDrawable, the casts give
                            // null and the start calls are skipped, leaving a static background.
                            val animationDrawable2 = ivLuckyNumber2.background as? AnimationDrawable

                            // 只播放一次并启动动画
                            animationDrawable1?.isOneShot = true
                            animationDrawable2?.isOneShot = true  // 播放完毕不重复播放
                            animationDrawable1?.start()
                            animationDrawable2?.start()

                            // 查找幸运数字对应的图片
                            val tempDrawable1 =  "ic_lucky_number_0" + attachment.luckyNumber1
                            val drawableId1 = activity.resources.getIdentifier(
                                tempDrawable1, "mipmap", activity.packageName
                            )

                            val tempDrawable2= "ic_lucky_number_0" + attachment.luckyNumber2

                            val drawableId2 = activity.resources.getIdentifier(
                                tempDrawable2, "mipmap", activity.packageName
                            )

                            // Both delays count from this point, so the dice animate for 900 ms,
                            // the number faces show for the remaining 1100 ms, and the layout
                            // hides at 2000 ms.
                            rlLuckyNumber.postDelayed({
                                // 设置骰子图
                                ivLuckyNumber1.setBackgroundResource(drawableId1)
                                ivLuckyNumber2.setBackgroundResource(drawableId2)
                            }, 900) // 延迟 900 毫秒执行

                            // 动画播放完毕后隐藏动画
                            rlLuckyNumber.postDelayed({
                                rlLuckyNumber.visibility = View.GONE
                            }, 2000) // 动画播放持续时间
                        }
                    }
                }
            }

            4 -> { // 适用于 CpMicEffectsAttachment (CP上麦特效)
                var cpAttachment: CpMicEffectsAttachment? = null
                val msgAttachment = message.attachment
                if (msgAttachment is CpMicEffectsAttachment) {
                    cpAttachment = msgAttachment
                }
                if (cpAttachment != null) {
                    // Every CP effect is queued first, even when it cannot play yet;
                    // SvgaAnimationListener.onFinished drains the queue later.
                    activity.micEffectQueue.offer(
                        cpAttachment
                    )
                    // An effect plays immediately only when none is running and isInRoomNow is
                    // false. poll takes the queue head, which can be an older effect than the one
                    // just offered.
                    if (!activity.isMicEffectPlaying && !activity.micEffectQueue.isEmpty() && !activity.isInRoomNow) {
                        val currentEffect: CpMicEffectsAttachment? = activity.micEffectQueue.poll()
                        if (currentEffect != null) {
                            activity.playMicEffect(currentEffect)
                        }
                    }
                }
            }
        }

        // This runs for every successful send, whatever the type, after the per-type work.
        activity.onMessageSent()
    }


    override fun onFailed(code: Int) {
        when (code) {
            // Codes 13004 and 13006 get their own fixed log lines. onMessageSent is not called on
            // failure, so no success-side state changes.
            13004 -> {
                LogUtils.i("用户被禁言")
            }

            13006 -> {
                LogUtils.i("全体禁言")
            }

            else -> {
                LogUtils.i("消息发送失败：code:$code")
            }
        }
    }


    /**
     * Only a fixed text is logged; the throwable itself is not recorded.
     */
    override fun onException(exception: Throwable) {
        LogUtils.i("消息发送失败！") // Failed to send the message
    }
}
