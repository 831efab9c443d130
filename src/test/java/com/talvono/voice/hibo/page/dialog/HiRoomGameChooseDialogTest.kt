/*
 * Checks the room's game chooser under Robolectric with a fake backend. Each test stubs the
 * home-games list, enters the room and picks a game by its label, then checks which dialog, page
 * or activity opens and what the backend was asked. The game helper fills a home-game entity with
 * a name, the GameType's code as companyId, an id, and full and half-screen URLs built from that
 * id.
 */
package com.talvono.voice.hibo.page.dialog

import android.view.View
import android.webkit.WebView
import app.call.GameType
import backend.BackendServer
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.common.entity.HiGameJoyEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.LudoGameStateEntity
import com.talvono.voice.hibo.entity.game.HiHomeGameEntity
import com.talvono.voice.hibo.page.activity.game.H5JoyGameHalfActivity
import com.talvono.voice.hibo.page.dialog.room.HiRoomGameDialog
import com.talvono.voice.hibo.widget.game.GameRoutes
import com.talvono.voice.hibo.widget.game.RoomRoutes
import com.talvono.voice.hibo.widget.game.fruitmachine.dialog.FruitMachineGameDialog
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
class HiRoomGameChooseDialogTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    private fun game(name: String, company: GameType, id: Int) = HiHomeGameEntity().apply {
        this.name = name; companyId = company.code; gameId = id; skipUri = "https://games.example/$id"; halfSkipUri = "https://games.example/half/$id"
    }

    /** Room -> games button -> the chooser lists the built-in games and the room's games; a built-in opens over the room, a Joy game opens half screen. */
    @Test
    fun chooserListsGamesAndOpensThePickedOne() {
        backend.on("fetchHomeGames", arrayListOf(game("Joy Racer", GameType.JOYPLAY, 11), game("Food Carousel", GameType.FOODCAROUSEL, 12)))
        val room = RoomRoutes.enterRoom(backend)
        AppDriver.tap(room.findViewById<View>(R.id.ivLuckyGame)!!)
        val chooser = AppDriver.dialog(room, HiRoomGameChooseDialog::class.java)
        AppDriver.idleUntil { AppDriver.findText(chooser.requireView(), "Joy Racer") != null }
        // Greedy Game and Fruit Machine are not in the stubbed list, so the chooser adds them
        // itself next to the two stubbed games.
        assertTrue(AppDriver.texts(chooser.requireView()).containsAll(listOf("Greedy Game", "Fruit Machine", "Joy Racer", "Food Carousel")))
        // The list is asked for with the room's id, 42.
        assertTrue(backend.lastBody("fetchHomeGames")!!.contains("\"roomId\":42"))

        GameRoutes.tap(chooser.requireView(), "Fruit Machine")
        // The fruit machine dialog is closed and the looper drained before the games button is
        // tapped again, so the next lookup finds a fresh chooser.
        AppDriver.dialog(room, FruitMachineGameDialog::class.java).dismiss()
        AppDriver.idle()

        AppDriver.tap(room.findViewById<View>(R.id.ivLuckyGame)!!)
        val again = AppDriver.dialog(room, HiRoomGameChooseDialog::class.java)
        AppDriver.idleUntil { AppDriver.findText(again.requireView(), "Joy Racer") != null }
        // Stubbed just before the Joy tap. The request that tap makes must name the game's id, 11.
        backend.on("fetchJoyGameInfo", HiGameJoyEntity().apply { appKey = "joy-key"; token = "joy-token" })
        GameRoutes.tap(again.requireView(), "Joy Racer")
        val half = AppDriver.next(room, H5JoyGameHalfActivity::class.java)
        assertTrue(backend.lastBody("fetchJoyGameInfo")!!.contains("\"gameId\":11"))
        // The token from that reply must reach the half-screen activity in the KEY_JOY_TOKEN
        // extra.
        assertTrue(half.intent.getStringExtra("KEY_JOY_TOKEN") == "joy-token")
    }

    /** Room -> games button -> LUDO: the room's Ludo state is asked for, and the Ludo page (the configured domain) opens half screen over the room. */
    @Test
    fun ludoOpensItsPageOverTheRoom() {
        CommonApp.ludoGameSwitch = false
        // The Ludo page URL is the config reply's game_ludo_domain, which the web view must load
        // unchanged.
        backend.on("fetchConfigByKey", HiConfigByKeyEntity().apply { game_ludo_domain = "https://ludo.example/play" })
        backend.on("fetchHomeGames", arrayListOf(game("Joy Racer", GameType.JOYPLAY, 11), game("Food Carousel", GameType.FOODCAROUSEL, 12)))
        backend.on("fetchLudoGameState", LudoGameStateEntity("8842", 42L, 1))
        val room = RoomRoutes.enterRoom(backend)
        GameRoutes.chooseInRoom(room, "LUDO")
        val ludo = AppDriver.dialog(room, HiRoomGameDialog::class.java)
        assertTrue(backend.lastBody("fetchLudoGameState")!!.contains("\"roomId\":42"))
        val web = ludo.requireView().findViewById<WebView>(R.id.webView)!!
        assertEquals("https://ludo.example/play", shadowOf(web).lastLoadedUrl)
        // Sizes exist only after layout, so the test waits for a non-zero height.
        AppDriver.idleUntil { ludo.requireView().height > 0 }
        // The web view must span the dialog's width, have a height parameter equal to that width,
        // and fit inside the dialog's height. For example, a 1080-wide dialog needs a 1080 by 1080
        // web view and a height of at least 1080. On failure the message gives the dialog's size.
        assertTrue("the game window is ${ludo.requireView().width}x${ludo.requireView().height}", ludo.requireView().height >= web.measuredWidth && web.measuredWidth == ludo.requireView().width && web.layoutParams.height == web.measuredWidth)
    }
}
