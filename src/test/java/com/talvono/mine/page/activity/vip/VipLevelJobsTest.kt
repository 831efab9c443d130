/*
 * Opens the VIP level page and the user level page from the Me page's rows, using canned
 * BackendServer answers, and checks what they render and request. award builds award rows whose
 * level number also names them (VIP2 gifts, VIP3 gifts), so each text the test checks ties back to
 * one row. The level test puts a wealth level into the user info given to WalletMe.open. It then
 * checks that the level page shows that level along with the fetched level list, and that the list
 * was requested for both level types.
 */
package com.talvono.mine.page.activity.vip

import android.view.View
import backend.BackendServer
import com.talvono.common.entity.vpt.VptUserLevelEntity
import com.talvono.mine.entity.VipLevelAwardEntity
import com.talvono.mine.page.activity.HiUserLevelActivity
import com.talvono.mine.page.activity.WalletMe
import com.talvono.voice.hibo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** My VIP level with its awards, and my wealth and charm levels, from the Me tab's menu rows. */
@RunWith(RobolectricTestRunner::class)
class VipLevelJobsTest {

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

    /**
     * The level is passed as a Long, as an Int, inside the name and as text, and now is passed
     * through unchanged; award(3, 0) yields the name "VIP3 gifts" and the text "3", with 1000 as
     * the second argument of every award.
     */
    private fun award(level: Int, now: Int) = VipLevelAwardEntity(null, 1000, null, level.toLong(), 400, now, 0, level, "VIP$level gifts", "$level")

    @Test
    fun vipRowShowsMyVipLevelAndItsAwards() {
        backend.on("fetchVipAwards", arrayListOf(award(2, 1), award(3, 0)))
        val vip = WalletMe.openRow(WalletMe.open(backend), "Mine option vip", HiVipLevelActivity::class.java)
        assertTrue(WalletMe.waitText(vip.window.decorView, "VIP3"))
        // 1000 is the value every award carries, so it must appear wherever the page lists the
        // awards.
        assertTrue(AppDriver.texts(vip).containsAll(listOf("VIP2", "VIP3", "0", "1000")))

        assertEquals("Awards", AppDriver.word(WalletMe.view(vip, R.id.ivAward)))
        AppDriver.tap(WalletMe.view<View>(vip, R.id.ivAward))
        val awards = AppDriver.next(vip, HiVipLevelAwardActivity::class.java)
        assertTrue(WalletMe.waitText(awards.window.decorView, "VIP3 gifts"))
        assertTrue(AppDriver.texts(awards).contains("VIP2 gifts"))
    }

    @Test
    fun levelRowShowsMyWealthLevelAndTheLevelList() {
        // The growth values put this level's progress at 300, between its start of 100 and its end
        // of 500; the page is expected to show the start and end as texts.
        val rich = VptUserLevelEntity().apply { userLevel = 5; startGrowthValue = 100; endGrowthValue = 500; nowGrowthValue = 300; userLevelDescription = "Rich 5" }
        backend.on("fetchUserLevels", arrayListOf(
            VptUserLevelEntity().apply { userLevel = 1; selfDiyLevelName = "Lv.1-10" },
            VptUserLevelEntity().apply { userLevel = 11; selfDiyLevelName = "Lv.11-20" }))
        // The block sets fields on the user info the Me page loads, so the same info feeds both
        // the profile line and the level page's header.
        val main = WalletMe.open(backend) { nowRichLevel = rich; personalProfile = "Saving up" }
        // The level page's header is the level in my user info, so the Me page shows that info (my profile line) before I open it.
        assertTrue(WalletMe.waitText(main.window.decorView, "Saving up"))
        val levels = WalletMe.openRow(main, "My level", HiUserLevelActivity::class.java)
        assertTrue(AppDriver.texts(levels).toString(), WalletMe.waitText(levels.window.decorView, "Lv.11-20"))
        assertTrue(AppDriver.texts(levels).containsAll(listOf("Rich 5", "100", "500", "Lv.1-10")))
        // clone() lets each recorded body be read without draining it, so it can be read again;
        // there must be one request with levelType 0 and one with levelType 1.
        assertTrue(backend.requests("fetchUserLevels").map { it.body.clone().readUtf8() }.containsAll(listOf("{\"levelType\":0}", "{\"levelType\":1}")))
    }
}
