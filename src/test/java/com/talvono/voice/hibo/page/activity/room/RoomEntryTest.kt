/*
 * Robolectric tests that drive the main screen and HiRoomActivity against a local BackendServer,
 * covering room entry from the home list, the join request, the chat input, closing and minimizing
 * a room, and the room notification. Every test starts the backend in setUp and shuts it down in
 * tearDown. RoomDriver works on the same backend, so the stubs registered with backend.on before
 * an action decide what the app receives next. Most assertions poll with AppDriver.idleUntil
 * because server answers and view updates arrive later on the looper. Notifications are read
 * through Robolectric's shadow of NotificationManager, and the room notification is looked up by
 * id 123.
 */
package com.talvono.voice.hibo.page.activity.room

import android.app.NotificationManager
import android.content.Context
import android.view.View
import java.io.File
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.google.gson.Gson
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.user.UserEntity
import com.talvono.common.page.dialog.EditRoomCodeDialog
import com.talvono.common.dialog.room.RoomInputMsgDialogFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.activity.HiMainActivity
import com.talvono.voice.hibo.entity.room.RoomInfoEntity
import com.talvono.voice.hibo.entity.SearchRoomResultEntity
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity
import com.talvono.voice.hibo.page.dialog.HiHomeInitLoadingDialog
import com.talvono.voice.hibo.page.dialog.HiRoomMinCloseDialog
import event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.AppDriver

