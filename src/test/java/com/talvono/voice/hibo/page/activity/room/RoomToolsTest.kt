/*
 * Drives a room through its header and bottom-menu tools against a local backend, and checks both
 * what appears on screen and the request bodies the app sends. Each test starts the backend and
 * enters a room through RoomDriver. It then opens a screen by tapping a view and waits with
 * AppDriver.idleUntil for the asynchronous result before asserting. Replies are registered with
 * backend.on before the action that fetches them, and what was sent is read back through
 * backend.lastBody and backend.requests.
 */
package com.talvono.voice.hibo.page.activity.room

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.LuckyGiftWinRecordEntity
import com.talvono.voice.hibo.entity.room.RoomChatRankEntity
import com.talvono.voice.hibo.page.activity.HiInsideTheRoomRankActivity
import com.talvono.voice.hibo.page.dialog.HiRoomBotBasicDialog
import com.talvono.voice.hibo.page.dialog.HiRoomBotShareDialog
import com.talvono.voice.hibo.page.dialog.HiRoomPkBasicDialog
import com.talvono.voice.hibo.page.dialog.HiRoomPkChooseTeamDialog
import com.talvono.voice.hibo.page.fragment.HiInsideRoomRankFragment
import com.talvono.voice.hibo.page.fragment.HiRoomLuckyGiftRankFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** The room's header and bottom-menu tools: ranking, share, PK. */
@RunWith(RobolectricTestRunner::class)
class RoomToolsTest {

    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * BackendServer and a RoomDriver bound to it.
     */
    private val backend = BackendServer()
    private val driver = RoomDriver(backend)

