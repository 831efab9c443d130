/*
 * Checks through Robolectric and a backend stub that a home banner leads to the game event screen
 * with its weekly leaderboard. It also checks that the rewards button reveals the award list and
 * that the rules icon opens a dialog with the three rule strings. The stub is given the banners,
 * the weekly rank and the award tiers before the main screen starts, so the first fetches already
 * see them. clickableImage walks the banner's view tree to find an image with a click listener, so
 * the test does not depend on the banner's inner layout.
 */
package com.talvono.voice.hibo.page.activity.game

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import backend.BackendServer
import com.google.gson.Gson
import androidx.databinding.DataBindingUtil
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiGameActivitiesBinding
import com.talvono.voice.hibo.entity.game.AwardListDTO
import com.talvono.voice.hibo.entity.game.GameActAwardEntity
import com.talvono.voice.hibo.entity.game.GameActRankEntity
import com.talvono.voice.hibo.entity.game.ThisWeekListDTO
import com.talvono.voice.hibo.entity.room.HiRoomBannerEntity
import com.talvono.voice.hibo.page.dialog.game.GameActivityRuleDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class GameActivitiesActivityTest {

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

    private fun clickableImage(root: View): ImageView? {
        if (root is ImageView && root.hasOnClickListeners()) return root
        // The search is depth-first and returns the first match in child order, so with two
        // banners the earliest clickable image found wins.
        if (root is ViewGroup) for (i in 0 until root.childCount) clickableImage(root.getChildAt(i))?.let { return it }
        return null
    }

    /** Main screen -> the game event banner on the Hot list -> this week's leaderboard and the awards; the rules open from the "?" icon. */
    @Test
    fun eventBannerOpensTheLeaderboardAndAwards() {
        // Both banners use skipType 1 and skipUri gameAct, so whichever one is found and tapped
        // should lead to the same event screen.
        backend.on("fetchRoomBannerPage", arrayListOf(
            Gson().fromJson("""{"name":"Game week","imageUrl":"https://img.example/b1.png","skipType":1,"skipUri":"gameAct"}""", HiRoomBannerEntity::class.java),
            Gson().fromJson("""{"name":"Ranking","imageUrl":"https://img.example/b2.png","skipType":1,"skipUri":"gameAct"}""", HiRoomBannerEntity::class.java),
        ))
        // The first argument is now plus one day (86,400,000 ms); the last list holds the two
        // ranked rows, led by Winner One with 9000.
        backend.on("fetchGameActRank", GameActRankEntity(System.currentTimeMillis() + 86_400_000L, 1500L, emptyList(), listOf(
            ThisWeekListDTO(userId = 21L, nickname = "Winner One", totalGoldNum = 9000L),
            ThisWeekListDTO(userId = 7L, nickname = "me", totalGoldNum = 1500L),
        )))
        backend.on("fetchGameActAwards", listOf(
            GameActAwardEntity(1, listOf(AwardListDTO(1, 1, 500, "Coins", "pcs", null), AwardListDTO(2, 2, 3, "Frame", "d", null))),
            GameActAwardEntity(2, listOf(AwardListDTO(1, 1, 200, "Coins", "pcs", null))),
        ))
        val main = AppDriver.startMain()
        var banner: ImageView? = null
        // The banner is looked up again on each idle step because its images appear only after the
        // banner fetch lands; the lambda's last expression is the stop condition.
        AppDriver.idleUntil { banner = main.findViewById<View>(R.id.bannerHome)?.let(::clickableImage); banner != null }
        assertNotNull("the Hot list shows no banner", banner)
        AppDriver.tap(banner!!)
        val event = AppDriver.next(main, GameActivitiesActivity::class.java)
        AppDriver.idleUntil { AppDriver.findText(event.window.decorView, "Winner One") != null }
        // containsAll compares whole strings, so each value must be the full text of some view on
        // the event screen.
        assertTrue(AppDriver.texts(event).containsAll(listOf("Winner One", "9000", "2")))

        // The layout root is the first child under android.R.id.content; getBinding on it returns
        // the data binding made for that layout, which gives typed access to the buttons and
        // texts.
        val screen = DataBindingUtil.getBinding<ActivityHiGameActivitiesBinding>(event.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        AppDriver.tap(screen.rewardsButton)
        AppDriver.idle()
        assertEquals(View.VISIBLE, screen.rewardsLayout.visibility)
        assertTrue(screen.rewardsOneText1.text.isNotEmpty())
        // The "?" icon must carry the word Rules, as AppDriver.word reads it, before it is tapped.
        assertEquals("Rules", AppDriver.word(screen.doubtIcon))
        AppDriver.tap(screen.doubtIcon)
        val ruleDialog = AppDriver.dialog(event, GameActivityRuleDialog::class.java)
        val rules = AppDriver.texts(ruleDialog.requireView())
        assertEquals("Close", AppDriver.word(ruleDialog.requireView().findViewById<View>(R.id.ivClose)!!))
        // The rule texts are resolved with the activity's getString, so the check follows the
        // app's own resources rather than fixed strings.
        assertTrue(rules.containsAll(listOf(R.string.game_activity_rule_1, R.string.game_activity_rule_2, R.string.game_activity_rule_3).map(event::getString)))
    }
}
