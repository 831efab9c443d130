/*
 * Robolectric tests for agency and referral jobs reached from the Me tab, with a saved login whose
 * user number is 9007. setUp answers login, fetchUserRole and fetchGuildInfo for all four tests.
 * Each test adds the replies its own screens need before opening them. Checks cover the order
 * request body, list rows, layout bounds, text contrast, the clipboard, and the chat intent.
 */
package com.talvono.mine.page.activity

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.room.RoomConfig
import backend.BackendServer
import com.talvono.common.entity.HiChargeEntity
import com.talvono.common.entity.HiCreateOrderEntity
import com.talvono.common.entity.HiGuildInfoEntity
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.common.entity.LoginEntity
import com.talvono.common.entity.PayCountryEntity
import com.talvono.common.entity.PaymentChannelEntity
import com.talvono.common.h5.H5ForPaymaxActivity
import com.talvono.mine.MeTab
import com.talvono.mine.R
import com.talvono.mine.entity.ChargingListEntity
import com.talvono.mine.entity.HiInviteFriendEntity
import com.talvono.mine.entity.HiInviteFriendRule
import com.talvono.mine.entity.InviteFriendUserEntity
import com.talvono.mine.entity.UserRoleEntity
import com.talvono.mine.entity.agent.BehalfRechargeEntity
import com.talvono.mine.page.activity.agent.GuildDataSystemActivity
import com.talvono.mine.page.activity.agent.RechargeAgencyActivity
import com.talvono.mine.page.activity.withdraw.HiChargingListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import testing.AppDriver

