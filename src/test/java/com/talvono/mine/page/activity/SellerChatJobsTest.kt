/*
 * Drives the app under Robolectric against a local BackendServer stub to check two flows reached
 * from the wallet's seller list. The first is a guild member's transfer request to a seller. The
 * second is the top-up chain shown when a chat message can't be paid. setUp answers the seller
 * list and resets shared singleton state before each test. sellerChat walks from the wallet to the
 * seller list and into the chat, so both tests start on the same screen after registering their
 * own extra answers.
 */
package com.talvono.mine.page.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.billing.GooglePayManager
import app.room.RoomConfig
import backend.BackendServer
import com.talvono.common.entity.DcRechargeEntity
import com.talvono.common.entity.HiChargeEntity
import com.talvono.common.entity.HiGuildInfoEntity
import com.talvono.common.page.activity.HiDcRechargeUserListActivity
import com.talvono.common.page.dialog.HoIndexTimerRechargeDialog
import com.talvono.common.page.dialog.NotEnoughDialog
import com.talvono.library.dialog.HoSubstituteDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.activity.NIMMessageActivity
import api.ErrorCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** Chatting with a coin seller from the wallet: selling diamonds to the seller, and the quick top-up when a message can't be paid. */
@RunWith(RobolectricTestRunner::class)
class SellerChatJobsTest {

    /**
     * One stub server per test instance, started in setUp and shut down in tearDown, so answers
     * registered by one test don't carry into another.
     */
    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        // The billing client on GooglePayManager and the RoomConfig instance are shared
        // process-wide, so they are reset here; otherwise a value left by an earlier test could
        // change which path the chat takes.
        GooglePayManager.billingClient = null
        RoomConfig.getInstance().status = 0
        RoomConfig.getInstance().ready = false
        // Two sellers are listed so that sellerChat has to find its row by the text "Seller B"
        // rather than taking the only row.
        backend.on("fetchDcRechargeList", listOf(
            DcRechargeEntity().apply { userId = 31; nickname = "Seller A"; yxAccid = "acc31"; dreamNo = "3101" },
            DcRechargeEntity().apply { userId = 32; nickname = "Seller B"; yxAccid = "acc32"; dreamNo = "3201" }))
    }

    @After
    fun tearDown() {
        // Cleared again after the test so the next test class doesn't start with this test's
        // client.
        GooglePayManager.billingClient = null
        backend.shutdown()
    }

    /**
     * Opens the wallet from the Me tab and taps the seller-list entry. It finds the row showing
     * "Seller B", taps that row's send-message button, and returns the chat activity once the main
     * looper is idle.
     */
    private fun sellerChat(): NIMMessageActivity {
        val purse = WalletMe.openRow(WalletMe.open(backend), "Mine option wallet", HiPurseActivity::class.java)
        AppDriver.idle()
        AppDriver.tap(WalletMe.view<View>(purse, R.id.tvDcRechargeUser))
        val sellers = AppDriver.next(purse, HiDcRechargeUserListActivity::class.java)
        assertTrue(WalletMe.waitText(sellers.window.decorView, "Seller B"))
        var row: View = AppDriver.findText(sellers.window.decorView, "Seller B")!!
        // findText returns the text view nested inside the row, so the loop climbs the parent
        // chain until a parent holds tvSendMsg; if none does, the cast fails once the parent is no
        // longer a View.
        while (row.findViewById<View>(R.id.tvSendMsg) == null) row = row.parent as View
        AppDriver.tap(row.findViewById<View>(R.id.tvSendMsg)!!)
        val chat = AppDriver.next(sellers, NIMMessageActivity::class.java)
        AppDriver.idle()
        return chat
    }

    @Test
    fun guildMemberSellsDiamondsToTheSellerInChat() {
        // Registered before sellerChat so the chat screen gets this guild answer when it first
        // asks for it.
        backend.on("fetchGuildInfo", HiGuildInfoEntity().apply { guildId = 5; userRole = 2 })
        backend.on("sendEvent", null)
        val chat = sellerChat()
        // setUp set ready to false, so this idles the looper until the app sets it true during
        // chat startup, before the button is read.
        AppDriver.idleUntil { RoomConfig.getInstance().ready }
        val button = WalletMe.view<TextView>(chat, R.id.tvRecyclingDiamonds)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Initiate transfer", button.text.toString())

        AppDriver.tap(button)
        val dialog = AppDriver.dialog(chat, HoSubstituteDialog::class.java)
        // The typed 500 must reach the sendEvent body as the number "amount":500, and the same
        // body is expected to carry "type":1.
        dialog.requireView().findViewById<EditText>(R.id.etAmount)!!.setText("500")
        AppDriver.tap(dialog.requireView().findViewById<View>(R.id.tvConfirm)!!)
        AppDriver.idleUntil { backend.lastBody("sendEvent") != null }
        assertTrue(backend.lastBody("sendEvent")!!.contains("\"amount\":500"))
        assertTrue(backend.lastBody("sendEvent")!!.contains("\"type\":1"))
        // The toast comes after the request answers, so the looper is idled until its text matches
        // rather than read at once.
        AppDriver.idleUntil { WalletMe.toastText() == "Submission successfully" }
        assertEquals("Submission successfully", WalletMe.toastText())
    }

    @Test
    fun unpaidMessageOffersTheQuickTopUp() {
        // fetchBalance answers with this error code instead of data, which is what makes the send
        // fail and brings up NotEnoughDialog.
        backend.on("fetchBalance", null, code = ErrorCode.DIAMOND_NOT_ENOUGH.code, msg = "not enough")
        // Two packages; the second, 600 plus 60 bonus at 4.99, is the one the top-up offer is
        // expected to show.
        backend.on("fetchCharges", listOf(
            HiChargeEntity().apply { id = 1; diamondNum = 100; giveDiamondNum = 20; price = 0.99; batchNo = "coins_100"; recommend = 0 },
            HiChargeEntity().apply { id = 2; diamondNum = 600; giveDiamondNum = 60; price = 4.99; batchNo = "coins_600"; recommend = 1 }))
        val chat = sellerChat()
        chat.findViewById<TextView>(R.id.editTextMessage)!!.text = "how much for 1000?"
        AppDriver.tap(chat.findViewById<View>(R.id.buttonSendMessage)!!)
        val notEnough = AppDriver.dialog(chat, NotEnoughDialog::class.java)
        // The dialog's balance is expected to read 1200, the figure WalletMe.open answers for this
        // user.
        assertEquals("1200", notEnough.requireView().findViewById<TextView>(R.id.tv_balance)!!.text.toString())
        // The close control is checked for the readable word Close through AppDriver.word.
        assertEquals("Close", AppDriver.word(notEnough.requireView().findViewById(R.id.iv_close)!!))

        AppDriver.tap(notEnough.requireView().findViewById<View>(R.id.btn_get)!!)
        val offer = AppDriver.dialog(chat, HoIndexTimerRechargeDialog::class.java)
        // 660 is the second package's diamondNum 600 plus giveDiamondNum 60; waitText idles until
        // that text shows up in the offer.
        assertTrue(WalletMe.waitText(offer.requireView(), "660"))
        assertTrue(AppDriver.texts(offer.requireView()).contains("$ 4.99"))
    }
}
