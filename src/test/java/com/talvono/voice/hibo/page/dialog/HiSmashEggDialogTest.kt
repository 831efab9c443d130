/*
 * Follows the smash-eggs game from the room's bot menu through choosing a hammer and smashing,
 * under Robolectric with a fake backend. The egg data gives two hammers, one smash for 100 and ten
 * smashes for 1000, plus two prizes. Smashing opens a prize dialog, while the egg dialog's balance
 * must move to a newly stubbed coin amount.
 */
package com.talvono.voice.hibo.page.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.Gson
import com.talvono.common.entity.AuditSwitchEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.HoRoomGameEggEntity
import com.talvono.voice.hibo.entity.HoSmashEggResultEntity
import com.talvono.voice.hibo.widget.game.GameRoutes
import com.talvono.voice.hibo.widget.game.RoomRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class HiSmashEggDialogTest {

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

    /** Room -> bot menu -> smash eggs -> the 10-smash hammer -> smash -> the prizes won and the new balance. */
    @Test
    fun smashWithAHammerShowsThePrizesAndTheBalance() {
        // A single audit switch entry, with funcCode game_lottery_switch, is stubbed before the
        // room is entered.
        backend.on("fetchAuditSwitches", arrayListOf(Gson().fromJson("""{"funcCode":"game_lottery_switch"}""", AuditSwitchEntity::class.java)))
        backend.on("fetchTradeTypes", GameRoutes.coins(3000))
        backend.on("fetchRoomGameEggs", Gson().fromJson("""{"lotteryGameSkuList":[{"id":61,"skuPrice":100,"executeTimes":1},{"id":62,"skuPrice":1000,"executeTimes":10}],
            "lotteryGamePrizeList":[{"awardId":1,"awardImgUrl":"https://img.example/p1.png","awardNum":0},{"awardId":2,"awardImgUrl":"https://img.example/p2.png","awardNum":0}]}""",
            HoRoomGameEggEntity::class.java))
        val room = RoomRoutes.enterRoom(backend)
        AppDriver.tap(room.findViewById<View>(R.id.ivBotBasic)!!)
        val menu = AppDriver.dialog(room, HiRoomBotBasicDialog::class.java)
        GameRoutes.tap(menu.requireView(), "Smash eggs")
        val eggs = AppDriver.dialog(room, HiSmashEggDialog::class.java)
        // An empty total means the egg data has not been drawn yet.
        AppDriver.idleUntil { eggs.requireView().findViewById<TextView>(R.id.tvTotal)!!.text.isNotEmpty() }
        // The eggs request carries the room's id, 42, as searchValue.
        assertTrue(backend.lastBody("fetchRoomGameEggs")!!.contains("\"searchValue\":42"))
        assertEquals(listOf("Prizes", "Rank", "Rules"), listOf(R.id.ivOptionGift, R.id.ivOptionRank, R.id.ivOptionRule).map { AppDriver.word(eggs.requireView().findViewById<View>(it)!!) })
        // Child 1 is expected to be the second SKU, id 62, ten smashes for 1000. The total and the
        // skuId checks below confirm it.
        val tenSmash = eggs.requireView().findViewById<RecyclerView>(R.id.rvHammer)!!.getChildAt(1)
        // Its "10" label must have a real height and not be collapsed.
        assertTrue(AppDriver.findText(tenSmash, "10")!!.height > 0)
        AppDriver.tap(tenSmash)
        // "Total" is followed directly by the chosen hammer's skuPrice, 1000.
        assertEquals("Total1000", eggs.requireView().findViewById<TextView>(R.id.tvTotal)!!.text.toString())

        backend.on("fetchSmashEggResults", listOf(Gson().fromJson("""{"awardId":1,"awardNum":3}""", HoSmashEggResultEntity::class.java),
            Gson().fromJson("""{"awardId":2,"awardNum":7}""", HoSmashEggResultEntity::class.java)))
        // Coins drop from 3000 to 2000 in this new reply, so the balance check below depends on
        // the dialog fetching coins again after the smash.
        backend.on("fetchTradeTypes", GameRoutes.coins(2000))
        AppDriver.tap(eggs.requireView().findViewById<View>(R.id.tvSmash)!!)
        val prizes = AppDriver.dialog(room, HiSmashEggGiftBingoMoreDialog::class.java)
        // The smash request names the chosen SKU, 62.
        assertTrue(backend.lastBody("fetchSmashEggResults")!!.contains("\"skuId\":62"))
        AppDriver.idleUntil { AppDriver.findText(prizes.requireView(), "x 7") != null }
        // Each result's awardNum is shown as "x " followed by the number.
        assertTrue(AppDriver.texts(prizes.requireView()).containsAll(listOf("x 3", "x 7")))
        AppDriver.idleUntil { eggs.requireView().findViewById<TextView>(R.id.tvBalance)!!.text.endsWith("2000") }
        assertTrue(eggs.requireView().findViewById<TextView>(R.id.tvBalance)!!.text.endsWith("2000"))
    }
}
