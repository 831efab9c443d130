/*
 * Tests taking a seat and the room's reward widgets: muting after sitting, sending a mic emoji,
 * the online award countdown and the treasure-box dialog. takeSeatTwo is the shared setup, and it
 * seats user 7 ("me") on seat 2 by answering setFromMicSeat and the refreshed room info before the
 * tap. The emoji is checked through the NIM chat-room service's message history rather than the
 * screen. The award and box checks read request bodies for the room's search value 42.
 */
package com.talvono.voice.hibo.page.activity.room

import android.view.View
import backend.BackendServer
import com.google.gson.Gson
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.talvono.common.entity.vpt.VptMicEmojiEntity
import com.talvono.common.page.dialog.HiRoomUserDetailsDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.RoomCrystalEntity
import com.talvono.voice.hibo.entity.room.AwardListDTO
import com.talvono.voice.hibo.entity.room.RoomLevelAwardEntity
import com.talvono.voice.hibo.entity.room.RoomOpenLotteryEntity
import com.talvono.voice.hibo.entity.room.UserAwardListDTO
import com.talvono.voice.hibo.page.dialog.room.HiOnlineAwardDialog
import com.talvono.voice.hibo.page.dialog.room.HiRoomBoxLevelDialog
import com.talvono.voice.hibo.page.dialog.room.HiRoomEmojiDialog
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

/** Seats and the room's own rewards: take a seat and mute it, mic emojis, online award, treasure box. */
@RunWith(RobolectricTestRunner::class)
class RoomSeatTest {

    private val backend = BackendServer()
    private val driver = RoomDriver(backend)

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /** Enters the room, taps the empty seat 2 and lands on it. */
    private fun takeSeatTwo(): HiRoomActivity {
        val room = driver.enterRoom()
        backend.on("setFromMicSeat", null)
        // The answers are registered after entry and before the tap, so the seat request and the
        // following refresh both have replies.
        backend.on("fetchRoomInfoDetail", driver.roomInfo(driver.seat(1, 9L, "Amira"), driver.seat(2, 7L, "me")))
        AppDriver.tap(room.voiceBitViews[1])
        // voiceBitViews[1] is seat 2, and it must show "me" once the refreshed room info arrives.
        assertTrue(AppDriver.idleUntil { room.voiceBitViews[1].tvName.text.toString() == "me" })
        return room
    }

    @Test
    fun takingASeatAndMutingIt() {
        val room = takeSeatTwo()
        val body = backend.lastBody("setFromMicSeat")!!
        // The seat request carries seat number 2 and user 7.
        assertTrue(body, body.contains("\"mikeIndex\":2") && body.contains("\"userId\":7"))

        assertEquals(View.VISIBLE, room.binding.ivMicRoomMute.visibility)
        assertEquals("Mute", AppDriver.word(room.binding.ivMicRoomMute))
        AppDriver.tap(room.binding.ivMicRoomMute)
        // Once seated, the mute control is visible, and a tap selects it at once with no wait.
        assertTrue(room.binding.ivMicRoomMute.isSelected)
    }

    @Test
    fun aMicEmojiGoesToTheRoomFromMySeat() {
        // The emojis are registered before the room opens, so the emoji button can appear as soon
        // as the user is seated.
        backend.onRaw("fetchMicEmojis", listOf(VptMicEmojiEntity(1, "https://img.example/e1.gif"), VptMicEmojiEntity(2, "https://img.example/e2.gif")))
        val room = takeSeatTwo()

        assertTrue(AppDriver.idleUntil { room.binding.ivMicAniEmoji.isShown })
        AppDriver.tap(room.binding.ivMicAniEmoji)
        val emojis = AppDriver.dialog(room, HiRoomEmojiDialog::class.java)
        // Both emojis load, and the second row, id 2, is the one tapped.
        assertEquals(2, emojis.adapter.data.size)
        val list = emojis.dialog!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvAniEmoji)!!
        AppDriver.tap(list.getChildAt(1))
        AppDriver.idle()

