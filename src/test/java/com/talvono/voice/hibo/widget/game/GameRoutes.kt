package com.talvono.voice.hibo.widget.game

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.DailyGameWinEntity
import com.talvono.voice.hibo.entity.game.Food
import com.talvono.voice.hibo.entity.game.FoodBet
import com.talvono.voice.hibo.entity.game.MainLoopEntity
import com.talvono.voice.hibo.entity.game.Product
import com.talvono.voice.hibo.entity.game.SmkGameInfo
import com.talvono.voice.hibo.entity.game.SmkGameResultEntity
import com.talvono.voice.hibo.entity.game.SmkRankingEntity
import com.talvono.voice.hibo.entity.vpt.VptHomeTagEntity
import com.talvono.voice.hibo.page.activity.HiMainActivity
import com.talvono.voice.hibo.page.fragment.HiHomeGameFragment
import org.junit.Assert.assertNotNull
import testing.AppDriver

/** The ways a user reaches the games: the "Games" home tab the server's game tag adds. */
object GameRoutes {

    fun fragments(activity: FragmentActivity): List<Fragment> {
        val found = ArrayList<Fragment>()
        fun walk(fragment: Fragment) {
            found.add(fragment)
            if (fragment.isAdded) fragment.childFragmentManager.fragments.forEach(::walk)
        }
        activity.supportFragmentManager.fragments.forEach(::walk)
        return found
    }

    /** Taps [text] as a user does: the nearest view holding it that listens for clicks. */
    fun tap(root: android.view.View, text: String) {
        AppDriver.idleUntil(5) { AppDriver.findText(root, text) != null }
        val view: android.view.View = AppDriver.findText(root, text) ?: throw AssertionError("no \"$text\" in ${AppDriver.texts(root)}")
        AppDriver.tap(view)
    }

    /** The gift panel's cell (gift_ll_root) that shows [price], or null while none does. */
    fun giftCell(panel: android.view.View, price: String): android.view.View? =
        generateSequence(AppDriver.findText(panel, price) as android.view.View?) { it.parent as? android.view.View }.firstOrNull { it.id == R.id.gift_ll_root }

    /** Room -> games button -> the chooser, once it lists [name]: taps [name]. */
    fun chooseInRoom(room: FragmentActivity, name: String) {
        AppDriver.tap(room.findViewById<android.view.View>(com.talvono.voice.hibo.R.id.ivLuckyGame)!!)
        val chooser = AppDriver.dialog(room, com.talvono.voice.hibo.page.dialog.HiRoomGameChooseDialog::class.java)
        AppDriver.idleUntil { AppDriver.findText(chooser.requireView(), name) != null }
        tap(chooser.requireView(), name)
    }

    /** The food games' server: round "g-77" in its betting stage (6 s left), carrot (1) and steak (2), chips of 100 and 1000, [coins] in the wallet. */
    fun answerBetting(backend: BackendServer, coins: Int) {
        backend.on("fetchSmkGameInfo", SmkGameInfo(null, null,
            listOf(Food(2, 1L, "Carrot", "https://img.example/carrot.png", 1, 0), Food(5, 2L, "Steak", "https://img.example/steak.png", 2, 0)),
            "g-77", null, listOf(1L, 2L), listOf(Product(31L, 100), Product(32L, 1000)), 3L, 1, 6000L))
        backend.on("fetchMainLoopInfo", MainLoopEntity("g-77", 1, 3L, 6000L))
        backend.on("fetchSmkGameSnapshot", SmkGameInfo(null, emptyList(), null, "g-77", null, null, null, null, null, null))
        backend.on("fetchSmkRanking", arrayListOf(SmkRankingEntity(null, "Top Chef", 9000L), SmkRankingEntity(null, "Second Cook", 4000L)))
        backend.on("fetchDailyGameWin", DailyGameWinEntity(0L))
        backend.on("fetchWarKingHot", arrayListOf<Any>())
        backend.on("fetchTradeTypes", coins(coins))
    }

    /** The bet of 100 on the carrot, leaving [left] coins. */
    fun answerBet(backend: BackendServer, left: Int) {
        backend.on("fetchSmkGameDetail", SmkGameInfo(left.toLong(), listOf(FoodBet("100", 1L)), null, "g-77", null, null, null, null, 1, null))
    }

    /** The draw: the carrot wins, and the wallet then holds [coins]. */
    fun answerDraw(backend: BackendServer, coins: Int) {
        backend.on("fetchMainLoopInfo", MainLoopEntity("g-77", 2, 3L, 4000L))
        backend.on("fetchSmkGameResult", SmkGameResultEntity(null, "g-77", "1", 3L))
        backend.on("fetchTradeTypes", coins(coins))
    }

    /** Empties the gift lists and lucky multiples GiftManager keeps between panels. */
    fun resetGifts() {
        val manager = app.voice.room.GiftManager.instance
        (app.voice.room.GiftManager::class.java.getDeclaredField("giftCache").apply { isAccessible = true }.get(manager) as HashMap<*, *>).clear()
        app.voice.room.GiftManager::class.java.getDeclaredField("multiples").apply { isAccessible = true }.set(manager, null)
    }

    fun coins(amount: Int) = arrayListOf(
        HiTradeTypeEntity().apply { accountType = 2; balanceAmount = 30 },
        HiTradeTypeEntity().apply { accountType = 5; balanceAmount = amount },
    )

    /** Launcher -> main screen -> the "Games" tab, drawn frame by frame until its page has slid in; returns the main screen and the game center page. */
    fun openGameCenter(backend: BackendServer): Pair<HiMainActivity, HiHomeGameFragment> {
        backend.on("fetchHomeTagList", arrayListOf(
            VptHomeTagEntity().apply { labelName = "Party"; labelCode = "party" },
            VptHomeTagEntity().apply { labelName = "Games"; labelCode = "game" },
        ))
        val main = AppDriver.startMain()
        AppDriver.idleUntil { AppDriver.findText(main.window.decorView, "Games") != null }
        AppDriver.clickText(main.window.decorView, "Games")
        var page: HiHomeGameFragment? = null
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888))
        AppDriver.idleUntil {
            main.window.decorView.draw(frame)
            page = fragments(main).filterIsInstance<HiHomeGameFragment>().firstOrNull { it.view != null }
            page != null && IntArray(2).also { page!!.requireView().getLocationInWindow(it) }[0] == 0
        }
        assertNotNull("the game center is not shown", page)
        return main to page!!
    }
}