    @Before
    fun setUp() {
        // Started before each test and shut down in tearDown after it, so no state carries from
        // one test to the next.
        backend.start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    @Test
    fun theRankingListsTheRoomsContributors() {
        // Five contributors in falling quantity. Dana and Emre, fourth and fifth, are the ones
        // later expected in the magic tab's rvRank list numbered 4 and 5.
        backend.on("fetchRoomChatRank", RoomChatRankEntity().apply {
            roomRankingUserVOS = listOf(
                RoomChatRankEntity.RoomRankingUserVOSDTO().apply { userId = 9L; nickname = "Amira"; quantity = "900" },
                RoomChatRankEntity.RoomRankingUserVOSDTO().apply { userId = 11L; nickname = "Bilal"; quantity = "300" },
                RoomChatRankEntity.RoomRankingUserVOSDTO().apply { userId = 12L; nickname = "Cem"; gender = 1; quantity = "200" },
                RoomChatRankEntity.RoomRankingUserVOSDTO().apply { userId = 13L; nickname = "Dana"; gender = 1; quantity = "100" },
                RoomChatRankEntity.RoomRankingUserVOSDTO().apply { userId = 14L; nickname = "Emre"; gender = 1; quantity = "50" },
            )
        })
        // One lucky-gift win whose 50 and 5000 are expected below as the text "*50X  *5000" next
        // to the name Lucky Lina.
        backend.on("fetchLuckyGiftWinRecords", arrayListOf(LuckyGiftWinRecordEntity(50L, null, null, "Lucky Lina", 9L, 5000L)))
        val room = driver.enterRoom()

        AppDriver.tap(room.binding.llRoomCharisma)
        val rank = AppDriver.next(room, HiInsideTheRoomRankActivity::class.java)

        assertTrue(AppDriver.idleUntil { AppDriver.texts(rank).containsAll(listOf("Amira", "Bilal")) })
        // The ranking request must carry the entered room's id as the JSON string "42", not as a
        // number.
        assertTrue(backend.lastBody("fetchRoomChatRank")!!.contains("\"roomId\":\"42\""))

        val page = rank.supportFragmentManager.fragments.filterIsInstance<HiInsideRoomRankFragment>().first().requireView()
        // Baseline count: the week click must add one fetchRoomChatRank request and the day click
        // one more, hence the checks > sent and > sent + 1.
        val sent = backend.requests("fetchRoomChatRank").size
        AppDriver.idleUntil { AppDriver.findText(page, rank.getString(R.string.tv_tab_week)) != null }
        AppDriver.clickText(page, rank.getString(R.string.tv_tab_week))
        assertTrue(AppDriver.idleUntil { backend.requests("fetchRoomChatRank").size > sent })
        AppDriver.idleUntil { AppDriver.findText(page, rank.getString(R.string.tv_tab_day)) != null }
        AppDriver.clickText(page, rank.getString(R.string.tv_tab_day))
        assertTrue(AppDriver.idleUntil { backend.requests("fetchRoomChatRank").size > sent + 1 })

        AppDriver.clickText(rank.findViewById(R.id.indicator)!!, rank.getString(R.string.magic))
        val pager = rank.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)!!
        // computeScroll advances the pager's scroller by hand. The wait ends once scrollX equals
        // one page width, so the second page is fully in place; for example, width 1080 needs
        // scrollX 1080.
        AppDriver.idleUntil { pager.computeScroll(); pager.scrollX == pager.width }
        val magic = rank.supportFragmentManager.fragments.filterIsInstance<HiRoomLuckyGiftRankFragment>().first().requireView()
        // Counts only fetchRoomChatRank requests whose body holds "rankingType":4. The magic tab's
        // week and day taps are each expected to raise this count by one.
        val lucky = { backend.requests("fetchRoomChatRank").count { it.body.clone().readUtf8().contains("\"rankingType\":4") } }
        val before = lucky()
        AppDriver.tap(magic.findViewById(R.id.tvTabWeek)!!)
        assertTrue(AppDriver.idleUntil { lucky() > before })
        AppDriver.tap(magic.findViewById(R.id.tvTabDay)!!)
        assertTrue(AppDriver.idleUntil { lucky() > before + 1 })

        val strip = magic.findViewById<View>(R.id.rvLuckyRecord)!!
        AppDriver.idleUntil { AppDriver.findText(strip, "Lucky Lina") != null }
        // Both the winner's name and the multiplier text must lie within the rvLuckyRecord strip's
        // bounds.
        for (text in listOf("*50X  *5000", "Lucky Lina")) AppDriver.assertInside(AppDriver.findText(strip, text)!!, strip)
        // Each text must reach a contrast of at least 3.0.
        assertTrue(listOf("Lucky Lina", "*50X  *5000").all { AppDriver.contrast(AppDriver.findText(strip, it)!!) >= 3.0 })
        val list = magic.findViewById<View>(R.id.rvRank)!!
        AppDriver.idleUntil { AppDriver.findText(list, "Emre") != null }
        // Climbs from the name's TextView through its parents to the view whose parent is the list
        // itself, which is that user's whole item row.
        val rows = listOf("Dana", "Emre").map { name -> var row: View = AppDriver.findText(list, name)!!; while (row.parent !== list) row = row.parent as View; row }
        assertEquals(listOf("4", "5"), rows.map { it.findViewById<TextView>(R.id.tvNum)!!.text.toString() })
        val num = rows[0].findViewById<View>(R.id.tvNum)!!
        val name = rows[0].findViewById<View>(R.id.tvName)!!
        // The name and the number must overlap vertically, each starting above the other's bottom,
        // so they share one line. Emre's row must also start at or below Dana's bottom, so the
        // rows don't overlap.
        assertTrue("Dana's row ${rows[0].height} high, Emre's at ${rows[1].top} in a ${list.height} list",
            name.top < num.bottom && num.top < name.bottom && rows[1].top >= rows[0].bottom)
        // Asks the list to bring Emre's row fully into view before the positions are read.
        rows[1].requestRectangleOnScreen(android.graphics.Rect(0, 0, rows[1].width, rows[1].height), true)
        AppDriver.idle()
        val at = rows.map { row -> IntArray(2).also { row.getLocationInWindow(it) }[1] }
        // The window y of both rows must lie within 0 and the window height, including Emre's
        // bottom edge.
        assertTrue("rows at $at in a ${magic.rootView.height} window", at[0] >= 0 && at[1] + rows[1].height <= magic.rootView.height)
    }

