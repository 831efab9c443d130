/*
 * Opens the wallet from the Me tab and checks each recharge path against replies set on the test
 * backend. The paths are the store purchase through GooglePayManager's billing client, the Huawei
 * path chosen by CHANNEL meta-data, the DUKPAY web checkout, the coin-seller list and top-up
 * screens, and the coin and diamond record lists. The static billing client and the channel are
 * cleared before and after every test, so one test's store or channel never reaches the next.
 * setUp also registers one country and two coin packages, which a test may replace with
 * backend.on. coinsTab, payWithDukPay and coinSellerTopUp are shared steps that open a screen and
 * wait for its data before the test acts.
 */
package com.talvono.mine.page.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import app.billing.GooglePayManager
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.talvono.common.entity.DcRechargeEntity
import com.talvono.common.entity.HiChargeEntity
import com.talvono.common.entity.HiCreateOrderEntity
import com.talvono.common.entity.PayCountryEntity
import com.talvono.common.entity.PaymentChannelEntity
import com.talvono.common.entity.user.UserProxyEntity
import com.talvono.common.h5.H5ForPaymaxActivity
import com.talvono.common.page.activity.HiDcRechargeUserListActivity
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.mine.entity.TradeListEntity
import com.talvono.mine.entity.TradeSimpleUserEntity
import com.talvono.mine.entity.VptPurseAllChangeTypeEntity
import com.talvono.mine.entity.WalletCommonRecordEntity
import com.talvono.mine.page.dialog.ConfirmDcExchangeDialog
import com.talvono.mine.page.dialog.HiSelectCountryDialog
import com.talvono.voice.hibo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

