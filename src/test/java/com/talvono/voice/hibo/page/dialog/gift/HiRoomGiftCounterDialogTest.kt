/*
 * Covers the room's gift counter, which counts gifts per seat by duration or by quantity. It is
 * tested both for the owner who starts it and for a member who learns of it through a room
 * message. setUp logs in user 9 as owner of room 42 through the RoomManager singleton and turns
 * the counter and mic PK off there. tearDown clears that room again, because the singleton
 * outlives each test. openCounter waits until the config reply's durations are cached in SPUtils,
 * then opens the dialog through the bot menu.
 */
package com.talvono.voice.hibo.page.dialog.gift

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.netease.nim.uikit.business.attachment.RoomGiftCountAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.common.entity.HiMyVideoChatRoomEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.count.RoomCountTotalRankEntity
import com.talvono.voice.hibo.entity.room.count.RoomTimerEntity
import com.talvono.voice.hibo.page.activity.room.HiRoomActivity
import com.talvono.voice.hibo.page.activity.room.RoomPeople
import com.talvono.voice.hibo.page.dialog.HiRoomBotBasicDialog
import com.talvono.voice.hibo.widget.game.GameRoutes
import com.talvono.voice.hibo.widget.game.RoomRoutes
import manager.RoomManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class HiRoomGiftCounterDialogTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin(id = 9L, nickname = "Owner Nine", accid = "acc9")
        // The cached durations are removed, so openCounter's wait can only pass on the value this
        // test's config reply writes.
        SPUtils.getInstance().remove("create_room_pk_duration_sku")
        RoomManager.instance.setGiftCountOpen(false)
        RoomManager.instance.setMicPkOpen(false)
        RoomManager.instance.myVideoChatRoom = HiMyVideoChatRoomEntity().apply { id = 42L; roomName = "Evening Lounge" }
    }

    @After
    fun tearDown() {
        backend.shutdown()
        RoomManager.instance.myVideoChatRoom = null
    }

    /** Owner: in the room, bot menu -> gift count; the durations are cached first. */
    private fun openCounter(): Pair<HiRoomActivity, HiRoomGiftCounterDialog> {
        // Three durations in minutes. The first, 5, is what duration mode is expected to send.
        backend.on("fetchConfigByKey", HiConfigByKeyEntity().apply { create_room_pk_duration_sku = "5,10,30" })
        val room = RoomRoutes.enterRoom(backend)
        AppDriver.idleUntil { SPUtils.getInstance().getString("create_room_pk_duration_sku", "").isNotEmpty() }
        AppDriver.tap(room.findViewById<View>(R.id.ivBotBasic)!!)
        GameRoutes.tap(AppDriver.dialog(room, HiRoomBotBasicDialog::class.java).requireView(), "Gift count")
        return room to AppDriver.dialog(room, HiRoomGiftCounterDialog::class.java)
    }

    /** Owner: bot menu -> gift count -> by duration, the first duration (5 min) -> counting starts; a seat's counter shows who gave most. */
    @Test
    fun ownerStartsTheGiftCounterAndSeesASeatsRanking() {
        val (room, counter) = openCounter()
        AppDriver.tap(counter.requireView().findViewById<View>(R.id.llDurationMode)!!)
        backend.on("postObjectInfo", Any())
        // The timer ends 600 000 ms, ten minutes, from now, with target 0.
        backend.on("fetchRoomTimer", RoomTimerEntity().apply { timestamp = System.currentTimeMillis() + 600_000L; target = 0 })
        AppDriver.tap(counter.requireView().findViewById<View>(R.id.tvConfirm)!!)
        // isGiftCountOpen turning true shows that the start was handled.
        AppDriver.idleUntil { RoomManager.instance.isGiftCountOpen() }
        val body = backend.lastBody("postObjectInfo")!!
        // pkDuration 5 is the first cached duration, and target 0 matches the timer reply for
        // duration mode.
        assertTrue(body, body.contains("\"pkDuration\":5") && body.contains("\"roomId\":42") && body.contains("\"target\":0"))
        AppDriver.idleUntil { room.findViewById<View>(R.id.llCountTime)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.llCountTime)!!.visibility)
        // Seats are split by whether a name is shown, and one taken seat's counter and one empty
        // seat's counter are checked.
        val (taken, empty) = room.voiceBitViews.partition { it.tvName.text.isNotEmpty() }
        val counts = listOf(R.id.tvCountTimeText, R.id.tvCountTime).map { room.findViewById<TextView>(it)!! } + taken.first().tvCount + empty.first().tvCount
        val contrasts = counts.map(AppDriver::contrast)
        // On failure the message pairs each text with its contrast.
        assertTrue(counts.map { it.text }.zip(contrasts).toString(), contrasts.all { it >= 3.0 })

        // The ranking reply is stubbed before a seat's counter is tapped, and both names from it
        // must be listed.
        backend.on("fetchRoomCountRank", listOf(
            RoomCountTotalRankEntity().apply { userId = 11L; nickname = "Guest Eleven"; count = 700 },
            RoomCountTotalRankEntity().apply { userId = 12L; nickname = "Guest Twelve"; count = 300 },
        ))
        AppDriver.tap(room.voiceBitViews[0].llCount)
        val ranking = AppDriver.dialog(room, HiRoomGiftCounterRankingDialog::class.java)
        AppDriver.idleUntil { AppDriver.findText(ranking.requireView(), "Guest Twelve") != null }
        assertTrue(AppDriver.texts(ranking.requireView()).containsAll(listOf("Guest Eleven", "Guest Twelve")))
    }

    /** Member 7 in room 42, whose owner started the counter: each type-109 room message fetches the counter's time and the seats' totals, and adds no chat row. */
    @Test
    fun aMemberSeesTheCounterAndTotalsFromTheRoomsMessage() {
        // Logs in again as the default user, so this test runs as a member and not as owner 9 from
        // setUp. userEntity is cleared so the wait below can tell when the join has read the user
        // again.
        AppDriver.saveLogin()
        RoomManager.instance.userEntity = null
        val room = RoomRoutes.enterRoom(backend)
        // The join has read me and reloaded the chat's history (RoomUserCallback) before any message comes.
        AppDriver.idleUntil { RoomManager.instance.userEntity != null && room.voiceBitViews.any { it.tvName.text == "Owner Nine" } }
        // 600 000 ms ahead, so the countdown reads 10:00 or 09:5x depending on the seconds that
        // pass.
        backend.on("fetchRoomTimer", RoomTimerEntity().apply { timestamp = System.currentTimeMillis() + 600_000L; target = 0 })
        // Restubs the seat totals: owner 9 and guest 11 with the given counts.
        fun totals(owner: Int, guest: Int) = backend.on("fetchRoomCountTotalRank", listOf(
            RoomCountTotalRankEntity().apply { userId = 9L; count = owner },
            RoomCountTotalRankEntity().apply { userId = 11L; count = guest },
        ))
        /** As the server sends it to the room's members, here through Guest Eleven's account. */
        fun counterMessage() = NIMClient.getService(ChatRoomService::class.java)
            .sendMessage(ChatRoomMessage("yx42", MsgTypeEnum.custom, "acc11").apply { attachment = RoomGiftCountAttachment() }, false)
        // The count texts of the first two seats, in seat order.
        fun counts() = room.voiceBitViews.take(2).map { it.tvCount.text.toString() }
        totals(150, 760)
        counterMessage()
        // idleUntil's result is asserted, so a timeout fails with the counts that were seen.
        assertTrue(counts().toString(), AppDriver.idleUntil { counts() == listOf("150", "760") })
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.llCountTime)!!.visibility)
        // "09:5" plus one digit, or exactly "10:00", allows up to about ten seconds of test time.
        assertTrue(AppDriver.idleUntil { room.findViewById<TextView>(R.id.tvCountTime)!!.text.matches(Regex("09:5\\d|10:00")) })
        // A second message with a new guest total must update the seat again, so each message
        // fetches fresh totals, not only the first one.
        totals(150, 4260)
        counterMessage()
        assertTrue(counts().toString(), AppDriver.idleUntil { counts() == listOf("150", "4260") })
        // The counter message must not land in the room's chat list.
        assertTrue(room.mRoomMsgList.none { it.attachment is RoomGiftCountAttachment })
    }

    /** Owner: by quantity, letters typed as the quantity -> confirming asks for a quantity and starts nothing. */
    @Test
    fun lettersAsTheQuantityAskForAQuantity() {
        val counter = openCounter().second
        AppDriver.tap(counter.requireView().findViewById<View>(R.id.llQuantityMode)!!)
        // Letters are set directly into the quantity field.
        counter.requireView().findViewById<EditText>(R.id.etContent)!!.setText("abc")
        AppDriver.tap(counter.requireView().findViewById<View>(R.id.tvConfirm)!!)
        assertTrue(RoomPeople.toastShows("Please enter quantity"))
        // No start request may be recorded.
        assertTrue(backend.requests("postObjectInfo").isEmpty())
    }
}
