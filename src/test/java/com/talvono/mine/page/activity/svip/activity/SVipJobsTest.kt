/*
 * Drives the SVIP page, opened from the Me page's SVIP row, against canned BackendServer answers,
 * and checks what the page shows and which calls it makes. Both tests start the server and save a
 * login before any screen opens. They also clear GooglePayManager's shared billingClient before
 * and after each test, so no Store set by one test is seen by the next. The first test installs
 * Store only after the page has loaded, taps Activate until Store records a product query, and
 * checks which product and type were asked for. The second test swaps the fetchSVip answer before
 * tapping check-in, so the new total can only come from a fetch made after the sign-in request.
 */
package com.talvono.mine.page.activity.svip.activity

import android.app.Activity
import android.view.View
import app.billing.GooglePayManager
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.talvono.common.entity.SVipEntity
import com.talvono.mine.entity.SVipSignInEntity
import com.talvono.mine.entity.SVipSubEntity
import com.talvono.mine.page.activity.WalletMe
import com.talvono.voice.hibo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** SVIP from the Me tab: my status, subscribing through the store's subscription query, and the daily sign-in. */
@RunWith(RobolectricTestRunner::class)
class SVipJobsTest {

    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * server.
     */
    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        // billingClient is static state on GooglePayManager, so the page's first load in each test
        // runs without a Store; the first test sets one only later.
        GooglePayManager.billingClient = null
    }

    @After
    fun tearDown() {
        GooglePayManager.billingClient = null
        // Restored to true together with billingClient, so the next test meets GooglePayManager in
        // the same state whatever this test changed.
        GooglePayManager.isInApp = true
        backend.shutdown()
    }

    /** A Play store that connects and answers product queries with no products, so nothing is ever bought. */
    private class Store : BillingClient() {
        /**
         * Each product query appends one string: the query's products joined with joinToString's
         * default ", ", each written as zza() and zzb() with a slash between, such as
         * svip_month/subs.
         */
        val queried = ArrayList<String>()
        /**
         * Answers setup at once with response code 0 (OK), inside the startConnection call itself,
         * so whatever the caller does next on success runs straight away.
         */
        override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(0).build())
        override fun isReady() = false
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
            // params.zza() is read as a list of QueryProductDetailsParams.Product; an element of
            // any other type fails the cast with ClassCastException and fails the test.
            queried.add((params.zza() as List<*>).joinToString { (it as QueryProductDetailsParams.Product).zza() + "/" + it.zzb() })
            // An OK answer with an empty product list leaves nothing to buy, so a purchase flow
            // has no product to start with.
            listener.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), emptyList())
        }
        /**
         * Throws so that any launched purchase flow fails the test at once instead of opening a
         * store screen.
         */
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult = throw AssertionError("no purchase may start")
        override fun getConnectionState() = 0
        /**
         * This and the members below only fill out BillingClient's abstract contract; they return
         * empty results or do nothing.
         */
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
    fun svipNotActiveSubscribesThroughTheStoresSubscriptionQuery() {
        // The subscription answer carries svip_month and false, which is the not-activated state
        // the texts below check for.
        backend.on("fetchSVipSub", SVipSubEntity("svip_month", false, null))
        backend.on("fetchSVip", SVipEntity().apply { signDays = 2 })
        backend.on("fetchSVipSignIn", SVipSignInEntity())
        val main = WalletMe.open(backend)
        AppDriver.tap(main.findViewById<View>(R.id.llSvip)!!)
        val svip = AppDriver.next(main, SVipActivity::class.java)
        // Waits until the sign-day count from fetchSVip (2) has rendered before reading the page's
        // other texts.
        assertTrue(WalletMe.waitText(svip.window.decorView, "Svip checked total day 2"))
        assertTrue(AppDriver.texts(svip).contains("Svip not activated"))
        assertEquals("Back", AppDriver.word(svip.findViewById(R.id.ivBack)!!))

        val store = Store()
        // Set only now, after the page has loaded with no client, so any query recorded below
        // comes from tapping Activate.
        GooglePayManager.billingClient = store
        // "Svip not activated" reads the same before the subscription's answer as after it: a user who
        // finds Activate doing nothing yet touches it again (it takes a touch a second).
        assertTrue(AppDriver.idleUntil { AppDriver.tap(WalletMe.view<View>(svip, R.id.tvActivate)); store.queried.isNotEmpty() })
        // Only the first recorded query is checked; extra taps made while waiting may add more
        // entries.
        assertEquals("svip_month/subs", store.queried.first())
    }

    @Test
    fun activeSvipSignsInAndShowsTheNewCount() {
        backend.on("fetchSVipSub", SVipSubEntity("svip_month", true, "2026-12-31"))
        backend.on("fetchSVip", SVipEntity().apply { signDays = 2 })
        backend.on("fetchSVipSignIn", SVipSignInEntity())
        val main = WalletMe.open(backend)
        AppDriver.tap(main.findViewById<View>(R.id.llSvip)!!)
        val svip = AppDriver.next(main, SVipActivity::class.java)
        // The expiry text is built from the third value of the subscription answer, which is
        // present here because the subscription is active.
        assertTrue(WalletMe.waitText(svip.window.decorView, "Svip expire date 2026-12-31"))
        assertTrue(WalletMe.waitText(svip.window.decorView, "Svip checked total day 2"))

        // The fetchSVip answer is replaced before the tap, so seeing 3 proves the page fetched
        // again after signing in and did not keep the earlier 2.
        backend.on("fetchSVip", SVipEntity().apply { signDays = 3 })
        AppDriver.tap(WalletMe.view<View>(svip, R.id.tvCheckIn))
        // Waits for the sign-in request to reach the server before looking for the new count.
        assertTrue(AppDriver.idleUntil { backend.requests("fetchSVipSignIn").isNotEmpty() })
        assertTrue(WalletMe.waitText(svip.window.decorView, "Svip checked total day 3"))
        // Exactly one sign-in request: a single tap must not lead to a repeated call.
        assertEquals(1, backend.requests("fetchSVipSignIn").size)
    }
}
