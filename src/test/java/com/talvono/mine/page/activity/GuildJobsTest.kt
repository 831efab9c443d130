/*
 * Drives the guild screens end to end with Robolectric against a local BackendServer, which
 * answers each named request with a canned entity and records the request bodies. setUp starts the
 * server, saves a login and registers replies for login, role, guild info, family home and
 * members. After that setup, each test reaches the guild page through openMyGuild. Each test
 * registers further replies just before the tap that triggers them, walks through the real
 * activities and dialogs via AppDriver and MeTab, and checks both the shown text and the JSON
 * sent. tearDown stops the server after every test.
 */
package com.talvono.mine.page.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.CoinAmountFormatter
import backend.BackendServer
import com.talvono.common.entity.HiGuildInfoEntity
import com.talvono.common.entity.LoginEntity
import com.talvono.mine.MeTab
import com.talvono.mine.R
import com.talvono.mine.entity.BDCenterHeadDetailsEntity
import com.talvono.mine.entity.BDFamilyHomeEntity
import com.talvono.mine.entity.BDMemberDetailEntity
import com.talvono.mine.entity.FamilySalaryListEntity
import com.talvono.mine.entity.UserRoleEntity
import com.talvono.mine.entity.VptGuildMemberIncomeLogEntity
import com.talvono.mine.entity.VptMyGuildTotalIncomeEntity
import com.talvono.mine.page.activity.guild.HiFamilySettlementRecordActivity
import com.talvono.mine.page.dialog.family.ExitFamilyDialog
import com.talvono.mine.page.dialog.income.ScorpionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** The patriarch manages the guild (stats, members, kick, disband, member detail, settlement) and reads its income. */
@RunWith(RobolectricTestRunner::class)
class GuildJobsTest {

    /**
     * JUnit 4 builds a new test instance per test method, so each test gets its own server, with
     * no canned replies or recorded requests left over from another test.
     */
    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        backend.on("login", LoginEntity().apply { id = 7L; nickname = "me"; yxAccid = "acc7"; needCompleteData = 0 })
        backend.on("fetchUserRole", UserRoleEntity(false, false, false, true))
        backend.on("fetchGuildInfo", HiGuildInfoEntity().apply { guildId = 31; userRole = 1 })
        // The guild page reads these figures back: the first test expects 12345, put through
        // CoinAmountFormatter, in tvTotalIncome and "2" in tvTotalMember.
        backend.on("fetchBdFamilyHome", BDFamilyHomeEntity().apply { agencyTotalIncome = 12345; agencyTotalMember = 2; newHost = 1L; targetHost = 3 })
        // User 7 matches the login id, so the detail test opens its own row; user 1002 is the row
        // that gets kicked.
        backend.on("fetchBdMembers", listOf(member(7L, "me", 9007L), member(1002L, "Bob", 9002L)))
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * Only dreamNo (passed twice), the "3h" string, the name, 800 and userId matter here; the
     * detail test expects "ID:9007", which is user 7's dreamNo.
     */
    private fun member(userId: Long, name: String, dreamNo: Long) = BDMemberDetailEntity(
        5, 31L, null, null, null, null, null, dreamNo, null, null, null, "3h", null, null, false, name,
        null, null, null, 800, null, null, userId, dreamNo
    )

