/*
 * Drives a user's profile screen and the screens it opens: follow, the followed room, medals after
 * a recreate, the supporter list, CP unlocking, the message board, report, block and the photo
 * album. Each test starts the backend stub, sets it up as Alice with two friends, and registers
 * responses for the calls it will trigger before navigating. bobsProfile is the common route from
 * the Me tab through the friends list to Bob's profile (user 42), and it returns once his nickname
 * shows. Tests about my own profile go through the Me tab's user card instead. Assertions read
 * request bodies from the stub by call name.
 */
package com.talvono.voice.hibo.page.activity.room

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.talvono.common.entity.vpt.VptUserCpInfoVo
import com.talvono.common.entity.vpt.VptUserEntity
import com.talvono.common.page.dialog.ConfirmBottomDialog
import com.talvono.common.page.dialog.ConfirmDialog
import com.talvono.mine.entity.VptMedalDetailEntity
import com.talvono.mine.page.activity.HiFriendFansFollowerListActivity
import com.talvono.mine.page.activity.asAlice
import com.talvono.mine.page.activity.meTab
import com.talvono.mine.page.activity.at
import com.talvono.mine.page.activity.tapRow
import com.talvono.mine.page.activity.toastShown
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.HoPhotoAlbumEntity
import com.talvono.voice.hibo.entity.UserDetailCpFriendEntity
import com.talvono.voice.hibo.entity.UserMessageEntity
import com.talvono.voice.hibo.entity.vpt.VptFollowRoomEntity
import com.talvono.voice.hibo.entity.vpt.VptSupporterListBean
import com.talvono.voice.hibo.page.activity.HiMyMoreCpActivity
import com.talvono.voice.hibo.page.activity.HiPhotoAlbumActivity
import com.talvono.voice.hibo.page.activity.HiReportActivity
import com.talvono.voice.hibo.page.activity.HiSupportListActivity
import com.talvono.voice.hibo.page.dialog.HiLeaveMessageDialog
import com.talvono.voice.hibo.page.dialog.HiUnlockCpDialog
import com.talvono.voice.hibo.page.fragment.HiUserInfoGiftWallFragment
import com.talvono.voice.hibo.page.fragment.HiUserInfoMomentsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

