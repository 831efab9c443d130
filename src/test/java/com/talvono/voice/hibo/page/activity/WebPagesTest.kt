/*
 * Runs the app under Robolectric against a local backend stub to check that web-view screens load
 * the expected addresses. It covers two home banners: one opens a CP ranking page on the
 * configured event domain, and the other opens an event address as given. It also covers the Terms
 * and Privacy items in settings. Each test starts the stub and saves a login first, and shuts the
 * stub down afterwards. loadedUrl waits until the shadow WebView records a loaded address, and
 * tapBanner pages the home banner to a position and taps the item view shown there.
 */
package com.talvono.voice.hibo.page.activity

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.room.RoomConfig
import app.web.LegalDocType
import backend.BackendServer
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.common.h5.H5Activity
import com.talvono.mine.page.activity.HiSettingActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.HiRoomBannerEntity
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own stub, and start and
     * shutdown pair up per test.
     */
    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        // RoomConfig.instance is a shared singleton whose state outlives one test, so this field
        // is reset on every setup.
        RoomConfig.instance.imageHost = null
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    private fun loadedUrl(activity: Activity, id: Int): String? {
        val web = activity.findViewById<WebView>(id)!!
        // Page loads run on the looper, so this idles until the shadow reports an address;
        // afterwards it returns whatever the shadow holds, which can still be null if the
        // condition never became true.
        AppDriver.idleUntil { shadowOf(web).lastLoadedUrl != null }
        return shadowOf(web).lastLoadedUrl
    }

    private fun tapBanner(main: HiMainActivity, page: Int) {
        val banner = main.findViewById<Banner<*, *>>(R.id.bannerHome)!!
        // Waits for both served banners before paging; the tests pass 1 for the first served
        // banner and 2 for the second.
        AppDriver.idleUntil { banner.adapter?.realCount == 2 }
        banner.setCurrentItem(page, false)
        AppDriver.idle()
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, so the view
        // holder at the current item is the visible banner to tap.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        AppDriver.tap(pages.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView)
        AppDriver.idle()
    }

    @Test
    fun bannersOpenEventPagesAtTheirAddresses() {
        val act = System.getProperty("hibo.baseUrl") + "act/"
        // act_domain is the base of the CP ranking address; the first assertion expects it joined
        // with cpRankingPath.
        backend.on("fetchConfigByKey", HiConfigByKeyEntity().apply { act_domain = act })
        // skipType 5 with skipUri cp_act is expected to open CommonWebViewActivity, and skipType 3
        // to open H5Activity on skipUri unchanged.
        backend.on("fetchRoomBannerPage", listOf(
            HiRoomBannerEntity().apply { name = "CP ranking"; imageUrl = "a.png"; skipType = 5; skipUri = "cp_act" },
            HiRoomBannerEntity().apply { name = "Summer Event"; imageUrl = "b.png"; skipType = 3; skipUri = System.getProperty("hibo.baseUrl") + "event/summer" }))

        val main = AppDriver.startMain()
        tapBanner(main, 1)
        val cp = AppDriver.next(main, CommonWebViewActivity::class.java)
        // The two web screens use different view ids: webview here and webView in H5Activity.
        assertEquals(act + RoomConfig.instance.cpRankingPath, loadedUrl(cp, R.id.webview))

        tapBanner(main, 2)
        val event = AppDriver.next(main, H5Activity::class.java)
        assertEquals(System.getProperty("hibo.baseUrl") + "event/summer", loadedUrl(event, R.id.webView))
        // Filtering keeps only exact matches, so comparing with a one-item list checks that the
        // banner name appears exactly once.
        assertEquals(listOf("Summer Event"), AppDriver.texts(event).filter { it == "Summer Event" })
    }

    @Test
    fun settingsOpenTheTermsAndPrivacyPages() {
        val main = AppDriver.startMain()
        // Switches to the Me tab first so that the settings entry is laid out before it is tapped.
        AppDriver.tap(main.findViewById<View>(R.id.llHomeMe)!!)
        AppDriver.idle()
        AppDriver.tap(main.findViewById<View>(R.id.llSetting)!!)
        val settings = AppDriver.next(main, HiSettingActivity::class.java)

        AppDriver.tap(settings.findViewById<View>(R.id.itemTerms)!!)
        val terms = AppDriver.next(settings, CommonWebViewActivity::class.java)
        assertEquals(LegalDocType.AGREEMENT_URL.url, loadedUrl(terms, R.id.webview))

        AppDriver.tap(settings.findViewById<View>(R.id.itemPrivacy)!!)
        val privacy = AppDriver.next(settings, CommonWebViewActivity::class.java)
        assertEquals(LegalDocType.PRIVACY_URL.url, loadedUrl(privacy, R.id.webview))
    }
}
