/*
 * Sends a rose in two places: a one-to-one chat reached from a home banner, and a family group
 * chat reached from the messages screen. Both tests end in the shared sendRose steps. setUp clears
 * GiftManager's cached gifts through GameRoutes.resetGifts, puts 1000 coins in the wallet via
 * GameRoutes.coins, and stubs a two-gift list: Rose at 10 and Sports Car at 500. sendRose opens
 * the gift panel and picks the cell showing price "10". It then stubs the charge reply and sends,
 * checks the request body, and checks that the "Rose x 1" line is drawn whole with enough
 * contrast.
 */
package com.talvono.voice.hibo.session.action

import androidx.fragment.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import backend.BackendServer
import com.google.gson.Gson
import com.netease.nim.uikit.bean.HiIChatGroupMemberEntity
import com.talvono.library.entity.HiRoomChatGiftEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.HiChatGroupEntity
import com.talvono.voice.hibo.entity.room.HiRoomBannerEntity
import com.talvono.voice.hibo.page.activity.HiMsgActivity
import com.talvono.voice.hibo.page.activity.NIMMessageActivity
import com.talvono.voice.hibo.page.activity.TeamNIMMessageActivity
import com.talvono.voice.hibo.page.dialog.HiRoomChatChooseGiftDialog
import com.talvono.voice.hibo.widget.game.GameRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftActionTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        // Clears the gift lists and multiples GiftManager keeps between panels, so the panel loads
        // this test's stubbed list.
        GameRoutes.resetGifts()
        backend.on("fetchTradeTypes", GameRoutes.coins(1000))
        backend.on("fetchRoomChatGiftList", arrayListOf(gift(101, "Rose", 10), gift(102, "Sports Car", 500)))
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * Built from JSON so that every listed field gets an explicit value. The id and price fill
     * "id" and "giftPrice", so gift(101, "Rose", 10) is the rose priced 10.
     */
    private fun gift(id: Long, name: String, price: Long) = Gson().fromJson(
        """{"id":$id,"giftName":"$name","giftImg":"https://img.example/$id.png","giftSmallImg":"https://img.example/$id-s.png","giftPrice":$price,
           "giftType":1,"cpKeepsakeFlag":0,"fdKeepsakeFlag":0,"weekListGiftFlag":0,"isChoose":false,"giftNum":1}""",
        HiRoomChatGiftEntity::class.java)

    /**
     * Depth-first search that returns the first ImageView with a click listener, or null if there
     * is none.
     */
    private fun clickableImage(root: View): ImageView? {
        if (root is ImageView && root.hasOnClickListeners()) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) clickableImage(root.getChildAt(i))?.let { return it }
        return null
    }

    /** Main screen -> a banner that opens a chat with a user -> the chat's gift button -> a rose -> sent: the server charges it and the chat shows the gift. */
    @Test
    fun giftInAOneToOneChat() {
        // Both banners carry skipType 2 and skipUri "acc11". Whichever clickable image bannerHome
        // shows is tapped.
        backend.on("fetchRoomBannerPage", arrayListOf(
            Gson().fromJson("""{"name":"Say hi","imageUrl":"https://img.example/b1.png","skipType":2,"skipUri":"acc11"}""", HiRoomBannerEntity::class.java),
            Gson().fromJson("""{"name":"Say hi too","imageUrl":"https://img.example/b2.png","skipType":2,"skipUri":"acc11"}""", HiRoomBannerEntity::class.java),
        ))
        val main = AppDriver.startMain()
        var banner: ImageView? = null
        AppDriver.idleUntil { banner = main.findViewById<View>(R.id.bannerHome)?.let(::clickableImage); banner != null }
        assertNotNull("the Hot list shows no banner", banner)
        AppDriver.tap(banner!!)
        AppDriver.idle()
        // The chat's start is read from the application's shadow, not main's.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NIMMessageActivity::class.java.name, started?.component?.className)
        // The captured intent is launched by hand through setup(), so the chat reaches the resumed
        // state with the banner's extras.
        val chat = Robolectric.buildActivity(NIMMessageActivity::class.java, started).setup().get()

        sendRose(chat)
    }

    /** Main screen -> messages -> the family group chat -> its gift button -> a rose -> sent: the server charges it and the group shows the gift. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun giftInAGroupChat() {
        backend.on("fetchChatGroupDetail", HiChatGroupEntity(1L, 55L, 9001L, "acc7", "", "Family Ann", 0L, 0L))
        // The group has two members, Bob (acc8) and Cara (acc9).
        backend.on("fetchGroupMemberInfo", Gson().fromJson("""{"count":2,"list":[{"id":8,"yxAccid":"acc8","nickname":"Bob"},{"id":9,"yxAccid":"acc9","nickname":"Cara"}]}""", HiIChatGroupMemberEntity::class.java))
        val main = AppDriver.startMain()
        AppDriver.idleUntil { main.findViewById<View>(R.id.ivMsg) != null }
        AppDriver.tap(main.findViewById<View>(R.id.ivMsg)!!)
        val msg = AppDriver.next(main, HiMsgActivity::class.java)
        AppDriver.idleUntil { AppDriver.texts(msg).contains("Family Ann") }
        // The group chat is opened by clicking the label read from chatlogin_group_chat, not by a
        // hardcoded string.
        AppDriver.clickText(msg.window.decorView, msg.getString(R.string.chatlogin_group_chat))
        sendRose(AppDriver.next(msg, TeamNIMMessageActivity::class.java))
    }

    private fun sendRose(chat: FragmentActivity) {
        // AppDriver.word must read "Gift" on the chat's gift action.
        assertEquals("Gift", AppDriver.word(chat.findViewById<View>(R.id.actionGift)!!))
        AppDriver.tap(chat.findViewById<View>(R.id.actionGift)!!)
        val panel = AppDriver.dialog(chat, HiRoomChatChooseGiftDialog::class.java)
        // The panel fills asynchronously. giftCell returns null until a gift_ll_root cell showing
        // "10", the rose, exists.
        AppDriver.idleUntil { GameRoutes.giftCell(panel.requireView(), "10") != null }
        AppDriver.tap(GameRoutes.giftCell(panel.requireView(), "10")!!)
        // Stubbed after the rose is picked and before send is tapped, so the charge reply is in
        // place when the panel sends.
        backend.on("fetchRoomChatGift", gift(101, "Rose", 10))
        AppDriver.tap(panel.requireView().findViewById<View>(R.id.giftTvSendNew)!!)

        // The "Rose x 1" line appearing proves the send finished, so the request body can be read
        // next.
        AppDriver.idleUntil { AppDriver.findText(chat.window.decorView, "Rose x 1") != null }
        val body = backend.lastBody("fetchRoomChatGift")!!
        // The body is the failure message. It must carry giftId 101 and giftNum 1.
        assertTrue(body, body.contains("\"giftId\":101") && body.contains("\"giftNum\":1"))
        val line = AppDriver.findText(chat.window.decorView, "Rose x 1")!!
        AppDriver.assertWhole(line)
        assertTrue(AppDriver.contrast(line) >= 3.0)
    }
}