/** Agency bill recharge, my first-level users (charging list) and invite friends, from the Me tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgencyJobsTest {

    /**
     * Shared BackendServer; an answer set with on() lasts until shutdown in tearDown clears it or
     * a later on() for the same method replaces it.
     */
    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        // 9007 is reused: the login reply carries the same number, and the copied invite link ends
        // with it.
        AppDriver.saveLogin { userNumber = 9007 }
        backend.on("login", LoginEntity().apply { id = 7L; nickname = "me"; yxAccid = "acc7"; userNumber = 9007; needCompleteData = 0 })
        backend.on("fetchUserRole", UserRoleEntity(false, false, false, false))
        backend.on("fetchGuildInfo", HiGuildInfoEntity().apply { guildId = 31; userRole = 2 })
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * Bill recharge: picking the 5000 charge must place an order for charge id 12 with country
     * code EG, then open H5ForPaymaxActivity for checkout.
     */
    @Test
    fun agencyBillRechargeWithDukPaySendsTheChosenCountry() {
        backend.on("fetchTradeTypes", listOf(HiTradeTypeEntity().apply { accountType = 3; balanceAmount = 100 }))
        backend.on("fetchCharges", listOf(HiChargeEntity().apply { id = 11L; diamondNum = 1000; price = 0.99 }, HiChargeEntity().apply { id = 12L; diamondNum = 5000; price = 4.99 }))
        backend.on("fetchPayCountries", listOf(
            PayCountryEntity("EG", "Egypt", arrayListOf(PaymentChannelEntity("DUKPAY", null, 1, null)), 1),
            PayCountryEntity("SA", "Saudi Arabia", arrayListOf(PaymentChannelEntity("DUKPAY", null, 2, null)), 0)
        ))
        backend.on("createPayOrder", HiCreateOrderEntity().apply { checkoutUrl = "https://pay.example/checkout?frontCallbackUrl=https%3A%2F%2Fback.example" })
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.bill_recharge))
        val recharge = AppDriver.next(main, RechargeAgencyActivity::class.java)
        // Waits until the country list has been requested before a charge is tapped.
        AppDriver.idleUntil { backend.requests("fetchPayCountries").isNotEmpty() }
        // MeTab.tap waits for the row showing 5000 in rvCharge; that row's entity has id 12.
        MeTab.tap(recharge.findViewById<RecyclerView>(R.id.rvCharge)!!, "5000")
        AppDriver.idleUntil { backend.requests("createPayOrder").isNotEmpty() }
        assertTrue(AppDriver.contrast(AppDriver.findText(recharge.findViewById(R.id.rvCharge)!!, "5000")!!) >= 3.0)
        val body = backend.lastBody("createPayOrder")!!
        // Worked example: the 5000 row is HiChargeEntity id 12L, sent as the string "12", and EG
        // is the first country listed.
        assertTrue(body, body.contains("\"productId\":\"12\"") && body.contains("\"countryCode\":\"EG\""))
        AppDriver.next(recharge, H5ForPaymaxActivity::class.java)
    }

    /**
     * Agency data: from the recharge screen's ivGuildData, GuildDataSystemActivity must list both
     * behalf recharges, each gold total with its user number.
     */
    @Test
    fun agencyDataListsEachRechargeIMadeForAUser() {
        backend.on("fetchTradeTypes", listOf(HiTradeTypeEntity().apply { accountType = 3; balanceAmount = 100 }))
        backend.on("fetchBehalfRecharges", listOf(
            BehalfRechargeEntity().apply { createTime = 1765000000000L; totalGolds = 5000; userNumber = 9002 },
            BehalfRechargeEntity().apply { createTime = 1765100000000L; totalGolds = 1000; userNumber = 9003 }))
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvAgency, main.getString(R.string.bill_recharge))
        val recharge = AppDriver.next(main, RechargeAgencyActivity::class.java)
        AppDriver.tap(recharge.findViewById<View>(R.id.ivGuildData)!!)
        val data = AppDriver.next(recharge, GuildDataSystemActivity::class.java)
        // Once the second entry's number shows, the whole list's texts are read and must include
        // both entries.
        val rows = MeTab.rows(data.findViewById<RecyclerView>(R.id.recyclerView)!!, "9003")
        assertTrue(rows.toString(), rows.containsAll(listOf("5000", "9002", "1000", "9003")))
    }

    /**
     * Invite friends: waits for act_domain to reach RoomConfig.imageHost, then checks the
     * cumulative total and its label and that the second rule fits inside the rules list. It also
     * checks the recharge rows and their contrast, the copied share link, and that the My
     * Invitation tab makes its own fetch and shows the newer reply.
     */
    @Test
    fun invitingFriendsCopiesMyInviteLinkAndEachTabShowsItsOwnList() {
        backend.on("fetchConfigByKey", mapOf("act_domain" to "https://act.example/"))
        backend.on("fetchInviteFriendInfo", HiInviteFriendEntity(1200L, listOf(
            HiInviteFriendRule(10, "", 0, "A friend registers", 1), HiInviteFriendRule(0, "", 50, "A friend recharges", 2)), 300L))
        backend.on("fetchInviteFriends", listOf(InviteFriendUserEntity(500L, 1765000000000L, null, "Ivy", 5000L), InviteFriendUserEntity(200L, 1765000000000L, null, "Jon", 2000L)))
        val main = MeTab.open()
        // The copied link checked later starts with this host, so the screen opens only after the
        // config reply has landed.
        AppDriver.idleUntil { RoomConfig.instance.imageHost == "https://act.example/" }
        AppDriver.tap(main.findViewById<View>(R.id.llInviteFriend)!!)
        val invite = AppDriver.next(main, HiInviteFriendActivity::class.java)
        val cumulative = invite.findViewById<TextView>(R.id.tvCumulativeGet)!!
        AppDriver.idleUntil { cumulative.text.toString() == "1200" }
        // The label is read as the first child of the total's parent view.
        assertEquals(invite.getString(R.string.cumulative), ((cumulative.parent as ViewGroup).getChildAt(0) as TextView).text.toString())
        val rules = invite.findViewById<RecyclerView>(R.id.ruleRecyclerView)!!
        val second = AppDriver.findText(rules, "A friend recharges")!!
        val rulesAt = IntArray(2).also { rules.getLocationInWindow(it) }
        val secondAt = IntArray(2).also { second.getLocationInWindow(it) }
        // Worked example: if the list starts at y 100 and is 300 tall, the second rule's bottom
        // must be at most 400, so it is not cut off.
        assertTrue("${secondAt[1]} + ${second.height} in ${rulesAt[1]} + ${rules.height}", secondAt[1] + second.height <= rulesAt[1] + rules.height)
        val topUp = invite.getString(R.string.invite_friend_recharge_gold)
        val recharged = MeTab.rows(invite.findViewById<RecyclerView>(R.id.goldRecyclerView)!!, "+200")
        // Each gold row pairs the formatted top-up text with a reward, so 5000 goes with +500 and
        // 2000 with +200.
        assertTrue(recharged.toString(), recharged.containsAll(listOf(String.format(topUp, "5000"), "+500", String.format(topUp, "2000"), "+200")))
        val title = AppDriver.findText(invite.findViewById(R.id.goldRecyclerView)!!, String.format(topUp, "5000"))!!
        // The contrast bar of 4.5 here is stricter than the 3.0 used for buttons.
        assertTrue("\"${title.text}\" contrast ${AppDriver.contrast(title)}", AppDriver.contrast(title) >= 4.5)

        AppDriver.tap(invite.findViewById<View>(R.id.btShare)!!)
        AppDriver.idle()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The invite code in the link is the saved user number 9007.
        assertEquals("https://act.example/inviteFriends.html?inviteCode=9007", clipboard.text.toString())

        // on() replaces the earlier answer, so the second fetch gets the new names while the first
        // tab's rows came from the old reply.
        backend.on("fetchInviteFriends", listOf(InviteFriendUserEntity(0L, 1765000000000L, null, "Kim", 0L), InviteFriendUserEntity(0L, 1765000000000L, null, "Lou", 0L)))
        AppDriver.tap(invite.findViewById<View>(R.id.tvMyInvitation)!!)
        val registered = MeTab.rows(invite.findViewById<RecyclerView>(R.id.invitationRecyclerView)!!, "Lou")
        assertTrue(registered.toString(), registered.contains("Kim"))
        // Exactly two fetches are expected, one for the first tab and one after tvMyInvitation, so
        // the tab fetches its own list.
        assertEquals(2, backend.requests("fetchInviteFriends").size)
    }

    /**
     * First-level users: both charging entries show their name and number, and tapping tvSendMsg
     * on the second row opens NIMMessageActivity with that entry's account extra.
     */
    @Test
    fun myFirstLevelUsersListEachUserAndOpenAChatWithOne() {
        backend.on("fetchChargingHistory", listOf(ChargingListEntity(1002L, "acc1002", "Bob"), ChargingListEntity(1003L, "acc1003", "Cid")))
        val main = MeTab.open()
        MeTab.tap(main, R.id.rvMe, main.getString(R.string.charging_list))
        val charging = AppDriver.next(main, HiChargingListActivity::class.java)
        val list = charging.findViewById<RecyclerView>(R.id.rvCharging)!!
        val rows = MeTab.rows(list, "Cid")
        assertTrue(rows.toString(), rows.containsAll(listOf("Bob", "1002", "1003")))

        // The row is found among the visible children by its name, and then its own tvSendMsg is
        // tapped.
        val cidRow = (0 until list.childCount).map { list.getChildAt(it) }.first { AppDriver.findText(it, "Cid") != null }
        AppDriver.tap(cidRow.findViewById<View>(R.id.tvSendMsg)!!)
        val chat = AppDriver.next(charging, com.talvono.voice.hibo.page.activity.NIMMessageActivity::class.java)
        assertEquals("acc1003", chat.intent.getStringExtra("account"))
    }
}
