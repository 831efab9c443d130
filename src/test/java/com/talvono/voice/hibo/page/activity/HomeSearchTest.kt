/*
 * Runs the home search from its toolbar icon against a local BackendServer, searching the same
 * code as a room and as a user. It checks the request bodies, the rows, which views hold enter
 * buttons, and the room launch. It then checks that the typed text survives in the search log and
 * that closing ends the activity. setUp clears SearchCache first, so the log contents come only
 * from this test.
 */
package com.talvono.voice.hibo.page.activity

import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cache.SearchCache
import backend.BackendServer
import com.talvono.common.entity.user.UserEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.SearchRoomResultEntity
import com.talvono.voice.hibo.page.activity.room.HiRoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class HomeSearchTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        SearchCache.clearAll()
        SearchCache.addSearch("")
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    @Test
    fun searchingFindsARoomAndAUserAndKeepsTheText() {
        // Both replies link to room 42: the room result by its id and the user by userRoomId. That
        // is the id the room launch must carry.
        backend.on("fetchSearchRoomResult", SearchRoomResultEntity().apply { id = 42L; roomName = "Evening Lounge"; roomCode = "8842"; homeownerDreamNo = "1234"; popularity = 99 })
        backend.on("fetchUserInfo", UserEntity().apply { id = 9L; nickname = "Layla"; userRoomId = 42L; roomCode = "8842" })

        val main = AppDriver.startMain()
        assertEquals("Search", AppDriver.word(main.findViewById<View>(R.id.ivSearch)!!))
        AppDriver.tap(main.findViewById<View>(R.id.ivSearch)!!)
        val search = AppDriver.next(main, HiVideoChatSearchRoomActivity::class.java)
        // Setting the text alone starts the search; no search button is tapped.
        search.findViewById<EditText>(R.id.etSearch)!!.setText("8842")
        AppDriver.idleUntil { AppDriver.findText(search.window.decorView, "Evening Lounge") != null }
        val texts = AppDriver.texts(search)
        println("== search: $texts")
        assertTrue(texts.containsAll(listOf("Evening Lounge", "ID:1234", "99")))
        // The search value is sent as the JSON string "8842", not as a number.
        assertTrue(backend.lastBody("fetchSearchRoomResult")!!.contains("\"searchValue\":\"8842\""))

        // This recursively collects leaf views with id ivEnterRoom that are shown. A ViewGroup
        // itself is never collected, even if it has that id.
        fun enters(view: View): List<View> = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { enters(group.getChildAt(it)) } }
            ?: listOf(view).filter { it.id == R.id.ivEnterRoom && it.isShown }
        // This holds when every shown enter button has rvSearchRoom among its ancestors, and it
        // also holds when there are none.
        val onlyInRows = { enters(search.window.decorView).all { enter -> generateSequence(enter.parent) { it.parent }.any { (it as? View)?.id == R.id.rvSearchRoom } } }
        assertTrue(onlyInRows())
        val tabs = search.findViewById<View>(R.id.search_tab)!!
        assertTrue(listOf("Room", "User").all { AppDriver.contrast(AppDriver.findText(tabs, it)!!) >= 3.0 })
        var tab: View = AppDriver.findText(tabs, "User")!!
        // The label text is not the clickable view, so the loop climbs to the nearest ancestor
        // with a click listener.
        while (!tab.hasOnClickListeners()) tab = tab.parent as View
        AppDriver.tap(tab)
        AppDriver.idleUntil { AppDriver.findText(search.window.decorView, "Layla") != null }
        assertTrue(AppDriver.texts(search).contains("Layla"))
        assertTrue(backend.lastBody("fetchUserInfo")!!.contains("\"searchValue\":\"8842\""))
        assertTrue(onlyInRows())
        var row: View = AppDriver.findText(search.window.decorView, "Layla")!!
        // The test climbs from Layla's name to the row that contains an enter button.
        while (row.findViewById<View>(R.id.ivEnterRoom) == null) row = row.parent as View
        val enter = row.findViewById<View>(R.id.ivEnterRoom)!!
        assertEquals("Enter", AppDriver.word(enter))
        AppDriver.tap(enter)
        val room = AppDriver.started(search) { it.component?.className == HiRoomActivity::class.java.name }
        assertTrue(room != null)
        // KEY_ROOM_ID must be the user's room id 42. 0 is the fallback when the extra is missing.
        assertEquals(42L, room!!.getLongExtra("KEY_ROOM_ID", 0L))

        assertEquals("Clear", AppDriver.word(search.findViewById(R.id.tvClear)!!))
        AppDriver.tap(search.findViewById<View>(R.id.tvClear)!!)
        AppDriver.idle()
        val log = search.findViewById<RecyclerView>(R.id.rvSearchLog)!!
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.llSearchLogPart)!!.visibility)
        // After Clear, the log section is visible and still lists the searched "8842".
        assertTrue(AppDriver.texts(log).contains("8842"))

        // Tapping the title's close text must finish the search activity.
        AppDriver.clickText(search.findViewById(R.id.tvTitle)!!, search.getString(R.string.tv_close))
        assertTrue(search.isFinishing)
    }
}
