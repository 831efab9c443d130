/*
 * Drives the app under Robolectric against a local BackendServer through the CP flows and the
 * photo album, all started from the app's own screens. Each test first sets the endpoint replies
 * it needs with backend.on, then walks activities and dialogs through AppDriver, and finally
 * checks both the views and the JSON bodies the app sent. Incoming CP applications are raised by
 * sending a custom notification through the NIM message service. setUp starts the server and seeds
 * the logged-in user's data, and tearDown shuts the server down.
 */
package com.talvono.voice.hibo.page.activity

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.room.RoomConfig
import backend.BackendServer
import com.google.gson.Gson
import com.netease.nimlib.LocalNim
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.common.entity.vpt.VptOssEntity
import com.talvono.common.entity.vpt.VptUserEntity
import com.talvono.library.entity.HiRoomChatGiftEntity
import com.talvono.mine.page.activity.HiFriendFansFollowerListActivity
import com.talvono.mine.page.activity.asAlice
import com.talvono.mine.page.activity.meTab
import com.talvono.mine.page.activity.at
import com.talvono.mine.page.activity.tapRow
import com.talvono.mine.page.activity.toastShown
import com.talvono.mine.page.fragment.HiMineFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.HoPhotoAlbumEntity
import com.talvono.voice.hibo.entity.UserDetailCpFriendEntity
import com.talvono.voice.hibo.entity.cp.CampaignCpRulesEntity
import com.talvono.voice.hibo.page.activity.room.HiRoomUserInfoDetailActivity
import com.talvono.voice.hibo.page.dialog.CpRuleDialog
import com.talvono.voice.hibo.page.dialog.HiApplyCpDialog
import com.talvono.voice.hibo.page.dialog.HiCampaignCpRulesDialog
import com.talvono.voice.hibo.page.dialog.HiRoomChatChooseGiftDialog
import com.talvono.voice.hibo.page.dialog.HiUnlockCpDialog
import com.talvono.voice.hibo.widget.game.GameRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

