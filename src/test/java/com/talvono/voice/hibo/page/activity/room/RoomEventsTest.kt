package com.talvono.voice.hibo.page.activity.room

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.talvono.common.entity.HiRoomActEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.activity.HiCreateActRoomActActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RoomEventsTest {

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

    private fun act(id: Long, title: String, status: Int = 0) = HiRoomActEntity().apply {
        actId = id; roomId = id * 10; roomCode = "r$id"; this.title = title; intro = "about $title"; subscribeNum = 3; subscribeStatus = status
        startTime = System.currentTimeMillis() + 3_600_000; endTime = startTime + 3_600_000
    }

    private fun toast(): String? {
        AppDriver.idleUntil(3) { ShadowToast.getLatestToast() != null }
        ShadowToast.getTextOfLatestToast()?.let { return it.toString() }
        return ShadowToast.getLatestToast()?.view?.let { AppDriver.texts(it).joinToString(" ") }
    }

    private fun openEvents(): HiRoomAcActivity {
        val main = AppDriver.startMain()
        main.findViewById<View>(R.id.ivActivity)!!.performClick()
        return AppDriver.next(main, HiRoomAcActivity::class.java)
    }

    @Test
    fun roomEventsListAndSubscribe() {
        backend.on("fetchRoomActivities", arrayListOf(act(1, "Quran Night"), act(2, "Poetry Hour")))
        backend.on("deleteItem", null)

        val events = openEvents()
        AppDriver.idleUntil { AppDriver.findText(events.window.decorView, "Poetry Hour") != null }
        val texts = AppDriver.texts(events)
        println("== events: $texts")
        assertTrue(texts.containsAll(listOf("Quran Night", "about Quran Night", "Poetry Hour", "3")))

        val list = events.findViewById<RecyclerView>(R.id.roomList)!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivSubscribe)!!.performClick()
        AppDriver.idleUntil { backend.lastBody("deleteItem") != null }
        assertTrue(backend.lastBody("deleteItem")!!.contains("\"actId\":1"))
        assertTrue(backend.lastBody("deleteItem")!!.contains("\"type\":1"))
        AppDriver.idleUntil { AppDriver.findText(events.window.decorView, "4") != null }
        assertEquals("Subscribe successfully", toast())
    }

    @Test
    fun myEventsShowSubscribedAndReleasedAndOfferCreate() {
        backend.on("fetchRoomActivities", arrayListOf(act(1, "Quran Night"), act(2, "Poetry Hour")))
        backend.on("fetchRoomActsPage", arrayListOf(act(3, "Subscribed A", 1), act(4, "Subscribed B", 1)))
        backend.on("fetchRoomActs", arrayListOf(act(5, "Mine A"), act(6, "Mine B")))

        val events = openEvents()
        events.findViewById<View>(R.id.moreIcon)!!.performClick()
        val mine = AppDriver.next(events, HiRoomMyActActivity::class.java)
        AppDriver.idleUntil { AppDriver.findText(mine.window.decorView, "Subscribed B") != null }
        assertTrue(AppDriver.texts(mine).containsAll(listOf("Subscribed A", "Subscribed B")))

        mine.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!.currentItem = 1
        AppDriver.idleUntil { AppDriver.findText(mine.window.decorView, "Mine B") != null }
        assertTrue(AppDriver.texts(mine).containsAll(listOf("Mine A", "Mine B")))

        AppDriver.clickText(mine.window.decorView, "Create activity")
        AppDriver.next(mine, HiCreateActRoomActActivity::class.java)
    }

    @Test
    fun schedulingWithoutARoomAsksToCreateOneFirst() {
        backend.on("fetchRoomActivities", arrayListOf(act(1, "Quran Night"), act(2, "Poetry Hour")))
        backend.on("fetchMyVideoRoom", null)
        val events = openEvents()
        events.findViewById<View>(R.id.moreIcon)!!.performClick()
        val mine = AppDriver.next(events, HiRoomMyActActivity::class.java)
        AppDriver.clickText(mine.window.decorView, "Create activity")
        val create = AppDriver.next(mine, HiCreateActRoomActActivity::class.java)
        AppDriver.idleUntil { backend.requests("fetchMyVideoRoom").isNotEmpty() }
        AppDriver.idle()
        create.findViewById<View>(R.id.tvSubmit)!!.performClick()
        AppDriver.idle()
        assertEquals("You have create room first", toast())
    }
}
