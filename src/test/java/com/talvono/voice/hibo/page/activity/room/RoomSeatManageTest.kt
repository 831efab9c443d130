/*
 * Covers seat handling in a room: a seated user leaving through their own user card, and the owner
 * locking, unlocking, kicking and inviting through seat dialogs and the online list. Each step
 * first registers the backend answers it will trigger, including the fetchRoomInfoDetail reply
 * that describes the seats after the change. It then taps and polls until voiceBitViews show that
 * reply. Seat views are indexed from 0 and requests count seats from 1: voiceBitViews[1] is seat 2
 * and voiceBitViews[2] is seat 3.
 */
package com.talvono.voice.hibo.page.activity.room

import android.graphics.drawable.GradientDrawable
import android.view.View
import backend.BackendServer
import com.talvono.common.page.dialog.HiRoomUserDetailsDialog
import com.talvono.common.widget.VoiceBitView
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO
import com.talvono.voice.hibo.page.dialog.HiRoomActiveListDialog
import com.talvono.voice.hibo.page.dialog.HiRoomDealLockMicDialog
import com.talvono.voice.hibo.page.dialog.HiRoomDealUnLockMicDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.talvono.voice.hibo.page.activity.room.RoomPeople.admin
import com.talvono.voice.hibo.page.activity.room.RoomPeople.detail
import com.talvono.voice.hibo.page.activity.room.RoomPeople.later
import com.talvono.voice.hibo.page.activity.room.RoomPeople.loaded
import com.talvono.voice.hibo.page.activity.room.RoomPeople.shownOn
import com.talvono.voice.hibo.page.activity.room.RoomPeople.toastShows
import testing.AppDriver

/** Leaving one's seat, and the owner's seat controls: lock, unlock, invite on mic, kick off mic. */
@RunWith(RobolectricTestRunner::class)
class RoomSeatManageTest {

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

    @Test
    fun tappingMyOwnSeatLetsMeLeaveIt() {
        val room = driver.enterRoom()
        backend.on("setFromMicSeat", null)
        // Taking seat 2: the refreshed room info puts "me" (user 7) there, and the seat view must
        // show the name.
        backend.on("fetchRoomInfoDetail", driver.roomInfo(driver.seat(1, 9L, "Amira"), driver.seat(2, 7L, "me")))
        AppDriver.tap(room.voiceBitViews[1])
        assertTrue(AppDriver.idleUntil { room.voiceBitViews[1].tvName.text.toString() == "me" })

        backend.on("fetchRoomAdmins", listOf(admin(7L, "me", 0)))
        backend.on("fetchRoomUserDetail", detail("me"))
        backend.on("fetchCloseMicInfo", null)
        // These are the answers for the card and for leaving. The next room info lists only Amira
        // on seat 1, so seat 2 empties.
        backend.on("fetchRoomInfoDetail", driver.roomInfo(driver.seat(1, 9L, "Amira")))
        // The first tap left a real-time lock on this seat, and later() waits past it.
        later()
        AppDriver.tap(room.voiceBitViews[1])
        // loaded waits until the user's details and the room relation have both filled the card,
        // before its leave button is used.
        val card = loaded(AppDriver.dialog(room, HiRoomUserDetailsDialog::class.java), "me")
        AppDriver.tap(shownOn(card, R.id.ivBotDownMic))

        assertTrue(AppDriver.idleUntil { room.voiceBitViews[1].tvName.text.isEmpty() })
        assertTrue(backend.lastBody("fetchCloseMicInfo")!!.contains("\"roomId\":42"))
        // Leaving empties the seat, requests close-mic info for room 42 and hides the room mute
        // button again.
        assertEquals(View.GONE, room.binding.ivMicRoomMute.visibility)
    }

    /** The colour of the seat shape an empty or locked seat shows. */
    private fun seatColour(seat: VoiceBitView): Int = (seat.ivAvatar.drawable.current as GradientDrawable).color!!.defaultColor

