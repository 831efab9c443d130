package com.talvono.voice.hibo.page.activity.room

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import api.ApiCallback
import api.ErrorCode
import callback.Callback
import callback.SimpleCallback
import com.blankj.utilcode.util.LogUtils
import com.talvono.common.page.dialog.EditRoomCodeDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.CrystalBurstEntity
import com.talvono.voice.hibo.entity.room.CrystalBurstRoomEntity
import com.talvono.voice.hibo.entity.room.RoomInfoEntity
import com.talvono.voice.hibo.entity.room.count.RoomCountTotalRankEntity
import com.talvono.voice.hibo.entity.room.count.RoomTimerEntity
import com.netease.nim.uikit.business.attachment.CpMicEffectsAttachment
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import event.EventBus
import kotlin.jvm.internal.Ref
import manager.RoomManager
import app.voice.room.RoomCountRepository
import app.voice.room.RoomHelper
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class HiRoomActivity {
    // Body of the coroutine started by loadData
    private fun roomTimerCoroutine(mCurrentRoomInfo: RoomInfoEntity) {
        // Both callbacks can reach handleRoomInfoUpdate. When the timer comes back null and the
        // rank request succeeds, it runs twice for one fetch.
        RoomCountRepository.instance().fetchRoomTimerAndRank(
            roomId,
            RoomTimerCallback(this, mCurrentRoomInfo),
            RoomRankCallback(this, mCurrentRoomInfo),
        )
    }

    // Body of the coroutine started by showDiceMsg
    private fun diceMsgCoroutine(msg: ChatRoomMessage) {
        onChatMessage(msg)
    }

    /**
     * Both outcomes are ignored, for calls whose result is not needed.
     */
    private class NoopBooleanCallback : Callback<Boolean> {
        override fun onSuccess(data: Boolean?) = Unit
        override fun onFailure(throwable: Throwable) = Unit
    }

    private class RoomTimerCallback(
        private val activity: HiRoomActivity,
        private val roomInfoEntity: RoomInfoEntity,
    ) : Callback<RoomTimerEntity> {
        override fun onSuccess(data: RoomTimerEntity?) {
            val timer = data
            if (timer != null) {
                RoomManager.instance.setInRoom(true)
                activity.updateRoomTimestamp(timer.timestamp ?: 0L)
                timer.giftTypeList?.let(activity::setGiftIdList)
                // A missing target resets the room uid to 0, so an earlier target never carries
                // over.
                timer.target?.let { target ->
                    activity.setRoomUid(target)
                } ?: activity.setRoomUid(0L)
                activity.onResumeRefresh()
            } else {
                RoomManager.instance.setInRoom(false)
                activity.handleRoomInfoUpdate(roomInfoEntity, activity.roomId, true)
            }
        }

        /**
         * Failures are dropped, so a failed timer fetch never reaches setInRoom or
         * handleRoomInfoUpdate.
         */
        override fun onFailure(throwable: Throwable) = Unit
    }

    private class RoomRankCallback(
        private val activity: HiRoomActivity,
        private val roomInfoEntity: RoomInfoEntity,
    ) : Callback<List<RoomCountTotalRankEntity>> {
        override fun onSuccess(data: List<RoomCountTotalRankEntity>?) {
            val rankList = data
            if (rankList != null) {
                activity.setRankList(rankList)
            }
            activity.handleRoomInfoUpdate(roomInfoEntity, activity.roomId, true)
        }

        override fun onFailure(throwable: Throwable) = Unit
    }

    private class JoinRoomCallback(
        private val activity: HiRoomActivity,
        private val roomId: Long,
    ) : ApiCallback<RoomInfoEntity>() {
        @SuppressLint("CheckResult")
        override fun onSuccess(data: RoomInfoEntity?) {
            LogUtils.i("房间内成员 joinRoom")
            RoomCountRepository.instance().fetchRoomTimerAndRank(
                roomId,
                JoinRoomTimerCallback(activity, data, roomId),
                JoinRoomRankCallback(activity, data, roomId),
            )
        }

        override fun onComplete() {
            super.onComplete()
            EventBus.post("VPT_CANCEL_ENTER_ROOM_INIT_LOADING", true)
        }

        override fun onFail(errorCode: String?, errorMsg: String?) {
            LogUtils.i("进入房间失败errorCode：$errorCode")
            LogUtils.i("进入房间失败errorMsg：$errorMsg")
            // Any code other than PWD_ERROR, including a null or empty one, sends message 4. Only
            // a password error leads to the room-code prompt, and only while isInRoomNow is false.
            if (errorCode.isNullOrEmpty() || errorCode != ErrorCode.PWD_ERROR.code) {
                activity.uiHandler.sendEmptyMessage(4)
            } else if (!activity.isInRoomNow) {
                // The server error message is shown only while isRoomLeaving is set. The code
                // dialog opens either way.
                if (activity.isRoomLeaving) {
                    activity.showToastMessage(errorMsg)
                }
                EditRoomCodeDialog.create(activity.getString(R.string.your_room_code), "")
                    .setCallback(EditRoomCodeCallback(activity))
                    .show(activity.supportFragmentManager, "")
            }
        }
    }

    private class JoinRoomTimerCallback(
        private val activity: HiRoomActivity,
        private val roomInfoEntity: RoomInfoEntity?,
        private val roomId: Long,
    ) : Callback<RoomTimerEntity> {
        override fun onSuccess(data: RoomTimerEntity?) {
            val timer = data
            if (timer != null) {
                RoomManager.instance.setInRoom(true)
                activity.updateRoomTimestamp(timer.timestamp ?: 0L)
                timer.giftTypeList?.let(activity::setGiftIdList)
                timer.target?.let { target ->
                    activity.setRoomUid(target)
                } ?: activity.setRoomUid(0L)
                activity.onResumeRefresh()
            } else {
                RoomManager.instance.setInRoom(false)
                // The join path passes false and its own roomId. The refresh path in
                // RoomTimerCallback passes true and activity.roomId.
                activity.handleRoomInfoUpdate(roomInfoEntity, roomId, false)
            }
        }

        override fun onFailure(throwable: Throwable) = Unit
    }

    private class JoinRoomRankCallback(
        private val activity: HiRoomActivity,
        private val roomInfoEntity: RoomInfoEntity?,
        private val roomId: Long,
    ) : Callback<List<RoomCountTotalRankEntity>> {
        override fun onSuccess(data: List<RoomCountTotalRankEntity>?) {
            val rankList = data
            if (rankList != null) {
                activity.setRankList(rankList)
            }
            activity.handleRoomInfoUpdate(roomInfoEntity, roomId, false)
        }

        override fun onFailure(throwable: Throwable) = Unit
    }

    private class EditRoomCodeCallback(
        private val activity: HiRoomActivity,
    ) : SimpleCallback<String>() {
        override fun onSuccess(data: String) {
            super.onSuccess(data)
            // An empty code is handled like a non-password failure, through message 4. A non-empty
            // code is stored in roomCover and passed straight to joinRoom as the retry.
            if (data.isEmpty()) {
                activity.uiHandler.sendEmptyMessage(4)
            } else {
                activity.isInRoom = true
                activity.roomCover = data
                activity.joinRoom(activity.isAdminMode, activity.roomId, activity.roomCover)
            }
        }
    }

    private class CrystalBurstSvgaCallback(
        private val entity: CrystalBurstEntity,
        private val activity: HiRoomActivity,
        private val parserRef: Ref.ObjectRef<SVGAParser?>,
    ) : SVGAParser.ParseCallback {
        override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
            val videoEntity = SVGADynamicEntity()
            // Create text paint for nickname
            val textPaint =
                TextPaint().apply {
                    this.color = Color.parseColor("#FFFFFF")
                    this.textSize = 48.0f
                    this.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    this.textAlign = Paint.Align.CENTER
                }

            // Set nickname text
            videoEntity.setDynamicText(
                RoomHelper.instance().truncate(entity.nickName.orEmpty()),
                textPaint,
                "img_27",
            )

            val drawable = SVGADrawable(videoItem, videoEntity)
            activity.roomDataBind.clientRoleOptions.setImageDrawable(drawable)
            activity.roomDataBind.clientRoleOptions.callback = CrystalBurstSvgaListener(activity, videoItem, parserRef)
            // The drawable and listener are set either way, but playback starts only while
            // isInRoomNow is false.
            if (!activity.isInRoomNow) {
                activity.roomDataBind.clientRoleOptions.startAnimation()
            }
        }

        /**
         * On a parse error the next entry is taken from crystalBurstQueue, not crystalRoomQueue,
         * and isSwitchingMic is cleared first.
         */
        override fun onError() {
            activity.roomDataBind.clientRoleOptions.visibility = View.GONE
            activity.isSwitchingMic = false
            if (!activity.isInRoomNow) {
                activity.crystalBurstQueue.poll()?.let(activity::showCrystalBurstBridge)
            }
        }
    }

    private class CrystalBurstSvgaListener(
        private val activity: HiRoomActivity,
        private val videoItem: SVGAVideoEntity,
        private val parserRef: Ref.ObjectRef<SVGAParser?>,
    ) : SVGACallback {
        override fun onPause() = Unit

        override fun onFinished() {
            LogUtils.i("SVGA 播放结束")
            // The outer finally makes sure the next queued burst is still picked up when cleanup
            // throws. The inner catch also clears isSwitchingMic.
            try {
                try {
                    if (!activity.isInRoomNow) {
                        activity.roomDataBind.clientRoleOptions.callback = null
                        activity.roomDataBind.clientRoleOptions.pauseAnimation()
                        activity.roomDataBind.clientRoleOptions.stopAnimation(true) // 清除绘制和缓存
                        activity.roomDataBind.clientRoleOptions.clearAnimation()
                        videoItem.clear() // 释放SVGAVideoEntity资源
                        // Dropping the parser reference here releases the parser after one
                        // playback.
                        parserRef.element = null // 清除SVGAParser实例
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // 发生异常时，也要恢复状态
                    activity.isSwitchingMic = false
                }
            } finally {
                finishCrystalBurstPlayback()
            }
        }

        private fun finishCrystalBurstPlayback() {
            // Nothing is hidden or dequeued once isInRoomNow is true. In that case isSwitchingMic
            // keeps its current value.
            if (activity.isInRoomNow) return
            activity.roomDataBind.crystalBurstContainer.visibility = View.GONE
            ImageLoader.clear(activity.roomDataBind.clientRoleOptions)

            // 检查是否有下一个待播放的动画
            val nextEntity = activity.crystalRoomQueue.poll()
            // isSwitchingMic stays true across consecutive entries. It goes false only when
            // crystalRoomQueue is empty.
            if (nextEntity != null) {
                // 有下一个，继续播放，保持 isSwitchingMic = true
                activity.showCrystalRoomEntity(nextEntity)
            } else {
                // 队列空了，恢复状态
                activity.isSwitchingMic = false
            }
        }

        override fun onRepeat() = Unit

        override fun onStep(
            frame: Int,
            percentage: Double,
        ) = Unit
    }

    private class MicEffectSvgaCallback(
        private val leftBitmap: Bitmap,
        private val rightBitmap: Bitmap,
        private val activity: HiRoomActivity,
        private val parserRef: Ref.ObjectRef<SVGAParser?>,
    ) : SVGAParser.ParseCallback {
        override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
            val videoEntity = SVGADynamicEntity()
            // These keys must match image keys inside the SVGA asset. A key that doesn't match
            // leaves that slot showing the asset's own image.
            videoEntity.setDynamicImage(leftBitmap, "20231129_130221")
            videoEntity.setDynamicImage(rightBitmap, "20231129_130202")

            val drawable = SVGADrawable(videoItem, videoEntity)
            activity.roomDataBind.micEffectView.setImageDrawable(drawable)
            activity.roomDataBind.micEffectView.callback =
                SvgaAnimationListener(activity, videoItem, parserRef)
            activity.roomDataBind.micEffectView.startAnimation()
        }

        /**
         * A failed parse hides the view and clears isMicEffectPlaying so the next queued effect
         * can start.
         */
        override fun onError() {
            activity.roomDataBind.micEffectView.visibility = View.GONE
            activity.isMicEffectPlaying = false
            if (!activity.isInRoomNow) {
                activity.micEffectQueue.poll()?.let(activity::playMicEffectBridge)
            }
        }
    }

    private class MicEffectTarget(
        private val activity: HiRoomActivity,
        private val attachment: CpMicEffectsAttachment,
        private val leftBitmap: Bitmap,
    ) : SimpleTarget<Bitmap>() {
        /**
         * The freshly loaded resource becomes the right-hand bitmap. leftBitmap was loaded before
         * this target was created.
         */
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?,
        ) {
            // A result that arrives while isInRoomNow is true is dropped without showing the view.
            if (activity.isInRoomNow) return
            // A cpType of 1 selects the cp asset. Every other value, including unexpected ones,
            // falls back to the fd asset.
            val svgaFileName =
                if (attachment.cpType == 1) {
                    "svga_room_mic_cp.svga"
                } else {
                    "svga_room_mic_fd.svga"
                }
            val roomDataBind = activity.roomDataBind

            roomDataBind.micEffectView.visibility = View.VISIBLE
            // With a single loop, the listener's finish callback fires after one pass.
            roomDataBind.micEffectView.setLoops(1)
            // The parser is held in a shared ref so the finish listener can clear it.
            val parserRef = Ref.ObjectRef<SVGAParser?>()
            val parser = SVGAParser(activity)
            parserRef.element = parser
            parser.decodeFromAssets(
                svgaFileName,
                MicEffectSvgaCallback(leftBitmap, resource, activity, parserRef),
            )
        }
    }
}
