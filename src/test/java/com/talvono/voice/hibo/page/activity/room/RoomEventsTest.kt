/*
 * Robolectric tests for room events: the events list opened from the main screen's ivActivity
 * icon, subscribing to an event, the My events screen with its subscribed and own pages, and
 * scheduling a new event. Before each test, setUp starts the backend and saves a login, so
 * startMain inside openEvents opens as a logged-in user. Each test stubs the endpoints it needs
 * with backend.on before opening screens, and builds the stubbed events with act. The toast helper
 * reads the latest toast, whether it is plain text or a custom view, and those strings are what
 * the failure cases assert.
 */
package com.talvono.voice.hibo.page.activity.room

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import android.widget.NumberPicker
import com.talvono.common.entity.HiMyVideoChatRoomEntity
import com.talvono.common.entity.HiRoomActEntity
import com.talvono.common.entity.vpt.VptOssEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.activity.HiCreateActRoomActActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class RoomEventsTest {

    /**
     * A fresh server for each test instance; started in setUp and shut down in tearDown.
     */
    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        // The login is saved after the server starts and before any screen is opened.
        AppDriver.saveLogin()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * Builds an event whose room id is ten times its id and whose room code is "r" plus the id.
     * For example, act(2, "Poetry Hour") gives actId 2, roomId 20 and roomCode "r2". It always has
     * 3 subscribers, and status defaults to 0; the subscribed list passes 1.
     */
    private fun act(id: Long, title: String, status: Int = 0) = HiRoomActEntity().apply {
        actId = id; roomId = id * 10; roomCode = "r$id"; this.title = title; intro = "about $title"; subscribeNum = 3; subscribeStatus = status
        // The event starts one hour after the current clock and lasts one hour, so it is always in
        // the future.
        startTime = System.currentTimeMillis() + 3_600_000; endTime = startTime + 3_600_000
    }

    private fun toast(): String? {
        // Waits a bounded time for any toast; the result is ignored, so when no toast appears the
        // lines below return null.
        AppDriver.idleUntil(3) { ShadowToast.getLatestToast() != null }
        // A plain text toast returns its text. Otherwise the texts of a custom toast view are
        // joined with spaces, and a missing toast gives null.
        ShadowToast.getTextOfLatestToast()?.let { return it.toString() }
        return ShadowToast.getLatestToast()?.view?.let { AppDriver.texts(it).joinToString(" ") }
    }

    private fun openEvents(): HiRoomAcActivity {
        val main = AppDriver.startMain()
        // The icon's label must be "Events" before it is tapped.
        assertEquals("Events", AppDriver.word(main.findViewById<View>(R.id.ivActivity)!!))
        AppDriver.tap(main.findViewById<View>(R.id.ivActivity)!!)
        // AppDriver.next returns the events activity started from main.
        return AppDriver.next(main, HiRoomAcActivity::class.java)
    }

    @Test
    fun roomEventsListAndSubscribe() {
        backend.on("fetchRoomActivities", arrayListOf(act(1, "Quran Night"), act(2, "Poetry Hour")))
        backend.on("subscribeRoomAct", null)

        val events = openEvents()
        AppDriver.idleUntil { AppDriver.findText(events.window.decorView, "Poetry Hour") != null }
        val texts = AppDriver.texts(events)
        // Prints the collected texts so a failing run shows what the screen held.
        println("== events: $texts")
        // "3" is the subscriber count that act sets, and "about Quran Night" is the intro act
        // builds from the title.
        assertTrue(texts.containsAll(listOf("Quran Night", "about Quran Night", "Poetry Hour", "3")))

        val list = events.findViewById<RecyclerView>(R.id.roomList)!!
        // Subscribes to the first row, act 1.
        AppDriver.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivSubscribe)!!)
        AppDriver.idleUntil { backend.lastBody("subscribeRoomAct") != null }
        assertTrue(backend.lastBody("subscribeRoomAct")!!.contains("\"actId\":1"))
        // The subscribe request carries the event id and type 1.
        assertTrue(backend.lastBody("subscribeRoomAct")!!.contains("\"type\":1"))
        // After a successful subscribe the shown count goes from 3 to 4.
        AppDriver.idleUntil { AppDriver.findText(events.window.decorView, "4") != null }
        assertEquals("Subscribe successfully", toast())
    }

    @Test
    fun myEventsShowSubscribedAndReleasedAndOfferCreate() {
        backend.on("fetchRoomActivities", arrayListOf(act(1, "Quran Night"), act(2, "Poetry Hour")))
        // fetchRoomActsPage feeds the subscribed page (status 1), and fetchRoomActs feeds the page
        // of the user's own events.
        backend.on("fetchRoomActsPage", arrayListOf(act(3, "Subscribed A", 1), act(4, "Subscribed B", 1)))
        backend.on("fetchRoomActs", arrayListOf(act(5, "Mine A"), act(6, "Mine B")))

        val events = openEvents()
        assertEquals("My events", AppDriver.word(events.findViewById<View>(R.id.moreIcon)!!))
        AppDriver.tap(events.findViewById<View>(R.id.moreIcon)!!)
        val mine = AppDriver.next(events, HiRoomMyActActivity::class.java)
        AppDriver.idleUntil { AppDriver.findText(mine.window.decorView, "Subscribed B") != null }
        assertTrue(AppDriver.texts(mine).containsAll(listOf("Subscribed A", "Subscribed B")))

        // Switches the pager to its second page, the user's own events.
        mine.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!.currentItem = 1
        AppDriver.idleUntil { AppDriver.findText(mine.window.decorView, "Mine B") != null }
        assertTrue(AppDriver.texts(mine).containsAll(listOf("Mine A", "Mine B")))

        AppDriver.clickText(mine.window.decorView, "Create activity")
        // Asserts that Create activity opens the create screen.
        AppDriver.next(mine, HiCreateActRoomActActivity::class.java)
    }

    @Test
    fun schedulingWithoutARoomAsksToCreateOneFirst() {
        backend.on("fetchRoomActivities", arrayListOf(act(1, "Quran Night"), act(2, "Poetry Hour")))
        // A null video room means the user has no room to host the event in.
        backend.on("fetchMyVideoRoom", null)
        val events = openEvents()
        AppDriver.tap(events.findViewById<View>(R.id.moreIcon)!!)
        val mine = AppDriver.next(events, HiRoomMyActActivity::class.java)
        AppDriver.clickText(mine.window.decorView, "Create activity")
        val create = AppDriver.next(mine, HiCreateActRoomActActivity::class.java)
        AppDriver.idleUntil { backend.requests("fetchMyVideoRoom").isNotEmpty() }
        // Lets the null room answer settle before submitting, so the check for a missing room sees
        // it.
        AppDriver.idle()
        AppDriver.tap(create.findViewById<View>(R.id.tvSubmit)!!)
        AppDriver.idle()
        assertEquals("You have create room first", toast())
    }

    @Test
    fun schedulingAnEventWithItsCoverShowsItInMyEvents() {
        backend.on("fetchRoomActivities", arrayListOf(act(1, "Quran Night"), act(2, "Poetry Hour")))
        backend.on("fetchRoomActsPage", arrayListOf(act(3, "Subscribed A", 1), act(4, "Subscribed B", 1)))
        backend.on("fetchRoomActs", arrayListOf(act(5, "Mine A"), act(6, "Mine B")))
        // The user's room has id 77; the submit body must carry it as roomId.
        backend.on("fetchMyVideoRoom", HiMyVideoChatRoomEntity().apply { id = 77 })
        // The upload host is the test backend's own base URL with trailing slashes removed, so the
        // cover upload reaches the uploadRequestBody stub.
        backend.on("fetchVptOss", VptOssEntity().apply { host = System.getProperty("hibo.baseUrl")!!.trimEnd('/'); policy = "p"; signature = "s"; accessid = "a" })
        backend.on("uploadRequestBody", null)
        backend.on("submitFamilyRoom", null)
        val events = openEvents()
        AppDriver.tap(events.findViewById<View>(R.id.moreIcon)!!)
        val mine = AppDriver.next(events, HiRoomMyActActivity::class.java)
        mine.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!.currentItem = 1
        AppDriver.idleUntil { AppDriver.findText(mine.window.decorView, "Mine B") != null }
        AppDriver.clickText(mine.window.decorView, "Create activity")
        val create = AppDriver.next(mine, HiCreateActRoomActActivity::class.java)
        AppDriver.idleUntil { backend.requests("fetchMyVideoRoom").isNotEmpty() }

        // The picked file's name must later appear in the submit body, which shows the uploaded
        // cover is sent with the event.
        val cover = AppDriver.pickPhoto(create.binding.picImage, "actcover")
        assertTrue(AppDriver.idleUntil { backend.requests("uploadRequestBody").isNotEmpty() })
        AppDriver.idle()
        create.binding.themeNameEdit.setText("Quiz Night")
        create.binding.activityDescEdit.setText("bring friends")
        assertEquals("Choose", AppDriver.word(create.binding.startArrow))
        assertEquals("Choose", AppDriver.word(create.binding.durationIcon))
        // Accepts the start-time picker as it opens.
        AppDriver.tap(create.binding.startArrow)
        AppDriver.clickText(AppDriver.latestDialog()!!.window!!.decorView, create.getString(R.string.confirm))
        AppDriver.tap(create.binding.durationIcon)
        AppDriver.idle()
        val hours = AppDriver.latestDialog()!!.window!!.decorView
        // Searches the dialog's view tree depth first and returns the first NumberPicker found, or
        // null if there is none.
        fun wheel(v: View): NumberPicker? = v as? NumberPicker ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { wheel(g.getChildAt(it)) } }
        // Setting the wheel to value 1 makes the screen show "2h" and the body carry duration 2.
        wheel(hours)!!.value = 1
        AppDriver.clickText(hours, create.getString(R.string.confirm))
        assertEquals("2h", create.binding.activityDurationText.text.toString())

        // Stubbed again before submitting, so the list reloaded after the create screen finishes
        // includes Quiz Night.
        backend.on("fetchRoomActs", arrayListOf(act(5, "Mine A"), act(6, "Mine B"), act(7, "Quiz Night")))
        AppDriver.tap(create.binding.submitText)
        assertTrue(AppDriver.idleUntil { backend.lastBody("submitFamilyRoom") != null })
        val body = backend.lastBody("submitFamilyRoom")!!
        assertTrue(body, body.contains("\"title\":\"Quiz Night\"") && body.contains("\"intro\":\"bring friends\"") &&
            body.contains("\"duration\":2") && body.contains("\"roomId\":77") && body.contains(cover.name))
        assertTrue(AppDriver.idleUntil { create.isFinishing })
        // Walks up the parents of the "Mine B" row to the RecyclerView that holds it.
        val rows = generateSequence(AppDriver.findText(mine.window.decorView, "Mine B")!!.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        // Scrolls to the last item on every poll, because the new event may sit below the visible
        // rows until the list reloads.
        assertTrue(AppDriver.idleUntil { rows.scrollToPosition(rows.adapter!!.itemCount - 1); AppDriver.findText(mine.window.decorView, "Quiz Night") != null })
    }
}
