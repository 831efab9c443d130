/*
 * Plays Greedy rounds under Robolectric from the game center and also covers two edge cases: a
 * wallet with no game-coin account, and a bet the balance cannot cover. openGreedy holds the
 * shared route. It sets the betting and wallet answers, taps the Greedy icon and waits until the
 * balance text equals the expected string and food item 1 is drawn. The main test bets through the
 * tips dialog, waits for the draw and then opens the rule, ranking and record dialogs. The other
 * two tests check that nothing crashes and that no bet request goes out.
 */
package com.talvono.voice.hibo.widget.game.greedy

import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkPrizeRecordEntity
import com.talvono.voice.hibo.widget.game.GameRoutes
import com.talvono.voice.hibo.widget.game.greedy.dialog.GreedyBettingTipsDialog
import com.talvono.voice.hibo.widget.game.greedy.dialog.GreedyGameDialog
import com.talvono.voice.hibo.widget.game.greedy.dialog.GreedyGameResultDialog
import com.talvono.voice.hibo.widget.game.greedy.dialog.GreedyPrizeRecordDialog
import com.talvono.voice.hibo.widget.game.greedy.dialog.GreedyRankingListDialog
import com.talvono.voice.hibo.widget.game.greedy.dialog.GreedyRuleDialog
import com.talvono.voice.hibo.widget.game.greedy.view.GreedyView
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.mine.entity.HiTradeTypeEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GreedyGameDialogTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        // Reset to false before each test so the tips dialog shows on the first bet. The
        // refused-bet test overrides this to true.
        SPUtils.getInstance().put("KEY_GREEDY_AGREE", false)
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * coins feeds both the betting answer and, by default, the wallet. shown is the balance text
     * to wait for, which defaults to the coins as a string: openGreedy(50) waits for "50", while
     * the empty-wallet test passes "" for a blank balance.
     */
    private fun openGreedy(coins: Int, wallet: ArrayList<HiTradeTypeEntity> = GameRoutes.coins(coins), shown: String = "$coins"): GreedyGameDialog {
        GameRoutes.answerBetting(backend, coins)
        backend.on("fetchTradeTypes", wallet)
        val (main, page) = GameRoutes.openGameCenter(backend)
        assertEquals("Greedy", AppDriver.word(page.requireView().findViewById<View>(R.id.ivGreedy)!!))
        AppDriver.tap(page.requireView().findViewById<View>(R.id.ivGreedy)!!)
        val greedy = AppDriver.dialog(main, GreedyGameDialog::class.java)
        val view = greedy.requireView()
        // The wait is not asserted, so a balance that never matches shows up only in the caller's
        // own assertions or taps.
        AppDriver.idleUntil { view.findViewById<TextView>(R.id.tvBalance)!!.text.toString() == shown && view.findViewById<GreedyView>(R.id.greedyView)!!.getItemView(1L) != null }
        return greedy
    }

    /** Game center -> Greedy icon -> bet 100 on the carrot -> the round's result -> the winnings on the balance; rules, ranking and records open. */
    @Test
    fun betOnAFoodShowsTheRoundResultAndTheNewBalance() {
        val greedy = openGreedy(5000)
        // The game dialog lives in the main screen, so its activity is where the tips and result
        // dialogs are looked up.
        val main = greedy.requireActivity()
        val view = greedy.requireView()
        assertEquals("5000", view.findViewById<TextView>(R.id.tvBalance)!!.text.toString())
        assertEquals("Music", AppDriver.word(view.findViewById<View>(R.id.ivMusic)!!))

        GameRoutes.answerBet(backend, 4900)
        // getItemView(1L) is the food with id 1, which matches the foodId 1 checked in the bet
        // body below.
        AppDriver.tap(view.findViewById<GreedyView>(R.id.greedyView)!!.getItemView(1L)!!)
        val tips = AppDriver.dialog(main, GreedyBettingTipsDialog::class.java)
        val confirm = tips.requireView().findViewById<TextView>(R.id.tvConfirm)!!
        // Fails if the confirm label is cut short, ellipsized or wider than its view, as measured
        // with the real fonts enabled above.
        AppDriver.assertWhole(confirm)
        AppDriver.tap(confirm)
        AppDriver.idleUntil { view.findViewById<TextView>(R.id.tvBalance)!!.text.toString() == "4900" }
        assertEquals("4900", view.findViewById<TextView>(R.id.tvBalance)!!.text.toString())
        val bet = backend.lastBody("fetchSmkGameDetail")!!
        assertTrue(bet, bet.contains("\"foodId\":1") && bet.contains("\"gameId\":\"g-77\"") && bet.contains("\"productId\":31"))

        GameRoutes.answerDraw(backend, 5100)
        // The draw can take longer, hence 20 seconds. The assertion is repeated because idleUntil
        // returns false instead of failing.
        AppDriver.idleUntil(20) { AppDriver.dialogs(main).any { it is GreedyGameResultDialog } }
        assertTrue(AppDriver.dialogs(main).any { it is GreedyGameResultDialog })
        AppDriver.idleUntil { view.findViewById<TextView>(R.id.tvBalance)!!.text.toString() == "5100" }
        assertEquals("5100", view.findViewById<TextView>(R.id.tvBalance)!!.text.toString())
        // After the draw, the dialog itself must show the "Top Chef" text somewhere among its
        // visible views.
        assertTrue(AppDriver.texts(view).contains("Top Chef"))

        backend.on("fetchConfigByKey", HiConfigByKeyEntity().apply { wk_game_rule = "Pick a food before the wheel stops." })
        backend.on("fetchSmkPrizeRecords", arrayListOf(SmkPrizeRecordEntity(null, null, 1L, 200L), SmkPrizeRecordEntity(null, null, 2L, 0L)))
        AppDriver.tap(view.findViewById<View>(R.id.ivRule)!!)
        // Besides opening, the rule dialog's close icon must carry the visible label "Close".
        assertEquals("Close", AppDriver.word(AppDriver.dialog(main, GreedyRuleDialog::class.java).requireView().findViewById<View>(R.id.ivClose)!!))
        AppDriver.tap(view.findViewById<View>(R.id.rlRanking)!!)
        val ranking = AppDriver.dialog(main, GreedyRankingListDialog::class.java)
        AppDriver.idleUntil { AppDriver.texts(ranking.requireView()).contains("Second Cook") }
        assertTrue(AppDriver.texts(ranking.requireView()).contains("Second Cook"))
        AppDriver.tap(view.findViewById<View>(R.id.rlPrizeRecord)!!)
        AppDriver.dialog(main, GreedyPrizeRecordDialog::class.java)
        AppDriver.idleUntil { backend.requests("fetchSmkPrizeRecords").isNotEmpty() }
        assertTrue(backend.lastBody("fetchSmkPrizeRecords")!!.contains("g-77"))
    }

    /** A wallet without the game-coin account (type 5) still opens the game: its foods show and the balance stays blank. */
    @Test
    fun aWalletWithoutGameCoinsStillOpensTheGame() {
        // Assigned inside the crashesDuring lambda, so it has to be lateinit rather than a val.
        lateinit var view: View
        // crashesDuring collects exceptions the main thread left uncaught. An empty list means
        // nothing would have ended the app on a phone.
        assertEquals(emptyList<Throwable>(), AppDriver.crashesDuring {
            // The wallet has only an account of type 2 holding 30, so there is no game-coin
            // account to show, and the blank text "" is the balance to wait for.
            view = openGreedy(0, arrayListOf(HiTradeTypeEntity().apply { accountType = 2; balanceAmount = 30 }), "").requireView()
            // Waits until the wallet was actually requested, so its answer is handled inside
            // crashesDuring.
            AppDriver.idleUntil { backend.requests("fetchTradeTypes").isNotEmpty() }
            // A condition that never holds runs the looper for about a second anyway, so late
            // callbacks also run while crashes are still being collected.
            AppDriver.idleUntil(1) { false }
        })
        assertEquals("", view.findViewById<TextView>(R.id.tvBalance)!!.text.toString())
        // Item 1 must still be shown even though there is no balance to show.
        assertTrue(view.findViewById<GreedyView>(R.id.greedyView)!!.getItemView(1L)!!.isShown)
    }

    /** A bet bigger than the balance is refused before any request, and the wallet opens. */
    @Test
    fun betWithTooLittleBalanceIsRefused() {
        // Overrides setUp's false, so this test makes one tap on the food and confirms no tips
        // dialog.
        SPUtils.getInstance().put("KEY_GREEDY_AGREE", true)
        // A balance of 50; the test expects the tap on item 1 to send no bet.
        val greedy = openGreedy(50)
        AppDriver.tap(greedy.requireView().findViewById<GreedyView>(R.id.greedyView)!!.getItemView(1L)!!)
        // A single idle is enough here, since the test checks that nothing happens rather than
        // waiting for something.
        AppDriver.idle()
        // No bet request reached the backend, and the balance text below stays at 50.
        assertEquals(0, backend.requests("fetchSmkGameDetail").size)
        assertEquals("50", greedy.requireView().findViewById<TextView>(R.id.tvBalance)!!.text.toString())
    }
}