/** Entering a room from the home list (open or locked), its chat, leaving it and the room notification. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomEntryTest {

    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets its own server,
     * and stubs from one test do not carry over to the next.
     */
    private val backend = BackendServer()
    /**
     * The driver is given the same backend, so its stubs and the requests it inspects belong to
     * the server this test started.
     */
    private val driver = RoomDriver(backend)

    @Before
    fun setUp() {
        // Must run before any activity starts, because screens send their first requests as soon
        // as they are created.
        backend.start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * Fetches the shadow on each call, so every poll sees the notifications posted up to that
     * moment.
     */
    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun aHomeCardEntersTheRoomAndJoinsItsChannel() {
        // Seats 1 and 2 hold users 9 and 11. The background path points at a real resource file,
        // so the image loader can decode it and ivBigBg ends up with a drawable, which the last
        // two assertions check.
        val room = driver.enterRoom(driver.roomInfo(driver.seat(1, 9L, "Amira"), driver.seat(2, 11L, "Bilal")).apply { backgroundImg = File("src/main/res/mipmap/icon_circle_report.png").absolutePath })

        assertEquals("Evening Lounge", room.binding.tvRoomName.text.toString())
        assertEquals("Songs after nine", room.binding.tvRoomDesc.text.toString())
        // The description must start to the right of where the room id ends, so the two texts do
        // not overlap horizontally.
        assertTrue(room.binding.tvRoomDesc.left > room.binding.tvRoomId.right)
        assertEquals(listOf("Amira", "Bilal"), room.voiceBitViews.take(2).map { it.tvName.text.toString() })
        val header = with(room.binding) { listOf(tvRoomName, tvRoomId, tvRoomDesc, tvPopularVale) }
        // Every header text and both seat names need a contrast ratio of at least 3.0 against
        // their background.
        assertTrue((header + room.voiceBitViews.take(2).map { it.tvName }).all { AppDriver.contrast(it) >= 3.0 })
        // The join body must name room 42, the room that the later channel and close assertions
        // also expect.
        assertTrue(backend.lastBody("joinRoom")!!.contains("\"roomId\":42"))
        // The voice channel is joined asynchronously; driver.channel() reports the room id as a
        // string once it has been joined.
        assertTrue(AppDriver.idleUntil { driver.channel() == "42" })
        assertTrue(AppDriver.idleUntil { notifications().getNotification(123) != null })
        assertTrue(AppDriver.idleUntil { room.binding.ivBigBg.drawable != null })
        // The big background image must be as tall as its parent.
        assertEquals((room.binding.ivBigBg.parent as View).height, room.binding.ivBigBg.height)
    }

    @Test
    fun aLockedRoomAsksForItsCodeAndJoinsWithIt() {
        // Passing a code makes the driver enter the room as a locked one, using 2468 as the code.
        driver.enterRoom(code = "2468")

        // The typed code must reach the server unchanged, as the password field of the join body.
        assertTrue(backend.lastBody("joinRoom")!!.contains("\"password\":\"2468\""))
    }

    /** The main screen, logged in, after a tap on the Hot list's one room, Evening Lounge (42), locked when [lockFlag] is 1. */
    private fun tapTheHomeRoom(lockFlag: Int): HiMainActivity {
        // The Hot list contains only this room, parsed from JSON, so only id, name, code and
        // country are set.
        backend.on("fetchVoiceChatRooms", listOf(Gson().fromJson("""{"id":42,"roomName":"Evening Lounge","roomCode":"8842","realCountryCode":"SA"}""", HiIndexVoiceChatRoomEntity::class.java)))
        // The search result's lockFlag decides whether a room code dialog appears before entry.
        backend.on("fetchSearchRoomResult", SearchRoomResultEntity().apply { this.lockFlag = lockFlag })
        backend.on("fetchUserInfo", UserEntity().apply { id = 7L; nickname = "me" })
        // The login is saved before the main screen starts, so it opens as a logged-in user.
        AppDriver.saveLogin()
        val main = AppDriver.startMain()
        // The list is tapped only after the IM login has finished.
        assertTrue(AppDriver.idleUntil { CommonApp.imLoggedIn })
        AppDriver.clickText(main.window.decorView, "Hot")
        driver.clickItem(main.window.decorView, "Evening Lounge")
        return main
    }

    /** A wrong code for a locked room: the server's password error (1003) shows its message to the user. */
    @Test
    fun aWrongRoomCodeShowsTheServersMessage() {
        // This test reaches the room through tapTheHomeRoom instead of enterRoom, so it resets the
        // driver itself first.
        driver.reset()
        // joinRoom answers with no data, code 1003 and a message; that message text is what the
        // toast must show.
        backend.on("joinRoom", null, code = "1003", msg = "Wrong room password")
        val main = tapTheHomeRoom(lockFlag = 1)
        // The code dialog appears because lockFlag is 1. The test types 1357 and taps save.
        AppDriver.dialog(main, EditRoomCodeDialog::class.java).dialog!!.apply {
            findViewById<EditText>(R.id.etContent)!!.setText("1357")
            AppDriver.tap(findViewById<View>(R.id.btnSave)!!)
        }
        // The room screen still opens; the join with the wrong code is sent from there.
        AppDriver.next(main, HiRoomActivity::class.java)
        assertTrue(AppDriver.idleUntil { backend.lastBody("joinRoom")?.contains("\"password\":\"1357\"") == true })
        assertTrue(RoomPeople.toastShows("Wrong room password"))
    }

    /** The home screen stops once the room covers it; the room's join answer then closes the home's loading without a crash, so none shows on the way back. */
    @Test
    fun theHomeLoadingClosesWhenTheRoomJoinsAfterHomeStopped() {
        driver.reset()
        val info = driver.roomInfo(driver.seat(1, 9L, "Amira"))
        // Join and detail both answer with the same one-seat room, so the room header can fill in
        // from either response.
        backend.on("joinRoom", info)
        backend.on("fetchRoomInfoDetail", info)
        val main = tapTheHomeRoom(lockFlag = 0)
        // Looks up the home loading dialog so that the home screen stops while it is showing.
        AppDriver.dialog(main, HiHomeInitLoadingDialog::class.java)
        var seatUpdates = 0
        // Counts seat-list change events on the bus, tied to the main activity; the wait below
        // relies on this count.
        EventBus.observe("VPT_ON_MIC_LIST_INFO_CHANGE", RoomInfoEntity::class.java, main) { seatUpdates++ }
        // Pauses and stops the home screen, as happens when the room activity covers it. The join
        // answer therefore arrives while home is stopped.
        AppDriver.controller(main).pause().stop()
        // crashesDuring collects any throwable raised inside the block; the expected result is an
        // empty list.
        assertEquals(emptyList<Throwable>(), AppDriver.crashesDuring {
            val room = AppDriver.next(main, HiRoomActivity::class.java)
            assertTrue(AppDriver.idleUntil { room.binding.tvRoomName.text.isNotEmpty() })
            // Waits, as RoomDriver.enterRoom does, for the join's last seat update, so no answer of this room lands in the next test.
            assertTrue(AppDriver.idleUntil { seatUpdates >= 3 })
        })
        // Brings the home screen back. The loading dialog closed while home was stopped, so none
        // should be showing now.
        AppDriver.controller(main).restart().resume()
        assertTrue(AppDriver.idleUntil { AppDriver.dialogs(main).none { it is HiHomeInitLoadingDialog } })
    }

    @Test
    fun aTypedMessageShowsInTheChatList() {
        val room = driver.enterRoom()

        // Tapping the input bar opens RoomInputMsgDialogFragment; its etMessage and tvSend are
        // used next.
        AppDriver.tap(room.binding.tvInput)
        val input = AppDriver.dialog(room, RoomInputMsgDialogFragment::class.java)
        input.dialog!!.findViewById<EditText>(R.id.etMessage)!!.setText("hello room")
        AppDriver.tap(input.dialog!!.findViewById<TextView>(R.id.tvSend)!!)

        // If this fails, its message prints both the message model's contents and the texts
        // rendered in the list, so a missing render can be told apart from a missing message.
        assertTrue("${room.mRoomMsgList.map { it.content }} ${AppDriver.texts(room.binding.rvChatRoomMsg)}", AppDriver.idleUntil { AppDriver.findText(room.binding.rvChatRoomMsg, "hello room") != null })
        val shown = AppDriver.findText(room.binding.rvChatRoomMsg, "hello room")!!
        AppDriver.assertWhole(shown)
        assertTrue(AppDriver.contrast(shown) >= 3.0)
        // The shown message's top and bottom must lie inside the list's vertical bounds in window
        // coordinates, so the message is fully visible vertically.
        val at = IntArray(2).also { shown.getLocationInWindow(it) }
        val list = IntArray(2).also { room.binding.rvChatRoomMsg.getLocationInWindow(it) }
        assertTrue(at[1] >= list[1] && at[1] + shown.height <= list[1] + room.binding.rvChatRoomMsg.height)
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val room = driver.enterRoom()

        AppDriver.tap(room.binding.tvInput)
        val input = AppDriver.dialog(room, RoomInputMsgDialogFragment::class.java)
        // A message made only of spaces counts as empty.
        input.dialog!!.findViewById<EditText>(R.id.etMessage)!!.setText("   ")
        AppDriver.tap(input.dialog!!.findViewById<TextView>(R.id.tvSend)!!)
        // The condition never holds, so this simply lets the looper run until idleUntil's limit of
        // 1, giving a wrongly sent message time to appear.
        AppDriver.idleUntil(1) { false }

        // Zero messages means the blank text was not added to the list at all.
        assertEquals(0, room.mRoomMsgList.size)
    }

    @Test
    fun closingLeavesTheRoomAndItsNotification() {
        val room = driver.enterRoom()
        assertTrue(AppDriver.idleUntil { notifications().getNotification(123) != null })

        // AppDriver.word reads the label a user would hear for the icon.
        assertEquals("Close", AppDriver.word(room.binding.ivSwitchClose))
        AppDriver.tap(room.binding.ivSwitchClose)
        val close = AppDriver.dialog(room, HiRoomMinCloseDialog::class.java)
        val recommended = close.dialog!!.window!!.decorView
        // The close dialog lists recommended rooms, which load after the dialog opens, so the test
        // polls for Morning Cafe.
        assertTrue(AppDriver.idleUntil { AppDriver.findText(recommended, "Morning Cafe") != null })
        AppDriver.assertWhole(AppDriver.findText(recommended, "Morning Cafe")!!)
        // llClose leaves the room outright; the minimize test uses llMin instead.
        AppDriver.tap(close.dialog!!.findViewById<android.view.View>(R.id.llClose)!!)

        assertTrue(AppDriver.idleUntil { room.isFinishing })
        // Leaving must remove notification 123 and leave no voice channel joined.
        assertTrue(AppDriver.idleUntil { notifications().getNotification(123) == null })
        assertNull(driver.channel())
    }

    @Test
    fun minimizingKeepsTheRoomAndItsNotificationLeadsBack() {
        val room = driver.enterRoom()
        assertTrue(AppDriver.idleUntil { notifications().getNotification(123) != null })
        // Stubs for taking a seat: the detail answer puts user 7, "me", on seat 2, so tapping the
        // second seat shows "me" there.
        backend.on("setFromMicSeat", null)
        backend.on("fetchCloseMicInfo", null)
        val onMic = driver.roomInfo(driver.seat(1, 9L, "Amira"), driver.seat(2, 7L, "me"))
        backend.on("fetchRoomInfoDetail", onMic)
        AppDriver.tap(room.voiceBitViews[1])
        assertTrue(AppDriver.idleUntil { room.voiceBitViews[1].tvName.text.toString() == "me" })
        backend.on("joinRoom", onMic)

        AppDriver.tap(room.binding.ivSwitchClose)
        val close = AppDriver.dialog(room, HiRoomMinCloseDialog::class.java)
        // Minimizing finishes the activity but keeps the room, its channel and its notification.
        AppDriver.tap(close.dialog!!.findViewById<android.view.View>(R.id.llMin)!!)
        assertTrue(AppDriver.idleUntil { room.isFinishing })

        // The notification's content intent must exist; sending it reopens HiRoomActivity above
        // driver.main.
        val tap = notifications().getNotification(123).contentIntent
        assertNotNull(tap)
        tap.send()
        val back = AppDriver.next(driver.main, HiRoomActivity::class.java)
        assertEquals("42", driver.channel())

        assertTrue(AppDriver.idleUntil { back.voiceBitViews.getOrNull(1)?.tvName?.text.toString() == "me" })
        AppDriver.tap(back.binding.ivSwitchClose)
        AppDriver.tap(AppDriver.dialog(back, HiRoomMinCloseDialog::class.java).dialog!!.findViewById<android.view.View>(R.id.llMin)!!)
        assertTrue(AppDriver.idleUntil { back.isFinishing })
        // Takes the number of fetchCloseMicInfo requests before the tap, so the request sent by
        // the mini bar's close can be told apart from earlier ones.
        val leaves = backend.requests("fetchCloseMicInfo").size
        // With the room minimized, the main screen shows a mini room bar that has its own close
        // control.
        val miniClose = driver.main.findViewById<android.view.View>(R.id.tvRoomMinClose)!!
        assertEquals("Close", AppDriver.word(miniClose))
        AppDriver.tap(miniClose)
        assertTrue(AppDriver.idleUntil { backend.requests("fetchCloseMicInfo").size > leaves })
        // Leaving the seat from the mini bar sends room 42. It also removes the notification and
        // the channel, as a full close does.
        assertTrue(backend.lastBody("fetchCloseMicInfo")!!.contains("\"roomId\":42"))
        assertTrue(AppDriver.idleUntil { notifications().getNotification(123) == null })
        assertNull(driver.channel())
    }
}
