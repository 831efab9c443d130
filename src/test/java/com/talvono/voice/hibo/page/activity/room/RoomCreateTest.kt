/*
 * Checks room creation from the main screen's create button. Choosing a mic type, uploading a
 * cover through the photo picker, naming the room and confirming must lead into the new room,
 * owned by me. A blank name must be refused with a toast and no create request. RoomDriver resets
 * shared room state and builds the room info the stub serves, and each step registers its stub
 * responses just before the tap that triggers the call. toastShows accepts a toast either as plain
 * text or as a custom view that contains the text.
 */
package com.talvono.voice.hibo.page.activity.room

import android.view.View
import backend.BackendServer
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.talvono.common.entity.HiMyVideoChatRoomEntity
import com.talvono.common.entity.user.UserEntity
import com.talvono.common.entity.vpt.VptOssEntity
import com.talvono.common.page.dialog.CommonConfirmWhiteDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.HoVChatCreateRoomEntity
import com.talvono.voice.hibo.page.activity.HiChatCreateRoomActivity
import manager.RoomManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

/** Creating a room from the main screen's create button. */
@RunWith(RobolectricTestRunner::class)
class RoomCreateTest {

    private val backend = BackendServer()
    /**
     * Shares the stub, so the room info it builds is served by the same backend.
     */
    private val driver = RoomDriver(backend)

    @Before
    fun setUp() {
        backend.start()
        // Clears the room state that earlier tests left on the singletons, before the login is
        // saved.
        driver.reset()
        // Serves user 7, named me, which is the owner id the created room uses.
        backend.on("fetchUserInfo", UserEntity().apply { id = 7L; nickname = "me" })
        AppDriver.saveLogin()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    private fun toastShows(text: String) = AppDriver.idleUntil {
        // Plain toasts expose their text directly; a custom-view toast is searched through its
        // view's texts.
        ShadowToast.getTextOfLatestToast()?.toString() == text ||
            ShadowToast.getLatestToast()?.view?.let { AppDriver.texts(it).contains(text) } == true
    }

    private fun openCreate(): HiChatCreateRoomActivity {
        val main = AppDriver.startMain()
        assertEquals("Create room", AppDriver.word(main.binding.ivCreateRoom))
        AppDriver.tap(main.binding.ivCreateRoom)
        return AppDriver.next(main, HiChatCreateRoomActivity::class.java)
    }

    @Test
    fun aNewRoomWithNameCoverAndMicTypeOpensWithItsOwner() {
        val create = openCreate()

        backend.on("postRoomPayload", null)
        AppDriver.tap(create.binding.llRoomType)
        val types = AppDriver.next(create, HiRoomTypeActivity::class.java)
        AppDriver.tap(types.binding.llConstellation)
        // The time-limit label must reach a contrast of at least 3.0 before it is tapped.
        assertTrue(AppDriver.contrast(types.binding.tvTimeLimit) >= 3.0)
        AppDriver.tap(types.binding.llTimeLimit)
        AppDriver.tap(AppDriver.dialog(types, CommonConfirmWhiteDialog::class.java).dialog!!.findViewById<View>(R.id.tvConfirm)!!)
        assertTrue(AppDriver.idleUntil { create.binding.typeText.text.toString() == create.getString(R.string.room_mic_type_constellation) })
        // The type choice must be saved through postRoomPayload with type 2, and no
        // postObjectResult request may be made.
        assertTrue(backend.lastBody("postRoomPayload")!!.contains("\"type\":2") && backend.requests("postObjectResult").isEmpty())

        // The upload host points at the local stub with its trailing slash trimmed, and policy,
        // signature and access id are fixed strings for the upload form.
        backend.on("fetchVptOss", VptOssEntity().apply { host = System.getProperty("hibo.baseUrl")!!.trimEnd('/'); policy = "p"; signature = "s"; accessid = "a" })
        backend.on("uploadRequestBody", null)
        val cover = AppDriver.pickPhoto(create.binding.ivRoomPic, "cover")
        // The picker activity must be started, and the upload success toast must follow.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(create).nextStartedActivity?.component?.className)
        assertTrue(toastShows(create.getString(R.string.upload_success)))

        // Room 77, owned by user 7 with me in seat 1 and micType 2, is served for both the join
        // and the detail fetch.
        val info = driver.roomInfo(driver.seat(1, 7L, "me")).apply { id = 77L; roomName = "Night Owls"; homeownerId = 7L; micType = 2 }
        backend.on("fetchVChatCreateRoom", HoVChatCreateRoomEntity().apply { id = 77L })
        backend.on("fetchMyVideoChatRoom", HiMyVideoChatRoomEntity().apply { id = 77L })
        backend.on("joinRoom", info)
        backend.on("fetchRoomInfoDetail", info)
        create.binding.etRoomName.setText("Night Owls")
        AppDriver.tap(create.binding.tvComfire)

        val room = AppDriver.next(create, HiRoomActivity::class.java)
        assertTrue(AppDriver.idleUntil { room.binding.tvRoomName.text.toString() == "Night Owls" })
        assertTrue(room.isMyRoom)
        assertEquals(12, room.voiceBitViews.size)
        assertTrue(AppDriver.idleUntil { RoomManager.instance.myVideoChatRoom?.id == 77L })
        val body = backend.lastBody("fetchVChatCreateRoom")!!
        // The create body must carry the typed name, micType 2 and the picked cover file's name.
        assertTrue(body, body.contains("\"roomName\":\"Night Owls\"") && body.contains("\"micType\":2") && body.contains(cover.name))
    }

    @Test
    fun anEmptyRoomNameIsRefused() {
        val create = openCreate()

        // A name made only of spaces must be refused the same way as an empty one.
        create.binding.etRoomName.setText("   ")
        AppDriver.tap(create.binding.tvComfire)

        assertTrue(toastShows(create.getString(R.string.please_enter_a_room_name)))
        assertTrue(backend.requests("fetchVChatCreateRoom").isEmpty())
    }
}
