/*
 * Robolectric UI tests that drive the income and agency screens reached from the Me tab. Each test
 * runs against a local BackendServer and picks the user's roles with roles(). It then opens the Me
 * tab, taps an entry in a grid and follows each new activity or dialog through AppDriver. The
 * tests check what the screens render, including text, column alignment and whether views sit
 * inside the window, and they check the JSON body of every request the screens send. Replies are
 * registered with backend.on before the tap or load that asks for them, because a screen may
 * request its data as soon as it opens. The helper methods check that each stat has its label and
 * that each guild row sits under its column headers.
 */
package com.talvono.mine.page.activity.income

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.CoinAmountFormatter
import backend.BackendServer
import com.talvono.common.entity.CrystalBalanceEntity
import com.talvono.common.entity.HiGuildInfoEntity
import com.talvono.common.entity.LoginEntity
import com.talvono.mine.MeTab
import com.talvono.mine.R
import com.talvono.mine.entity.BDCenterDetailsEntity
import com.talvono.mine.entity.BDCenterHeadDetailsEntity
import com.talvono.mine.entity.BDFamilyHomeEntity
import com.talvono.mine.entity.BDMemberDetailEntity
import com.talvono.mine.entity.HiTransferOrderRecordEntity
import com.talvono.mine.entity.OfficialWithdrawalRecordEntity
import com.talvono.mine.entity.UserRoleEntity
import com.talvono.mine.entity.income.BdGuildStatEntity
import com.talvono.mine.entity.income.CrystalIncomeEntity
import com.talvono.mine.entity.income.CrystalListEntity
import com.talvono.mine.entity.income.RecordLogV2Entity
import com.talvono.mine.entity.income.RecycleCoinEntity
import com.talvono.mine.entity.income.SuperiorIdEntity
import com.talvono.mine.entity.income.TotalStatEntity
import com.talvono.mine.page.activity.BDCenterActivity
import com.talvono.mine.page.activity.BDCenterDetailsActivity
import com.talvono.mine.page.activity.HiMyGuildActivity
import com.talvono.mine.page.activity.income.anchor.AnchorIncomeActivity
import com.talvono.mine.page.activity.income.anchor.AnchorSalaryRechargeActivity
import com.talvono.mine.page.activity.income.anchor.ChargingIncomeActivity
import com.talvono.mine.page.activity.income.anchor.MasterAuditActivity
import com.talvono.mine.page.activity.income.anchor.MasterIncomeActivity
import com.talvono.mine.page.activity.income.country.CountRechargeActivity
import com.talvono.mine.page.activity.income.country.CountryAgentActivity
import com.talvono.mine.page.activity.income.country.CountryWithdrawalActivity
import com.talvono.mine.page.activity.income.db.BDSystemActivity
import com.talvono.mine.page.activity.withdraw.HiTransferOrderRecordActivity
import com.talvono.mine.page.activity.withdraw.OfficialWithdrawalRecordActivity
import com.talvono.mine.page.dialog.agent.InviteNewAgentDialog
import com.talvono.mine.page.dialog.income.CountScorpionDialog
import com.talvono.mine.page.dialog.income.SalaryRechargeDialog
import com.talvono.mine.page.dialog.income.ScorpionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppDriver

