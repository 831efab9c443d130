/*
 * Tests the game center page reached from the home "Games" tab. It checks that the page lists the
 * server's games and rank banner, and that each of three partner game types opens its own
 * full-screen web activity with a token fetched from the backend. It also checks that a Joy game's
 * JavaScript bridge can open the wallet and close the game. setUp stubs one game per GameType and
 * two rank entries before any test opens the center through GameRoutes.openGameCenter. webView and
 * loadedUrl find the WebView inside a launched activity and read the last URL its Robolectric
 * shadow recorded.
 */
package com.talvono.voice.hibo.page.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.call.GameType
import backend.BackendServer
import com.talvono.common.entity.HiGameJoyEntity
import com.talvono.common.entity.HiGameMangoEntity
import com.talvono.mine.page.activity.HiPurseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.HiGameRankEntity
import com.talvono.voice.hibo.entity.game.HiHomeGameEntity
import com.talvono.voice.hibo.page.activity.game.H5JoyGameActivity
import com.talvono.voice.hibo.page.activity.game.H5LingXianGameActivity
import com.talvono.voice.hibo.page.activity.game.H5MangoGameActivity
import com.talvono.voice.hibo.widget.game.GameRoutes
import app.web.JsBridge
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class HiHomeGameFragmentTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        backend.on("fetchHomeGames", arrayListOf(
            game("Joy Racer", GameType.JOYPLAY, 11), game("Mango Pool", GameType.MANGO, 12), game("LingXian Chess", GameType.LIN_XIAN, 13),
        ))
        backend.on("fetchGameRankList", arrayListOf(rank("Ann", 1), rank("Bob", 2)))
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    private fun game(name: String, company: GameType, id: Int) = HiHomeGameEntity().apply {
        this.name = name; companyId = company.code; gameId = id; skipUri = "https://games.example/$id"
    }

    /**
     * Positional constructor. The id fills several slots and 100L * id fills another, so rank 1
     * carries 100 there and rank 2 carries 200.
     */
    private fun rank(name: String, id: Long) = HiGameRankEntity(1, null, "https://img.example/$id.png", emptyList(), name, null, null, null, null, null, false, 100L * id, id, 1, id, 0)

    /**
     * Depth-first search that returns the first WebView in the tree, or null if there is none.
     */
    private fun webView(root: View): WebView? {
        if (root is WebView) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) webView(root.getChildAt(i))?.let { return it }
        return null
    }

    private fun loadedUrl(activity: Activity): String {
        // Lets pending main-thread work run first, so the URL read reflects the load started when
        // the activity launched.
        AppDriver.idle()
        return shadowOf(webView(activity.window.decorView)!!).lastLoadedUrl.orEmpty()
    }

    /** Main screen -> the "Games" tab the server's game tag adds -> the grid of games and the banner of the two rank lists. */
    @Test
    fun gameTagAddsTheGameCenterWithItsGamesAndRanks() {
        val (_, games) = GameRoutes.openGameCenter(backend)
        val page = games.requireView()
        AppDriver.idleUntil { AppDriver.texts(page).contains("LingXian Chess") }
        assertTrue(AppDriver.texts(page).containsAll(listOf("Joy Racer", "Mango Pool", "LingXian Chess")))
        // Request bodies are compared as exact JSON strings, so field order and spacing matter.
        // The games are requested with source 1.
        assertEquals("{\"source\":1}", backend.lastBody("fetchHomeGames"))
        AppDriver.idleUntil { page.findViewById<Banner<*, *>>(R.id.gameBanner)!!.adapter != null }
        // The banner must hold exactly two real pages once its adapter is set.
        assertEquals(2, page.findViewById<Banner<*, *>>(R.id.gameBanner)!!.realCount)
        assertEquals("{\"type\":2}", backend.lastBody("fetchGameRankList"))
    }

    /** Game center -> each partner game fetches its token and opens full screen on the game's page. */
    @Test
    fun partnerGamesOpenFullScreenWithTheirTokens() {
        val (main, games) = GameRoutes.openGameCenter(backend)
        val page = games.requireView()
        AppDriver.idleUntil { AppDriver.texts(page).contains("LingXian Chess") }

        // Each partner's token endpoint is stubbed just before its tap, so the reply is in place
        // when the new activity asks for it.
        backend.on("fetchJoyGameInfo", HiGameJoyEntity().apply { appKey = "joy-key"; token = "joy-token" })
        GameRoutes.tap(page, "Joy Racer")
        val joy = AppDriver.next(main, H5JoyGameActivity::class.java)
        assertTrue(backend.lastBody("fetchJoyGameInfo")!!.contains("\"gameId\":11"))
        // The loaded URL is the failure message, so a failed check prints what was actually
        // loaded.
        assertTrue(loadedUrl(joy), loadedUrl(joy).contains("joy-key") && loadedUrl(joy).contains("token=joy-token"))

        backend.on("fetchMangoGameDetail", HiGameMangoEntity().apply { token = "mango-token" })
        GameRoutes.tap(page, "Mango Pool")
        val mango = AppDriver.next(main, H5MangoGameActivity::class.java)
        assertTrue(backend.lastBody("fetchMangoGameDetail")!!.contains("\"companyId\":1001"))
        // The Mango URL is the game's skipUri with the fetched token appended as a "token" query
        // parameter.
        assertEquals("https://games.example/12?token=mango-token", loadedUrl(mango))

        // LingXian's token comes from fetchMangoGameInfo, and its request is matched by gameId 13.
        backend.on("fetchMangoGameInfo", HiGameMangoEntity().apply { token = "lx-token" })
        GameRoutes.tap(page, "LingXian Chess")
        val lingXian = AppDriver.next(main, H5LingXianGameActivity::class.java)
        assertTrue(backend.lastBody("fetchMangoGameInfo")!!.contains("\"gameId\":13"))
        assertTrue(loadedUrl(lingXian).contains("lx-token"))
    }

    /** Game center -> a Joy game full screen -> the game asks the app to recharge -> the wallet opens; the game's close closes it. */
    @Test
    fun h5GameAskingToRechargeOpensTheWallet() {
        val (main, games) = GameRoutes.openGameCenter(backend)
        backend.on("fetchJoyGameInfo", HiGameJoyEntity().apply { appKey = "joy-key"; token = "joy-token" })
        GameRoutes.tap(games.requireView(), "Joy Racer")
        val joy = AppDriver.next(main, H5JoyGameActivity::class.java)
        // The bridge is taken from the shadow's registry under "JSBridgeService" and called
        // directly, the way the page's script would call it.
        val bridge = shadowOf(webView(joy.window.decorView)!!).getJavascriptInterface("JSBridgeService") as JsBridge
        bridge.recharge()
        // recharge must start HiPurseActivity from the Joy activity.
        AppDriver.next(joy, HiPurseActivity::class.java)
        bridge.newTppClose()
        // newTppClose must finish the Joy activity, which is polled through isFinishing.
        AppDriver.idleUntil { joy.isFinishing }
        assertTrue(joy.isFinishing)
    }
}
