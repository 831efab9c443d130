package com.talvono.voice.hibo.page.activity.room

import android.view.View
import backend.BackendServer
import com.google.gson.Gson
import com.talvono.common.entity.HiRoomAdminEntity
import com.talvono.common.entity.RoomGetUserInfoDetailEntity
import com.talvono.common.page.dialog.HiRoomUserDetailsDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO
import com.talvono.voice.hibo.entity.room.RoomInfoEntity
import com.talvono.voice.hibo.page.dialog.HiRoomActiveListDialog
import com.talvono.voice.hibo.page.dialog.HiRoomDealLockMicDialog
import com.talvono.voice.hibo.page.dialog.HiRoomDealUnLockMicDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

/** Leaving one's seat, and the owner's seat controls: lock, unlock, invite on mic, kick off mic (jobs 3, 4). */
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

    private fun owned(vararg seats: HiRoomChatSeatDetailDTO): RoomInfoEntity = driver.roomInfo(*seats).apply { homeownerId = 7L }

    private fun admin(id: Long, name: String, relation: Int): HiRoomAdminEntity = Gson().fromJson(
        """{"userId":$id,"userNumber":$id,"yxAccid":"acc$id","nickname":"$name","relationType":$relation,"realCountryCode":"SA","gender":1}""",
        HiRoomAdminEntity::class.java)

    private fun detail(name: String): RoomGetUserInfoDetailEntity = Gson().fromJson(
        """{"nickname":"$name","regionId":0,"gender":1,"followed":2,"realCountryCode":"SA"}""", RoomGetUserInfoDetailEntity::class.java)

    private fun toastShows(text: String) = AppDriver.idleUntil {
        ShadowToast.getTextOfLatestToast()?.toString() == text ||
            ShadowToast.getLatestToast()?.view?.let { AppDriver.texts(it).contains(text) } == true
    }

    /** Past the one-second lock (in real time) a tapped view keeps against a second tap. */
    private fun later() {
        val tapped = System.currentTimeMillis()
        AppDriver.idleUntil(3) { System.currentTimeMillis() - tapped > 1100 }
    }

    private fun shownOn(dialog: androidx.fragment.app.DialogFragment, id: Int): View {
        val view = dialog.dialog!!.findViewById<View>(id)!!
        assertTrue(AppDriver.idleUntil { view.isShown })
        return view
    }

    @Test
    fun tappingMyOwnSeatLetsMeLeaveIt() {
        val room = driver.enterRoom()
        backend.on("setFromMicSeat", null)
        backend.on("fetchRoomInfoDetail", driver.roomInfo(driver.seat(1, 9L, "Amira"), driver.seat(2, 7L, "me")))
        room.voiceBitViews[1].performClick()
        assertTrue(AppDriver.idleUntil { room.voiceBitViews[1].tvName.text.toString() == "me" })

        backend.on("fetchRoomAdmins", listOf(admin(7L, "me", 0)))
        backend.on("fetchRoomUserDetail", detail("me"))
        backend.on("fetchCloseMicInfo", null)
        backend.on("fetchRoomInfoDetail", driver.roomInfo(driver.seat(1, 9L, "Amira")))
        later()
        room.voiceBitViews[1].performClick()
        val card = AppDriver.dialog(room, HiRoomUserDetailsDialog::class.java)
        shownOn(card, R.id.ivBotDownMic).performClick()

        assertTrue(AppDriver.idleUntil { room.voiceBitViews[1].tvName.text.isEmpty() })
        assertTrue(backend.lastBody("fetchCloseMicInfo")!!.contains("\"roomId\":42"))
        assertEquals(View.GONE, room.binding.ivMicRoomMute.visibility)
    }

    @Test
    fun theOwnerLocksAndUnlocksASeat() {
        val room = driver.enterRoom(owned(driver.seat(1, 11L, "Bilal")), myRoomId = 42L)
        assertTrue(room.isMyRoom)

        backend.on("revokeRoomAccess", null)
        backend.on("fetchRoomInfoDetail", owned(driver.seat(1, 11L, "Bilal"), HiRoomChatSeatDetailDTO().apply { mikeIndex = 3; lockFlag = 1 }))
        room.voiceBitViews[2].performClick()
        shownOn(AppDriver.dialog(room, HiRoomDealLockMicDialog::class.java), R.id.tvLocked).performClick()
        assertTrue(AppDriver.idleUntil { room.voiceBitViews[2].isSelected })
        assertTrue(backend.lastBody("revokeRoomAccess")!!.contains("\"mikeIndexList\":[3]"))

        backend.on("unblockRoomUser", null)
        backend.on("fetchRoomInfoDetail", owned(driver.seat(1, 11L, "Bilal")))
        later()
        room.voiceBitViews[2].performClick()
        shownOn(AppDriver.dialog(room, HiRoomDealUnLockMicDialog::class.java), R.id.tvUnLocked).performClick()
        assertTrue(AppDriver.idleUntil { !room.voiceBitViews[2].isSelected })
        assertTrue(backend.lastBody("unblockRoomUser")!!.contains("\"mikeIndexList\":[3]"))
    }

    @Test
    fun theOwnerKicksASpeakerOffAndInvitesAListenerOn() {
        val room = driver.enterRoom(owned(driver.seat(1, 11L, "Bilal")), myRoomId = 42L)

        backend.on("fetchRoomAdmins", listOf(admin(11L, "Bilal", 0)))
        backend.on("fetchRoomUserDetail", detail("Bilal"))
        backend.on("acknowledgeRoomEvent", null)
        room.voiceBitViews[0].performClick()
        shownOn(AppDriver.dialog(room, HiRoomUserDetailsDialog::class.java), R.id.ivBotSwitch).performClick()
        assertTrue(toastShows(room.getString(R.string.success_in_kicking_off_the_mic)))
        assertTrue(backend.lastBody("acknowledgeRoomEvent")!!.contains("\"mikeIndex\":1"))

        backend.on("fetchAdminList", listOf(admin(7L, "me", 1), admin(12L, "Carol", 0)))
        backend.on("fetchRoomAdmins", listOf(admin(12L, "Carol", 0)))
        backend.on("fetchRoomUserDetail", detail("Carol"))
        backend.on("setFromMicSeat", null)
        backend.on("fetchRoomInfoDetail", owned(driver.seat(1, 11L, "Bilal"), driver.seat(2, 12L, "Carol")))
        room.binding.tvPopularVale.performClick()
        val online = AppDriver.dialog(room, HiRoomActiveListDialog::class.java)
        driver.clickItem(online.dialog!!.window!!.decorView, "Carol")
        shownOn(AppDriver.dialog(room, HiRoomUserDetailsDialog::class.java), R.id.tvEmbrace).performClick()

        assertTrue(AppDriver.idleUntil { room.voiceBitViews[1].tvName.text.toString() == "Carol" })
        val body = backend.lastBody("setFromMicSeat")!!
        assertTrue(body, body.contains("\"userId\":12") && body.contains("\"mikeIndex\":2"))
    }
}
