/*
 * Drives the app from the home room list into a voice room, opens the room's message dialog,
 * switches it to the all-servers tab and checks that the stubbed broadcasts appear and that a
 * typed message is posted. setUp starts the stub backend and resets login, room and network state
 * before each test, so the room joined here is the only one. tearDown shuts the backend down.
 * homeRoom and broadcast build the canned entities the backend returns: the home room list and the
 * all-servers feed. The single test walks the screens in user order and waits on each screen
 * before touching it.
 */
package com.talvono.voice.hibo.page.fragment

import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.Gson
import com.talvono.common.app.CommonApp
import com.talvono.common.dialog.room.RoomInputMsgDialogFragment
import com.talvono.common.entity.user.UserEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.AllServersEntity
import com.talvono.voice.hibo.entity.SearchRoomResultEntity
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity
import com.talvono.voice.hibo.entity.room.RoomInfoEntity
import com.talvono.voice.hibo.page.activity.room.HiRoomActivity
import com.talvono.voice.hibo.page.dialog.HiRoomBotMsgInfoDialog
import manager.RoomManager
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
class AllServersBroadcastTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        // Leaving any room and clearing myVideoChatRoom stop a room left over from an earlier test
        // from being shown or re-entered when the main screen starts.
        RoomManager.instance.leaveRoom()
        RoomManager.instance.myVideoChatRoom = null
        CommonApp.imLoggedIn = true
        CommonApp.networkAvailable = true
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * Gson parses "{}" into the entity, so every field starts at its Gson default and only the
     * four set here carry values. roomCode is "88" followed by the id, so id 42 gives "8842", the
     * same code RoomInfoEntity uses below.
     */
    private fun homeRoom(id: Long, name: String) = Gson().fromJson("{}", HiIndexVoiceChatRoomEntity::class.java).apply {
        this.id = id; roomName = name; roomCode = "88$id"; realCountryCode = "SA"
    }

    /**
     * createTime is the current epoch milliseconds written as a string, so each broadcast gets a
     * fresh timestamp.
     */
    private fun broadcast(user: Long, name: String, text: String) = AllServersEntity().apply {
        userId = user; nickname = name; content = text; createTime = "${System.currentTimeMillis()}"
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inARoomTheMessageButtonShowsAllServerBroadcastsAndPostsOne() {
        // The same info answers both joinRoom and fetchRoomInfoDetail. The room opened therefore
        // has id 42, which is the "roomId":42 checked in the post at the end.
        val info = RoomInfoEntity().apply { id = 42L; roomName = "Evening Lounge"; roomCode = "8842"; yxRoomId = "yx42"; micType = 1; homeownerId = 9L }
        backend.on("fetchVoiceChatRooms", listOf(homeRoom(42, "Evening Lounge"), homeRoom(43, "Morning Cafe")))
        backend.on("fetchSearchRoomResult", SearchRoomResultEntity().apply { lockFlag = 0 })
        backend.on("joinRoom", info)
        backend.on("fetchRoomInfoDetail", info)
        backend.on("fetchUserInfo", UserEntity().apply { id = 7L; nickname = "me" })
        backend.on("fetchAllServerList", arrayListOf(broadcast(11, "Amira", "Party in room 8842!"), broadcast(12, "Badr", "Who wants ludo?")))
        backend.on("sendPublicScreen", null)

        val main = AppDriver.startMain()
        var card: View? = null
        // The condition stores the match in card and also returns whether one was found, so card
        // is set once the wait ends.
        AppDriver.idleUntil { card = main.findViewById<RecyclerView>(R.id.rvAnchorBig)?.let { AppDriver.findText(it, "Evening Lounge") }; card != null }
        // Climbs from the matched text to the RecyclerView's direct child, so the tap lands on the
        // whole card's item view and not on its label.
        while (card!!.parent !is RecyclerView) card = card!!.parent as View
        AppDriver.tap(card!!)
        val room = AppDriver.next(main, HiRoomActivity::class.java)
        // A non-empty room name is taken as the sign that the room details have been bound.
        AppDriver.idleUntil { room.findViewById<android.widget.TextView>(R.id.tvRoomName)?.text?.isNotEmpty() == true }

        AppDriver.tap(room.findViewById<View>(R.id.ivBotHiMsg)!!)
        val dialog = AppDriver.dialog(room, HiRoomBotMsgInfoDialog::class.java)
        val allServers = room.getString(R.string.news_tab_all_servers)
        AppDriver.idleUntil { AppDriver.findText(dialog.requireView(), allServers) != null }
        AppDriver.clickText(dialog.requireView(), allServers)
        AppDriver.idleUntil { AppDriver.findText(dialog.requireView(), "Party in room 8842!") != null }
        val strip = dialog.requireView().findViewById<View>(R.id.newsTab)!!
        val tab = AppDriver.findText(strip, allServers)!!
        // Waits for the selected tab's text to turn white, so the contrast check below measures
        // the selected state.
        AppDriver.idleUntil { tab.currentTextColor == Color.WHITE }
        AppDriver.assertWhole(tab)
        assertTrue(AppDriver.contrast(tab) >= 3.0)
        val at = IntArray(2).also { tab.getLocationInWindow(it) }
        val edge = IntArray(2).also { strip.getLocationInWindow(it) }
        // The tab's window-coordinate span must lie inside the strip's span. For example, a strip
        // spanning 0..300 fails a tab at 250 that is 80 wide, since 330 > 300.
        assertTrue("the tab at ${at[0]} of width ${tab.width} leaves the strip at ${edge[0]}..${edge[0] + strip.width}", at[0] >= edge[0] && at[0] + tab.width <= edge[0] + strip.width)
        val texts = AppDriver.texts(dialog.requireView())
        println("== broadcasts: $texts")
        // "Amira:" is checked as its own text, so the nickname is rendered with a trailing colon,
        // apart from the content.
        assertTrue(texts.containsAll(listOf("Amira:", "Party in room 8842!")))
        // Exactly two items, one per stubbed broadcast.
        assertEquals(2, dialog.requireView().findViewById<RecyclerView>(R.id.messageList)!!.adapter!!.itemCount)

        var page: View = dialog.requireView().findViewById<View>(R.id.inputText)!!
        // Climbs to the ViewPager's direct child that holds inputText, which is the page of the
        // selected tab.
        while (page.parent !is androidx.viewpager.widget.ViewPager) page = page.parent as View
        val pager = page.parent as View
        // computeScroll advances the pager's scroller on each poll. The page has settled once
        // scrollX equals the page's left edge.
        AppDriver.idleUntil { pager.computeScroll(); pager.scrollX == page.left }
        assertEquals(listOf("Message", "Send"), listOf(R.id.emojiIcon, R.id.sendIcon).map { AppDriver.word(page.findViewById(it)!!) })
        assertTrue(page.findViewById<View>(R.id.messageList)!!.height > page.height / 2)
        // Joining text and hint checks in one assertion that the field holds no typed text and
        // that its hint reads "Send message".
        assertEquals("Send message", page.findViewById<EditText>(R.id.inputText)!!.run { text.toString() + hint })
        // Tapping inputText opens a separate RoomInputMsgDialogFragment, where the typing and
        // sending actually happen.
        AppDriver.tap(dialog.requireView().findViewById<View>(R.id.inputText)!!)
        val input = AppDriver.dialog(room, RoomInputMsgDialogFragment::class.java)
        input.requireView().findViewById<EditText>(R.id.etMessage)!!.setText("Hello everyone")
        AppDriver.tap(input.requireView().findViewById<View>(R.id.tvSend)!!)
        // The post is asynchronous, so the test waits for the backend to record a request before
        // reading it.
        AppDriver.idleUntil { backend.lastBody("sendPublicScreen") != null }
        assertTrue(backend.lastBody("sendPublicScreen")!!.contains("\"content\":\"Hello everyone\""))
        assertTrue(backend.lastBody("sendPublicScreen")!!.contains("\"roomId\":42"))
    }
}