/** A user's profile, reached from the Me tab (my card, or my friends list), and the screens it leads to. */
@RunWith(RobolectricTestRunner::class)
class HiUserProfileTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        // friends = 2 is the value bobsProfile waits for on the Me tab's friend count before it
        // taps the friends entry.
        backend.asAlice { friends = 2 }
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * The profile text is derived from the name, so Bob gives "Bob's words", the text the first
     * test expects in tvDesc; yxAccid follows the id, so Bob gets acc42.
     */
    private fun user(id: Long, name: String) = VptUserEntity().apply { userId = id; nickname = name; personalProfile = "$name's words"; yxAccid = "acc$id" }

    /** Me tab -> friends -> Bob's row -> Bob's profile. */
    private fun bobsProfile(relations: Boolean = true): HiRoomUserInfoDetailActivity {
        // The list holds both Bob and Carol, so tapRow must pick Bob's row by its name;
        // fetchVptUserInfo answers with Bob whatever id is asked, and the first test checks that
        // the request carried 42.
        backend.on("fetchVptUsers", arrayListOf(user(42L, "Bob"), user(43L, "Carol")))
        backend.on("fetchVptUserInfo", user(42L, "Bob"))
        // With relations set to false no fetchCpFriendDetail answer is registered;
        // anEmptyReportIsRefused uses this and then checks that frTopHeader1 is not shown.
        if (relations) backend.on("fetchCpFriendDetail", UserDetailCpFriendEntity().apply { friends = 4; followers = 9; following = 6; followed = 0 })
        val me = meTab()
        // Waits until the Me tab shows Alice's friend count of 2, so its data has loaded before
        // the friends entry is tapped.
        AppDriver.idleUntil { me.requireView().at<TextView>(R.id.tvFriendsNum).text.toString() == "2" }
        AppDriver.tap(me.requireView().at<View>(R.id.llFriends))
        val friends = AppDriver.next(me.requireActivity(), HiFriendFansFollowerListActivity::class.java)
        tapRow(friends.at(R.id.rvRelationList), "Bob")
        val profile = AppDriver.next(friends, HiRoomUserInfoDetailActivity::class.java)
        // The result of idleUntil is asserted, so the helper fails right here if Bob's name never
        // appears.
        assertTrue(AppDriver.idleUntil { profile.at<TextView>(R.id.tvNickName).text.toString() == "Bob" })
        return profile
    }

    @Test
    fun aFriendsProfileShowsTheirCardMedalsAndFollows() {
        backend.on("fetchMedalDetails", listOf(VptMedalDetailEntity(), VptMedalDetailEntity()))
        backend.on("fetchPhotoAlbumList", listOf(HoPhotoAlbumEntity().apply { id = 1; imageUrl = "http://img/1.png" }, HoPhotoAlbumEntity().apply { id = 2; imageUrl = "http://img/2.png" }))
        backend.on("bindUserRelation", null)
        val profile = bobsProfile()
        assertEquals("Bob's words", profile.at<TextView>(R.id.tvDesc).text.toString())
        // 9 is the followers value from the CP friend detail that bobsProfile registers.
        assertTrue(AppDriver.idleUntil { profile.at<TextView>(R.id.tvFollowersNum).text.toString() == "9" })
        // Every header text view, plus the Followers label found by its text, must reach a
        // contrast of at least 3.0; the failure message lists the texts that fall short.
        val header = listOf(R.id.tvNickName, R.id.vptPrettyIdView, R.id.tvDesc, R.id.tvFollowersNum, R.id.tvLeftName, R.id.tvCpValue, R.id.tvRightName, R.id.tvCpQuestion)
            .map { profile.at<TextView>(it) } + AppDriver.findText(profile.window.decorView, profile.getString(R.string.followers))!!
        val faint = header.filter { AppDriver.contrast(it) < 3.0 }
        assertTrue(faint.joinToString { it.text }, faint.isEmpty())
        // The detail request must carry Bob's id, and opening the profile must also send at least
        // one saveVisitor request.
        assertTrue(backend.lastBody("fetchVptUserInfo")!!.contains("42"))
        assertTrue(backend.requests("saveVisitor").isNotEmpty())
        // The gift wall is taken as the first fragment of its type; two medal entities were
        // registered, so its list must reach two items.
        val medals = profile.supportFragmentManager.fragments.filterIsInstance<HiUserInfoGiftWallFragment>().first().requireView().at<RecyclerView>(R.id.recyclerView)
        assertTrue(AppDriver.idleUntil { medals.adapter?.itemCount == 2 })

        AppDriver.tap(profile.at<View>(R.id.llFollow))
        assertTrue(AppDriver.idleUntil { backend.lastBody("bindUserRelation") != null })
        // The follow body must name Bob, id 42, as the target; the body itself serves as the
        // failure message.
        assertTrue(backend.lastBody("bindUserRelation")!!, backend.lastBody("bindUserRelation")!!.contains("\"targetUserId\":42"))
        assertTrue(AppDriver.idleUntil { toastShown(profile.getString(R.string.followed)) })

        // roomId 9 and roomCode 9001 describe the followed room that the next tap should enter.
        backend.on("fetchFollowedRooms", VptFollowRoomEntity().apply { roomId = 9L; roomCode = "9001" })
        AppDriver.tap(profile.at<View>(R.id.llFollowHisRoom))
        var room: Intent? = null
        // nextStartedActivity removes each intent it returns, so the elvis keeps the last non-null
        // one, and the wait ends once that intent targets HiRoomActivity.
        AppDriver.idleUntil { room = shadowOf(profile).nextStartedActivity ?: room; room?.component?.className == HiRoomActivity::class.java.name }
        assertEquals(HiRoomActivity::class.java.name, room?.component?.className)
    }

    /** The system recreates Bob's profile (after a rotation, say): its medal tab asks for Bob's medals again, not user 0's. */
    @Test
    fun aRecreatedProfileStillShowsTheUsersMedals() {
        backend.on("fetchMedalDetails", listOf(VptMedalDetailEntity(), VptMedalDetailEntity()))
        val profile = bobsProfile()
        assertTrue(AppDriver.idleUntil { backend.requests("fetchMedalDetails").isNotEmpty() })
        // The count is taken before the recreate so that the fresh request can be told apart from
        // the first one.
        val before = backend.requests("fetchMedalDetails").size
        // recreate takes the activity through destroy and create again, as a configuration change
        // would; the new instance is the one checked afterwards.
        val again = AppDriver.controller(profile).recreate().get() as HiRoomUserInfoDetailActivity
        assertTrue(AppDriver.idleUntil { backend.requests("fetchMedalDetails").size > before })
        // The body is checked and not only the count: the repeated request must still carry userId
        // 42.
        assertTrue(backend.lastBody("fetchMedalDetails")!!, backend.lastBody("fetchMedalDetails")!!.contains("\"userId\":42"))
        val medals = again.supportFragmentManager.fragments.filterIsInstance<HiUserInfoGiftWallFragment>().first().requireView().at<RecyclerView>(R.id.recyclerView)
        assertTrue(AppDriver.idleUntil { medals.adapter?.itemCount == 2 })
    }

    @Test
    fun supportersListOpensASupportersProfile() {
        // There are two supporters, so tapRow has to choose Eve by her name; her id 51 is what the
        // opened profile must hold.
        backend.on("fetchSupporterList", arrayListOf(
            VptSupporterListBean().apply { id = 50L; nickname = "Dan" },
            VptSupporterListBean().apply { id = 51L; nickname = "Eve" }))
        val profile = bobsProfile()
        AppDriver.tap(profile.at<View>(R.id.llMoreSupport))
        val supporters = AppDriver.next(profile, HiSupportListActivity::class.java)
        // The supporter list is requested for Bob, so its body must contain 42.
        assertTrue(AppDriver.idleUntil { backend.lastBody("fetchSupporterList")?.contains("42") == true })
        tapRow(supporters.at(R.id.rvSupporterRank), "Eve")
        val eve = AppDriver.next(supporters, HiRoomUserInfoDetailActivity::class.java)
        assertEquals(51L, eve.userId)
    }

    @Test
    fun cpListShowsPairsAndUnlocksOne() {
        // Both pairs belong to Alice (user 7); Carol's pair has cpUserId 43, which the unlock
        // request must carry as userId.
        backend.on("fetchUserCpInfoList", arrayListOf(
            VptUserCpInfoVo().apply { userId = 7L; cpUserId = 42L; nickname = "Alice"; cpNickname = "Bob" },
            VptUserCpInfoVo().apply { userId = 7L; cpUserId = 43L; nickname = "Alice"; cpNickname = "Carol" }))
        backend.on("unfollowRoomUser", null)
        val me = meTab()
        // Tapping my own user card opens my profile, not Bob's.
        AppDriver.tap(me.requireView().at<View>(R.id.userInfoLayout))
        val profile = AppDriver.next(me.requireActivity(), HiRoomUserInfoDetailActivity::class.java)
        AppDriver.tap(profile.at<View>(R.id.llCpMore))
        val cps = AppDriver.next(profile, HiMyMoreCpActivity::class.java)
        val list = cps.at<RecyclerView>(R.id.rvCpMore)
        assertTrue(AppDriver.idleUntil { AppDriver.findText(list, "Carol") != null })
        var row: View = AppDriver.findText(list, "Carol")!!
        // Climbs from the Carol text up to the list's direct child, which is her row, so the
        // unlock icon is taken from that row and not from Bob's.
        while (row.parent !== list) row = row.parent as View
        AppDriver.tap(row.at<View>(R.id.ivUnlockCp))
        val unlock = AppDriver.dialog(cps, HiUnlockCpDialog::class.java)
        // The unlock dialog must mention 1000 in one of its texts; the dialog's texts serve as the
        // failure message.
        assertTrue(AppDriver.texts(unlock.requireView()).toString(), AppDriver.texts(unlock.requireView()).any { it.contains("1000") })
        AppDriver.tap(unlock.requireView().at<View>(R.id.tvConfirm))
        assertTrue(AppDriver.idleUntil { backend.lastBody("unfollowRoomUser") != null })
        // The unlock goes through unfollowRoomUser, and its body must carry Carol's id, 43.
        assertTrue(backend.lastBody("unfollowRoomUser")!!, backend.lastBody("unfollowRoomUser")!!.contains("\"userId\":43"))
        assertTrue(AppDriver.idleUntil { toastShown(cps.getString(R.string.unlocked_success)) })
    }

    @Test
    fun aLeftMessageIsSentAndShowsOnTheBoard() {
        backend.on("fetchUserMessages", arrayListOf<UserMessageEntity>())
        backend.on("saveUserMessage", null)
        val profile = bobsProfile()
        // Selects the fifth tab by its title, read from the activity's own tabTitles.
        AppDriver.clickText(profile.at(R.id.indicator), profile.tabTitles[4])
        val pager = profile.at<ViewPager>(R.id.viewPager)
        // computeScroll moves the pager's smooth scroll forward by hand; the fifth page sits at
        // scrollX = 4 × width, for example 4 × 1080 = 4320 on a pager 1080 px wide.
        AppDriver.idleUntil { pager.computeScroll(); pager.scrollX == 4 * pager.width }
        val board = profile.supportFragmentManager.fragments.filterIsInstance<HiUserInfoMomentsFragment>().first()
        val barrage = board.requireView().at<View>(R.id.barrageView)
        // With an empty message list, the barrage view must be hidden once the messages have been
        // fetched.
        assertTrue(AppDriver.idleUntil { backend.requests("fetchUserMessages").isNotEmpty() && barrage.visibility == View.GONE })
        AppDriver.tap(board.requireView().at<View>(R.id.tvLeaveMessage))
        val dialog = AppDriver.dialog(profile, HiLeaveMessageDialog::class.java)
        dialog.requireView().at<EditText>(R.id.etContent).setText("nice room")
        // Fetches are counted before sending, because the wait below looks for a new fetch after
        // the send.
        val before = backend.requests("fetchUserMessages").size
        AppDriver.tap(dialog.requireView().at<View>(R.id.tvSend))
        assertTrue(AppDriver.idleUntil { backend.requests("fetchUserMessages").size > before })
        // The saved message body must contain the text typed into the dialog.
        assertTrue(backend.lastBody("saveUserMessage")!!, backend.lastBody("saveUserMessage")!!.contains("nice room"))
    }

    @Test
    fun reportingAUserSendsTheReport() {
        backend.on("saveUserServiceRecord", null)
        val profile = bobsProfile()
        // The report and copy icons must carry these words before they are used.
        assertEquals("Report / Block", AppDriver.word(profile.at(R.id.ivRecord)))
        assertEquals("Copy", AppDriver.word(profile.at(R.id.ivCopy)))
        AppDriver.tap(profile.at<View>(R.id.ivRecord))
        val menu = AppDriver.dialog(profile, ConfirmBottomDialog::class.java)
        // The menu's rlBig area must show the single text Close and nothing else.
        assertEquals(listOf("Close"), AppDriver.texts(menu.requireView().at<View>(R.id.rlBig)))
        AppDriver.tap(menu.requireView().at<View>(R.id.tvOpiniton1))
        val report = AppDriver.next(profile, HiReportActivity::class.java)
        // tvOther selects the reason; with the typed text, the body must then carry feedbackType 4
        // and Bob's id as objectId.
        AppDriver.tap(report.at<View>(R.id.tvOther))
        report.at<EditText>(R.id.reportEtContent).setText("spam in my inbox")
        AppDriver.tap(report.at<View>(R.id.report_btn_submit))
        assertTrue(AppDriver.idleUntil { backend.lastBody("saveUserServiceRecord") != null })
        val body = backend.lastBody("saveUserServiceRecord")!!
        assertTrue(body, body.contains("spam in my inbox") && body.contains("\"objectId\":42") && body.contains("\"feedbackType\":4"))
        assertTrue(AppDriver.idleUntil { toastShown(report.getString(R.string.report_success)) })
        // A successful report closes the report screen.
        assertTrue(report.isFinishing)
    }

    @Test
    fun anEmptyReportIsRefused() {
        val profile = bobsProfile(relations = false)
        assertTrue(AppDriver.idleUntil { backend.requests("fetchCpFriendDetail").isNotEmpty() })
        // One more idle after the relation request, so the header has had its chance to appear
        // before it is checked.
        AppDriver.idle()
        assertFalse(profile.at<View>(R.id.frTopHeader1).isShown)
        AppDriver.tap(profile.at<View>(R.id.ivRecord))
        AppDriver.tap(AppDriver.dialog(profile, ConfirmBottomDialog::class.java).requireView().at<View>(R.id.tvOpiniton1))
        val report = AppDriver.next(profile, HiReportActivity::class.java)
        // Submitting with no reason and no text must show the report_content toast and send no
        // saveUserServiceRecord request.
        AppDriver.tap(report.at<View>(R.id.report_btn_submit))
        AppDriver.idle()
        assertTrue(toastShown(report.getString(R.string.report_content)))
        assertTrue(backend.requests("saveUserServiceRecord").isEmpty())
    }

    @Test
    fun blockingAUserSendsTheBlock() {
        backend.on("bindUserRelation", null)
        val profile = bobsProfile()
        AppDriver.tap(profile.at<View>(R.id.ivRecord))
        // tvOpiniton2 is the block choice; it asks for confirmation in a ConfirmDialog before any
        // request is made.
        AppDriver.tap(AppDriver.dialog(profile, ConfirmBottomDialog::class.java).requireView().at<View>(R.id.tvOpiniton2))
        AppDriver.tap(AppDriver.dialog(profile, ConfirmDialog::class.java).requireView().at<View>(R.id.tvConfirm))
        assertTrue(AppDriver.idleUntil { backend.lastBody("bindUserRelation") != null })
        // The block request must send relationType 3, and after the toast the profile closes.
        assertTrue(backend.lastBody("bindUserRelation")!!.contains("\"relationType\":3"))
        assertTrue(AppDriver.idleUntil { toastShown(profile.getString(R.string.blocked)) })
        assertTrue(profile.isFinishing)
    }

    @Test
    fun myAlbumDeletesAPhoto() {
        backend.on("fetchPhotoAlbumList", listOf(HoPhotoAlbumEntity().apply { id = 11; imageUrl = "http://img/11.png" }, HoPhotoAlbumEntity().apply { id = 12; imageUrl = "http://img/12.png" }))
        backend.on("removeRoomEntry", null)
        val me = meTab()
        AppDriver.tap(me.requireView().at<View>(R.id.userInfoLayout))
        val profile = AppDriver.next(me.requireActivity(), HiRoomUserInfoDetailActivity::class.java)
        AppDriver.tap(profile.at<View>(R.id.ivPhotoAlbum))
        val album = AppDriver.next(profile, HiPhotoAlbumActivity::class.java)
        // The album title shows the photo count, 2 for the two registered photos.
        assertTrue(AppDriver.idleUntil { album.at<TextView>(R.id.tvTitle).text.toString() == "2" })
        val grid = album.at<RecyclerView>(R.id.recyclerView)
        // Three children are awaited although two photos were registered; the child at index 1 is
        // taken as photo 12, and the delete request must carry that id.
        AppDriver.idleUntil { grid.childCount == 3 }
        AppDriver.tap(grid.getChildAt(1).at<View>(R.id.feed_iv_delete))
        assertTrue(AppDriver.idleUntil { backend.lastBody("removeRoomEntry") != null })
        assertTrue(backend.lastBody("removeRoomEntry")!!.contains("12"))
    }
}