    @Test
    fun theOwnerLocksAndUnlocksASeat() {
        // Bilal sits on seat 1 of the owner's room, which leaves seat 3 (voiceBitViews[2]) empty.
        val room = driver.enterRoom(driver.owned(driver.seat(1, 11L, "Bilal")), myRoomId = 42L)
        assertTrue(room.isMyRoom)

        backend.on("batchLockMike", null)
        // The room info after locking marks mikeIndex 3 with lockFlag 1.
        backend.on("fetchRoomInfoDetail", driver.owned(driver.seat(1, 11L, "Bilal"), HiRoomChatSeatDetailDTO().apply { mikeIndex = 3; lockFlag = 1 }))
        // The empty seat's colour is kept, to show that locking changes it and unlocking restores
        // it.
        val empty = seatColour(room.voiceBitViews[2])
        AppDriver.tap(room.voiceBitViews[2])
        AppDriver.tap(shownOn(AppDriver.dialog(room, HiRoomDealLockMicDialog::class.java), R.id.tvLocked))
        assertTrue(AppDriver.idleUntil { room.voiceBitViews[2].isSelected })
        assertNotEquals(empty, seatColour(room.voiceBitViews[2]))
        assertTrue(backend.lastBody("batchLockMike")!!.contains("\"mikeIndexList\":[3]"))

        backend.on("batchUnlockMike", null)
        backend.on("fetchRoomInfoDetail", driver.owned(driver.seat(1, 11L, "Bilal")))
        // A second tap on the same seat must wait out the real-time lock left by the first.
        later()
        AppDriver.tap(room.voiceBitViews[2])
        AppDriver.tap(shownOn(AppDriver.dialog(room, HiRoomDealUnLockMicDialog::class.java), R.id.tvUnLocked))
        assertTrue(AppDriver.idleUntil { !room.voiceBitViews[2].isSelected })
        assertEquals(empty, seatColour(room.voiceBitViews[2]))
        assertTrue(backend.lastBody("batchUnlockMike")!!.contains("\"mikeIndexList\":[3]"))
    }

    @Test
    fun theOwnerKicksASpeakerOffAndInvitesAListenerOn() {
        val room = driver.enterRoom(driver.owned(driver.seat(1, 11L, "Bilal"), driver.seat(2, 13L, "Dana")), myRoomId = 42L)

        backend.on("fetchRoomAdmins", listOf(admin(11L, "Bilal", 0)))
        backend.on("fetchRoomUserDetail", detail("Bilal"))
        backend.on("kickMike", null)
        // Kicking Bilal off seat 1 leaves only Dana, so the first seat view empties.
        backend.on("fetchRoomInfoDetail", driver.owned(driver.seat(2, 13L, "Dana")))
        AppDriver.tap(room.voiceBitViews[0])
        val switch = shownOn(loaded(AppDriver.dialog(room, HiRoomUserDetailsDialog::class.java), "Bilal"), R.id.ivBotSwitch)
        // On a seated user's card the switch button is labelled Off mic.
        assertEquals("Off mic", AppDriver.word(switch))
        AppDriver.tap(switch)
        assertTrue(toastShows(room.getString(R.string.success_in_kicking_off_the_mic)))
        assertTrue(backend.lastBody("kickMike")!!.contains("\"mikeIndex\":1"))
        assertTrue(AppDriver.idleUntil { room.voiceBitViews[0].tvName.text.isEmpty() })

        // fetchAdminList supplies the online list from which Carol is picked, and her card's
        // tvEmbrace invites her.
        backend.on("fetchAdminList", listOf(admin(7L, "me", 1), admin(12L, "Carol", 0)))
        backend.on("fetchRoomAdmins", listOf(admin(12L, "Carol", 0)))
        backend.on("fetchRoomUserDetail", detail("Carol"))
        backend.on("setFromMicSeat", null)
        backend.on("fetchRoomInfoDetail", driver.owned(driver.seat(1, 12L, "Carol"), driver.seat(2, 13L, "Dana")))
        AppDriver.tap(room.binding.tvPopularVale)
        val online = AppDriver.dialog(room, HiRoomActiveListDialog::class.java)
        driver.clickItem(online.dialog!!.window!!.decorView, "Carol")
        AppDriver.tap(shownOn(loaded(AppDriver.dialog(room, HiRoomUserDetailsDialog::class.java), "Carol"), R.id.tvEmbrace))

        assertTrue(AppDriver.idleUntil { room.voiceBitViews[0].tvName.text.toString() == "Carol" })
        // Each body is read from a clone, so the recorded buffer is not consumed. Any of the
        // setFromMicSeat calls may be the invite, which must carry user 12 and mikeIndex 1.
        val bodies = backend.requests("setFromMicSeat").map { it.body.clone().readUtf8() }
        assertTrue(bodies.toString(), bodies.any { it.contains("\"userId\":12") && it.contains("\"mikeIndex\":1") })
    }
}