/** My guild, host, master, BD and country-agent income screens from the Me tab's agency grid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IncomeJobsTest {

    /**
     * JUnit 4 builds a new instance of the class for each test, so each test gets its own server,
     * started in setUp and shut down in tearDown.
     */
    private val backend = BackendServer()

    @Before
    fun setUp() {
        // The server is started before the saved login and the stubs below, so any request made
        // from here on has somewhere to go.
        backend.start()
        AppDriver.saveLogin()
        // The login reply uses id 7, and needCompleteData is 0. The other tests never look at this
        // entity again; they only need the app to be logged in as this user.
        backend.on("login", LoginEntity().apply { id = 7L; nickname = "me"; yxAccid = "acc7"; needCompleteData = 0 })
        // A balance of 5000 is shared by several tests, which compare a balance view against
        // CoinAmountFormatter.format(5000L).second rather than a literal string.
        backend.on("fetchCrystalBalance", CrystalBalanceEntity(5000L))
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * Sets the fetchUserRole flags and a guild (id 31) for the current user, and every flag is off
     * by default. The Me tab's "my income" entry leads to different screens depending on these
     * values: roles(anchor = true) leads to AnchorIncomeActivity, while roles(guild = true,
     * userRole = 1) leads to MasterIncomeActivity.
     */
    private fun roles(anchor: Boolean = false, bd: Boolean = false, country: Boolean = false, guild: Boolean = false, userRole: Int = 2) {
        backend.on("fetchUserRole", UserRoleEntity(anchor, bd, country, guild))
        backend.on("fetchGuildInfo", HiGuildInfoEntity().apply { guildId = 31; this.userRole = userRole })
    }

    /**
     * Looks up the ScorpionDialog the previous tap opened and taps its tvCancel view. The callers
     * then wait for the submit request, so the tests expect this tap to send it. It must run after
     * the tap that raises the dialog, because it looks the dialog up on the given activity.
     */
    private fun confirm(activity: androidx.fragment.app.FragmentActivity) {
        val dialog = AppDriver.dialog(activity, ScorpionDialog::class.java)
        AppDriver.tap(dialog.dialog!!.findViewById<View>(R.id.tvCancel)!!)
        AppDriver.idle()
    }

    /** Each stat number shows the label just above it, inside the window. */
    private fun assertLabelled(screen: android.app.Activity, labels: Map<Int, Int>) {
        // For each pair, the label is taken to be child 0 of the number's parent. The assertion
        // therefore also fixes the layout: the title must come first in the same container as its
        // number.
        for ((id, label) in labels) {
            val number = screen.findViewById<TextView>(id)!!
            val title = (number.parent as ViewGroup).getChildAt(0) as TextView
            assertEquals(screen.getString(label), title.text.toString())
            (number.parent as View).requestRectangleOnScreen(android.graphics.Rect(0, 0, (number.parent as View).width, (number.parent as View).height), true)
            AppDriver.idle()
            AppDriver.assertInside(title)
            AppDriver.assertInside(number)
        }
    }

    /** Each value of a guild row stands under its column label: same left edge, same width. */
    private fun assertUnderLabels(header: View, row: View) {
        // The column labels are the TextView children of llTitle in the header row, and any other
        // child is dropped by filterIsInstance.
        val title = header.findViewById<ViewGroup>(R.id.llTitle)!!
        val labels = (0 until title.childCount).map { title.getChildAt(it) }.filterIsInstance<TextView>()
        // There are four value views, in a fixed order (name, agency id, member, income), and zip
        // pairs them with the labels in child order. A label count other than four fails on the
        // size check before any position is compared.
        val values = listOf(R.id.tvName, R.id.tvAgencyId, R.id.tvMember, R.id.tvIncome).map { row.findViewById<View>(it)!! }
        assertEquals(values.size, labels.size)
        for ((label, value) in labels.zip(values)) {
            val a = IntArray(2).also { label.getLocationInWindow(it) }
            val b = IntArray(2).also { value.getLocationInWindow(it) }
            // The label text is the assertion message, so a failure names the column. Each value
            // needs the same left edge and width in window coordinates as its label, and a larger
            // y so that it sits below it.
            assertEquals(label.text.toString(), a[0], b[0])
            assertEquals(label.text.toString(), label.width, value.width)
            assertTrue(label.text.toString(), b[1] > a[1])
        }
    }

    @Test
    fun hostTransfersCrystalsToTheAgentShownWithTheAgentId() {
        // SuperiorIdEntity(88L, 4321L) is registered under both fetch names. The test then expects
        // 4321 to show as the agent's user id and to be sent as userId.
        roles(anchor = true)
        backend.on("fetchSuperiorIdById", SuperiorIdEntity(88L, 4321L))
        backend.on("fetchSuperiorId", SuperiorIdEntity(88L, 4321L))
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.my_income))
        val income = AppDriver.next(main, AnchorIncomeActivity::class.java)
        val balance = income.findViewById<TextView>(R.id.tvBalance)!!
        // Waits until the balance shows the formatted 5000 from setUp, since the value arrives
        // after the screen opens. The assertEquals after it gives a clear failure message if the
        // wait runs out.
        AppDriver.idleUntil { balance.text.toString() == CoinAmountFormatter.getInstance().format(5000L).second }
        assertEquals(CoinAmountFormatter.getInstance().format(5000L).second, balance.text.toString())

        val agentWithdrawal = income.findViewById<View>(R.id.tvAgentWithdrawal)!!
        // The withdrawal view gets its click listener only after loading, so tapping it earlier
        // would do nothing.
        AppDriver.idleUntil { agentWithdrawal.hasOnClickListeners() }
        AppDriver.tap(agentWithdrawal)
        val dialog = AppDriver.dialog(income, SalaryRechargeDialog::class.java).dialog!!
        assertEquals("4321", dialog.findViewById<TextView>(R.id.tvUserId)!!.text.toString())
        // The submitQuery reply is registered before the confirm tap that sends the request.
        backend.on("submitQuery", null)
        dialog.findViewById<EditText>(R.id.etAmount)!!.setText("3000")
        AppDriver.clickText(dialog.window!!.decorView, income.getString(R.string.tv_confirm))
        AppDriver.idleUntil { backend.requests("submitQuery").isNotEmpty() }
        val body = backend.lastBody("submitQuery")!!
        // Worked case: 3000 is typed into etAmount and 4321 comes from the superior-id reply, so
        // the body must hold "amount":3000 and "userId":4321 as bare numbers.
        assertTrue(body, body.contains("\"amount\":3000") && body.contains("\"userId\":4321"))
    }

    @Test
    fun agencyMasterPassesAHostsCrystalRequest() {
        roles(guild = true, userRole = 1)
        backend.on("fetchSuperiorIdById", SuperiorIdEntity(88L, 4321L))
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.my_income))
        val income = AppDriver.next(main, MasterIncomeActivity::class.java)
        // The crystal list is registered after the master income page opens but before
        // slMasterAudit is tapped, because the audit screen requests it when it opens.
        backend.on("fetchCrystalList", listOf(
            CrystalListEntity(id = 71L, userId = 1002L, nickname = "Bob", changeNum = 300),
            CrystalListEntity(id = 72L, userId = 1003L, nickname = "Cid", changeNum = 500)
        ))
        AppDriver.tap(income.findViewById<View>(R.id.slMasterAudit)!!)
        val audit = AppDriver.next(income, MasterAuditActivity::class.java)
        val list = audit.findViewById<RecyclerView>(R.id.rvAudit)!!
        // MeTab.rows is given "Cid", the last entry, and the returned texts must also contain
        // "Bob", so both requests made it into the list.
        assertTrue(MeTab.rows(list, "Cid").contains("Bob"))

        backend.on("submitGeneric", null)
        // Adapter position 0 is a header row with the column titles, and its pass button is
        // hidden. The real entries start at position 1.
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf(audit.getString(R.string.name), audit.getString(R.string.Date), audit.getString(R.string.balance), audit.getString(R.string.Applying)),
            AppDriver.texts(header))
        assertFalse(header.findViewById<View>(R.id.ivPass)!!.isShown)
        // The first attached child with a visible pass button is the first data row, which holds
        // Bob's request with id 71.
        val first = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.ivPass)!!.isShown }
        assertTrue(AppDriver.texts(first).toString(), AppDriver.texts(first).contains("Bob"))
        // The pass and reject icons must expose the word_pass and word_no strings through
        // AppDriver.word.
        assertEquals(audit.getString(R.string.word_pass), AppDriver.word(first.findViewById<View>(R.id.ivPass)!!))
        assertEquals(audit.getString(R.string.word_no), AppDriver.word(first.findViewById<View>(R.id.ivNo)!!))
        AppDriver.tap(first.findViewById<View>(R.id.ivPass)!!)
        confirm(audit)
        AppDriver.idleUntil { backend.requests("submitGeneric").isNotEmpty() }
        val body = backend.lastBody("submitGeneric")!!
        // Passing Bob's request sends his request id (71, not his user id 1002) with optType 1.
        assertTrue(body, body.contains("\"id\":71") && body.contains("\"optType\":1"))

        // The reply is CrystalIncomeEntity(1002L, "Bob", 700, 100, 600), and the row must read
        // Bob, 600, 700, 100 under the headers name, balance, income and salary. So the fifth
        // value shows as balance, the third as income and the fourth as salary.
        backend.on("fetchCrystalIncomeList", listOf(CrystalIncomeEntity(1002L, "Bob", 700, 100, 600)))
        AppDriver.tap(audit.findViewById<View>(R.id.tvHostDate)!!)
        val incomes = audit.findViewById<RecyclerView>(R.id.rvIncome)!!
        MeTab.rows(incomes, "Bob")
        assertEquals(listOf(audit.getString(R.string.name), audit.getString(R.string.balance), audit.getString(R.string.income), audit.getString(R.string.salary)),
            AppDriver.texts(incomes.findViewHolderForAdapterPosition(0)!!.itemView))
        val bob = incomes.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(listOf("Bob", "600", "700", "100"), AppDriver.texts(bob))
        AppDriver.assertInside(bob.findViewById(R.id.tvSalary)!!)
        // The income list must begin in the upper half of the window, not below other content.
        assertTrue(IntArray(2).also { incomes.getLocationInWindow(it) }[1] < incomes.rootView.height / 2)
    }

    @Test
    fun bdSystemShowsItsGuildsAndInvitesANewAgent() {
        roles(bd = true)
        // The agency count of 5 comes back in the tvAgencyNumber stat, and the test waits for that
        // text before checking the labels.
        backend.on("fetchTotalStat", TotalStatEntity(agencyNumber = 5))
        backend.on("fetchBdGuildStats", listOf(BdGuildStatEntity(51, "Alpha", 10, 1L, 100), BdGuildStatEntity(52, "Beta", 20, 2L, 200)))
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.BDCenter))
        val bd = AppDriver.next(main, BDSystemActivity::class.java)
        assertTrue(MeTab.rows(bd.findViewById<RecyclerView>(R.id.rvGuild)!!, "Beta").contains("Alpha"))
        AppDriver.idleUntil { bd.findViewById<TextView>(R.id.tvAgencyNumber)!!.text.toString() == "5" }
        assertEquals("5", bd.findViewById<TextView>(R.id.tvAgencyNumber)!!.text.toString())
        assertLabelled(bd, mapOf(R.id.tvAgencyNumber to R.string.Total_number_agency_agents, R.id.tvThisMonth to R.string.Agency_income_this_month,
            R.id.tvLastMonth to R.string.Agency_income_last_month))

        // Before any guild is added, the row holding the invite button shows no delete text.
        assertFalse(AppDriver.texts(bd.findViewById<View>(R.id.tvInvite)!!.parent as View).contains(bd.getString(R.string.tv_delete)))
        backend.on("submitSave", null)
        // The guild-stats reply is replaced with three guilds before the invite, so the reload
        // after submitSave can show Gamma (id 61).
        backend.on("fetchBdGuildStats", listOf(BdGuildStatEntity(51, "Alpha", 10, 1L, 100), BdGuildStatEntity(52, "Beta", 20, 2L, 200), BdGuildStatEntity(61, "Gamma", 0, 0L, 0)))
        AppDriver.tap(bd.findViewById<View>(R.id.tvInvite)!!)
        val invite = AppDriver.dialog(bd, InviteNewAgentDialog::class.java).dialog!!
        invite.findViewById<EditText>(R.id.etContent)!!.setText("61")
        AppDriver.tap(invite.findViewById<View>(R.id.tvInvite)!!)
        AppDriver.idleUntil { backend.requests("submitSave").isNotEmpty() }
        // The typed text "61" is sent as the number 61, and the body must be exactly
        // {"guildId":61} with no other fields.
        assertEquals("{\"guildId\":61}", backend.lastBody("submitSave"))

        val guilds = bd.findViewById<RecyclerView>(R.id.rvGuild)!!
        assertTrue(MeTab.rows(guilds, "Gamma").contains("Beta"))
        assertEquals(listOf(bd.getString(R.string.name), bd.getString(R.string.agency_id), bd.getString(R.string.member), bd.getString(R.string.income)),
            AppDriver.texts(guilds.findViewHolderForAdapterPosition(0)!!.itemView))
        // Position 2 is Beta: position 0 is the header and position 1 is Alpha.
        val beta = guilds.findViewHolderForAdapterPosition(2)!!.itemView
        assertTrue(AppDriver.texts(beta).toString(), AppDriver.texts(beta).containsAll(listOf("Beta", "52", "20")))
        assertUnderLabels(guilds.findViewHolderForAdapterPosition(0)!!.itemView, beta)
        val delete = beta.findViewById<TextView>(R.id.tvDelete)!!
        // The delete label must fit on one line inside the row.
        assertEquals(1, delete.lineCount)
        backend.on("submitRecycle", null)
        AppDriver.tap(delete)
        confirm(bd)
        AppDriver.idleUntil { backend.requests("submitRecycle").isNotEmpty() }
        // Deleting Beta sends its guild id 52 as the whole body of submitRecycle.
        assertEquals("{\"guildId\":52}", backend.lastBody("submitRecycle"))
    }

    @Test
    fun countryAgentsSystemPageListsItsGuildsUnderTheColumnHeaderAndOpensOne() {
        roles(country = true)
        backend.on("fetchTotalStat", TotalStatEntity(agencyNumber = 5))
        backend.on("fetchBdGuildStats", listOf(BdGuildStatEntity(51, "Alpha", 10, 1L, 100), BdGuildStatEntity(52, "Beta", 20, 2L, 200)))
        // The family-home and member replies serve the BDFamilyHomeActivity opened at the end of
        // the test, and a null members reply is enough here.
        backend.on("fetchBdFamilyHome", BDFamilyHomeEntity().apply { agencyTotalMember = 20 })
        backend.on("fetchBdMembers", null)
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.country))
        val country = AppDriver.next(main, CountryAgentActivity::class.java)
        val guilds = country.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(MeTab.rows(guilds, "Beta").contains("Alpha"))
        assertEquals(listOf(country.getString(R.string.name), country.getString(R.string.agency_id), country.getString(R.string.member), country.getString(R.string.income)),
            AppDriver.texts(guilds.findViewHolderForAdapterPosition(0)!!.itemView))
        // Row 2 is Beta, and its four values are checked against the header columns.
        assertUnderLabels(guilds.findViewHolderForAdapterPosition(0)!!.itemView, guilds.findViewHolderForAdapterPosition(2)!!.itemView)
        AppDriver.idleUntil { country.findViewById<TextView>(R.id.tvAgencyNumber)!!.text.toString() == "5" }
        assertLabelled(country, mapOf(R.id.tvAgencyNumber to R.string.Total_number_agency_agents, R.id.tvAgencyThisMonth to R.string.Agency_income_this_month,
            R.id.tvAgencyLastMonth to R.string.Agency_income_last_month, R.id.tvRewardThisMonth to R.string.reward_this_month,
            R.id.tvRewardLastMonth to R.string.reward_last_month, R.id.tvInviteBdIncome to R.string.invite_bd_income_month))

        assertFalse(AppDriver.texts(country.findViewById<View>(R.id.tvInviteAgent)!!.parent as View).contains(country.getString(R.string.tv_delete)))
        // Tapping Beta must open its family home with guild id 52 in the request body.
        MeTab.tap(guilds, "Beta")
        AppDriver.next(country, com.talvono.mine.page.activity.guild.BDFamilyHomeActivity::class.java)
        AppDriver.idleUntil { backend.requests("fetchBdFamilyHome").isNotEmpty() }
        assertTrue(backend.lastBody("fetchBdFamilyHome")!!.contains("\"guildId\":52"))
    }

    @Test
    fun countryAgentRequestsAWithdrawalOfCrystals() {
        roles(country = true)
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.country))
        val country = AppDriver.next(main, CountryAgentActivity::class.java)
        AppDriver.tap(country.findViewById<View>(R.id.tvMyIncome)!!)
        // Called after tvMyIncome is tapped and before any income view is read.
        com.talvono.mine.page.activity.WalletMe.frames(country)
        // The safe call covers a tvBalance that is not present yet, which lets the wait keep
        // polling instead of throwing.
        AppDriver.idleUntil { country.findViewById<TextView>(R.id.tvBalance)?.text.toString() == CoinAmountFormatter.getInstance().format(5000L).second }
        backend.on("fetchChargingList", null)
        country.findViewById<EditText>(R.id.etContent)!!.setText("3000")
        AppDriver.tap(country.findViewById<View>(R.id.tvWithdrawal)!!)
        AppDriver.idleUntil { backend.requests("fetchChargingList").isNotEmpty() }
        // Unlike the anchor transfer, this screen sends the amount as the string "3000".
        assertTrue(backend.lastBody("fetchChargingList")!!.contains("\"amount\":\"3000\""))
    }

    @Test
    fun countryAgentSeesAndCancelsAnOfficialWithdrawalAndReadsItsRecords() {
        roles(country = true)
        // Two records are given: id 81 with status 0 and id 82 with status 1. The list must show
        // both the under-review and the passed wording.
        backend.on("fetchWithdrawalRecords", listOf(OfficialWithdrawalRecordEntity(3000L, 1765000000000L, 81L, 0), OfficialWithdrawalRecordEntity(2000L, 1764000000000L, 82L, 1)))
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.country))
        val country = AppDriver.next(main, CountryAgentActivity::class.java)
        AppDriver.tap(country.findViewById<View>(R.id.tvMyIncome)!!)
        com.talvono.mine.page.activity.WalletMe.frames(country)
        AppDriver.idle()
        AppDriver.tap(country.findViewById<View>(R.id.ivRecord)!!)
        val records = AppDriver.next(country, OfficialWithdrawalRecordActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.recyclerView)!!
        val rows = MeTab.rows(list, records.getString(R.string.item_passed))
        assertTrue(rows.toString(), rows.containsAll(listOf(records.getString(R.string.item_under_review), records.getString(R.string.item_passed))))

        backend.on("submitVisitorAction", null)
        // Child 0 is record 81, the first in the reply, and cancelling it sends {"id":81} through
        // submitVisitorAction.
        AppDriver.tap(list.getChildAt(0).findViewById<View>(R.id.tvCancel)!!)
        AppDriver.idleUntil { backend.requests("submitVisitorAction").isNotEmpty() }
        assertEquals("{\"id\":81}", backend.lastBody("submitVisitorAction"))

        backend.on("fetchRecordLogs", listOf(RecordLogV2Entity(), RecordLogV2Entity()))
        AppDriver.tap(records.findViewById<View>(R.id.tvRecord)!!)
        AppDriver.next(records, CountryWithdrawalActivity::class.java)
        AppDriver.idleUntil { backend.requests("fetchRecordLogs").isNotEmpty() }
        // The record log screen asks for its logs with queryType 2.
        assertTrue(backend.lastBody("fetchRecordLogs")!!.contains("\"queryType\":2"))
    }

    @Test
    fun bdCenterListsMyGuildsOpensOneAndAppliesForANewUnion() {
        roles(bd = true)
        // totalAgentNumber 2 is what tvTotalAgentNumber must show. newAgency is set but not
        // checked.
        backend.on("fetchBdCenterHeadDetails", BDCenterHeadDetailsEntity().apply { totalAgentNumber = 2L; newAgency = 1L })
        backend.on("fetchBdCenterDetails", listOf(
            BDCenterDetailsEntity(guildId = 61L, guildName = "Alpha", members = 10),
            BDCenterDetailsEntity(guildId = 62L, guildName = "Beta", members = 20)
        ))
        backend.on("fetchBdFamilyHome", com.talvono.mine.entity.BDFamilyHomeEntity().apply { agencyTotalMember = 20 })
        backend.on("fetchBdMembers", null)
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvMe, main.getString(R.string.BDCenter))
        val center = AppDriver.next(main, BDCenterDetailsActivity::class.java)
        val list = center.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(MeTab.rows(list, "Beta").contains("Alpha"))
        assertEquals("2", center.findViewById<TextView>(R.id.tvTotalAgentNumber)!!.text.toString())
        assertLabelled(center, mapOf(R.id.tvTotalAgentNumber to R.string.total_agents))
        val header = AppDriver.texts(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(header.toString(), header.containsAll(listOf(center.getString(R.string.name), center.getString(R.string.agency_id), center.getString(R.string.family_members))))
        // The header row shows plain column titles, while data rows prefix the agency id, as in
        // "ID:62" for Beta.
        assertFalse(header.toString(), header.any { it.startsWith("ID:") })
        assertTrue(AppDriver.texts(list.findViewHolderForAdapterPosition(2)!!.itemView).containsAll(listOf("Beta", "ID:62", "20")))

        MeTab.tap(list, "Beta")
        val home = AppDriver.next(center, com.talvono.mine.page.activity.guild.BDFamilyHomeActivity::class.java)
        // The tapped guild's home must load member count 20 from its reply, and the request must
        // carry Beta's guild id 62.
        AppDriver.idleUntil { home.findViewById<TextView>(R.id.tvAgencyTotalMember)!!.text.toString() == "20" }
        assertEquals("20", home.findViewById<TextView>(R.id.tvAgencyTotalMember)!!.text.toString())
        assertTrue(backend.lastBody("fetchBdFamilyHome")!!.contains("\"guildId\":62"))
        AppDriver.assertInside(home.findViewById(R.id.tvBdSalary)!!)
        assertLabelled(home, mapOf(R.id.tvAgencyTotalMember to R.string.members, R.id.tvBdSalary to R.string.bd_salary,
            R.id.tvGuildId to R.string.guild_id, R.id.tvFamilyLeaderName to R.string.leader_name, R.id.tvCreateTime to R.string.create_date))
        // The member list needs real height on the home screen, more than 100 px, even with a null
        // members reply.
        assertTrue(home.findViewById<View>(R.id.rvMember)!!.height > 100)
        val back = home.findViewById<View>(R.id.ivBack)!!
        assertEquals(home.getString(R.string.word_back), AppDriver.word(back))
        AppDriver.tap(back)
        // The back icon finishes the home activity, which returns to the BD center for the apply
        // step.
        assertTrue(home.isFinishing)

        assertEquals(center.getString(R.string.word_apply_union), AppDriver.word(center.findViewById<View>(R.id.ivBdCenter)!!))
        AppDriver.tap(center.findViewById<View>(R.id.ivBdCenter)!!)
        val apply = AppDriver.next(center, BDCenterActivity::class.java)
        AppDriver.tap(apply.findViewById<View>(R.id.btnSubmit)!!)
        // Submitting with every field empty shows the leader-id prompt as a toast and sends no
        // submitFollow request.
        assertEquals(apply.getString(R.string.please_enter_the_union_leader_id), MeTab.toast(apply.getString(R.string.please_enter_the_union_leader_id)))
        assertTrue(backend.requests("submitFollow").isEmpty())

        backend.on("submitFollow", null)
        val firstTap = System.currentTimeMillis()
        // Waits until more than 1100 ms have passed since the first submit, with 3 as the bound
        // given to idleUntil. The second submit is therefore not made right after the first.
        AppDriver.idleUntil(3) { System.currentTimeMillis() - firstTap > 1100 }
        apply.findViewById<EditText>(R.id.edUnionLeaderId)!!.setText("63")
        apply.findViewById<EditText>(R.id.edUnionLeaderNickname)!!.setText("Gamma")
        apply.findViewById<EditText>(R.id.etUnionLeaderWhatsapp)!!.setText("5550101")
        AppDriver.tap(apply.findViewById<View>(R.id.btnSubmit)!!)
        AppDriver.idleUntil { backend.requests("submitFollow").isNotEmpty() }
        val body = backend.lastBody("submitFollow")!!
        // All three fields are sent as strings: guildId "63", guildName "Gamma" and the number
        // under the key "whatapp". A success toast follows.
        assertTrue(body, body.contains("\"guildId\":\"63\"") && body.contains("\"guildName\":\"Gamma\"") && body.contains("\"whatapp\":\"5550101\""))
        assertEquals(apply.getString(R.string.submit_successfully), MeTab.toast(apply.getString(R.string.submit_successfully)))
    }

    @Test
    fun hostReadsTransferRecordsAndSearchesThem() {
        roles(anchor = true)
        // The recycle-coin list is registered for the screens on the way to the records, and only
        // the transfer orders are checked.
        backend.on("fetchRecycleCoins", listOf(RecycleCoinEntity(userId = 1002L, nickname = "Bob"), RecycleCoinEntity(userId = 1003L, nickname = "Cid")))
        backend.on("fetchTransferOrders", listOf(
            HiTransferOrderRecordEntity(300, 1765000000000L, 9002, "Bob", 9007, "me", null, 91L, 1, 1002L, "acc1002", "acc1002"),
            HiTransferOrderRecordEntity(500, 1765100000000L, 9003, "Cid", 9007, "me", null, 92L, 1, 1003L, "acc1003", "acc1003")
        ))
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.my_income))
        val income = AppDriver.next(main, AnchorIncomeActivity::class.java)
        val shipping = income.findViewById<View>(R.id.tvShippingWithdrawal)!!
        AppDriver.idleUntil { shipping.hasOnClickListeners() }
        AppDriver.tap(shipping)
        val charging = AppDriver.next(income, ChargingIncomeActivity::class.java)
        AppDriver.tap(charging.findViewById<View>(R.id.tvRecord)!!)
        val records = AppDriver.next(charging, HiTransferOrderRecordActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.recyclerView)!!
        val rows = MeTab.rows(list, "Cid")
        // The records must show user ids with the "ID:" prefix (9002 and 9003 from the third
        // argument), and Cid's 500 formatted by CoinAmountFormatter.
        assertTrue(rows.toString(), rows.containsAll(listOf("Bob", "ID:9002", "ID:9003", CoinAmountFormatter.getInstance().format(500).second)))

        val search = records.findViewById<EditText>(R.id.etSearch)!!
        search.setText("9003")
        // Only an ENTER key-up is dispatched. The search must be sent on that key alone, with the
        // typed text as a string searchValue.
        search.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER))
        AppDriver.idleUntil { backend.lastBody("fetchTransferOrders")!!.contains("\"searchValue\":\"9003\"") }
        assertTrue(backend.lastBody("fetchTransferOrders")!!.contains("\"searchValue\":\"9003\""))
    }

    /** A salary package as the server may send it: no newUserOnly, reChargeDC, freeSend or isMatchMode. */
    private val bare = mapOf("id" to 41, "diamondNum" to 700, "giveDiamondNum" to 30, "price" to 9.0)
    /**
     * Map plus lets the right-hand keys win, so the second package is id 42, diamondNum 100,
     * giveDiamondNum 30, price 9.0 and newUserOnly true. The first package is bare as it is.
     */
    private val charges = listOf(bare, bare + mapOf("id" to 42, "diamondNum" to 100, "newUserOnly" to true))

    private fun packages(list: RecyclerView): List<String> {
        // Waits for the "New user only" mark, which only the second package carries, so both rows
        // have been drawn before the texts are read.
        AppDriver.idleUntil { AppDriver.findText(list, "New user only") != null }
        return AppDriver.texts(list)
    }

    @Test
    fun hostsRechargeSalaryListsAPackageThatLeavesOutItsFlags() {
        roles(anchor = true)
        backend.on("fetchCharges", charges)
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.my_income))
        val income = AppDriver.next(main, AnchorIncomeActivity::class.java)
        AppDriver.tap(income.findViewById(R.id.tvRechargeSalary)!!)
        val salary = AppDriver.next(income, AnchorSalaryRechargeActivity::class.java)
        val list = salary.findViewById<RecyclerView>(R.id.recyclerView)!!
        val rows = packages(list)
        // Both packages show: 700 and +30 come from the first, the price 9.0 shows as "9", and 130
        // matches the second package's 100 plus the 30 it keeps from bare.
        assertTrue(rows.toString(), rows.containsAll(listOf("700", "+30", "9", "130")))
        MeTab.tap(list, "700")
        // Selecting the 700 package turns its text white. The check after it requires 700, +30 and
        // 9 to keep a contrast ratio of at least 3.0 against their background.
        assertTrue(AppDriver.idleUntil { AppDriver.findText(list, "700")?.currentTextColor == android.graphics.Color.WHITE })
        assertTrue(listOf("700", "+30", "9").all { AppDriver.contrast(AppDriver.findText(list, it)!!) >= 3.0 })
    }

    @Test
    fun countryAgentsRechargeListsAPackageThatLeavesOutItsFlags() {
        roles(country = true)
        backend.on("fetchCharges", charges)
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.country))
        val country = AppDriver.next(main, CountryAgentActivity::class.java)
        AppDriver.tap(country.findViewById(R.id.tvMyIncome)!!)
        com.talvono.mine.page.activity.WalletMe.frames(country)
        AppDriver.tap(country.findViewById(R.id.rechargeLayout)!!)
        val recharge = AppDriver.next(country, CountRechargeActivity::class.java)
        val rows = packages(recharge.findViewById(R.id.rv)!!)
        assertTrue(rows.toString(), rows.containsAll(listOf("700", "+30", "9", "130")))

        backend.on("submitReport", null)
        // The recharge balance must show the formatted 5000 before the target user number is
        // typed.
        AppDriver.idleUntil { recharge.findViewById<TextView>(R.id.tvBalance)!!.text.toString() == CoinAmountFormatter.getInstance().format(5000L).second }
        recharge.findViewById<EditText>(R.id.etContent)!!.setText("9002")
        MeTab.tap(recharge.findViewById<RecyclerView>(R.id.rv)!!, "700")
        val confirm = AppDriver.dialog(recharge, CountScorpionDialog::class.java).dialog!!
        AppDriver.clickText(confirm.window!!.decorView, recharge.getString(R.string.tv_confirm))
        // Other submitReport requests may come first, so the wait is for a body that mentions
        // rechargeListId.
        AppDriver.idleUntil { backend.lastBody("submitReport")?.contains("rechargeListId") == true }
        val body = backend.lastBody("submitReport")!!
        // Tapping the 700 package and confirming sends bare's id 41 as rechargeListId, and the
        // typed 9002 as the number userNumber.
        assertTrue(body, body.contains("\"rechargeListId\":41") && body.contains("\"userNumber\":9002"))
    }

    @Test
    fun bdSystemSearchTakesOnlyTheDigitsTyped() {
        roles(bd = true)
        backend.on("fetchTotalStat", TotalStatEntity(agencyNumber = 5))
        backend.on("fetchBdGuildStats", listOf(BdGuildStatEntity(51, "Alpha", 10, 1L, 100)))
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.BDCenter))
        val bd = AppDriver.next(main, BDSystemActivity::class.java)
        AppDriver.idleUntil { AppDriver.findText(bd.findViewById(R.id.rvGuild)!!, "Alpha") != null }

        val search = bd.findViewById<EditText>(R.id.etSearch)!!
        AppDriver.tap(search)
        // The input connection is taken from the field itself, so the text goes through its input
        // filters the way keyboard input would.
        val keyboard = search.onCreateInputConnection(EditorInfo())
        keyboard.commitText("abc", 1)
        // Worked case: "abc" and then "51" are committed, and the field must hold only "51", which
        // is also sent as the number guildId 51.
        keyboard.commitText("51", 1)
        AppDriver.idleUntil { backend.lastBody("fetchBdGuildStats")!!.contains("\"guildId\":51") }
        assertEquals("51", search.text.toString())
        assertTrue(backend.lastBody("fetchBdGuildStats")!!, backend.lastBody("fetchBdGuildStats")!!.contains("\"guildId\":51"))

        val clear = bd.findViewById<View>(R.id.ivClear)!!
        // The clear icon exposes word_clear and empties the field when tapped.
        assertEquals(bd.getString(R.string.word_clear), AppDriver.word(clear))
        AppDriver.tap(clear)
        AppDriver.idleUntil { search.text.isEmpty() }
        assertEquals("", search.text.toString())

        // A 10-digit id is past Int: the search keeps it and the guild list stays.
        keyboard.commitText("3000000000", 1)
        // The condition is never true, so this call only idles out its bound of 1 before the field
        // and the list are checked.
        AppDriver.idleUntil(1) { false }
        assertEquals("3000000000", search.text.toString())
        assertTrue(AppDriver.texts(bd.findViewById<View>(R.id.rvGuild)!!).contains("Alpha"))
    }

    @Test
    fun myGuildsFirstRowIsTheColumnHeaderAndTheRestAreMembers() {
        roles(guild = true, userRole = 1)
        // dayReward 77.0 must show as "77" in tvAgentSalary, under the day_reward label.
        backend.on("fetchBdFamilyHome", BDFamilyHomeEntity().apply { agencyTotalIncome = 12345; agencyTotalMember = 1; dayReward = 77.0 })
        // The member reply is built positionally. The row must show the nickname Bob, "ID:9002",
        // the 5 from the first argument and "3h".
        backend.on("fetchBdMembers", listOf(BDMemberDetailEntity(
            5, 31L, null, null, null, null, null, 9002L, null, null, null, "3h", null, null, false, "Bob",
            null, null, null, 800, null, null, 1002L, 9002L)))
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.my_guild))
        val guild = AppDriver.next(main, HiMyGuildActivity::class.java)
        val members = guild.findViewById<RecyclerView>(R.id.rvMember)!!
        AppDriver.idleUntil { AppDriver.findText(members, "Bob") != null }
        assertLabelled(guild, mapOf(R.id.tvTotalIncome to R.string.total_income, R.id.tvHostSalary to R.string.host_salary, R.id.tvAgentSalary to R.string.day_reward))
        assertEquals("77", guild.findViewById<TextView>(R.id.tvAgentSalary)!!.text.toString())

        val header = AppDriver.texts(members.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(header.toString(), header.containsAll(listOf(guild.getString(R.string.member), guild.getString(R.string.active_days), guild.getString(R.string.family_host_salary))))
        assertFalse(header.toString(), header.any { it.startsWith("ID:") })
        val bob = AppDriver.texts(members.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(bob.toString(), bob.containsAll(listOf("Bob", "ID:9002", "5", "3h")))
        // The member header title must appear only in the header row, not in Bob's row.
        assertFalse(bob.toString(), bob.contains(guild.getString(R.string.member)))
        assertTrue(members.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivAva)!!.isShown)
        val bobRow = members.findViewHolderForAdapterPosition(1)!!.itemView
        // The failure message reports the real height, and the row must be between 1 and 100 px
        // tall.
        assertTrue("Bob's row is ${bobRow.height} px tall", bobRow.height in 1..100)
        // Scrolls Bob's row into view before checking that tvHours sits inside the window.
        bobRow.requestRectangleOnScreen(android.graphics.Rect(0, 0, bobRow.width, bobRow.height), true)
        AppDriver.idle()
        AppDriver.assertInside(bobRow.findViewById(R.id.tvHours)!!)
    }
}
