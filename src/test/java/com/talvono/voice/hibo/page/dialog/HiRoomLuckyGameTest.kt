/*
 * Plays the room's lucky turntable through its dialogs under Robolectric. The bot menu opens the
 * fee levels, and Start creates a game whose wait dialog tracks balance, members and a Join or
 * Start action; starting ends in a result dialog. The fake backend's replies are swapped mid-test,
 * so a later reload of the same call sees the created or finished game instead of the empty one.
 * theWinnerShows is the shared path to the result for three tests, two of which then stop or
 * destroy the room before the result's 2 s close runs. tearDown idles the main looper 2 s, so
 * delayed work has run before the backend shuts down.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.LuckyJoinEntity
import com.talvono.voice.hibo.entity.room.HiRoomGameLuckyEntity
import com.talvono.voice.hibo.page.activity.room.HiRoomActivity
import com.talvono.voice.hibo.page.activity.room.RoomDriver
import com.talvono.voice.hibo.widget.game.GameRoutes
import com.talvono.voice.hibo.widget.game.RoomRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppDriver
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HiRoomLuckyGameTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        // The stored flag is set to false before each test, so every run starts from the same
        // stored value.
        SPUtils.getInstance().put("VPT_LUCKY_NO_TIPS_JOIN_GAME", false)
        RoomDriver(backend).reset()
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        backend.shutdown()
    }

    /**
     * Parses a full lucky-game reply from JSON. Each step passes only the fields it needs.
     */
    private fun lucky(json: String) = Gson().fromJson(json, HiRoomGameLuckyEntity::class.java)

    /** Room -> bot menu -> lucky turntable -> the first fee (100) -> the created game's wait screen -> join, paying the fee -> the balance drops; the rules read. */
    @Test
    fun createATurntableAndJoinItWithTheFee() {
        backend.on("fetchRoomGameLuckyData", lucky("""{"feeLevel":"100,500"}"""))
        backend.on("fetchTradeTypes", GameRoutes.coins(2000))
        val room = RoomRoutes.enterRoom(backend)
        // The turntable entry is used only after the room has loaded its lucky-game entity.
        AppDriver.idleUntil { room.mVptLuckyGameEntity != null }
        AppDriver.tap(room.findViewById<View>(R.id.ivBotBasic)!!)
        val menu = AppDriver.dialog(room, HiRoomBotBasicDialog::class.java)
        GameRoutes.tap(menu.requireView(), "Luckly turntable")
        val levels = AppDriver.dialog(room, HiRoomLuckyBasicDialog::class.java)
        // The levels come from feeLevel "100,500", and the first of them, 100, is what the create
        // request below must carry.
        AppDriver.idleUntil { AppDriver.findText(levels.requireView(), "100") != null }

        // The created game has owner 9, goldNum 500 and two members. It is set both as the create
        // reply and as the reply to later data reloads.
        val created = """{"feeLevel":"100,500","gameVO":{"userId":9,"goldNum":500,"status":1,"memberList":[{"userId":9,"nickname":"Owner Nine","icon":"a"},{"userId":11,"nickname":"Guest Eleven","icon":"b"}]},
            "jackpotVO":{"goldNum":1200,"prizeThreshold":5000}}"""
        backend.on("createRoomLucky", lucky(created))
        backend.on("fetchRoomGameLuckyData", lucky(created))
        assertEquals("Start", levels.requireView().findViewById<TextView>(R.id.tvText)!!.text.toString())
        AppDriver.tap(levels.requireView().findViewById<View>(R.id.tvText)!!)
        val wait = AppDriver.dialog(room, HiRoomLuckyWaitJoinDialog::class.java)
        val body = backend.lastBody("createRoomLucky")!!
        // feeLevel 100 is the first level and roomId 42 the room entered.
        assertTrue(body, body.contains("\"feeLevel\":100") && body.contains("\"roomId\":42"))
        // 2000 is the coin amount stubbed for fetchTradeTypes.
        AppDriver.idleUntil { wait.requireView().findViewById<TextView>(R.id.tvBalance)!!.text.toString() == "2000" }

        // The join reply's game lists a third member, user 7, after the two from creation.
        val joined = Gson().fromJson("""{"gameVO":{"userId":9,"goldNum":500,"status":1,"memberList":[{"userId":9,"icon":"a"},{"userId":11,"icon":"b"},{"userId":7,"icon":"c"}]}}""", LuckyJoinEntity::class.java)
        backend.on("fetchLuckyJoinList", arrayListOf(joined, LuckyJoinEntity()))
        // The expected action text comes from the join string resource, not a literal.
        AppDriver.idleUntil { wait.requireView().findViewById<TextView>(R.id.tvAction)!!.text.toString() == room.getString(R.string.join) }
        AppDriver.tap(wait.requireView().findViewById<View>(R.id.tvAction)!!)
        val confirm = AppDriver.dialog(room, HiRoomLuckJoinConfirmDialog::class.java)
        AppDriver.tap(confirm.requireView().findViewById<View>(R.id.btnConfirm)!!)
        // fetchTradeTypes still answers 2000, so 1500 is expected as 2000 less the game's goldNum
        // of 500 once joining is confirmed.
        AppDriver.idleUntil { wait.requireView().findViewById<TextView>(R.id.tvBalance)!!.text.toString() == "1500" }
        assertEquals("1500", wait.requireView().findViewById<TextView>(R.id.tvBalance)!!.text.toString())
        assertTrue(backend.lastBody("fetchLuckyJoinList")!!.contains("\"roomId\":42"))
        // The three members in the join reply make the part before the slash.
        AppDriver.idleUntil { wait.requireView().findViewById<TextView>(R.id.tvMemberCount)!!.text.toString() == "3/9" }
        assertEquals("3/9", wait.requireView().findViewById<TextView>(R.id.tvMemberCount)!!.text.toString())
        AppDriver.tap(wait.requireView().findViewById<View>(R.id.ivRule)!!)
        // The rules dialog must contain the resource string about who can create a turntable.
        assertTrue(AppDriver.texts(AppDriver.dialog(room, HiRoomLuckyRuleDialog::class.java).requireView()).contains(room.getString(R.string.owner_room_administrator_can_create_luckly_turntable)))
    }

    /** The owner: his turntable's wait screen -> start -> the wheel stops on the winner -> the result shows the winner's gold. */
    @Test
    fun ownerStartsTheTurntableAndTheWinnerShows() {
        theWinnerShows()
    }

    /** The result closes itself 2 s after it shows; the user goes to the phone's home screen before then and comes back to the room. */
    @Test
    fun theResultClosesItselfWhileTheRoomIsStopped() {
        val room = theWinnerShows()
        // The room is stopped while the 2 s pass. After restart and resume, no result dialog may
        // remain.
        AppDriver.controller(room).pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppDriver.controller(room).restart().resume()
        assertTrue(AppDriver.dialogs(room).none { it is HiRoomLuckyResultDialog })
    }

    /** The room is closed before the result's 2 s are up: its pending close must not run on the gone dialog. */
    @Test
    fun theRoomClosesBeforeTheResultClosesItself() {
        val room = theWinnerShows()
        // The room is destroyed first and then the 2 s pass. The test holds if the idling runs
        // through without failing and the room stays destroyed.
        AppDriver.controller(room).pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(room.isDestroyed)
    }

    private fun theWinnerShows(): HiRoomActivity {
        // User 7 is both the game's owner and the first member, and Guest Eleven is the only other
        // member.
        val members = """[{"userId":7,"nickname":"me","icon":"a"},{"userId":11,"nickname":"Guest Eleven","icon":"b"}]"""
        val game = lucky("""{"feeLevel":"100,500","gameVO":{"userId":7,"goldNum":100,"status":1,"memberList":$members},"jackpotVO":{"goldNum":1200,"prizeThreshold":5000}}""")
        backend.on("fetchRoomGameLuckyData", lucky("""{"feeLevel":"100,500"}"""))
        backend.on("fetchTradeTypes", GameRoutes.coins(2000))
        val driver = RoomDriver(backend)
        // Both seats are filled and myRoomId is 42, and the wait dialog below is expected to offer
        // Start to this user.
        val room = driver.enterRoom(driver.roomInfo(driver.seat(1, 7L, "me"), driver.seat(2, 11L, "Guest Eleven")), myRoomId = 42L)
        AppDriver.idleUntil { room.mVptLuckyGameEntity != null }
        AppDriver.tap(room.findViewById<View>(R.id.ivBotBasic)!!)
        GameRoutes.tap(AppDriver.dialog(room, HiRoomBotBasicDialog::class.java).requireView(), "Luckly turntable")
        val levels = AppDriver.dialog(room, HiRoomLuckyBasicDialog::class.java)
        AppDriver.idleUntil { AppDriver.findText(levels.requireView(), "100") != null }
        // Swapped once the levels show: the first data load saw no game, and later loads see the
        // user's game.
        backend.on("fetchRoomGameLuckyData", game)
        backend.on("createRoomLucky", game)
        assertEquals("Start", levels.requireView().findViewById<TextView>(R.id.tvText)!!.text.toString())
        AppDriver.tap(levels.requireView().findViewById<View>(R.id.tvText)!!)
        val wait = AppDriver.dialog(room, HiRoomLuckyWaitJoinDialog::class.java)
        AppDriver.idleUntil { wait.requireView().findViewById<TextView>(R.id.tvAction)!!.text.toString() == "Start" }

        // The finished record has status 3, an update time of now, and winner 11 with goldNum 180,
        // which the result dialog must show.
        backend.on("fetchRoomGameLuckyRecord", lucky("""{"gameVO":{"userId":7,"goldNum":100,"status":3,"updateTime":${System.currentTimeMillis()},
            "memberList":$members,"winnerVO":{"userId":11,"nickname":"Guest Eleven","icon":"b","goldNum":180}}}"""))
        AppDriver.tap(wait.requireView().findViewById<View>(R.id.tvAction)!!)
        AppDriver.idleUntil { backend.requests("fetchRoomGameLuckyRecord").isNotEmpty() }
        assertTrue(backend.lastBody("fetchRoomGameLuckyRecord")!!.contains("\"roomId\":42"))
        var gold: String? = null
        // The result dialog may not exist yet, so each pass looks it up again and stops once its
        // gold text can be read.
        AppDriver.idleUntil(20) {
            gold = AppDriver.dialogs(room).filterIsInstance<HiRoomLuckyResultDialog>().firstOrNull()?.view?.findViewById<TextView>(R.id.tvGold)?.text?.toString()
            gold != null
        }
        assertEquals("180", gold)
        return room
    }
}
