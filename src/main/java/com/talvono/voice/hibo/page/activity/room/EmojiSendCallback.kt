/*
 * Sends a selected emoji as a chat-room message and, when a seat is selected, briefly shows that
 * emoji's image over the matching seat view.
 */
package com.talvono.voice.hibo.page.activity.room

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.talvono.common.app.CommonApp
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.page.dialog.room.HiRoomEmojiDialog
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

class EmojiSendCallback(
    private val activity: HiRoomActivity,
) :
    HiRoomEmojiDialog.OnEmojiSelectedListener {
    override fun onEmojiSelected(position: Int, msg: ChatRoomMessage) {
        HiRoomActivity.sendChatRoomMessage(activity, msg, false)
        try {
            // The selected seat index is one-based, so it must be at least 1 and no more than the
            // number of seat views; index 3 with 8 views reads element 2.
            if (HiRoomActivity.getVoiceBitViews(activity).size >= HiRoomActivity.getSelectedSeatIndex(
                    activity
                ) && HiRoomActivity.getSelectedSeatIndex(activity) > 0
            ) {
                LogUtils.i("播放麦上表情  我点击：" + HiRoomActivity.getSelectedSeatIndex(activity))
                val voiceBitView =
                    HiRoomActivity.getVoiceBitViews(activity)[HiRoomActivity.getSelectedSeatIndex(activity) - 1]
                voiceBitView.ivOtherMicAniEmoji.visibility = View.VISIBLE
                ImageLoader.load(
                    voiceBitView.ivOtherMicAniEmoji,
                    CommonApp.emojiCache[position]?.imageUrl
                )
                // The overlay hides again after 3000 ms. The message is sent before this block, so
                // an exception here only skips the animation.
                voiceBitView.ivOtherMicAniEmoji.postDelayed({ voiceBitView.ivOtherMicAniEmoji.visibility = View.GONE }, 3000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
