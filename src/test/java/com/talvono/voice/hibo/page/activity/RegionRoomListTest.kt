/*
 * Checks that the home screen lists region tags and opens a region's room list, and that tapping a
 * room there launches HiRoomActivity. Replies come from a local BackendServer, and the room-list
 * and search replies are set only once the home tags have loaded. RoomManager's current room is
 * cleared in setUp, so no earlier test's room carries over.
 */
package com.talvono.voice.hibo.page.activity

import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.Gson
import com.talvono.common.app.CommonApp
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.SearchRoomResultEntity
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity
import com.talvono.voice.hibo.entity.vpt.VptHomeTagEntity
import com.talvono.voice.hibo.page.activity.room.HiRoomActivity
import manager.RoomManager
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
class RegionRoomListTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        RoomManager.instance.myVideoChatRoom = null
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * Each room is built from an empty JSON object and then filled in. All share label "arab", and
     * the code is "c" plus the id, so room(62, …) gets "c62".
     */
    private fun room(id: Long, name: String) = Gson().fromJson("{}", HiIndexVoiceChatRoomEntity::class.java).apply {
        this.id = id; roomName = name; roomCode = "c$id"; popularity = 5; roomLabel = "arab"; realCountryCode = "SA"
    }

    @Test
    fun aRegionFromTheHomeTagsListsItsRooms() {
        backend.on("fetchHomeTagList", arrayListOf(
            VptHomeTagEntity().apply { labelName = "Arab"; labelCode = "arab" },
            VptHomeTagEntity().apply { labelName = "Turkey"; labelCode = "turkey" },
            VptHomeTagEntity().apply { labelName = "Ludo"; labelCode = "game" }))

        val main = AppDriver.startMain()
        val regions = main.findViewById<RecyclerView>(R.id.rvRegion)!!
        AppDriver.idleUntil { AppDriver.findText(regions, "Turkey") != null }
        assertTrue(AppDriver.texts(regions).containsAll(listOf("Arab", "Turkey")))
        // The tag with labelCode "game" must not appear among the regions, while "arab" and
        // "turkey" do.
        assertTrue("Ludo" !in AppDriver.texts(regions))

        backend.on("fetchVoiceChatRooms", listOf(room(61, "Cairo Nights"), room(62, "Gulf Majlis")))
        // The search reply, with lockFlag 0, is in place before a room is tapped.
        backend.on("fetchSearchRoomResult", SearchRoomResultEntity().apply { lockFlag = 0 })
        AppDriver.tap(AppDriver.row(regions, "Arab"))
        val region = AppDriver.next(main, RegionRoomListActivity::class.java)
        AppDriver.idleUntil { AppDriver.findText(region.window.decorView, "Gulf Majlis") != null }
        val texts = AppDriver.texts(region)
        println("== region: $texts")
        assertTrue(texts.containsAll(listOf("Arab", "Cairo Nights", "Gulf Majlis")))
        // The region list is requested with the tapped tag's labelCode "arab" as roomLabel.
        assertTrue(backend.lastBody("fetchVoiceChatRooms")!!.contains("\"roomLabel\":\"arab\""))

        // The IM login flag is set before the tap, so the room is entered as a user who is logged
        // in to IM.
        CommonApp.imLoggedIn = true
        AppDriver.tap(AppDriver.row(region.window.decorView, "Gulf Majlis"))
        var roomId: Long? = null
        AppDriver.idleUntil {
            // Each poll takes the next started intent off Robolectric's queue, skipping others
            // until one targets HiRoomActivity.
            val started = shadowOf(region).nextStartedActivity
            if (started?.component?.className == HiRoomActivity::class.java.name) roomId = started.getLongExtra("KEY_ROOM_ID", 0L)
            roomId != null
        }
        // Gulf Majlis was built with id 62, which the launch must pass as KEY_ROOM_ID.
        assertEquals(62L, roomId)
    }
}
