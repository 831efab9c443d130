/*
 * Opens the home leaderboards from the main screen and checks the six tabs, the per-tab rankings
 * and the reward sheet against replies from a local BackendServer. Every ranking request receives
 * the same reply, so tabs are told apart by the "type" and "subType" numbers in the request
 * bodies. Pages come from HiMainHomeRankPagerAdapter by index, and the tests wait for ViewPager
 * scrolling to settle before checking what is on screen.
 */
package com.talvono.voice.hibo.page.activity

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.HomeRechargeRankEntity
import com.talvono.voice.hibo.entity.LuckyGiftWinRecordEntity
import com.talvono.voice.hibo.entity.room.RoomChatRankEntity
import com.talvono.voice.hibo.entity.vpt.VptRankRewardEntity
import com.talvono.voice.hibo.page.adapter.HiMainHomeRankPagerAdapter
import com.talvono.voice.hibo.page.dialog.HiRankRewardBottomDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class HomeRankTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        // The tests start from a saved login, so startMain lands on the home screen.
        AppDriver.saveLogin()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * Quantities fall by one per position: for the five names used below they are 1000, 999, 998,
     * 997 and 996, so the list order is also the ranking order.
     */
    private fun ranked(vararg names: String) = ArrayList(names.mapIndexed { i, name ->
        RoomChatRankEntity.RoomRankingUserVOSDTO().apply { nickname = name; gender = 1; quantity = "${1000 - i}" }
    })

    /**
     * Each recorded ranking request maps to the number after "type", or to null when a body has no
     * such field. The list keeps request order.
     */
    private fun sentTypes() = backend.requests("fetchRoomRankingUserList").map { Regex("\"type\":(\\d+)").find(it.body.clone().readUtf8())?.groupValues?.get(1)?.toInt() }

    private fun openRanks(): HiMainHomeRankActivity {
        val main = AppDriver.startMain()
        // rlRank is polled until the home screen has inflated it.
        AppDriver.idleUntil { main.findViewById<View>(R.id.rlRank) != null }
        AppDriver.tap(main.findViewById<View>(R.id.rlRank)!!)
        return AppDriver.next(main, HiMainHomeRankActivity::class.java)
    }

    @Test
    fun leaderboardsShowSixTabsAndEachTabsRanking() {
        // All tabs share this reply, so each tab should list the same five names.
        backend.on("fetchRoomRankingUserList", ranked("Amira", "Badr", "Celine", "Dana", "Emre"))
        backend.on("fetchHomeRechargeRank", arrayListOf(
            HomeRechargeRankEntity(1001L, null, "Top Payer", null, "1", 5000L, 1L),
            HomeRechargeRankEntity(1002L, null, "Second Payer", null, "2", 4000L, 2L)))
        backend.on("fetchLuckyGiftWinRecords", arrayListOf(LuckyGiftWinRecordEntity(50L, null, null, "Lucky Lina", 9L, 5000L)))

        val rank = openRanks()
        val page = rank.findViewById<View>(R.id.vpt_main_home_rank_viewpager)!!
        AppDriver.idleUntil { AppDriver.findText(page, "Emre") != null }
        val texts = AppDriver.texts(rank)
        println("== rank: $texts")
        assertTrue(texts.containsAll(listOf("Magic", "Rich", "Charm", "Room", "Noble", "Recharge")))
        assertTrue(texts.containsAll(listOf("Amira", "Badr", "Celine", "Dana", "Emre")))
        // The first tab, Magic, requests type 4.
        assertTrue(sentTypes().contains(4))
        val pager = page as ViewPager
        val magic = (pager.adapter as HiMainHomeRankPagerAdapter).getItem(0).requireView()
        assertEquals("Rewards", AppDriver.word(magic.findViewById<View>(R.id.ivRankReward)!!))
        val strip = magic.findViewById<View>(R.id.rvLuckyRecord)!!
        AppDriver.idleUntil { AppDriver.findText(strip, "Lucky Lina") != null }
        // The 50 and 5000 from the win record must appear as "*50X  *5000", and both texts must
        // lie inside the lucky-record strip.
        AppDriver.assertInside(AppDriver.findText(strip, "*50X  *5000")!!, strip)
        AppDriver.assertInside(AppDriver.findText(strip, "Lucky Lina")!!, strip)
        assertTrue(listOf("Lucky Lina", "*50X  *5000").all { AppDriver.contrast(AppDriver.findText(strip, it)!!) >= 3.0 })
        AppDriver.tap(magic.findViewById<View>(R.id.tvTabWeek)!!)
        // The week tab must send type 4 with subType 2.
        assertTrue(AppDriver.idleUntil { backend.requests("fetchRoomRankingUserList").any { it.body.clone().readUtf8().let { b -> b.contains("\"type\":4") && b.contains("\"subType\":2") } } })
        AppDriver.tap(magic.findViewById<View>(R.id.tvTabDay)!!)
        // Day uses subType 1. More than one such request is needed because the first Magic load
        // already counts as one.
        assertTrue(AppDriver.idleUntil { backend.requests("fetchRoomRankingUserList").count { it.body.clone().readUtf8().let { b -> b.contains("\"type\":4") && b.contains("\"subType\":1") } } > 1 })

        // Dana is fourth in the reply, so her row number is "4".
        assertEquals("4", placeOf(magic.findViewById(R.id.rvRank)!!, "Dana"))

        AppDriver.clickText(rank.findViewById(R.id.indicator_home)!!, "Rich")
        // Selecting Rich must produce a request with type 1.
        assertTrue(AppDriver.idleUntil { sentTypes().contains(1) })
        assertTrue(AppDriver.texts(page).contains("Dana"))
        val rich = (pager.adapter as HiMainHomeRankPagerAdapter).getItem(1).requireView()
        assertTrue(AppDriver.texts(rich.findViewById(R.id.rankTop1)!!).contains("Amira"))
        assertEquals("4", placeOf(rich.findViewById(R.id.recyclerView)!!, "Dana"))

        AppDriver.clickText(rank.findViewById(R.id.indicator_home)!!, "Recharge")
        AppDriver.idleUntil { AppDriver.findText(page, "Second Payer") != null }
        assertTrue(AppDriver.texts(page).containsAll(listOf("Top Payer", "Second Payer")))
        // Recharge is the sixth page (index 5). The test waits until the pager has scrolled a full
        // five widths so that the names are measured where they finally sit.
        AppDriver.idleUntil { pager.computeScroll(); pager.scrollX == 5 * pager.width }
        AppDriver.assertWhole(AppDriver.findText(page, "Top Payer")!!)
        AppDriver.assertWhole(AppDriver.findText(page, "Second Payer")!!)
    }

    /**
     * The method walks up from the matched text until an ancestor contains a tvNum view, then
     * returns that view's text as the row's place. It assumes such an ancestor exists.
     */
    private fun placeOf(list: View, name: String): String {
        AppDriver.idleUntil { AppDriver.findText(list, name) != null }
        var row: View = AppDriver.findText(list, name)!!
        while (row.findViewById<TextView>(R.id.tvNum) == null) row = row.parent as View
        return row.findViewById<TextView>(R.id.tvNum)!!.text.toString()
    }

    @Test
    fun rankRewardsShowPrizesAndLastWeeksWinners() {
        backend.on("fetchRoomRankingUserList", ranked("Amira", "Badr"))
        // Two awards, of 7 and 3, are expected to show as "7 days" and "3 days". The last-week
        // winners' userNumber shows with an "ID: " prefix.
        backend.on("fetchRankRewards", VptRankRewardEntity().apply {
            awards = listOf(
                VptRankRewardEntity.AwardsDTO().apply { ranking = 1; awardNum = 7; awardName = "Crown"; awardImgUrl = "crown.png" },
                VptRankRewardEntity.AwardsDTO().apply { ranking = 2; awardNum = 3; awardName = "Ring"; awardImgUrl = "ring.png" })
            lastWeekRanking = listOf(
                VptRankRewardEntity.LastWeekRankingDTO().apply { nickname = "Winner One"; userNumber = 501 },
                VptRankRewardEntity.LastWeekRankingDTO().apply { nickname = "Winner Two"; userNumber = 502 })
        })

        val rank = openRanks()
        AppDriver.clickText(rank.findViewById(R.id.indicator_home)!!, "Charm")
        // Charm is page index 2, so the reward button is taken from that page only after the pager
        // has settled at two widths.
        val reward = rank.window.decorView.let { root ->
            AppDriver.idleUntil { root.findViewById<View>(R.id.ivRankReward)?.isShown == true }
            val pager = rank.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpt_main_home_rank_viewpager)!!
            AppDriver.idleUntil { pager.computeScroll(); pager.scrollX == 2 * pager.width }
            (pager.adapter as com.talvono.voice.hibo.page.adapter.HiMainHomeRankPagerAdapter).getItem(2).requireView().findViewById<View>(R.id.ivRankReward)!!
        }
        AppDriver.tap(reward)
        val dialog = AppDriver.dialog(rank, HiRankRewardBottomDialog::class.java)
        AppDriver.idleUntil { AppDriver.findText(dialog.requireView(), "Winner Two") != null }
        val texts = AppDriver.texts(dialog.requireView())
        println("== reward: $texts")
        assertTrue(texts.containsAll(listOf("Winner One", "ID: 501", "Winner Two", "7 days", "3 days")))
        // From the Charm page, the reward request carries searchValue 2.
        assertTrue(backend.lastBody("fetchRankRewards")!!.contains("\"searchValue\":2"))
    }
}
