/*
 * Plays one Tarot Cards round from the game center. The test opens the dialog, taps the first card
 * and, in the tips dialog, ticks agree before confirming, which must store the agreement in
 * SPUtils. It then waits for the draw to add a third history entry and move the balance. Finally
 * it opens the ranking and the prize records, both drawn inside the game view. Every answer is set
 * on the backend before the tap that asks for it.
 */
package com.talvono.voice.hibo.widget.game.tarotcards

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkPrizeRecordEntity
import com.talvono.voice.hibo.widget.game.GameRoutes
import com.talvono.voice.hibo.widget.game.tarotcards.dialog.TarotCardsBettingTipsDialog
import com.talvono.voice.hibo.widget.game.tarotcards.dialog.TarotCardsGameDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class TarotCardsGameDialogTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        // Reset before each test so the tips dialog shows, and so the later check proves that this
        // run's confirm stored true.
        SPUtils.getInstance().put("KEY_TAROT_CARDS_AGREE", false)
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /** Game center -> Tarot icon -> bet 100 on the first card -> the drawn card joins the history, the balance follows; ranking and records open. */
    @Test
    fun betOnACardShowsTheDrawAndTheNewBalance() {
        GameRoutes.answerBetting(backend, 5000)
        val (main, page) = GameRoutes.openGameCenter(backend)
        // The Tarot icon's id is ivTlp, and its visible label must read "Tarot Cards".
        assertEquals("Tarot Cards", AppDriver.word(page.requireView().findViewById<View>(R.id.ivTlp)!!))
        AppDriver.tap(page.requireView().findViewById<View>(R.id.ivTlp)!!)
        val tarot = AppDriver.dialog(main, TarotCardsGameDialog::class.java)
        val view = tarot.requireView()
        val balance = view.findViewById<TextView>(R.id.tvBalance)!!
        val cards = view.findViewById<LinearLayout>(R.id.llCards)!!
        val history = view.findViewById<RecyclerView>(R.id.rvHistory)!!
        // Two cards to bet on; the first is tapped below.
        AppDriver.idleUntil { balance.text.toString() == "5000" && cards.childCount == 2 }
        assertTrue(listOf(R.id.tvRound, R.id.tvCountdown, R.id.tvBalance, R.id.tvTodayWin).all { AppDriver.contrast(view.findViewById(it)!!) >= 3.0 })
        assertEquals("Music", AppDriver.word(view.findViewById<View>(R.id.ivMusic)!!))

        GameRoutes.answerBet(backend, 4900)
        AppDriver.tap(cards.getChildAt(0))
        // The tips dialog must show an agree control labelled "Agree" and the texts "Confirm" and
        // "Cancel", in that order.
        val tips = AppDriver.dialog(main, TarotCardsBettingTipsDialog::class.java).requireView()
        assertEquals("Agree", AppDriver.word(tips.findViewById<View>(R.id.agreeImage)!!))
        assertEquals(listOf("Confirm", "Cancel"), listOf(R.id.confirmText, R.id.cancelText).map { tips.findViewById<TextView>(it)!!.text.toString() })
        // Agree is tapped before confirm, so the stored flag checked next comes from this dialog.
        AppDriver.tap(tips.findViewById<View>(R.id.agreeImage)!!)
        AppDriver.tap(tips.findViewById<View>(R.id.confirmText)!!)
        // Read right after confirm with a default of false, so the assertion passes only if the
        // dialog wrote true.
        assertTrue(SPUtils.getInstance().getBoolean("KEY_TAROT_CARDS_AGREE", false))
        AppDriver.idleUntil { balance.text.toString() == "4900" }
        assertTrue(AppDriver.texts(cards).contains("100"))
        assertTrue(backend.lastBody("fetchSmkGameDetail")!!.contains("\"productId\":31"))

        GameRoutes.answerDraw(backend, 5100)
        // The draw has 20 seconds to add a third history entry and to bring the balance to 5100.
        AppDriver.idleUntil(20) { history.adapter!!.itemCount == 3 && balance.text.toString() == "5100" }
        assertEquals(3, history.adapter!!.itemCount)
        assertEquals("5100", balance.text.toString())

        // Set before the taps below so the record list gets these two rows.
        backend.on("fetchSmkPrizeRecords", arrayListOf(SmkPrizeRecordEntity(null, null, 1L, 200L), SmkPrizeRecordEntity(null, null, 2L, 0L)))
        AppDriver.tap(view.findViewById<View>(R.id.rlRanking)!!)
        // The ranking is drawn into rvRanking inside the game view. This wait is not asserted, so
        // a missing row does not fail the test by itself.
        AppDriver.idleUntil { AppDriver.findText(view.findViewById(R.id.rvRanking)!!, "Second Cook") != null }
        AppDriver.tap(view.findViewById<View>(R.id.rlPrizeRecord)!!)
        AppDriver.idleUntil { view.findViewById<RecyclerView>(R.id.rvPrizeRecord)!!.adapter!!.itemCount == 2 }
        // Two answered records give two rows in the game view's record list.
        assertEquals(2, view.findViewById<RecyclerView>(R.id.rvPrizeRecord)!!.adapter!!.itemCount)
    }
}
