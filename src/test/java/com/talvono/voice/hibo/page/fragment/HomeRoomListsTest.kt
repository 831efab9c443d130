/*
 * Covers the home screen's room lists: the tag tabs with room cards and the four banner headers,
 * the "Me" tab's own room plus its visited, followed and managed lists, and the recommended-room
 * dialog on launch. setUp writes today's date under KEY_RECOMMEND_ROOM_DAY. The third test removes
 * that key and then expects the dialog, which ties the dialog to the key. startedRoomId reads the
 * room id off the next HiRoomActivity launch, which is how each test checks which room a tap
 * opened. room and tag build the canned entities the stub backend returns.
 */
package com.talvono.voice.hibo.page.fragment

import android.view.View
import android.app.Activity
import manager.RoomManager
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.entity.HiMyVideoChatRoomEntity
import com.talvono.voice.hibo.entity.vpt.VptRecommendRoomEntity
import com.talvono.voice.hibo.page.activity.room.HiRoomActivity
import com.talvono.voice.hibo.page.dialog.HiRoomRecommendNewDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.robolectric.Shadows.shadowOf
import com.google.gson.Gson
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.HiSendGiftRankingEntity
import com.talvono.voice.hibo.entity.RankUserIconEntity
import com.talvono.voice.hibo.entity.RichRank
import com.talvono.voice.hibo.entity.SendGiftRank
import com.talvono.voice.hibo.entity.cp.HiCampaignCpCumulativeEntity
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity
import com.talvono.voice.hibo.entity.room.HiRoomBannerEntity
import com.talvono.voice.hibo.entity.vpt.VptHomeTagEntity
import com.talvono.voice.hibo.page.activity.HiMainActivity
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class HomeRoomListsTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        // Locale.US formatting yields ASCII digits in yyyy-MM-dd, whatever the device locale.
        SPUtils.getInstance().put("KEY_RECOMMEND_ROOM_DAY", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
        // Clears any own room cached by an earlier test, so the Me tab shows only what
        // fetchMyVideoChatRoom returns.
        RoomManager.instance.myVideoChatRoom = null
    }

    /**
     * Each poll takes the next started intent off Robolectric's queue. Intents for other
     * activities are skipped, and polling continues until a HiRoomActivity intent arrives. That
     * intent's KEY_ROOM_ID extra, or 0 if the extra is absent, becomes the result.
     */
    private fun startedRoomId(from: Activity): Long? {
        var roomId: Long? = null
        AppDriver.idleUntil {
            val started = shadowOf(from).nextStartedActivity
            if (started?.component?.className == HiRoomActivity::class.java.name) roomId = started.getLongExtra("KEY_ROOM_ID", 0L)
            roomId != null
        }
        return roomId
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    private fun room(id: Long, name: String) = Gson().fromJson("{}", HiIndexVoiceChatRoomEntity::class.java).apply {
        // popularity is ten times the id, so room 3 has 30. roomCode is "c" followed by the id.
        this.id = id; roomName = name; roomCode = "c$id"; popularity = id.toInt() * 10; roomLabel = "chat"; realCountryCode = "SA"
    }

    private fun tag(name: String, code: String) = VptHomeTagEntity().apply { labelName = name; labelCode = code }

    @Test
    fun homeShowsTagTabsRoomCardsAndHeaders() {
        // Two tags share labelCode "game", yet both labels "Ludo" and "Domino" are still expected
        // as tabs below.
        backend.on("fetchHomeTagList", arrayListOf(tag("Ludo", "game"), tag("Party", "party"), tag("Domino", "game")))
        backend.on("fetchVoiceChatRooms", listOf(room(1, "Evening Lounge"), room(2, "Morning Talk")))
        backend.on("fetchRoomBannerPage", listOf(
            HiRoomBannerEntity().apply { name = "Weekly"; imageUrl = "a.png"; skipType = 1 },
            HiRoomBannerEntity().apply { name = "Cup"; imageUrl = "b.png"; skipType = 2 }))
        backend.on("fetchRankUserIcon", RankUserIconEntity().apply {
            richRankList = arrayListOf(RichRank().apply { nickname = "rich1" }, RichRank().apply { nickname = "rich2" })
        })
        backend.on("fetchSendGiftRanking", arrayListOf(
            HiSendGiftRankingEntity().apply { sendGiftRankList = listOf(SendGiftRank(), SendGiftRank()) },
            HiSendGiftRankingEntity().apply { sendGiftRankList = listOf(SendGiftRank()) }))
        backend.on("fetchCampaignCpCumulative", HiCampaignCpCumulativeEntity().apply {
            cpRankingVOList = listOf(HiCampaignCpCumulativeEntity.CpRankingVOListDTO(), HiCampaignCpCumulativeEntity.CpRankingVOListDTO())
        })

        val main = AppDriver.startMain()
        // Waits for both the last tag and the second room, so the tabs and the room list have both
        // been bound before texts are read.
        AppDriver.idleUntil { AppDriver.findText(main.window.decorView, "Domino") != null && AppDriver.findText(main.window.decorView, "Morning Talk") != null }
        val texts = AppDriver.texts(main)
        println("== home: $texts")
        // "Me" and "Hot" are expected although no stubbed tag has those names, so the app supplies
        // them beside the server's tags.
        assertTrue(texts.containsAll(listOf("Me", "Hot", "Ludo", "Domino", "Evening Lounge", "Morning Talk")))
        // The first room fetch asks for roomLabel "hot".
        assertTrue(backend.lastBody("fetchVoiceChatRooms")!!.contains("\"roomLabel\":\"hot\""))

        val header = main.findViewById<View>(R.id.tvHotPopular)!!
        // bannerHome's two pages match the two banner entities stubbed above. cpBanner's two pages
        // match the two CP entries.
        assertEquals(2, main.findViewById<Banner<*, *>>(R.id.bannerHome)!!.adapter.realCount)
        assertEquals(3, main.findViewById<Banner<*, *>>(R.id.rankingListBanner)!!.adapter.realCount)
        assertEquals(2, main.findViewById<Banner<*, *>>(R.id.weekBanner)!!.adapter.realCount)
        assertEquals(2, main.findViewById<Banner<*, *>>(R.id.cpBanner)!!.adapter.realCount)

        // The stub is swapped before the header tap. Rooms 3 and 4 can only appear if a new fetch
        // is made, and the request count check below confirms one was.
        backend.on("fetchVoiceChatRooms", listOf(room(3, "Popular Hall"), room(4, "Star Stage")))
        AppDriver.tap(header)
        AppDriver.idleUntil { AppDriver.findText(main.window.decorView, "Star Stage") != null }
        assertTrue(AppDriver.texts(main).containsAll(listOf("Popular Hall", "Star Stage")))
        assertTrue(backend.requests("fetchVoiceChatRooms").size > 1)

        // Tapping the card holding "Star Stage" must launch room 4.
        AppDriver.tap(AppDriver.row(main.window.decorView, "Star Stage"))
        assertEquals(4L, startedRoomId(main))
    }

    @Test
    fun myRoomsTabShowsMyRoomAndVisitedFollowedAndManagedRooms() {
        backend.on("fetchHomeTagList", arrayListOf(tag("Ludo", "game"), tag("Party", "party")))
        // Synopsis and popularity are checked as text, with popularity rendered as "12".
        backend.on("fetchMyVideoChatRoom", HiMyVideoChatRoomEntity().apply { id = 77; roomName = "My Den"; roomSynopsis = "welcome all"; popularity = 12 })
        backend.on("fetchVoiceChatRoomList", listOf(room(1, "Visited One"), room(2, "Visited Two")))
        backend.on("fetchRoomIndexList", listOf(room(3, "Followed One"), room(4, "Followed Two")))
        backend.on("fetchChatRoomSummaries", listOf(room(5, "Managed One"), room(6, "Managed Two")))

        val main = AppDriver.startMain()
        val indicator = main.findViewById<View>(R.id.indicatorHome)!!
        AppDriver.clickText(indicator, "Me")
        val pager = main.findViewById<View>(R.id.anchorViewPager)!!
        AppDriver.idleUntil { AppDriver.findText(pager, "Visited Two") != null && AppDriver.findText(pager, "My Den") != null }
        println("== me: ${AppDriver.texts(pager)}")
        assertTrue(AppDriver.texts(pager).containsAll(listOf("My Den", "welcome all", "12", "Visited One", "Visited Two")))
        // The visited list is requested starting at page 1.
        assertTrue(backend.lastBody("fetchVoiceChatRoomList")!!.contains("\"pageNum\":1"))

        var page: View = main.findViewById<View>(R.id.tvMeConcerned)!!
        // Identity comparison finds the pager page that holds tvMeConcerned. The next wait lets
        // the pager's scroll settle on that page before its tabs are tapped.
        while (page.parent !== pager) page = page.parent as View
        AppDriver.idleUntil { pager.computeScroll(); pager.scrollX == page.left }
        // tvMeConcerned switches to the followed list, served by fetchRoomIndexList.
        AppDriver.tap(main.findViewById<View>(R.id.tvMeConcerned)!!)
        AppDriver.idleUntil { AppDriver.findText(pager, "Followed Two") != null }
        assertTrue(AppDriver.texts(pager).containsAll(listOf("Followed One", "Followed Two")))

        // tvMeManager switches to the managed list from fetchChatRoomSummaries. The followed rooms
        // must be gone afterwards, so the list is replaced, not appended to.
        AppDriver.tap(main.findViewById<View>(R.id.tvMeManager)!!)
        AppDriver.idleUntil { AppDriver.findText(pager, "Managed Two") != null }
        assertTrue(AppDriver.texts(pager).containsAll(listOf("Managed One", "Managed Two")))
        assertTrue("Followed One" !in AppDriver.texts(pager))
    }

    @Test
    fun openingTheAppOffersARecommendedRoomToJoin() {
        // Removing the day key written in setUp lets the recommendation dialog open when the main
        // screen starts.
        SPUtils.getInstance().remove("KEY_RECOMMEND_ROOM_DAY")
        backend.on("fetchHomeTagList", arrayListOf(tag("Ludo", "game"), tag("Party", "party")))
        // Parsed from "{}" like room(), so only the four fields set here carry values.
        backend.on("fetchRoomRecommend", Gson().fromJson("{}", VptRecommendRoomEntity::class.java).apply {
            id = 55L; roomName = "Night Owls"; roomCode = "5555"; popularity = 321
        })

        val main = AppDriver.startMain()
        val dialog = AppDriver.dialog(main, HiRoomRecommendNewDialog::class.java)
        val texts = AppDriver.texts(dialog.requireView())
        println("== recommend: $texts")
        assertTrue(texts.contains("Night Owls"))
        // The code may be shown inside a longer string, so any text containing "5555" passes.
        assertTrue(texts.any { it.contains("5555") })
        assertTrue(texts.contains("321"))

        // Join must open room 55 and also send a room search whose body contains the code "5555".
        AppDriver.tap(dialog.requireView().findViewById<View>(R.id.tvJoin)!!)
        assertEquals(55L, startedRoomId(main))
        assertTrue(backend.lastBody("fetchSearchRoomResult")!!.contains("5555"))
    }
}
