package com.talvono.voice.hibo.page.activity.room

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.netease.nim.uikit.business.attachment.LuckyNumberAttachment
import com.netease.nim.uikit.business.attachment.MoraAttachment
import com.netease.nim.uikit.business.attachment.RollDiceAttachment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.dialog.HiRoomBotBasicDialog
import com.talvono.voice.hibo.widget.game.GameRoutes
import com.talvono.voice.hibo.widget.game.RoomRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomChatGamesTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    private fun play(room: HiRoomActivity, item: String) {
        AppDriver.tap(room.findViewById<View>(R.id.ivBotBasic)!!)
        GameRoutes.tap(AppDriver.dialog(room, HiRoomBotBasicDialog::class.java).requireView(), item)
    }

    /** On mic: bot menu -> roll the dice, mora, lucky number -> each result shows on my seat and arrives in the room chat. */
    @Test
    fun diceMoraAndLuckyNumberShowOnTheSeatAndInChat() {
        val room = RoomRoutes.enterRoom(backend, RoomRoutes.room(me = true))
        // The test treats seat index 3 as voiceBitViews[2], my seat.
        AppDriver.idleUntil { room.selectedSeatIndex == 3 }
        val mySeat = room.voiceBitViews[2]

        play(room, "Roll the dice")
        assertEquals(View.VISIBLE, mySeat.ivOtherMicAniEmoji.visibility)
        AppDriver.idleUntil { room.mRoomMsgList.any { it.attachment is RollDiceAttachment } }
        assertTrue(room.mRoomMsgList.any { it.attachment is RollDiceAttachment })
        // Waits for the dice emoji to hide, so that the VISIBLE check after mora reflects the new
        // game.
        AppDriver.idleUntil { mySeat.ivOtherMicAniEmoji.visibility == View.GONE }

        play(room, "Mora")
        assertEquals(View.VISIBLE, mySeat.ivOtherMicAniEmoji.visibility)
        AppDriver.idleUntil { room.mRoomMsgList.any { it.attachment is MoraAttachment } }

        play(room, "Lucky number")
        assertEquals(View.VISIBLE, mySeat.rlLuckyNumber.visibility)
        AppDriver.idleUntil { room.mRoomMsgList.any { it.attachment is LuckyNumberAttachment } }
        // Three chat items are expected in the adapter, one for each game played.
        assertEquals(3, room.findViewById<RecyclerView>(R.id.rvChatRoomMsg)!!.adapter!!.itemCount)
        val chat = room.findViewById<RecyclerView>(R.id.rvChatRoomMsg)!!
        assertTrue(AppDriver.idleUntil { chat.childCount >= 2 })
        // The sender prefix "me:" must be visible in the chat and reach a contrast of at least
        // 3.0; the chat texts serve as the failure message.
        assertTrue(AppDriver.texts(chat).toString(), AppDriver.findText(chat, "me:")?.isShown == true)
        assertTrue(AppDriver.contrast(AppDriver.findText(chat, "me:")!!) >= 3.0)
    }
}
