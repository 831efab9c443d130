/*
 * Bottom-sheet dialog that shows the app-wide mic emoji set in a four-column grid and, when a user
 * on a mic seat taps one, builds a chat room message carrying the sender's profile and the emoji
 * id and hands both to the callback before closing. newInstance packs the seat, room id and login
 * into arguments. initView sets up the grid, then initData reads those arguments back and wires
 * the click handler. The callback has to be set through setCallback before a tap, or the message
 * is built and dropped while the dialog still closes.
 */
package com.talvono.voice.hibo.page.dialog.room

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.LoginEntity
import com.talvono.common.widget.GridSpacingItemDecoration
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogRoomEmojiBinding
import com.talvono.voice.hibo.page.adapter.HiAniEmojiAdapter
import com.netease.nim.uikit.business.session.newemoji.EmojiBean
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

class HiRoomEmojiDialog : BaseBottomDialog<DialogRoomEmojiBinding>() {
    companion object {
        fun newInstance(
            micSeat: Int,
            yxRoomId: String,
            login: LoginEntity
        ): HiRoomEmojiDialog {
            val f = HiRoomEmojiDialog()
            // These key strings must match the ones initData reads; a seat that was never stored
            // reads back as -1, which disables sending.
            val args = Bundle().apply {
                putInt("MIC_SEAT", micSeat)
                putString("YX_ROO_ID", yxRoomId)
                putSerializable("LOGIN_ENTITY", login)
            }
            f.arguments = args
            return f
        }

    }

    var emojiList = ArrayList<EmojiBean>()

    var callback: OnEmojiSelectedListener? = null

    /** 设置回调 */
    fun setCallback(callback: OnEmojiSelectedListener): HiRoomEmojiDialog {
        this.callback = callback
        return this
    }

    val adapter by lazy { HiAniEmojiAdapter() }
    override fun initView() {
        configureWindow()
        binding.rvAniEmoji.layoutManager = GridLayoutManager(context, 4)
        binding.rvAniEmoji.addItemDecoration(GridSpacingItemDecoration(4, 5, true))
        binding.rvAniEmoji.adapter = adapter
    }

    override fun initData() {
        val loginEntity = arguments?.getSerializable("LOGIN_ENTITY") as? LoginEntity?
        val micSeat = arguments?.getInt("MIC_SEAT",-1)?:-1
        val yxRoomId = arguments?.getString("YX_ROO_ID","")?:""
        // Grid data and the click handler are set up only while emojiList is empty; items come
        // from CommonApp.micEmojiMap, and when that map is empty the adapter is left without
        // items.
        if (emojiList.size == 0) {
            val emojiList1 = CommonApp.micEmojiMap.values
            if (emojiList1.isNotEmpty()){
                adapter.setList(emojiList1)
            }
            adapter.setOnItemClickListener { _, _, position ->
                val emotion = adapter.data[position]
                LogUtils.i("动画表情：${emotion.id}   ${emotion.id}")
                // A seat of -1, the default when no seat was passed, makes taps do nothing and
                // keeps the dialog open.
                if (micSeat != -1) {
                    val chatRoomMessage =
                        ChatRoomMessageBuilder.createChatRoomTextMessage(yxRoomId, "")
                    val emojiMessage = HashMap<String, Any?>()
                    emojiMessage["yxAccid"] = loginEntity?.yxAccid
                    emojiMessage["userNumber"] = loginEntity?.userNumber
                    emojiMessage["name"] = loginEntity?.nickname
                    emojiMessage["nickname"] = loginEntity?.nickname
                    emojiMessage["icon"] = loginEntity?.icon
                    emojiMessage["userId"] = loginEntity?.id
                    emojiMessage["attachType"] = 10
                    emojiMessage["roomChat"] = 1
                    emojiMessage["emojiName"] = emotion.id
                    chatRoomMessage.remoteExtension = emojiMessage
                    // The message is only built here, not sent; the listener gets the emoji id and
                    // the message, and the dialog closes whether or not a listener is set.
                    callback?.onEmojiSelected(emotion.id, chatRoomMessage)
                    dismiss()

                }
            }
        }

    }

    /** 清空缓存 */
    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        // Clears the view map after the base teardown so cached views are not held past the view's
        // life.
        super.onDestroyView()
        clearCache()
    }

    override fun getLayoutId(): Int = R.layout.dialog_room_emoji

    val viewCache = mutableMapOf<Int, View>()

    interface OnEmojiSelectedListener {
        fun onEmojiSelected(emotion: Int, chatRoomMessage: ChatRoomMessage)
    }
}