/** CP relations (apply, accept or refuse, rescind, rules, ranking) and adding a photo to my album, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class HiCpRelationsTest {

    /**
     * JUnit makes a new test-class instance for each test method, so every test gets its own
     * server and recorded requests.
     */
    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        // The friend count of 2 set here is what applyingForACpSendsAKeepsakeFromTheChat waits to
        // see in tvFriendsNum before it opens the friend list.
        backend.asAlice { friends = 2 }
        GameRoutes.resetGifts()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * The yxAccid is derived from the id, so user(42L, "Bob") gets "acc42". That matches the NIM
     * account put into LocalNim in the keepsake test.
     */
    private fun user(id: Long, name: String) = VptUserEntity().apply { userId = id; nickname = name; yxAccid = "acc$id"; regionId = 0 }

    /** Me tab -> my card -> my profile. */
    private fun myProfile(): HiRoomUserInfoDetailActivity {
        // The profile is started by the activity that hosts the Me fragment, so next is handed
        // that activity rather than the fragment.
        val me = meTab()
        AppDriver.tap(me.requireView().at<View>(R.id.userInfoLayout))
        return AppDriver.next(me.requireActivity(), HiRoomUserInfoDetailActivity::class.java)
    }

    private fun notify(content: String) {
        // The content is a JSON string that the app reads when the notification arrives. The tests
        // use it to raise an HiApplyCpDialog as if another user had applied.
        NIMClient.getService(MsgService::class.java).sendCustomNotification(CustomNotification().apply { this.content = content })
    }

    @Test
    fun anApplicationIsAcceptedAndAnotherRefused() {
        // Both endpoints reply with null, so the checks rely only on the request bodies and on the
        // toast.
        backend.on("acceptCp", null)
        backend.on("rejectCp", null)
        val main = AppDriver.startMain()

        // A cpType of 1 must produce the "form a CP relationship" wording. Carol's cpType of 2
        // below must produce the "friend relationship" wording instead.
        notify("""{"cpType":1,"userId":42,"nickname":"Bob"}""")
        val bob = AppDriver.dialog(main, HiApplyCpDialog::class.java)
        assertEquals("{ Bob }" + main.getString(R.string.hope_to_form_a_cp_relationship_with_you), bob.requireView().at<TextView>(R.id.descriptionText).text.toString())
        // Each of the three views must reach a contrast ratio of at least 3.0 as measured by
        // AppDriver.contrast.
        assertTrue(listOf(R.id.descriptionText, R.id.tvOk, R.id.tvCancel).all { AppDriver.contrast(bob.requireView().at(it)) >= 3.0 })
        AppDriver.tap(bob.requireView().at<View>(R.id.tvOk))
        assertTrue(AppDriver.idleUntil { backend.lastBody("acceptCp") != null })
        val accepted = backend.lastBody("acceptCp")!!
        // Accepting echoes back the applicant's userId and cpType from the notification, here 42
        // and 1.
        assertTrue(accepted, accepted.contains("\"userId\":42") && accepted.contains("\"cpType\":1"))
        assertTrue(AppDriver.idleUntil { toastShown(main.getString(R.string.agreed)) })

        notify("""{"cpType":2,"userId":43,"nickname":"Carol"}""")
        var carol: HiApplyCpDialog? = null
        // Bob's dialog may still be in the dialog list. Carol's is therefore found by identity
        // (not Bob's) and by having a view already created.
        AppDriver.idleUntil { carol = AppDriver.dialogs(main).filterIsInstance<HiApplyCpDialog>().firstOrNull { it !== bob && it.view != null }; carol != null }
        assertTrue(AppDriver.texts(carol!!.requireView()).toString(), AppDriver.findText(carol!!.requireView(), "{ Carol }" + main.getString(R.string.hope_to_form_a_friend_relationship_with_you)) != null)
        AppDriver.tap(carol!!.requireView().at<View>(R.id.tvCancel))
        assertTrue(AppDriver.idleUntil { backend.lastBody("rejectCp") != null })
        assertTrue(backend.lastBody("rejectCp")!!.contains("\"userId\":43"))
        // Refusing Carol must not add another accept call, so exactly one acceptCp request from
        // Bob remains.
        assertEquals(1, backend.requests("acceptCp").size)
    }

    @Test
    fun applyingForACpSendsAKeepsakeFromTheChat() {
        // Bob and Carol are the two friends the list shows, and Bob's detail is served for the
        // profile opened from his row.
        backend.on("fetchVptUsers", arrayListOf(user(42L, "Bob"), user(43L, "Carol")))
        backend.on("fetchVptUserInfo", user(42L, "Bob"))
        backend.on("fetchTradeTypes", GameRoutes.coins(5000))
        // The ring has cpKeepsakeFlag 1 and price 520, while the rose has flag 0 and price 10. The
        // CP tab is expected to show the ring and hide the rose.
        val ring = Gson().fromJson(
            """{"id":301,"giftName":"Ring","giftImg":"https://img.example/301.png","giftSmallImg":"https://img.example/301-s.png","giftPrice":520,
               "giftType":5,"cpKeepsakeFlag":1,"fdKeepsakeFlag":0,"weekListGiftFlag":0,"isChoose":false,"giftNum":1}""", HiRoomChatGiftEntity::class.java)
        val rose = Gson().fromJson(
            """{"id":101,"giftName":"Rose","giftImg":"https://img.example/101.png","giftSmallImg":"https://img.example/101-s.png","giftPrice":10,
               "giftType":1,"cpKeepsakeFlag":0,"fdKeepsakeFlag":0,"weekListGiftFlag":0,"isChoose":false,"giftNum":1}""", HiRoomChatGiftEntity::class.java)
        backend.on("fetchRoomChatGiftList", arrayListOf(rose, ring))
        // The server's reply to sending is the ring itself, which the chat then renders as "Ring x
        // 1".
        backend.on("sendRoomChatMessage", ring)
        // This registers Bob's NIM account locally with an extension carrying userId 42. The gift
        // request later addresses the user id 42.
        LocalNim.get().putUser(NimUserInfo("acc42", "Bob", null, "{\"userId\":42}"))
        val me = meTab()
        AppDriver.idleUntil { me.requireView().at<TextView>(R.id.tvFriendsNum).text.toString() == "2" }
        AppDriver.tap(me.requireView().at<View>(R.id.llFriends))
        val friends = AppDriver.next(me.requireActivity(), HiFriendFansFollowerListActivity::class.java)
        tapRow(friends.at(R.id.rvRelationList), "Bob")
        val profile = AppDriver.next(friends, HiRoomUserInfoDetailActivity::class.java)
        assertTrue(AppDriver.idleUntil { profile.at<TextView>(R.id.tvNickName).text.toString() == "Bob" })

        AppDriver.tap(profile.at<View>(R.id.llSayHi))
        val chat = AppDriver.next(profile, NIMMessageActivity::class.java)
        assertEquals("Gift", AppDriver.word(chat.at(R.id.actionGift)))
        AppDriver.tap(chat.at<View>(R.id.actionGift))
        val panel = AppDriver.dialog(chat, HiRoomChatChooseGiftDialog::class.java)
        // The test waits for the rose's price "10" on the default tab so the panel has loaded
        // before it switches to tvCp.
        assertTrue(AppDriver.idleUntil { GameRoutes.giftCell(panel.requireView(), "10") != null })
        AppDriver.tap(panel.requireView().at<View>(R.id.tvCp))
        assertTrue(AppDriver.idleUntil { AppDriver.findText(panel.requireView(), "520") != null })
        assertTrue(AppDriver.findText(panel.requireView(), "Rose") == null)
        AppDriver.tap(GameRoutes.giftCell(panel.requireView(), "520")!!)
        AppDriver.tap(panel.requireView().at<View>(R.id.giftTvSendNew))

        assertTrue(AppDriver.idleUntil { backend.lastBody("sendRoomChatMessage") != null })
        val body = backend.lastBody("sendRoomChatMessage")!!
        // The gift id is 301, and the recipient is sent as a one-element array [42], not as a bare
        // number.
        assertTrue(body, body.contains("\"giftId\":301") && body.contains("\"userId\":[42]"))
        assertTrue(AppDriver.idleUntil { AppDriver.findText(chat.window.decorView, "Ring x 1") != null })
    }

    @Test
    fun rescindingMyCpFromMyProfile() {
        // The current level is 2 and the next level is 3, so tvNextLv must read "LV3". cpNickname
        // "Bob" fills the right-hand name.
        backend.on("fetchCpFriendDetail", Gson().fromJson(
            """{"friends":1,"followers":2,"following":3,"cpInfo":{"userId":7,"cpUserId":42,"nickname":"Alice","cpNickname":"Bob","becomeCpTime":1700000000000,
               "nowGrowthValue":300,"nowLevel":{"userLevel":2,"icon":"http://img/lv2.png"},"nextLevel":{"userLevel":3,"startGrowthValue":1000}}}""",
            UserDetailCpFriendEntity::class.java))
        backend.on("unfollowRoomUser", null)
        backend.on("fetchVptUserInfo", user(7L, "Alice"))
        val profile = myProfile()
        assertTrue(AppDriver.idleUntil { profile.at<TextView>(R.id.tvRightName).text.toString() == "Bob" })
        assertEquals("LV3", profile.at<TextView>(R.id.tvNextLv).text.toString())
        // The number of detail loads so far is kept so that a reload after a successful rescind
        // can be detected.
        val loads = backend.requests("fetchCpFriendDetail").size
        AppDriver.tap(profile.at<View>(R.id.rlUnlockCp))
        val unlock = AppDriver.dialog(profile, HiUnlockCpDialog::class.java)
        AppDriver.tap(unlock.requireView().at<View>(R.id.tvConfirm))
        assertTrue(AppDriver.idleUntil { backend.lastBody("unfollowRoomUser") != null })
        // The rescind goes to unfollowRoomUser with the partner's cpUserId 42, not with the
        // viewer's own userId 7.
        assertTrue(backend.lastBody("unfollowRoomUser")!!, backend.lastBody("unfollowRoomUser")!!.contains("\"userId\":42"))
        assertTrue(AppDriver.idleUntil { toastShown(profile.getString(R.string.unlocked_success)) })
        // A further fetchCpFriendDetail request after the success toast shows that the profile
        // refreshes its CP data.
        assertTrue(AppDriver.idleUntil { backend.requests("fetchCpFriendDetail").size > loads })
    }

    @Test
    fun cpRankingFromHomeAndRulesFromMyProfile() {
        // The activity domain points at the test backend, so the ranking page URL is this domain
        // followed by RoomConfig's cpRankingPath.
        val act = System.getProperty("hibo.baseUrl") + "act/"
        backend.on("fetchConfigByKey", HiConfigByKeyEntity().apply { act_domain = act })
        backend.on("fetchCampaignCpRules", arrayListOf(
            CampaignCpRulesEntity().apply { userLevel = 1; startGrowthValue = 0; endGrowthValue = 99 },
            CampaignCpRulesEntity().apply { userLevel = 2; startGrowthValue = 100; endGrowthValue = 499 }))
        val main = AppDriver.startMain()
        var cp: View? = null
        // rlCp is looked up repeatedly because the home screen may not have inflated it right
        // after start.
        AppDriver.idleUntil { cp = main.findViewById(R.id.rlCp); cp != null }
        AppDriver.tap(cp!!)
        val ranking = AppDriver.next(main, CommonWebViewActivity::class.java)
        val web = ranking.at<WebView>(R.id.webview)
        assertTrue(AppDriver.idleUntil { shadowOf(web).lastLoadedUrl != null })
        assertEquals(act + RoomConfig.instance.cpRankingPath, shadowOf(web).lastLoadedUrl)
        // Finishing the ranking page returns to the main activity, whose bottom bar is used next.
        ranking.finish()

        AppDriver.tap(main.at<View>(R.id.llHomeMe))
        var me: HiMineFragment? = null
        // The test waits until HiMineFragment exists and has a view before tapping inside it.
        AppDriver.idleUntil { me = main.supportFragmentManager.fragments.filterIsInstance<HiMineFragment>().firstOrNull(); me?.view != null }
        AppDriver.tap(me!!.requireView().at<View>(R.id.userInfoLayout))
        val profile = AppDriver.next(main, HiRoomUserInfoDetailActivity::class.java)
        AppDriver.tap(profile.at<View>(R.id.tvCpQuestion))
        val rules = AppDriver.dialog(profile, HiCampaignCpRulesDialog::class.java)
        val table = rules.requireView().at<RecyclerView>(R.id.cpRuleFormRecyclerView)
        // The level-2 rule is shown as its start and end growth values, 100 and 499, joined as
        // "100 - 499".
        assertTrue(AppDriver.texts(table).toString(), AppDriver.idleUntil { AppDriver.findText(table, "100 - 499") != null })
        // Each body is read from a clone, so the recorded buffer stays readable for other checks.
        assertTrue(backend.requests("fetchCampaignCpRules").any { it.body.clone().readUtf8().contains("\"type\":1") })
    }

    @Test
    fun myAlbumAddsAPhoto() {
        // These two photos give a title of "2". The grid then holds three children, the extra one
        // being at position 0, where the photo is picked.
        val first = listOf(HoPhotoAlbumEntity().apply { id = 11; imageUrl = "http://img/11.png" }, HoPhotoAlbumEntity().apply { id = 12; imageUrl = "http://img/12.png" })
        backend.on("fetchPhotoAlbumList", first)
        // The host is the base URL with the trailing slash trimmed, so the upload is directed at
        // the test backend.
        backend.on("fetchVptOss", VptOssEntity().apply { host = System.getProperty("hibo.baseUrl")!!.trimEnd('/'); policy = "p"; signature = "s"; accessid = "a" })
        backend.on("uploadRequestBody", null)
        backend.on("addPhoto", null)
        val profile = myProfile()
        AppDriver.tap(profile.at<View>(R.id.ivPhotoAlbum))
        val album = AppDriver.next(profile, HiPhotoAlbumActivity::class.java)
        assertTrue(AppDriver.idleUntil { album.at<TextView>(R.id.tvTitle).text.toString() == "2" })
        val grid = album.at<RecyclerView>(R.id.recyclerView)
        assertTrue(AppDriver.idleUntil { grid.childCount == 3 })
        // The list reply is replaced before picking, so the reload after addPhoto returns three
        // photos, which gives title "3" and four grid children.
        backend.on("fetchPhotoAlbumList", first + HoPhotoAlbumEntity().apply { id = 13; imageUrl = "http://img/13.png" })
        val photo = AppDriver.pickPhoto(grid.getChildAt(0), "album")
        assertTrue(AppDriver.idleUntil { backend.lastBody("addPhoto") != null })
        // The add request must name the picked file, which links the upload to the album entry.
        assertTrue(backend.lastBody("addPhoto")!!, backend.lastBody("addPhoto")!!.contains(photo.name))
        assertTrue(AppDriver.idleUntil { album.at<TextView>(R.id.tvTitle).text.toString() == "3" })
        assertTrue(AppDriver.idleUntil { grid.childCount == 4 })
    }

    /** The question mark on my CP list shows the CP rules. */
    @Test
    fun questionMarkOnMyCpListShowsTheCpRules() {
        // This test sets no replies of its own and relies on the defaults set up in setUp.
        val profile = myProfile()
        AppDriver.tap(profile.at<View>(R.id.llCpMore))
        val cps = AppDriver.next(profile, HiMyMoreCpActivity::class.java)
        assertEquals("Rules", AppDriver.word(cps.at(R.id.ivQuestion)))
        AppDriver.tap(cps.at<View>(R.id.ivQuestion))
        val rules = AppDriver.dialog(cps, CpRuleDialog::class.java)
        // The rules dialog must show exactly these two strings, in this order.
        assertEquals(listOf(cps.getString(R.string.cp_rules), cps.getString(R.string.cp_pairing_rules)), AppDriver.texts(rules.requireView()))
    }
}