    /** A fourth-place user with no gender still shows her rank, name and amount in her row. */
    @Test
    fun aRankRowWithoutGenderStillShowsItsUser() {
        // Only Dana, fourth, has no gender set; the other three carry gender 1.
        backend.on("fetchRoomChatRank", RoomChatRankEntity().apply {
            roomRankingUserVOS = listOf(
                RoomChatRankEntity.RoomRankingUserVOSDTO().apply { userId = 9L; nickname = "Amira"; gender = 1; quantity = "900" },
                RoomChatRankEntity.RoomRankingUserVOSDTO().apply { userId = 11L; nickname = "Bilal"; gender = 1; quantity = "300" },
                RoomChatRankEntity.RoomRankingUserVOSDTO().apply { userId = 12L; nickname = "Cem"; gender = 1; quantity = "200" },
                RoomChatRankEntity.RoomRankingUserVOSDTO().apply { userId = 13L; nickname = "Dana"; quantity = "100" },
            )
        })
        val room = driver.enterRoom()
        AppDriver.tap(room.binding.llRoomCharisma)
        val rank = AppDriver.next(room, HiInsideTheRoomRankActivity::class.java)
        assertTrue(AppDriver.idleUntil { AppDriver.texts(rank).contains("Amira") })
        val page = rank.supportFragmentManager.fragments.filterIsInstance<HiInsideRoomRankFragment>().first().requireView()
        val list = page.findViewById<RecyclerView>(R.id.roomRecyclerView)!!
        // Waits until the adapter reports exactly two items. The test then scrolls to position 1
        // so that Dana's row is laid out before AppDriver.row looks it up.
        assertTrue(AppDriver.idleUntil { list.adapter!!.itemCount == 2 })
        list.scrollToPosition(1)
        val row = AppDriver.row(page, "Dana")
        // Rank, name and amount are read from tvNum, tvName and tvDiaNums, in that order.
        assertEquals(listOf("4", "Dana", "100"), listOf(R.id.tvNum, R.id.tvName, R.id.tvDiaNums).map { row.findViewById<TextView>(it)!!.text.toString() })
    }

    @Test
    fun theMenusShareTileOffersTheShareChoices() {
        val room = driver.enterRoom()

        AppDriver.tap(room.binding.ivBotBasic)
        val menu = AppDriver.dialog(room, HiRoomBotBasicDialog::class.java)
        driver.clickItem(menu.dialog!!.window!!.decorView, room.getString(R.string.share))

        val share = AppDriver.dialog(room, HiRoomBotShareDialog::class.java)
        // isShown requires each share choice to be visible along with all of its ancestors, not
        // merely present in the layout.
        for (id in listOf(R.id.llFb, R.id.llWhatsApp, R.id.llInviteFriends)) {
            assertTrue(share.dialog!!.findViewById<android.view.View>(id)!!.isShown)
        }
    }

    @Test
    fun theOwnerStartsAPkBetweenTwoTeams() {
        // The durations are offered as "5,10"; the first entry is expected both as the "5 Min"
        // choice and as pkDuration 5.
        backend.on("fetchConfigByKey", HiConfigByKeyEntity().apply { create_room_pk_duration_sku = "5,10" })
        // Amira sits in seat 1 as user 9 and Bilal in seat 2 as user 11. myRoomId 42 is expected
        // to make isMyRoom true.
        val room = driver.enterRoom(driver.roomInfo(driver.seat(1, 9L, "Amira"), driver.seat(2, 11L, "Bilal")), myRoomId = 42L)
        assertTrue(room.isMyRoom)

        AppDriver.tap(room.binding.ivBotBasic)
        val menu = AppDriver.dialog(room, HiRoomBotBasicDialog::class.java)
        driver.clickItem(menu.dialog!!.window!!.decorView, room.getString(R.string.pk_big))
        val basic = AppDriver.dialog(room, HiRoomPkBasicDialog::class.java)
        assertTrue(AppDriver.findText(basic.dialog!!.window!!.decorView, "5 Min") != null)
        AppDriver.tap(basic.dialog!!.findViewById<android.view.View>(R.id.tvConfirm)!!)

        val teams = AppDriver.dialog(room, HiRoomPkChooseTeamDialog::class.java)
        val root = teams.dialog!!.window!!.decorView
        driver.clickItem(root, "Amira")
        AppDriver.tap(root.findViewById<android.view.View>(R.id.llBlueTeam)!!)
        // The condition never holds, so this call only idles between switching to the blue team
        // and picking Bilal; its result is ignored.
        AppDriver.idleUntil(2) { false }
        driver.clickItem(root, "Bilal")
        AppDriver.tap(root.findViewById<android.view.View>(R.id.tvSubmit)!!)

        assertTrue(AppDriver.idleUntil { backend.lastBody("createPkGame") != null })
        val body = backend.lastBody("createPkGame")!!
        // Amira is picked before the blue team is tapped and Bilal after it, so user 9 must appear
        // under redUserIds and user 11 under blueUserIds.
        assertTrue(body, body.contains("\"redUserIds\":[\"9\"]") && body.contains("\"blueUserIds\":[\"11\"]") && body.contains("\"pkDuration\":5"))
    }
}