/** Recharging from the wallet's coins tab (store, Huawei, web checkout, coin sellers) and the wallet's records. */
@RunWith(RobolectricTestRunner::class)
class PurseJobsTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        // billingClient is static, so it is reset here and in tearDown; while it stays null, the
        // app has no store to query.
        GooglePayManager.billingClient = null
        setChannel(null)
        // Default reply: a single country, SA, offering DUKPAY.
        backend.on("fetchPayCountries", arrayListOf(PayCountryEntity("SA", "Saudi Arabia", arrayListOf(PaymentChannelEntity("DUKPAY", "DUKPAY", 3, null, false)), 1)))
        // Default packages are 100 coins for $0.99 (coins_100) and 600 for $4.99 (coins_600). The
        // batch numbers are what the store is asked for, as coins_600/inapp in the Play test.
        backend.on("fetchCharges", listOf(charge(1, 100, 0.99, "coins_100"), charge(2, 600, 4.99, "coins_600")))
    }

    @After
    fun tearDown() {
        GooglePayManager.billingClient = null
        setChannel(null)
        backend.shutdown()
    }

    /**
     * Writes CHANNEL into the app's meta-data through Robolectric's package manager. With null,
     * the whole meta-data bundle becomes null, so no channel can be read; "huawei" selects the
     * Huawei path.
     */
    private fun setChannel(channel: String?) {
        val context = RuntimeEnvironment.getApplication()
        val info = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
        info.applicationInfo!!.metaData = channel?.let { Bundle().apply { putString("CHANNEL", it) } }
    }

    /**
     * Builds a package with no bonus, open to all users and with every special flag off, so its
     * row shows only coins and price. Tests change single fields with apply.
     */
    private fun charge(id: Long, num: Int, price: Double, batch: String) = HiChargeEntity().apply {
        this.id = id; diamondNum = num; giveDiamondNum = 0; this.price = price; batchNo = batch
        newUserOnly = false; reChargeDC = false; freeSend = false; isMatchMode = false
    }

    private fun coinsTab(): HiPurseActivity {
        val purse = WalletMe.openRow(WalletMe.open(backend), "Mine option wallet", HiPurseActivity::class.java)
        // Waiting for "$4.99" proves the package list has loaded; on failure the message lists the
        // texts seen.
        assertTrue(AppDriver.texts(purse).toString(), WalletMe.waitText(purse.window.decorView, "$4.99"))
        assertEquals("Back", AppDriver.word(purse.findViewById(R.id.ivBack)!!))
        return purse
    }

    /** Chooses DUKPAY, waits for its own price list ($5.49 for product 2) and taps that price: the order is sent. */
    private fun payWithDukPay(purse: HiPurseActivity) {
        // Re-registered before the tap, so the list fetched after choosing DUKPAY differs from the
        // default and its $5.49 price proves a fresh fetch.
        backend.on("fetchCharges", listOf(charge(2, 600, 5.49, "coins_600")))
        WalletMe.tapRow(purse.window.decorView, "DUKPAY")
        assertTrue(WalletMe.waitText(purse.window.decorView, "$5.49"))
        WalletMe.tapRow(purse.window.decorView, "$5.49")
        // Tapping a price is enough to send the order.
        assertTrue(AppDriver.idleUntil { backend.requests("createPayOrder").isNotEmpty() })
    }

    /** A Play store that connects and answers product queries with no products, so nothing is ever bought. */
    private class Store : BillingClient() {
        /**
         * Holds one entry per product query, each product written as id/type, for example
         * coins_600/inapp.
         */
        val queried = ArrayList<String>()
        /**
         * Setup finishes at once with response code 0, the billing library's OK.
         */
        override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(0).build())
        override fun isReady() = false
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
            queried.add((params.zza() as List<*>).joinToString { (it as QueryProductDetailsParams.Product).zza() + "/" + it.zzb() })
            // Answers OK with an empty product list, so no purchase flow can begin.
            listener.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), emptyList())
        }
        /**
         * Any attempt to start a purchase fails the test.
         */
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult = throw AssertionError("no purchase may start")
        override fun getConnectionState() = 0
        override fun isFeatureSupported(feature: String) = BillingResult()
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener) = BillingResult()
        override fun showExternalOfferInformationDialog(a: Activity, l: com.android.billingclient.api.ExternalOfferInformationDialogListener) = BillingResult()
        override fun showInAppMessages(a: Activity, p: com.android.billingclient.api.InAppMessageParams, l: com.android.billingclient.api.InAppMessageResponseListener) = BillingResult()
        override fun acknowledgePurchase(p: com.android.billingclient.api.AcknowledgePurchaseParams, l: com.android.billingclient.api.AcknowledgePurchaseResponseListener) = Unit
        override fun consumeAsync(p: com.android.billingclient.api.ConsumeParams, l: com.android.billingclient.api.ConsumeResponseListener) = Unit
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener) = Unit
        override fun createExternalOfferReportingDetailsAsync(l: com.android.billingclient.api.ExternalOfferReportingDetailsListener) = Unit
        override fun endConnection() = Unit
        override fun getBillingConfigAsync(p: com.android.billingclient.api.GetBillingConfigParams, l: com.android.billingclient.api.BillingConfigResponseListener) = Unit
        override fun isAlternativeBillingOnlyAvailableAsync(l: com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener) = Unit
        override fun isExternalOfferAvailableAsync(l: com.android.billingclient.api.ExternalOfferAvailabilityListener) = Unit
        override fun queryPurchaseHistoryAsync(p: com.android.billingclient.api.QueryPurchaseHistoryParams, l: com.android.billingclient.api.PurchaseHistoryResponseListener) = Unit
        override fun queryPurchaseHistoryAsync(t: String, l: com.android.billingclient.api.PurchaseHistoryResponseListener) = Unit
        override fun queryPurchasesAsync(p: com.android.billingclient.api.QueryPurchasesParams, l: com.android.billingclient.api.PurchasesResponseListener) = Unit
        override fun queryPurchasesAsync(t: String, l: com.android.billingclient.api.PurchasesResponseListener) = Unit
        override fun querySkuDetailsAsync(p: com.android.billingclient.api.SkuDetailsParams, l: com.android.billingclient.api.SkuDetailsResponseListener) = Unit
    }

    @Test
    fun googlePlayPackageReachesTheStoresProductQueryAndShowsNothingWithoutAStore() {
        // With no billing client set, tapping $0.99 must start no activity and leave the package
        // list on screen.
        val purse = coinsTab()
        WalletMe.tapRow(purse.window.decorView, "$0.99")
        AppDriver.idleUntil(1) { false }
        assertNull(shadowOf(purse).nextStartedActivity)
        assertTrue(AppDriver.texts(purse).contains("$0.99"))

        val store = Store()
        GooglePayManager.billingClient = store
        // Tapping $4.99 picks the 600-coin package, so the store is asked for coins_600 alone.
        WalletMe.tapRow(purse.window.decorView, "$4.99")
        AppDriver.idleUntil { store.queried.isNotEmpty() }
        assertEquals(listOf("coins_600/inapp"), store.queried)
    }

    @Test
    fun huaweiPackageStartsTheHuaweiPurchaseWhichAnswersUnpaid() {
        // With channel huawei, the coins tab lists a HUAWEI method, and tapping a package ends in
        // the Payment failed toast with no activity started.
        setChannel("huawei")
        val purse = coinsTab()
        assertTrue(AppDriver.texts(purse).contains("HUAWEI"))
        WalletMe.tapRow(purse.window.decorView, "$0.99")
        assertEquals("Payment failed", WalletMe.toastText())
        assertNull(shadowOf(purse).nextStartedActivity)
    }

    @Test
    fun webCheckoutForTheChosenCountryAndMethodOpensTheCheckoutPage() {
        // AE offers SGATE and SA offers DUKPAY, so DUKPAY appears only after SA is chosen in the
        // country dialog.
        backend.on("fetchPayCountries", arrayListOf(
            PayCountryEntity("AE", "Emirates", arrayListOf(PaymentChannelEntity("SGATE", "SGATE", 4, null, false)), 1),
            PayCountryEntity("SA", "Saudi Arabia", arrayListOf(PaymentChannelEntity("DUKPAY", "DUKPAY", 3, null, false)), 0)))
        // The checkout URL returned by createPayOrder is expected among the extras of the checkout
        // activity's intent.
        backend.on("createPayOrder", HiCreateOrderEntity().apply { checkoutUrl = "https://pay.test/checkout?frontCallbackUrl=https%3A%2F%2Fapp.test%2Fdone" })
        val purse = coinsTab()
        AppDriver.tap(WalletMe.view<View>(purse, R.id.llCountry))
        val countries = AppDriver.dialog(purse, HiSelectCountryDialog::class.java)
        WalletMe.tapRow(countries.requireView(), "Saudi Arabia")
        assertTrue(WalletMe.waitText(purse.window.decorView, "DUKPAY"))
        // The chosen country code and the Google Play method show alongside DUKPAY.
        assertTrue(AppDriver.texts(purse).containsAll(listOf("SA", "Google Play")))

        payWithDukPay(purse)
        // At least one price-list request body must carry PAYERMAX.
        assertTrue(backend.requests("fetchCharges").any { it.body.clone().readUtf8().contains("PAYERMAX") })
        val checkout = AppDriver.next(purse, H5ForPaymaxActivity::class.java)
        // productId is the tapped package's id, 2, sent as a string.
        assertTrue(backend.lastBody("createPayOrder")!!.contains("\"productId\":\"2\""))
        assertTrue(checkout.intent.extras.toString().contains("https://pay.test/checkout"))
    }

    @Test
    fun dukPayOrderAfterARestartWithASavedLoginCarriesTheCountryCode() {
        // The saved login carries realCountryCode SA, and the wallet is opened with the same
        // value, so no country is picked by hand.
        AppDriver.saveLogin { realCountryCode = "SA" }
        // The switch reply lists the pay countries EG and SA, one of which matches the saved SA.
        backend.on("fetchNoTokenSwitch", mapOf("fileUploadMaxLimit" to 300, "payChannels" to listOf(
            mapOf("countryName" to "Egypt", "countryCode" to "EG"), mapOf("countryName" to "Saudi Arabia", "countryCode" to "SA"))))
        backend.on("createPayOrder", HiCreateOrderEntity().apply { checkoutUrl = "https://pay.test/checkout?frontCallbackUrl=https%3A%2F%2Fapp.test%2Fdone" })
        val purse = WalletMe.openRow(WalletMe.open(backend) { realCountryCode = "SA" }, "Mine option wallet", HiPurseActivity::class.java)
        assertTrue(WalletMe.waitText(purse.window.decorView, "DUKPAY"))
        payWithDukPay(purse)
        val body = backend.lastBody("createPayOrder")!!
        // The order body must hold both the saved country code SA and product id 2; on failure the
        // message is the body itself.
        assertTrue(body, body.contains("\"countryCode\":\"SA\"") && body.contains("\"productId\":\"2\""))
    }

    @Test
    fun coinSellerListOpensAChatWithTheSeller() {
        // The two sellers have distinct yxAccid values, so the chat intent shows which row was
        // tapped.
        backend.on("fetchDcRechargeList", listOf(
            DcRechargeEntity().apply { userId = 31; nickname = "Seller A"; yxAccid = "acc31"; dreamNo = "3101" },
            DcRechargeEntity().apply { userId = 32; nickname = "Seller B"; yxAccid = "acc32"; dreamNo = "3201" }))
        val purse = coinsTab()
        AppDriver.tap(WalletMe.view<View>(purse, R.id.tvDcRechargeUser))
        val sellers = AppDriver.next(purse, HiDcRechargeUserListActivity::class.java)
        assertTrue(WalletMe.waitText(sellers.window.decorView, "Seller B"))
        assertTrue(AppDriver.texts(sellers).contains("Seller A"))
        var row: View = AppDriver.findText(sellers.window.decorView, "Seller B")!!
        // Climbs from the name text up through its parents until a view contains the row's send
        // button.
        while (row.findViewById<View>(R.id.tvSendMsg) == null) row = row.parent as View
        AppDriver.tap(row.findViewById<View>(R.id.tvSendMsg)!!)
        // Idles so the tap's work finishes before the next started activity is read.
        AppDriver.idle()
        val chat = shadowOf(sellers).nextStartedActivity
        // Seller B's account, acc32, must be in the chat intent's extras.
        assertTrue(chat.toString(), chat.extras.toString().contains("acc32"))
    }

    /** A coin seller (type-5 balance 1200) opens the top-up page from the wallet; it shows the seller's notice. */
    private fun coinSellerTopUp(): HiDcReplacePageActivity {
        // The seller's notice, which the top-up page must show.
        backend.on("fetchUserProxy", UserProxyEntity().apply { level = 1; notice = "Fast top-ups" })
        // The wallet opens with these accounts: type 5 carries 1200, the balance awaited below,
        // and type 3 carries 900.
        val accounts = arrayListOf(
            HiTradeTypeEntity().apply { accountType = 5; balanceAmount = 1200 },
            HiTradeTypeEntity().apply { accountType = 3; balanceAmount = 900 })
        val purse = WalletMe.openRow(WalletMe.open(backend, accounts), "Mine option wallet", HiPurseActivity::class.java)
        assertTrue(WalletMe.waitText(purse.window.decorView, "1200"))
        AppDriver.tap(WalletMe.view<View>(purse, R.id.tvDcReplace))
        val replace = AppDriver.next(purse, HiDcReplacePageActivity::class.java)
        // On failure the message lists the page texts and every backend method that was called.
        assertTrue("${AppDriver.texts(replace)} ${backend.methods().toSet()}", WalletMe.waitText(replace.window.decorView, "Fast top-ups"))
        return replace
    }

    @Test
    fun coinSellerTopsUpAUserAndSeesTheRecord() {
        // The user looked up for the typed number is named Buyer, and the confirmation text must
        // end with that name.
        backend.on("fetchTradeSimpleUser", TradeSimpleUserEntity("Buyer"))
        backend.on("submitRemark", null)
        // Two records, 501 for 200 and 502 for 50, which the record list must show after the
        // top-up.
        backend.on("fetchTradeList", arrayListOf(
            TradeListEntity().apply { id = 501; rechargeAmount = 200; orderState = 3; createTime = 1L; updateTime = 2L; rechargeUserNumber = 4401 },
            TradeListEntity().apply { id = 502; rechargeAmount = 50; orderState = 3; createTime = 1L; updateTime = 2L; rechargeUserNumber = 4402 }))
        val replace = coinSellerTopUp()
        // A user number and a whole amount lead to the confirmation dialog.
        WalletMe.view<EditText>(replace, R.id.etUserId).setText("4401")
        WalletMe.view<EditText>(replace, R.id.etValue).setText("200")
        AppDriver.tap(WalletMe.view<View>(replace, R.id.tvOk))
        val confirm = AppDriver.dialog(replace, ConfirmDcExchangeDialog::class.java)
        assertTrue(AppDriver.texts(confirm.requireView()).toString(), AppDriver.texts(confirm.requireView()).any { it.endsWith("Buyer") })
        AppDriver.tap(confirm.requireView().findViewById<View>(R.id.tvConfirm)!!)
        // Confirming leads straight to the record list.
        val records = AppDriver.next(replace, TradeAccountRecordListActivity::class.java)
        // The top-up posts the typed amount and user number as JSON numbers, not strings.
        assertTrue(backend.lastBody("submitRemark")!!.contains("\"rechargeAmount\":200"))
        assertTrue(backend.lastBody("submitRemark")!!.contains("\"userNumber\":4401"))
        assertTrue(WalletMe.waitText(records.window.decorView, "502"))
        assertTrue(AppDriver.texts(records).containsAll(listOf("501", "200", "50")))
    }

    @Test
    fun coinSellerTypingAFractionalAmountIsAskedForAReasonableNumber() {
        // Proves an amount of 10.5 on the coin seller's top-up screen gets the reasonable-number toast instead of a crash.
        val replace = coinSellerTopUp()
        WalletMe.view<EditText>(replace, R.id.etUserId).setText("4401")
        WalletMe.view<EditText>(replace, R.id.etValue).setText("10.5")
        AppDriver.tap(WalletMe.view<View>(replace, R.id.tvOk))
        assertEquals("Please enter a reasonable number", WalletMe.toastText())
        // The rejected amount opens no dialog at all.
        assertTrue(AppDriver.dialogs(replace).isEmpty())
    }

    @Test
    fun aNewUserOnlyPackWithNoBonusShowsInTheCoinsList() {
        // Proves a new-user-only pack whose bonus count is missing shows its coins, label and price in the list.
        backend.on("fetchCharges", listOf(charge(1, 100, 0.99, "coins_100"), charge(2, 600, 4.99, "coins_600"),
            charge(3, 300, 2.99, "coins_300").apply { newUserOnly = true; giveDiamondNum = null }))
        val purse = coinsTab()
        // AppDriver.row returns the row holding $2.99, and its texts must include the 300 coins
        // and the New user only label.
        val pack = AppDriver.row(purse.window.decorView, "$2.99")
        assertTrue(AppDriver.texts(pack).toString(), AppDriver.texts(pack).containsAll(listOf("300", "New user only")))
    }

    @Test
    fun coinsTabRecordButtonOpensTheRechargeBills() {
        backend.on("fetchWalletRecords", arrayListOf(
            WalletCommonRecordEntity().apply { changeType = "Recharge"; changeNum = 600; createTimeTimeStamp = 1L },
            WalletCommonRecordEntity().apply { changeType = "Gift"; changeNum = -100; createTimeTimeStamp = 2L }))
        val purse = coinsTab()
        // On the coins tab, the record button opens the recharge bills, which request queryType 1.
        AppDriver.tap(WalletMe.view<View>(purse, R.id.tvRecord))
        val bills = AppDriver.next(purse, HiRechargeBillActivity::class.java)
        assertTrue(AppDriver.texts(bills).toString(), WalletMe.waitText(bills.window.decorView, "Gift"))
        assertTrue(AppDriver.texts(bills).contains("Recharge"))
        assertTrue(backend.lastBody("fetchWalletRecords")!!.contains("\"queryType\":1"))
    }

    @Test
    fun diamondsTabRecordButtonOpensTheDiamondRecordsByType() {
        backend.on("fetchPurseChangeTypes", arrayListOf(
            VptPurseAllChangeTypeEntity().apply { changeType = "gift"; changeTypeLabel = "Gifts sent" },
            VptPurseAllChangeTypeEntity().apply { changeType = "exchange"; changeTypeLabel = "Exchanges" }))
        backend.on("fetchWalletRecords", arrayListOf(
            WalletCommonRecordEntity().apply { changeType = "Exchange"; changeNum = 300; createTimeTimeStamp = 1L },
            WalletCommonRecordEntity().apply { changeType = "Gift"; changeNum = -100; createTimeTimeStamp = 2L }))
        val purse = coinsTab()
        AppDriver.tap(WalletMe.view<View>(purse, R.id.tvTabDiamond))
        // Waits for the diamond tab's HiExchangePageFragment to be resumed, so the record button
        // tapped next belongs to the diamond tab.
        AppDriver.idleUntil { purse.supportFragmentManager.fragments.any { it is com.talvono.mine.page.fragment.HiExchangePageFragment && it.isResumed } }
        AppDriver.tap(WalletMe.view<View>(purse, R.id.tvRecord))
        val records = AppDriver.next(purse, HiWalletCommonRecordsActivity::class.java)
        assertTrue(WalletMe.waitText(records.window.decorView, "Exchange"))
        assertTrue(AppDriver.texts(records).contains("Gift"))
        // Records opened from the diamond tab request accountType 2.
        assertTrue(backend.lastBody("fetchWalletRecords")!!.contains("\"accountType\":2"))

        // Picking the Gifts sent label refetches with its changeType, gift, while accountType
        // stays 2.
        WalletMe.tapRow(records.window.decorView, "Gifts sent")
        AppDriver.idleUntil { backend.lastBody("fetchWalletRecords")!!.contains("\"changeType\":\"gift\"") }
        assertTrue(backend.lastBody("fetchWalletRecords")!!.contains("\"accountType\":2"))
        assertTrue(backend.lastBody("fetchWalletRecords")!!.contains("\"changeType\":\"gift\""))
    }
}
