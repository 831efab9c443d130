package com.talvono.mine.page.activity.income

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.talvono.common.entity.CrystalBalanceEntity
import com.talvono.common.entity.HiGuildInfoEntity
import com.talvono.common.entity.LoginEntity
import com.talvono.mine.MeTab
import com.talvono.mine.R
import com.talvono.mine.entity.BDFamilyHomeEntity
import com.talvono.mine.entity.BDMemberDetailEntity
import com.talvono.mine.entity.UserRoleEntity
import com.talvono.mine.entity.income.BdGuildStatEntity
import com.talvono.mine.entity.income.TotalStatEntity
import com.talvono.mine.page.activity.HiMyGuildActivity
import com.talvono.mine.page.activity.income.anchor.AnchorIncomeActivity
import com.talvono.mine.page.activity.income.anchor.AnchorSalaryRechargeActivity
import com.talvono.mine.page.activity.income.country.CountRechargeActivity
import com.talvono.mine.page.activity.income.country.CountryAgentActivity
import com.talvono.mine.page.activity.income.db.BDSystemActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** Jobs 61, 64, 66 and 68 from the Me tab's agency grid: the guild's header row, salary packages missing a flag, the BD search by number. */
@RunWith(RobolectricTestRunner::class)
class AgencyFilledViewsTest {

    private val backend = BackendServer()

    /** A salary package as the server may send it: no newUserOnly, reChargeDC, freeSend or isMatchMode. */
    private val bare = mapOf("id" to 41, "diamondNum" to 700, "giveDiamondNum" to 30, "price" to 9.0)

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        backend.on("login", LoginEntity().apply { id = 7L; nickname = "me"; yxAccid = "acc7"; needCompleteData = 0 })
        backend.on("fetchCrystalBalance", CrystalBalanceEntity(5000L))
        backend.on("fetchCharges", listOf(bare, bare + mapOf("id" to 42, "diamondNum" to 100, "newUserOnly" to true)))
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    private fun roles(anchor: Boolean = false, bd: Boolean = false, country: Boolean = false, guild: Boolean = false, userRole: Int = 2) {
        backend.on("fetchUserRole", UserRoleEntity(anchor, bd, country, guild))
        backend.on("fetchGuildInfo", HiGuildInfoEntity().apply { guildId = 31; this.userRole = userRole })
    }

    private fun packages(list: RecyclerView): List<String> {
        AppDriver.idleUntil { AppDriver.findText(list, "New user only") != null }
        return AppDriver.texts(list)
    }

    @Test
    fun hostsRechargeSalaryListsAPackageThatLeavesOutItsFlags() {
        roles(anchor = true)
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.my_income))
        val income = AppDriver.next(main, AnchorIncomeActivity::class.java)
        AppDriver.tap(income.findViewById(R.id.tvRechargeSalary)!!)
        val salary = AppDriver.next(income, AnchorSalaryRechargeActivity::class.java)
        val rows = packages(salary.findViewById(R.id.recyclerView)!!)
        assertTrue(rows.toString(), rows.containsAll(listOf("700", "+30", "9", "130")))
    }

    @Test
    fun countryAgentsRechargeListsAPackageThatLeavesOutItsFlags() {
        roles(country = true)
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.country))
        val country = AppDriver.next(main, CountryAgentActivity::class.java)
        AppDriver.tap(country.findViewById(R.id.tvMyIncome)!!)
        com.talvono.mine.page.activity.WalletMe.frames(country)
        AppDriver.tap(country.findViewById(R.id.rechargeLayout)!!)
        val recharge = AppDriver.next(country, CountRechargeActivity::class.java)
        val rows = packages(recharge.findViewById(R.id.rv)!!)
        assertTrue(rows.toString(), rows.containsAll(listOf("700", "+30", "9", "130")))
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
        val keyboard = search.onCreateInputConnection(EditorInfo())
        keyboard.commitText("abc", 1)
        keyboard.commitText("51", 1)
        AppDriver.idleUntil { backend.lastBody("fetchBdGuildStats")!!.contains("\"guildId\":51") }
        assertEquals("51", search.text.toString())
        assertTrue(backend.lastBody("fetchBdGuildStats")!!, backend.lastBody("fetchBdGuildStats")!!.contains("\"guildId\":51"))
    }

    @Test
    fun myGuildsFirstRowIsTheColumnHeaderAndTheRestAreMembers() {
        roles(guild = true, userRole = 1)
        backend.on("fetchBdFamilyHome", BDFamilyHomeEntity().apply { agencyTotalIncome = 12345; agencyTotalMember = 1 })
        backend.on("fetchBdMembers", listOf(BDMemberDetailEntity(
            5, 31L, null, null, null, null, null, 9002L, null, null, null, "3h", null, null, false, "Bob",
            null, null, null, 800, null, null, 1002L, 9002L)))
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.my_guild))
        val guild = AppDriver.next(main, HiMyGuildActivity::class.java)
        val members = guild.findViewById<RecyclerView>(R.id.rvMember)!!
        AppDriver.idleUntil { AppDriver.findText(members, "Bob") != null }

        val header = AppDriver.texts(members.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(header.toString(), header.containsAll(listOf(guild.getString(R.string.member), guild.getString(R.string.active_days), guild.getString(R.string.family_host_salary))))
        assertFalse(header.toString(), header.any { it.startsWith("ID:") })
        val bob = AppDriver.texts(members.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(bob.toString(), bob.containsAll(listOf("Bob", "ID:9002", "5", "3h")))
        assertFalse(bob.toString(), bob.contains(guild.getString(R.string.member)))
        assertTrue(members.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivAva)!!.isShown)
    }
}
