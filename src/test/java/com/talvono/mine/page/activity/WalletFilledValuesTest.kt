/*
 * Checks that values fetched earlier in the app's life are filled into the pay order it sends, and
 * that the noble success dialog falls back to a static icon. The two payment tests go through
 * payOnTheWeb, which picks a web method in the wallet, taps the $4.99 package and waits for the
 * checkout screen. Each then inspects the body the stub received for createPayOrder. setUp answers
 * one package and an order with a checkout URL so that screen can open. The noble test reads the
 * image request Glide attached to the success dialog's icon.
 */
package com.talvono.mine.page.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.room.RoomConfig
import backend.BackendServer
import com.bumptech.glide.request.Request
import com.talvono.common.entity.HiChargeEntity
import com.talvono.common.entity.HiCreateOrderEntity
import com.talvono.common.entity.HiNobleEntity
import com.talvono.common.entity.LoginEntity
import com.talvono.common.entity.PayCountryEntity
import com.talvono.common.entity.PaymentChannelEntity
import com.talvono.common.entity.vpt.VptSimpleNobleEntity
import com.talvono.common.h5.H5ForPaymaxActivity
import com.talvono.library.entity.SGateEntity
import com.talvono.login.page.activity.HiLoginActivity
import com.talvono.login.page.activity.HiLoginPhoneActivity
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.mine.entity.VptNobleDetailEntity
import com.talvono.mine.page.dialog.HiNoblePurchaseDialog
import com.talvono.mine.page.dialog.HiNoblePurchaseSuccessDialog
import com.talvono.mine.page.fragment.HiNoblePageFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.activity.HiMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** The web checkout's DukPay country code and SGATE gateway; a noble rank with no animation shows its icon. */
@RunWith(RobolectricTestRunner::class)
class WalletFilledValuesTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        // payChannels and gateList live on the shared RoomConfig; clearing them means the order
        // body can only carry what this test's own answers fill in.
        RoomConfig.getInstance().payChannels = ArrayList()
        RoomConfig.getInstance().gateList = null
        // id 2 is the product id the tests later expect as "productId":"2" in the order body.
        backend.on("fetchCharges", listOf(HiChargeEntity().apply { id = 2; diamondNum = 600; giveDiamondNum = 0; price = 4.99; batchNo = "coins_600" }))
        backend.on("createPayOrder", HiCreateOrderEntity().apply { checkoutUrl = "https://pay.test/checkout?frontCallbackUrl=https%3A%2F%2Fapp.test%2Fdone" })
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /** Picks the web method [method] on the wallet's coins tab and taps the $4.99 package: the checkout page opens. */
    private fun payOnTheWeb(purse: HiPurseActivity, method: String) {
        // The method list fills after a fetch, so the wait needs more than one item before
        // scrolling to the last one. Scrolling lays out a method near the end before its text is
        // searched, and the assertion message dumps the screen's texts on failure.
        val methods = purse.findViewById<RecyclerView>(R.id.rvPayMethods)!!
        AppDriver.idleUntil { (methods.adapter?.itemCount ?: 0) > 1 }
        methods.scrollToPosition(methods.adapter!!.itemCount - 1)
        assertTrue(AppDriver.texts(purse).toString(), WalletMe.waitText(methods, method))
        // Choosing a method refetches the packages. Counting fetchCharges requests before the tap
        // and waiting for the count to grow makes sure the $4.99 row belongs to the new list.
        val before = backend.requests("fetchCharges").size
        WalletMe.tapRow(purse.window.decorView, method)
        AppDriver.idleUntil { backend.requests("fetchCharges").size > before }
        assertTrue(WalletMe.waitText(purse.window.decorView, "$4.99"))
        // The condition is never true, so this only idles for the given limit before the package
        // is tapped.
        AppDriver.idleUntil(1) { false }
        WalletMe.tapRow(purse.window.decorView, "$4.99")
        AppDriver.next(purse, H5ForPaymaxActivity::class.java)
    }

    @Test
    fun dukPayOrderOfANewUserCarriesTheCountryCodeFromTheLoginScreensSwitch() {
        // Starts logged out, so the country list comes from the no-token switch answered for the
        // login screen.
        AppDriver.clearLogin()
        backend.on("fetchNoTokenSwitch", mapOf("fileUploadMaxLimit" to 300, "payChannels" to listOf(
            mapOf("countryName" to "Egypt", "countryCode" to "EG"), mapOf("countryName" to "Saudi Arabia", "countryCode" to "SA"))))
        // realCountryCode SA matches one of the switch's entries, and the order is expected to
        // carry "countryCode":"SA".
        val me = LoginEntity().apply { id = 7L; nickname = "me"; appToken = "app-token"; yxAccid = "acc7"; imToken = "im-token"; needCompleteData = 0; realCountryCode = "SA" }
        backend.on("vptLoginByCode", me)
        backend.on("login", me)
        backend.on("fetchTradeTypes", arrayListOf(HiTradeTypeEntity().apply { accountType = 5; balanceAmount = 1200 }))
        // A single SA pay country with one DUKPAY channel puts DUKPAY into the wallet's method
        // list.
        backend.on("fetchPayCountries", arrayListOf(PayCountryEntity("SA", "Saudi Arabia", arrayListOf(PaymentChannelEntity("DUKPAY", "DUKPAY", 3, null, false)), 1)))

        // Logs in through the phone screen; the agreement box is ticked on both the login and
        // phone screens before continuing.
        val login = AppDriver.next(AppDriver.launch(), HiLoginActivity::class.java)
        AppDriver.tap(login.findViewById(R.id.cbAgreement)!!)
        AppDriver.tap(login.findViewById(R.id.llPhoneLogin)!!)
        val phone = AppDriver.next(login, HiLoginPhoneActivity::class.java)
        phone.findViewById<TextView>(R.id.etAccount)!!.text = "13800138000"
        phone.findViewById<TextView>(R.id.etPassword)!!.text = "secret123"
        AppDriver.tap(phone.findViewById(R.id.cbAgreement)!!)
        AppDriver.tap(phone.findViewById(R.id.tvLogin)!!)
        val main = AppDriver.next(phone, HiMainActivity::class.java)
        AppDriver.tap(main.findViewById(R.id.llHomeMe)!!)
        // Mall showing is the same sign WalletMe.open waits for that the Me page has loaded.
        AppDriver.idleUntil { AppDriver.findText(main.window.decorView, "Mall") != null }
        val purse = WalletMe.openRow(main, "Mine option wallet", HiPurseActivity::class.java)

        payOnTheWeb(purse, "DUKPAY")
        val body = backend.lastBody("createPayOrder")!!
        // The body is passed as the assertion message so a failure shows what was actually sent.
        assertTrue(body, body.contains("\"countryCode\":\"SA\"") && body.contains("\"productId\":\"2\""))
    }

    @Test
    fun sgateOrderCarriesTheGatewayTheAppFetchedAtStart() {
        // Logged in before launch, so the gate list answered below is fetched during app start,
        // which is where the order's payType is expected to come from.
        AppDriver.saveLogin()
        // Two gateways are answered, and the order is expected to use the first one, g7.
        backend.on("fetchSGateList", arrayListOf(SGateEntity("g7", "Card"), SGateEntity("g8", "Wallet")))
        backend.on("fetchPayCountries", arrayListOf(PayCountryEntity("AE", "Emirates", arrayListOf(PaymentChannelEntity("SGATE", "SGATE", 4, null, false)), 1)))
        val purse = WalletMe.openRow(WalletMe.open(backend), "Mine option wallet", HiPurseActivity::class.java)

        payOnTheWeb(purse, "SGATE")
        val body = backend.lastBody("createPayOrder")!!
        assertTrue(body, body.contains("\"payType\":\"g7\"") && body.contains("\"productId\":\"2\""))
    }

    @Test
    fun nobleRankWithoutAnAnimationShowsItsIconOnSuccess() {
        AppDriver.saveLogin()
        backend.on("fetchNobles", arrayListOf(HiNobleEntity().apply { name = "Knight" }))
        backend.on("fetchNobleDetail", VptNobleDetailEntity().apply {
            // The rank has an iconUrl and no animation data, so the success dialog is expected to
            // hide flSvga and show ivPic with this URL.
            nobleInfo = VptSimpleNobleEntity().apply { nobleId = "n1"; level = 1; price = 3000; iconUrl = "http://img/knight.png" }
            currentShowTabLevel = 1
        })
        backend.on("submitClear", null)
        val noble = WalletMe.openRow(WalletMe.open(backend), "Home me aristocracy", HiNobleLActivity::class.java)
        var page: View? = null
        // Waits for the noble page fragment and for its price to read 3000, so the purchase tap
        // acts on the loaded rank.
        AppDriver.idleUntil {
            page = noble.supportFragmentManager.fragments.filterIsInstance<HiNoblePageFragment>().firstOrNull()?.view
            page != null && page!!.findViewById<TextView>(R.id.tvPrice)!!.text.toString() == "3000"
        }
        AppDriver.tap(page!!.findViewById(R.id.tvPurchase)!!)
        val confirm = AppDriver.dialog(noble, HiNoblePurchaseDialog::class.java)
        AppDriver.tap(confirm.requireView().findViewById(R.id.tvConfirm)!!)

        val success = AppDriver.dialog(noble, HiNoblePurchaseSuccessDialog::class.java).requireView()
        val icon = success.findViewById<ImageView>(R.id.ivPic)!!
        assertEquals(View.GONE, success.findViewById<View>(R.id.flSvga)!!.visibility)
        assertTrue(icon.isShown)
        // Glide keeps its request as a tag on the target view. The request's private model field
        // is read by reflection to get the URL Glide was asked to load.
        val request = icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request
        assertEquals("http://img/knight.png", request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request))
    }
}