        var sent: List<ChatRoomMessage> = emptyList()
        // History for chat room yx42 is pulled. The success callback fills sent, and idleUntil
        // polls until it has arrived.
        NIMClient.getService(ChatRoomService::class.java).pullMessageHistory("yx42", 0, 10).setCallback(object : RequestCallback<List<ChatRoomMessage>> {
            override fun onSuccess(result: List<ChatRoomMessage>?) { sent = result.orEmpty() }
            override fun onFailed(code: Int) = Unit
            override fun onException(exception: Throwable) = Unit
        })
        assertTrue(AppDriver.idleUntil { sent.isNotEmpty() })
        // The first message's remote extension must carry the emoji id 2 under emojiName.
        assertEquals(2, sent.first().remoteExtension["emojiName"])
    }

    @Test
    fun theOnlineAwardOpensWhenItsCountdownEnds() {
        backend.on("openLottery", RoomOpenLotteryEntity(awardType = 9, awardNum = 30, awardName = "Coins"))
        val room = driver.enterRoom()
        // The countdown text has the form two digits, a colon, two digits.
        assertTrue(AppDriver.idleUntil { room.binding.tvOnlineAward.text.toString().matches(Regex("\\d\\d:\\d\\d")) })

        AppDriver.tap(room.binding.llOnlineAward)
        val award = AppDriver.dialog(room, HiOnlineAwardDialog::class.java)
        // Six minutes of looper time run the countdown out. The open answer's awardNum 30 then
        // fills tvContent as "* 30".
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        val content = award.dialog!!.findViewById<android.widget.TextView>(R.id.tvContent)!!
        assertTrue(AppDriver.idleUntil { content.text.toString() == "* 30" })
        assertTrue(backend.lastBody("openLottery")!!.contains("\"searchValue\":42"))
    }

    @Test
    fun theTreasureBoxShowsTheRoomsProgress() {
        // Level 1 at 40 of a target of 100 puts the room's progress bar at 40 and the dialog's
        // text at 40%.
        backend.on("fetchRoomCrystal", RoomCrystalEntity(level = 1, currentValue = 40, targetNumber = 100))
        // Level 1 has one award of 30. Level 2 has a target of 300 and the winners 1001, 1002 and
        // 1003.
        backend.on("fetchRoomLevelAwards", listOf(RoomLevelAwardEntity(level = 1, targetNumber = 100, awardList = listOf(AwardListDTO(awardType = 9, awardNum = 30))), RoomLevelAwardEntity(level = 2, targetNumber = 300,
            userAwardList = listOf(1001, 1002, 1003).map { Gson().fromJson("{\"userNumber\":$it}", UserAwardListDTO::class.java) })))
        val room = driver.enterRoom()
        assertTrue(AppDriver.idleUntil { room.binding.pbLevelBox.progress == 40 })

        AppDriver.tap(room.binding.llBoxLevel)
        val box = AppDriver.dialog(room, HiRoomBoxLevelDialog::class.java)
        val percent = box.dialog!!.findViewById<android.widget.TextView>(R.id.progressText)!!
        assertTrue(AppDriver.idleUntil { percent.text.toString() == "40%" })
        assertTrue(backend.lastBody("fetchRoomLevelAwards")!!.contains("\"searchValue\":42"))

        val gift = box.dialog!!.findViewById<android.widget.TextView>(R.id.tvAwardOne)!!
        val next = box.dialog!!.findViewById<View>(R.id.ibRight)!!
        val previous = box.dialog!!.findViewById<View>(R.id.ibLeft)!!
        // The first page shows the percentage and hides the award. Next swaps the two, and
        // Previous swaps them back.
        assertFalse(gift.isShown)
        assertEquals("Next", AppDriver.word(next))
        AppDriver.tap(next)
        assertTrue(AppDriver.idleUntil { gift.isShown && gift.text.toString() == "* 30" && !percent.isShown })
        assertEquals("Previous", AppDriver.word(previous))
        AppDriver.tap(previous)
        assertTrue(AppDriver.idleUntil { percent.isShown && !gift.isShown })

        // llBox2 switches the dialog to level 2, whose next page lists the winners.
        AppDriver.tap(box.dialog!!.findViewById<View>(R.id.llBox2)!!)
        Thread.sleep(1000) // Next takes one tap a second, by the wall clock
        AppDriver.tap(next)
        val leader = box.dialog!!.findViewById<View>(R.id.ivTopOne)!!
        assertTrue(AppDriver.idleUntil { AppDriver.findText(leader.parent as View, "1001")?.isShown == true })
        // The first winner 1001 must be shown, with its top edge at ivTopOne's bottom, directly
        // beneath the leader image.
        assertEquals(leader.bottom, AppDriver.findText(leader.parent as View, "1001")!!.top)
    }
}
