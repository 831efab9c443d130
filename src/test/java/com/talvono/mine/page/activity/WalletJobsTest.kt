/*
 * Exercises the wallet opened from the Me tab: the coin page, the exchange page with diamond and
 * crystal balances, the two Me cards that open each page, and exchanging and transferring. setUp
 * answers the crystal and diamond balances and zeroes RoomConfig.diamondBalance, while
 * WalletMe.open answers coins 1200 and diamonds 300. The tab tests wait until the exchange page
 * shows 300, then draw frames so the pager finishes sliding. onScreen counts a page as shown when
 * its left edge sits at x 0 in the window.
 */
package com.talvono.mine.page.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.room.RoomConfig
import backend.BackendServer
import com.talvono.common.entity.CrystalBalanceEntity
import com.talvono.common.entity.DiamondBalanceEntity
import com.talvono.mine.page.dialog.CharmExchangeDialog
import com.talvono.mine.page.dialog.HiCharmExchangeComfirmDialog
import com.talvono.mine.page.fragment.HiExchangePageFragment
import com.talvono.mine.page.fragment.HiPurseFragment
import com.talvono.voice.hibo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppDriver

/** The wallet from the Me tab: balances on both tabs, and exchanging diamonds and crystals. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        // Zeroed so that seeing 1250 later proves the app stored the fetched diamond balance
        // rather than a value left by another test.
        RoomConfig.getInstance().diamondBalance = 0
        backend.on("fetchCrystalBalance", CrystalBalanceEntity(800L))
        // 1250 differs from the accounts answer of 300. The page is expected to show 300 while
        // RoomConfig holds 1250, which keeps the two sources apart.
        backend.on("fetchDiamondBalance", DiamondBalanceEntity().apply { balanceAmount = 1250L })
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * Opens the wallet, switches to the diamond tab and returns the activity with the exchange
     * page once its balance reads 300 and the page has slid into view.
     */
    private fun diamondsTab(): Pair<HiPurseActivity, View> {
        val purse = WalletMe.openRow(WalletMe.open(backend), "Mine option wallet", HiPurseActivity::class.java)
        AppDriver.tap(WalletMe.view<View>(purse, R.id.tvTabDiamond))
        var page: View? = null
        AppDriver.idleUntil {
            page = purse.supportFragmentManager.fragments.filterIsInstance<HiExchangePageFragment>().firstOrNull()?.view
            page != null && page!!.findViewById<TextView>(R.id.tvBalance)!!.text.toString() == "300" 
        }
        // Without drawing frames the pager's slide doesn't settle, and onScreen would still see a
        // nonzero x.
        WalletMe.frames(purse)
        assertTrue(onScreen(page!!))
        return purse to page!!
    }

    /** The page has slid into the window, as the user sees it after tapping its tab. */
    private fun onScreen(page: View): Boolean = IntArray(2).also { page.getLocationInWindow(it) }[0] == 0

    @Test
    fun walletShowsCoinBalanceThenDiamondAndCrystalBalances() {
        val purse = WalletMe.openRow(WalletMe.open(backend), "Mine option wallet", HiPurseActivity::class.java)
        assertTrue(WalletMe.waitText(purse.window.decorView, "1200"))

        AppDriver.tap(WalletMe.view<View>(purse, R.id.tvTabDiamond))
        var page: View? = null
        AppDriver.idleUntil {
            page = purse.supportFragmentManager.fragments.filterIsInstance<HiExchangePageFragment>().firstOrNull()?.view
            page?.findViewById<TextView>(R.id.tvCrystalBalance)?.text?.toString() == "800" &&
                page?.findViewById<TextView>(R.id.tvBalance)?.text?.toString() == "300"
        }
        assertEquals("300", page!!.findViewById<TextView>(R.id.tvBalance)!!.text.toString())
        assertEquals("800", page!!.findViewById<TextView>(R.id.tvCrystalBalance)!!.text.toString())
        // Idled until set, because the diamond balance fetch can answer after the page's texts are
        // bound.
        AppDriver.idleUntil { RoomConfig.getInstance().diamondBalance == 1250 }
        assertEquals(1250, RoomConfig.getInstance().diamondBalance)
    }

    @Test
    fun meCardsShowEachTabsBalanceAndOpenThatTab() {
        val main = WalletMe.open(backend)
        val coins = WalletMe.view<View>(main, R.id.llWallet)
        val diamonds = WalletMe.view<View>(main, R.id.llWalletSecondTab)
        // idleUntil returns whether its condition came true, so the wait itself is asserted, with
        // the card's texts as the failure message.
        assertTrue(AppDriver.texts(coins).toString(), AppDriver.idleUntil { AppDriver.findText(coins, "1200") != null })
        assertTrue(AppDriver.texts(diamonds).toString(), AppDriver.findText(diamonds, "300") != null)

        AppDriver.tap(coins)
        val coinsPurse = AppDriver.next(main, HiPurseActivity::class.java)
        var coinsPage: View? = null
        assertTrue(AppDriver.idleUntil {
            coinsPage = coinsPurse.supportFragmentManager.fragments.filterIsInstance<HiPurseFragment>().firstOrNull()?.view
            coinsPage != null && AppDriver.findText(coinsPage!!, "1200") != null
        })
        WalletMe.frames(coinsPurse)
        assertTrue(onScreen(coinsPage!!))

        // The never-true condition only lets time pass after returning from the coin page before
        // the diamond card is tapped.
        AppDriver.idleUntil(1) { false }
        AppDriver.tap(diamonds)
        val diamondsPurse = AppDriver.next(main, HiPurseActivity::class.java)
        var page: View? = null
        AppDriver.idleUntil {
            page = diamondsPurse.supportFragmentManager.fragments.filterIsInstance<HiExchangePageFragment>().firstOrNull()?.view
            page?.findViewById<TextView>(R.id.tvBalance)?.text?.toString() == "300"
        }
        assertEquals("300", page!!.findViewById<TextView>(R.id.tvBalance)!!.text.toString())
        WalletMe.frames(diamondsPurse)
        assertTrue(onScreen(page!!))
    }

    /**
     * Runs with native graphics, the only test here that checks the transfer dialog's views with
     * assertWhole.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun exchangingDiamondsAndTransferringCrystalsSendTheAmounts() {
        backend.on("exchangeCharisma", null)
        backend.on("transferCrystal", null)
        val (purse, page) = diamondsTab()

        // Typing 100 must show as "Diamond: 100" in the dialog and produce exactly {"amount":100}
        // as the whole request body.
        page.findViewById<EditText>(R.id.etNum)!!.setText("100")
        AppDriver.tap(page.findViewById<View>(R.id.tvExchange)!!)
        val exchange = AppDriver.dialog(purse, CharmExchangeDialog::class.java)
        assertTrue(AppDriver.texts(exchange.requireView()).contains("You will receive the exchange Diamond: 100"))
        AppDriver.tap(exchange.requireView().findViewById<View>(R.id.tvConfirm)!!)
        AppDriver.idleUntil { backend.lastBody("exchangeCharisma") != null }
        assertEquals("{\"amount\":100}", backend.lastBody("exchangeCharisma"))
        AppDriver.idleUntil { WalletMe.toastText() == "Exchange succeeded" }
        assertEquals("Exchange succeeded", WalletMe.toastText())

        // The same input field is reused for the transfer; 50 must end a dialog line and be the
        // whole transferCrystal body.
        page.findViewById<EditText>(R.id.etNum)!!.setText("50")
        AppDriver.tap(page.findViewById<View>(R.id.tvTransfer)!!)
        val transfer = AppDriver.dialog(purse, HiCharmExchangeComfirmDialog::class.java)
        assertTrue(AppDriver.texts(transfer.requireView()).any { it.endsWith("50") })
        AppDriver.assertWhole(transfer.requireView().findViewById(R.id.tvConfirm)!!)
        AppDriver.assertWhole(transfer.requireView().findViewById(R.id.tvContent)!!)
        AppDriver.tap(transfer.requireView().findViewById<View>(R.id.tvConfirm)!!)
        AppDriver.idleUntil { backend.lastBody("transferCrystal") != null }
        assertEquals("{\"amount\":50}", backend.lastBody("transferCrystal"))
    }

    @Test
    fun exchangingMoreThanTheBalanceIsRefused() {
        val (purse, page) = diamondsTab()
        // 5000 is above the 300 balance, so the app refuses it locally with a toast, no dialog and
        // no exchangeCharisma request.
        page.findViewById<EditText>(R.id.etNum)!!.setText("5000")
        AppDriver.tap(page.findViewById<View>(R.id.tvExchange)!!)
        AppDriver.idle()
        assertEquals("Insufficient balance", WalletMe.toastText())
        assertTrue(AppDriver.dialogs(purse).isEmpty())
        assertTrue(backend.requests("exchangeCharisma").isEmpty())
    }
}
