/*
 * Runs family (guild) flows reached from the Me tab's Agency entry against the stub backend. The
 * fetchGuildInfo answer decides where Agency lands. inFamily answers a guild, so openFamilyHome
 * reaches HiFamilyHomePageActivity; openSearch answers null and reaches HiSearchFamilyActivity.
 * Each test registers the answers for the next screen before tapping into it. It checks visible
 * texts through MeTab.rows and AppDriver.texts, and request bodies through lastBody.
 */
package com.talvono.mine.page.activity.guild

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.talvono.common.entity.HiGuildInfoEntity
import com.talvono.common.entity.LoginEntity
import com.talvono.library.entity.FamilyLevelEntity
import com.talvono.mine.MeTab
import com.talvono.mine.R
import com.talvono.mine.entity.FamilyMemberEntity
import com.talvono.mine.entity.FamilyRankEntity
import com.talvono.mine.entity.FamilyRoomEntity
import com.talvono.mine.entity.GuildApplicationRecordEntity
import com.talvono.mine.entity.GuildSearchEntity
import com.talvono.mine.entity.MyFamilyEntity
import com.talvono.mine.entity.Rank
import com.talvono.mine.entity.UserRoleEntity
import com.talvono.mine.page.dialog.family.CreateFamilyDialog
import com.talvono.mine.page.dialog.family.FamilyLevelTipDialog
import com.talvono.mine.page.dialog.family.InviteFamilyDialog
import com.talvono.mine.page.dialog.income.ScorpionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** The family home, search and apply, create, invite, approvals and application records, from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class FamilyJobsTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        // Logged-in user 7 with needCompleteData 0, answered for every test.
        backend.on("login", LoginEntity().apply { id = 7L; nickname = "me"; yxAccid = "acc7"; needCompleteData = 0 })
        // Every flag in the role answer is false.
        backend.on("fetchUserRole", UserRoleEntity(false, false, false, false))
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * Answers the family home's fetches with guild id 31. userRole is passed into both the guild
     * info and the family entity so the two agree.
     */
    private fun inFamily(userRole: Int) {
        backend.on("fetchGuildInfo", HiGuildInfoEntity().apply { guildId = 31; this.userRole = userRole })
        backend.on("fetchMyFamily", MyFamilyEntity("Sing every night", 5000L, null, 31, "Night Owls", 2, null, 12, "8842", userRole))
        backend.on("fetchFamilyRoom", FamilyRoomEntity(null, "Ann", 900L, "8842", "Owl Nest"))
        backend.on("fetchFamilyMembers", listOf(FamilyMemberEntity(1001L, null, "Ann", 1), FamilyMemberEntity(1002L, null, "Bob", 2)))
    }

    private fun openFamilyHome(userRole: Int): HiFamilyHomePageActivity {
        inFamily(userRole)
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, "Agency")
        val home = AppDriver.next(main, HiFamilyHomePageActivity::class.java)
        // The members and the room come from separate fetches, so the wait covers one text from
        // each.
        AppDriver.idleUntil { AppDriver.findText(home.window.decorView, "Bob") != null && AppDriver.findText(home.window.decorView, "Owl Nest") != null }
        return home
    }

    private fun openSearch(): HiSearchFamilyActivity {
        // A null guild answer is what sends Agency to the search screen instead of the family
        // home.
        backend.on("fetchGuildInfo", null)
        backend.on("searchGuilds", listOf(
            GuildSearchEntity(null, null, 100L, null, 41, "Sun Club", 1, null, 8, 2, null),
            GuildSearchEntity(null, null, 200L, null, 42, "Star Club", 2, null, 20, 2, null)
        ))
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, "Agency")
        return AppDriver.next(main, HiSearchFamilyActivity::class.java)
    }

    @Test
    fun familyHomeShowsItsRoomMembersLevelsAndRank() {
        val home = openFamilyHome(2)
        val texts = AppDriver.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Night Owls", "Sing every night", "Owl Nest", "Ann", "Bob")))
        // Members are fetched for the guild id 31 answered by inFamily.
        assertTrue(backend.lastBody("fetchFamilyMembers")!!.contains("\"guildId\":31"))
        val level = home.findViewById<TextView>(R.id.tvLevel)!!
        // The level label must start with "Lv." and reach a contrast of at least 3.0 as measured
        // by AppDriver.contrast; the text is the failure message.
        assertTrue(level.text.toString(), level.text.startsWith("Lv.") && AppDriver.contrast(level) >= 3.0)

        // Levels are answered only now, just before the tap that opens the tip dialog.
        backend.on("fetchFamilyLevels", listOf(FamilyLevelEntity(null, 1, "Bronze", 1000L, 10L), FamilyLevelEntity(null, 2, "Silver", 5000L, 30L)))
        AppDriver.tap(home.findViewById<View>(R.id.llLevel)!!)
        val tip = AppDriver.dialog(home, FamilyLevelTipDialog::class.java)
        assertTrue(AppDriver.texts(tip.dialog!!.window!!.decorView).joinToString().contains("Silver"))
        // Dismissed so the tip dialog doesn't stay over the star entry tapped next.
        tip.dismiss()

        backend.on("fetchFamilyRank", FamilyRankEntity(listOf(Rank(2001L, null, "Cat", 800L), Rank(2002L, null, "Dan", 600L))))
        AppDriver.tap(home.findViewById<View>(R.id.tvFamilyStar)!!)
        val star = AppDriver.next(home, HiFamilyStarActivity::class.java)
        val rows = MeTab.rows(star.findViewById<RecyclerView>(R.id.recyclerView)!!, "Dan")
        // Each rank row is expected to show its position, 1 and 2, next to the name, in the
        // answered order.
        assertTrue(rows.toString(), rows.containsAll(listOf("1", "Cat", "2", "Dan")))
    }

    @Test
    fun searchingAFamilyByIdAndApplyingSendsItsId() {
        val search = openSearch()
        val recommended = MeTab.rows(search.findViewById<RecyclerView>(R.id.rvFamily)!!, "Star Club")
        assertTrue(recommended.toString(), recommended.containsAll(listOf("Sun Club", "Star Club")))

        // The search answer is registered before the search tap; its id 5566 matches the typed
        // text and shows as "Agency id 5566".
        backend.on("fetchGuildSearchResult", GuildSearchEntity(null, null, 300L, null, 5566, "Moon Club", 1, null, 5, 2, null))
        search.findViewById<EditText>(R.id.etSearch)!!.setText("5566")
        AppDriver.tap(search.findViewById<View>(R.id.tvSearch)!!)
        assertTrue(MeTab.rows(search.findViewById<RecyclerView>(R.id.rvGuild)!!, "Moon Club").contains("Agency id 5566"))
        MeTab.tap(search.findViewById<RecyclerView>(R.id.rvGuild)!!, "Moon Club")
        // The search request is expected to carry the typed 5566.
        assertTrue(backend.lastBody("fetchGuildSearchResult")!!.contains("5566"))

        backend.on("submitMessage", null)
        val confirm = AppDriver.dialog(search, ScorpionDialog::class.java)
        // The confirm button is found by its localized text, so the test follows the string
        // resource rather than a fixed word.
        AppDriver.clickText(confirm.dialog!!.window!!.decorView, search.getString(R.string.tv_confirm))
        AppDriver.idleUntil { backend.requests("submitMessage").isNotEmpty() }
        // The apply request body must be exactly the searched guild's id.
        assertEquals("{\"guildId\":5566}", backend.lastBody("submitMessage"))
        assertEquals(search.getString(R.string.submit_successfully), MeTab.toast(search.getString(R.string.submit_successfully)))
    }

    @Test
    fun creatingAFamilyConfirmsAndSendsItsName() {
        val search = openSearch()
        AppDriver.tap(search.findViewById<View>(R.id.tvCreate)!!)
        val create = AppDriver.next(search, HiCreateFamilyActivity::class.java)
        create.findViewById<EditText>(R.id.etName)!!.setText("Night Owls")
        create.findViewById<EditText>(R.id.etNotice)!!.setText("Sing every night")
        AppDriver.tap(create.findViewById<View>(R.id.tvCreate)!!)

        backend.on("submitPayment", null)
        val confirm = AppDriver.dialog(create, CreateFamilyDialog::class.java)
        AppDriver.tap(confirm.dialog!!.findViewById<View>(R.id.tvConfirm)!!)
        AppDriver.idleUntil { create.isFinishing }
        val body = backend.lastBody("submitPayment")!!
        assertTrue(body, body.contains("\"guildName\":\"Night Owls\"") && body.contains("\"announcement\":\"Sing every night\""))
    }

    @Test
    fun invitingSomeoneIntoMyFamilySendsTheirIdAndAnEmptyIdIsRefused() {
        val home = openFamilyHome(1)
        AppDriver.tap(home.findViewById<View>(R.id.tvInvite)!!)
        val invite = AppDriver.dialog(home, InviteFamilyDialog::class.java)
        val root = invite.dialog!!.window!!.decorView

        // Tapping with the id field empty must only show the please-enter-id toast and send no
        // invite request.
        AppDriver.tap(root.findViewById<View>(R.id.tvInvite)!!)
        AppDriver.idle()
        assertEquals(home.getString(R.string.please_enter_id), MeTab.toast(home.getString(R.string.please_enter_id)))
        assertTrue(backend.requests("inviteGuildMember").isEmpty())

        backend.on("inviteGuildMember", null)
        // The invite button ignores a second tap within a second of the first (clickWithTrigger).
        val firstTap = System.currentTimeMillis()
        // Waits on System.currentTimeMillis, so it measures wall-clock time past 1.1 seconds
        // rather than the looper's clock, with idleUntil(3) as the limit.
        AppDriver.idleUntil(3) { System.currentTimeMillis() - firstTap > 1100 }
        root.findViewById<EditText>(R.id.etId)!!.setText("777")
        AppDriver.tap(root.findViewById<View>(R.id.tvInvite)!!)
        AppDriver.idleUntil { backend.requests("inviteGuildMember").isNotEmpty() }
        // The entered id is sent as the string "777" under searchValue.
        assertTrue(backend.lastBody("inviteGuildMember")!!.contains("\"searchValue\":\"777\""))
        assertEquals(home.getString(R.string.invite_family_sent), MeTab.toast(home.getString(R.string.invite_family_sent)))
    }

    @Test
    fun thePatriarchPassesAnApplication() {
        val home = openFamilyHome(1)
        // Both applications start with status 0, which is expected to show agree and refuse
        // controls.
        backend.on("fetchGuildApplications", listOf(
            GuildApplicationRecordEntity(0, null, 1, null, 31L, "Night Owls", "Eve", null, null, 3001L),
            GuildApplicationRecordEntity(0, null, 2, null, 31L, "Night Owls", "Fay", null, null, 3002L)
        ))
        AppDriver.tap(home.findViewById<View>(R.id.tvApproval)!!)
        val approval = AppDriver.next(home, HiGuildApprovalActivity::class.java)
        val list = approval.findViewById<RecyclerView>(R.id.rvSearchLog)!!
        assertTrue(MeTab.rows(list, "Fay").containsAll(listOf("Eve", "Fay")))

        backend.on("submitMessage", null)
        // The second answer is registered before the tap, so a refetch after agreeing gets Eve's
        // status set to 1 and can show the passed label.
        backend.on("fetchGuildApplications", listOf(
            GuildApplicationRecordEntity(1, null, 1, null, 31L, "Night Owls", "Eve", null, null, 3001L),
            GuildApplicationRecordEntity(0, null, 2, null, 31L, "Night Owls", "Fay", null, null, 3002L)
        ))
        // The first child is Eve, the first answered application, whose userNumber 3001 is
        // expected in the body.
        val eve = list.getChildAt(0)
        // The icon-only agree and refuse controls are checked for their readable words.
        assertEquals(approval.getString(R.string.word_agree), AppDriver.word(eve.findViewById<View>(R.id.ivAgree)!!))
        assertEquals(approval.getString(R.string.word_refuse), AppDriver.word(eve.findViewById<View>(R.id.ivRefuse)!!))
        AppDriver.tap(eve.findViewById<View>(R.id.ivAgree)!!)
        AppDriver.idleUntil { AppDriver.findText(list, approval.getString(R.string.passed)) != null }
        val body = backend.lastBody("submitMessage")!!
        // Agreeing sends the applicant's number with applyStatus 1.
        assertTrue(body, body.contains("\"userNumber\":3001") && body.contains("\"applyStatus\":1"))
    }

    @Test
    fun myApplicationRecordsShowEachGuildAndItsStatus() {
        val search = openSearch()
        // The records are answered before the record icon is tapped. The first has status 1 and a
        // millisecond timestamp; the second has status 0 and no time.
        backend.on("fetchGuildApplications", listOf(
            GuildApplicationRecordEntity(1, 1765022400000L, 1, null, 41L, "Sun Club", "me", null, null, 7L),
            GuildApplicationRecordEntity(0, null, 1, null, 42L, "Star Club", "me", null, null, 7L)
        ))
        assertEquals(search.getString(R.string.word_record), AppDriver.word(search.findViewById<View>(R.id.ivRecord)!!))
        AppDriver.tap(search.findViewById<View>(R.id.ivRecord)!!)
        val records = AppDriver.next(search, HiGuildApplicationRecordActivity::class.java)
        val rows = MeTab.rows(records.findViewById<RecyclerView>(R.id.rvSearchLog)!!, "Star Club")
        // Each status row is the approval-status label followed by the passed or under-review word
        // for that record.
        assertTrue(rows.toString(), rows.containsAll(listOf("Sun Club", "Star Club",
            records.getString(R.string.approval_status) + records.getString(R.string.item_passed),
            records.getString(R.string.approval_status) + records.getString(R.string.item_under_review))))
        // The time row is matched by its prefix plus the day formatted from the first record's
        // timestamp.
        assertTrue(rows.toString(), rows.contains("Agency id 41") && rows.any { it.startsWith("Application time 2025-12-06") })
    }
}
