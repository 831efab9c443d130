/*
 * Plays one Food Carousel round reached from inside a voice room rather than from the game center.
 * RoomRoutes enters room 42, and GameRoutes picks the game by name from the room's game list,
 * which this test sets. The test bets by tapping a food with no tips dialog, then waits for the
 * draw to add a third history entry and move the balance. It ends by opening the rules, the
 * ranking (whose award config ends in a comma) and the prize records, the last of which are drawn
 * inside the game view.
 */
package com.talvono.voice.hibo.widget.game.smk

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.call.GameType
import backend.BackendServer
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.HiHomeGameEntity
import com.talvono.voice.hibo.entity.game.SmkPrizeRecordEntity
import com.talvono.voice.hibo.widget.game.GameRoutes
import com.talvono.voice.hibo.widget.game.RoomRoutes
import com.talvono.voice.hibo.widget.game.smk.dialog.SmkGameDialog
import com.talvono.voice.hibo.widget.game.smk.dialog.SmkRankingListDialog
import com.talvono.voice.hibo.widget.game.smk.dialog.SmkRuleDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class SmkGameDialogTest {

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

    /** Room -> games -> Food Carousel -> bet 100 on the carrot -> the drawn food joins the history, the balance follows; rules, ranking (with the server's rank awards, trailing comma and all), records open. */
    @Test
    fun betOnTheCarouselShowsTheDrawAndTheNewBalance() {
        // Two games are offered, so choosing by the name "Food Carousel" has to pick the right
        // one. The company code decides which game type the entry is.
        backend.on("fetchHomeGames", arrayListOf(
            HiHomeGameEntity().apply { name = "Food Carousel"; companyId = GameType.FOODCAROUSEL.code; gameId = 12 },
            HiHomeGameEntity().apply { name = "Joy Racer"; companyId = GameType.JOYPLAY.code; gameId = 11 },
        ))
        GameRoutes.answerBetting(backend, 5000)
        // Uses the default room() from RoomRoutes: room 42, owner 9, and the logged-in user 7 not
        // seated.
        val room = RoomRoutes.enterRoom(backend)
        GameRoutes.chooseInRoom(room, "Food Carousel")
        val smk = AppDriver.dialog(room, SmkGameDialog::class.java)
        val view = smk.requireView()
        val balance = view.findViewById<TextView>(R.id.tvBalance)!!
        val foods = view.findViewById<LinearLayout>(R.id.llFoods)!!
        val history = view.findViewById<RecyclerView>(R.id.rvHistory)!!
        // Before any bet there are two foods to tap and two past draws in the history; the history
        // grows to three after the draw below.
        AppDriver.idleUntil { balance.text.toString() == "5000" && foods.childCount == 2 }
        assertEquals(2, history.adapter!!.itemCount)
        // Each of the four header texts must reach a contrast ratio of at least 3.0 against the
        // first solid colour behind it.
        assertTrue(listOf(R.id.tvRound, R.id.tvCountdown, R.id.tvBalance, R.id.tvTodayWin).all { AppDriver.contrast(view.findViewById(it)!!) >= 3.0 })
        assertEquals("Music", AppDriver.word(view.findViewById<View>(R.id.ivMusic)!!))

        GameRoutes.answerBet(backend, 4900)
        // Here a tap on the first food bets straight away, and the food then shows the amount
        // "100".
        AppDriver.tap(foods.getChildAt(0))
        AppDriver.idleUntil { balance.text.toString() == "4900" }
        assertTrue(AppDriver.texts(foods).contains("100"))
        assertTrue(backend.lastBody("fetchSmkGameDetail")!!.contains("\"foodId\":1"))

        GameRoutes.answerDraw(backend, 5100)
        // The wait covers both the new history entry (2 to 3) and the balance of 5100, within 20
        // seconds for the draw.
        AppDriver.idleUntil(20) { history.adapter!!.itemCount == 3 && balance.text.toString() == "5100" }
        assertEquals(3, history.adapter!!.itemCount)
        assertEquals("5100", balance.text.toString())

        // Rank 1 gets 500 and rank 2 gets 300, which show as "Gold*500" and "Gold*300". The
        // trailing comma leaves an empty piece after the split, and opening the ranking must not
        // crash on it.
        backend.on("fetchConfigByKey", HiConfigByKeyEntity().apply { wk_game_rule = "Bet on a food before the carousel stops."; food_turntable_rank_award_config = "1-500,2-300," })
        backend.on("fetchSmkPrizeRecords", arrayListOf(SmkPrizeRecordEntity(null, null, 1L, 200L), SmkPrizeRecordEntity(null, null, 2L, 0L)))
        AppDriver.tap(view.findViewById<View>(R.id.ivRule)!!)
        AppDriver.dialog(room, SmkRuleDialog::class.java)
        // Assigned inside the crashesDuring lambda and read after it, so it is declared lateinit
        // outside.
        lateinit var ranking: SmkRankingListDialog
        assertEquals(emptyList<Throwable>(), AppDriver.crashesDuring {
            AppDriver.tap(view.findViewById<View>(R.id.rlRanking)!!)
            ranking = AppDriver.dialog(room, SmkRankingListDialog::class.java)
            // Waits for both a player row and the last award, so the award list has been parsed
            // before crashes are read.
            AppDriver.idleUntil { AppDriver.findText(ranking.requireView(), "Second Cook") != null && AppDriver.findText(ranking.requireView(), "Gold*300") != null }
        })
        assertTrue(AppDriver.texts(ranking.requireView()).containsAll(listOf("Second Cook", "Gold*500", "Gold*300")))
        AppDriver.tap(view.findViewById<View>(R.id.rlPrizeRecord)!!)
        // Prize records appear in a list inside the game view, not in a separate dialog; the two
        // answered records give two rows.
        AppDriver.idleUntil { view.findViewById<RecyclerView>(R.id.rvPrizeRecord)!!.adapter!!.itemCount == 2 }
        assertEquals(2, view.findViewById<RecyclerView>(R.id.rvPrizeRecord)!!.adapter!!.itemCount)
    }
}