    /**
     * Reads the member list up to the second member's row before returning, so callers start with
     * the list already filled.
     */
    private fun openMyGuild(): HiMyGuildActivity {
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.my_guild))
        val guild = AppDriver.next(main, HiMyGuildActivity::class.java)
        MeTab.rows(guild.findViewById<RecyclerView>(R.id.rvMember)!!, "Bob")
        return guild
    }

    @Test
    fun managingMyGuildShowsStatsAndMembersKicksOneAndDisbands() {
        val guild = openMyGuild()
        // The expected text goes through the same formatter and takes the second element of its
        // result, so no display format is hard-coded.
        assertEquals(CoinAmountFormatter.getInstance().format(12345).second, guild.findViewById<TextView>(R.id.tvTotalIncome)!!.text.toString())
        assertEquals("2", guild.findViewById<TextView>(R.id.tvTotalMember)!!.text.toString())
        // The member request must carry guildId 31 from the fetchGuildInfo reply.
        assertTrue(backend.lastBody("fetchBdMembers")!!.contains("\"guildId\":31"))

        // After ivDelete is tapped, each row is expected to offer an ivKickOut control. The
        // submitMessage reply is registered before that control is confirmed.
        AppDriver.tap(guild.findViewById<View>(R.id.ivDelete)!!)
        AppDriver.idle()
        backend.on("submitMessage", null)
        val members = guild.findViewById<RecyclerView>(R.id.rvMember)!!
        // Only the currently attached children are scanned, so the row must already be on screen.
        val bobRow = (0 until members.childCount).map { members.getChildAt(it) }.first { AppDriver.findText(it, "Bob") != null }
        assertEquals(guild.getString(R.string.word_kick_out), AppDriver.word(bobRow.findViewById<View>(R.id.ivKickOut)!!))
        // The avatar must be shown with a background but no drawable.
        assertTrue(bobRow.findViewById<ImageView>(R.id.ivAva)!!.run { isShown && drawable == null && background != null })
        AppDriver.tap(bobRow.findViewById<View>(R.id.ivKickOut)!!)
        val confirm = AppDriver.dialog(guild, ScorpionDialog::class.java)
        AppDriver.tap(confirm.dialog!!.findViewById<View>(R.id.tvCancel)!!)
        // The kick request arrives asynchronously, so the test idles until the server has recorded
        // one before it reads the body.
        AppDriver.idleUntil { backend.requests("submitMessage").isNotEmpty() }
        val body = backend.lastBody("submitMessage")!!
        // userIds must hold only 1002, so the user's own row (7) is not sent along.
        assertTrue(body, body.contains("\"userIds\":[1002]") && body.contains("\"guildId\":31"))

        backend.on("submitWithdraw", null)
        AppDriver.tap(guild.findViewById<View>(R.id.tvExit)!!)
        val exit = AppDriver.dialog(guild, ExitFamilyDialog::class.java)
        AppDriver.tap(exit.dialog!!.findViewById<View>(R.id.tvConfirm)!!)
        AppDriver.idleUntil { guild.isFinishing }
        assertTrue(guild.isFinishing)
        // Exactly one withdraw request is allowed, so a repeated send fails the test.
        assertEquals(1, backend.requests("submitWithdraw").size)
    }

    @Test
    fun myMemberDetailShowsMyFiguresAndMySettlementRecords() {
        val guild = openMyGuild()
        // The detail replies are registered after the guild page is open but before the own row is
        // tapped.
        backend.on("fetchBdCenterHeadDetailsById", BDCenterHeadDetailsEntity().apply { totalIncome = 800; hourStr = "3h"; activeDays = 5L })
        backend.on("fetchGuildMemberIncomeLogs", listOf(
            VptGuildMemberIncomeLogEntity().apply { date = "2026-12-01"; totalIncome = 300; micTime = "1h"; activeDay = 1 },
            VptGuildMemberIncomeLogEntity().apply { date = "2026-12-02"; totalIncome = 500; micTime = "2h"; activeDay = 1 }
        ))
        MeTab.tap(guild.findViewById<RecyclerView>(R.id.rvMember)!!, "me")
        val detail = AppDriver.next(guild, HiMyGuildMemberDetailsActivity::class.java)
        val rows = MeTab.rows(detail.findViewById<RecyclerView>(R.id.rvGuildMemberIncomeDetailList)!!, "2026-12-02")
        assertTrue(rows.toString(), rows.containsAll(listOf("2026-12-01", "2026-12-02")))
        // The header figures are awaited separately from the log list before the other head fields
        // are checked.
        AppDriver.idleUntil { detail.findViewById<TextView>(R.id.tvHour)!!.text.toString() == "3h" }
        assertEquals("5", detail.findViewById<TextView>(R.id.tvActiveDays)!!.text.toString())
        assertEquals("ID:9007", detail.findViewById<TextView>(R.id.tvJoinGuildId)!!.text.toString())
        // The income-log request must be keyed by the tapped member's user id, 7.
        assertTrue(backend.lastBody("fetchGuildMemberIncomeLogs")!!.contains("\"userId\":7"))

        backend.on("fetchFamilySalaries", listOf(FamilySalaryListEntity(1765000000000L, 800L), FamilySalaryListEntity(1765100000000L, 600L)))
        AppDriver.tap(detail.findViewById<View>(R.id.tvRecord)!!)
        val settlement = AppDriver.next(detail, HiFamilySettlementRecordActivity::class.java)
        // Reading up to the "600" row makes sure both salary rows are rendered before both amounts
        // are checked.
        val records = MeTab.rows(settlement.findViewById<RecyclerView>(R.id.recyclerView)!!, "600")
        assertTrue(records.toString(), records.containsAll(listOf("800", "600")))
    }

    @Test
    fun guildTotalIncomeListsEachDay() {
        val guild = openMyGuild()
        backend.on("fetchGuildIncomeTotal", listOf(
            VptMyGuildTotalIncomeEntity().apply { date = "2026-12-01"; totalIncome = 1200 },
            VptMyGuildTotalIncomeEntity().apply { date = "2026-12-02"; totalIncome = 3400 }
        ))
        AppDriver.tap(guild.findViewById<View>(R.id.llIncome)!!)
        val income = AppDriver.next(guild, HiMyGuildTotalIncomeActivity::class.java)
        val rows = MeTab.rows(income.findViewById<RecyclerView>(R.id.recyclerView)!!, "2026-12-02")
        assertTrue(rows.toString(), rows.containsAll(listOf("2026-12-01", "2026-12-02", CoinAmountFormatter.getInstance().format(3400).second)))
        // The guild total income request must include a beginDate field.
        assertTrue(backend.lastBody("fetchGuildIncomeTotal")!!.contains("beginDate"))
    }
}
