/*
 * Plays one Fruit Machine round under Robolectric, starting from the game center. The test opens
 * the game dialog, bets through the tips dialog and waits for the draw's result dialog and the new
 * balance. It then opens the rule, ranking and prize-record dialogs. Before each tap, the test
 * sets the backend answer that the tap's request will get, and it waits with idleUntil before
 * asserting, because the dialog updates only as the main looper runs. Each test instance gets its
 * own backend, started in setUp and shut down in tearDown.
 */
package com.talvono.voice.hibo.widget.game.fruitmachine

import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkPrizeRecordEntity
import com.talvono.voice.hibo.widget.game.GameRoutes
import com.talvono.voice.hibo.widget.game.fruitmachine.dialog.FruitMachineBettingTipsDialog
import com.talvono.voice.hibo.widget.game.fruitmachine.dialog.FruitMachineGameDialog
import com.talvono.voice.hibo.widget.game.fruitmachine.dialog.FruitMachineGameResultDialog
import com.talvono.voice.hibo.widget.game.fruitmachine.dialog.FruitMachinePrizeRecordDialog
import com.talvono.voice.hibo.widget.game.fruitmachine.dialog.FruitMachineRankingListDialog
import com.talvono.voice.hibo.widget.game.fruitmachine.dialog.FruitMachineRuleDialog
import com.talvono.voice.hibo.widget.game.fruitmachine.view.FruitMachineView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class FruitMachineGameDialogTest {

    /**
     * JUnit makes a new instance for each test method, so no backend, and none of its answers or
     * recorded requests, carries over between tests.
     */
    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        // With a saved login for user 7, the launcher leads straight to the main screen that
        // GameRoutes opens from.
        AppDriver.saveLogin()
        // Stored before every test so a value left by an earlier test cannot skip the betting tips
        // dialog, which this test expects on its first bet.
        SPUtils.getInstance().put("KEY_FRUIT_MACHINE", false)
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /** Game center -> Fruit Machine icon -> bet 100 on the carrot -> the round's result and the new balance; rules, ranking and records open. */
    @Test
    fun betOnAFruitShowsTheRoundResultAndTheNewBalance() {
        // The 5000 passed here is the balance the dialog is then expected to show.
        GameRoutes.answerBetting(backend, 5000)
        val (main, page) = GameRoutes.openGameCenter(backend)
        // word reads the visible label whose labelFor points at the icon, so this fails if the
        // icon has no shown label.
        assertEquals("Fruit Machine", AppDriver.word(page.requireView().findViewById<View>(R.id.ivFruitMachine)!!))
        AppDriver.tap(page.requireView().findViewById<View>(R.id.ivFruitMachine)!!)
        val fruit = AppDriver.dialog(main, FruitMachineGameDialog::class.java)
        val view = fruit.requireView()
        val balance = view.findViewById<TextView>(R.id.tvBalance)!!
        val machine = view.findViewById<FruitMachineView>(R.id.fruitMachineView)!!
        // Waits for more than one child as well as the balance, because the bet below taps child 1
        // and needs it to exist.
        AppDriver.idleUntil { balance.text.toString() == "5000" && machine.childCount > 1 }
        assertEquals("5000", balance.text.toString())
        // contrast compares the text colour with the first solid colour behind it, and 3.0 is the
        // smallest ratio accepted for the countdown and the balance.
        assertTrue(listOf(machine.tvTime, balance).all { AppDriver.contrast(it) >= 3.0 })
        assertEquals(listOf("Music", "Rank", "Record"), listOf(R.id.ivMusic, R.id.ivRanking, R.id.ivPrizeRecord).map { AppDriver.word(view.findViewById<View>(it)!!) })

        // Set before the tap so the bet request gets it. 4900 is the 5000 balance less a bet of
        // 100.
        GameRoutes.answerBet(backend, 4900)
        // Taps the second child of the machine view; its id is what the bet body below must carry
        // as foodId 1.
        AppDriver.tap(machine.getChildAt(1))
        AppDriver.tap(AppDriver.dialog(main, FruitMachineBettingTipsDialog::class.java).requireView().findViewById<View>(R.id.tvConfirm)!!)
        AppDriver.idleUntil { balance.text.toString() == "4900" }
        assertEquals("4900", balance.text.toString())
        // !! fails if the bet request was never sent. The body is also the assertion's message, so
        // a mismatch prints what was sent.
        val bet = backend.lastBody("fetchSmkGameDetail")!!
        assertTrue(bet, bet.contains("\"foodId\":1") && bet.contains("\"gameId\":\"g-77\"") && bet.contains("\"productId\":31"))

        GameRoutes.answerDraw(backend, 5100)
        // Allows 20 seconds here because the result comes only once the round is drawn. The check
        // is repeated as an assertion because idleUntil does not fail by itself.
        AppDriver.idleUntil(20) { AppDriver.dialogs(main).any { it is FruitMachineGameResultDialog } }
        assertTrue(AppDriver.dialogs(main).any { it is FruitMachineGameResultDialog })
        AppDriver.idleUntil { balance.text.toString() == "5100" }
        assertEquals("5100", balance.text.toString())

        // The rule text and two prize records are set before the taps that open their dialogs, so
        // those dialogs' requests get these answers.
        backend.on("fetchConfigByKey", HiConfigByKeyEntity().apply { wk_game_rule = "Pick a fruit before the wheel stops." })
        backend.on("fetchSmkPrizeRecords", arrayListOf(SmkPrizeRecordEntity(null, null, 1L, 200L), SmkPrizeRecordEntity(null, null, 2L, 0L)))
        AppDriver.tap(view.findViewById<View>(R.id.ivRule)!!)
        // dialog fails unless the rule dialog shows within 10 seconds; its content is not checked.
        AppDriver.dialog(main, FruitMachineRuleDialog::class.java)
        AppDriver.tap(view.findViewById<View>(R.id.ivRanking)!!)
        val ranking = AppDriver.dialog(main, FruitMachineRankingListDialog::class.java)
        // Waits for a ranking row's text to be drawn, then asserts it, since the list fills only
        // after its request returns.
        AppDriver.idleUntil { AppDriver.findText(ranking.requireView(), "Second Cook") != null }
        assertTrue(AppDriver.texts(ranking.requireView()).contains("Second Cook"))
        AppDriver.tap(view.findViewById<View>(R.id.ivPrizeRecord)!!)
        AppDriver.dialog(main, FruitMachinePrizeRecordDialog::class.java)
        // Waits for the records request before reading its body; otherwise lastBody could be null
        // and fail on !!.
        AppDriver.idleUntil { backend.requests("fetchSmkPrizeRecords").isNotEmpty() }
        assertTrue(backend.lastBody("fetchSmkPrizeRecords")!!.contains("g-77"))
    }
}
