/*
 * Walks the Me tab's settings, sign-out, block list, language, feedback, visitors and message
 * board from the app's start. The walk runs against the canned login that asAlice registers in
 * setUp. Each test registers its replies, opens the Me tab through meTab, taps rows through tapRow
 * or AppDriver, and checks the recorded request bodies and the screens or started intents that
 * result. The default locale is captured when each test instance is built and restored in
 * tearDown, because choosing a language changes the process-wide default.
 */
package com.talvono.mine.page.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.LoginManager2
import backend.BackendServer
import com.talvono.common.entity.vpt.VptUserEntity
import com.talvono.common.page.dialog.ConfirmDialog
import com.talvono.login.page.activity.HiLoginActivity
import com.talvono.mine.entity.FeedBackRecordDetailEntity
import com.talvono.mine.entity.FeedBackRecordEntity
import com.talvono.mine.entity.MyVisitorListEntity
import com.talvono.mine.entity.MyVisitorStatEntity
import com.talvono.mine.page.dialog.HiChooseLanguageDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.activity.HiLeaveMessageActivity
import com.talvono.voice.hibo.page.activity.HiWelcomeActivity
import com.talvono.voice.hibo.entity.UserMessageEntity
import com.talvono.voice.hibo.page.activity.room.HiRoomUserInfoDetailActivity
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

/** The Me tab's settings, language, block list, feedback and visitors, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class HiMeSettingsTest {

    private val backend = BackendServer()
    /**
     * Captured when the test instance is built, before any test can change the locale.
     */
    private var locale: Locale = Locale.getDefault()

    @Before
    fun setUp() {
        backend.start()
        backend.asAlice()
    }

    @After
    fun tearDown() {
        // Restoring the locale before shutdown keeps the Turkish locale from reaching later tests
        // in the same process.
        Locale.setDefault(locale)
        backend.shutdown()
    }

    private fun settings(): HiSettingActivity {
        val me = meTab()
        AppDriver.tap(me.requireView().at<View>(R.id.llSetting))
        return AppDriver.next(me.requireActivity(), HiSettingActivity::class.java)
    }

    @Test
    fun signingOutGoesBackToTheLoginScreen() {
        val settings = settings()
        // Counts the visible SwitchCompat direct children of a settings row: the version row must
        // have none and the gift notification row exactly one.
        fun switches(row: Int) = settings.at<ViewGroup>(row).let { item -> (0 until item.childCount).map { item.getChildAt(it) }.count { it is SwitchCompat && it.isShown } }
        assertEquals(0, switches(R.id.itemVersion))
        assertEquals(1, switches(R.id.itemGiftsNotification))
        AppDriver.tap(settings.at<View>(R.id.tvSignOut))
        val confirm = AppDriver.dialog(settings, ConfirmDialog::class.java)
        assertEquals(settings.getString(R.string.sign_out_msg), confirm.requireView().at<TextView>(R.id.tvMessage).text.toString())
        AppDriver.tap(confirm.requireView().at<View>(R.id.tvConfirm))
        AppDriver.idle()
        // Signing out must clear the stored login entity, so a fresh launch leads to the login
        // screen.
        assertNull(LoginManager2.getInstance().loginEntity)
        val welcome = AppDriver.launch()
        AppDriver.next(welcome, HiLoginActivity::class.java)
    }

    @Test
    fun blockListUnblocksAUser() {
        backend.on("fetchVptUsers", arrayListOf(VptUserEntity().apply { userId = 42L; nickname = "Bob" }, VptUserEntity().apply { userId = 43L; nickname = "Carol" }))
        backend.on("unBindUserRelation", null)
        val settings = settings()
        AppDriver.tap(settings.at<View>(R.id.itemBlackList))
        val list = AppDriver.next(settings, HiFriendFansFollowerListActivity::class.java)
        // The block list is the relation list whose fetch body carries relationType 3.
        assertTrue(AppDriver.idleUntil { backend.lastBody("fetchVptUsers")?.contains("\"relationType\":3") == true })
        val rows = list.at<RecyclerView>(R.id.rvRelationList)
        assertTrue(AppDriver.idleUntil { AppDriver.findText(rows, "Carol") != null })
        var row: View = AppDriver.findText(rows, "Carol")!!
        // Climbs from the matched text view up to the row that is a direct child of the list, so
        // ivKickOut is looked up in the right row.
        while (row.parent !== rows) row = row.parent as View
        AppDriver.tap(row.at<View>(R.id.ivKickOut))
        assertTrue(AppDriver.idleUntil { backend.lastBody("unBindUserRelation") != null })
        val body = backend.lastBody("unBindUserRelation")!!
        // The unbind request must name user 43 and keep relationType 3.
        assertTrue(body, body.contains("\"targetUserId\":43") && body.contains("\"relationType\":3"))
    }

    @Test
    fun choosingALanguageRestartsInIt() {
        val me = meTab()
        tapRow(me.requireView().at(R.id.rvMe), me.getString(R.string.language))
        val dialog = AppDriver.dialog(me.requireActivity(), HiChooseLanguageDialog::class.java)
        val options = AppDriver.texts(dialog.requireView())
        assertTrue(options.toString(), options.containsAll(listOf("English", "Arabic", "Turkey", "Urdu", "Hindi", "Indonesian", "German", "Vietnamese")))
        // The Arabic and Vietnamese options must each have a contrast ratio of at least 3.0.
        assertTrue(listOf("Arabic", "Vietnamese").all { AppDriver.contrast(AppDriver.findText(dialog.requireView(), it)!!) >= 3.0 })
        AppDriver.clickText(dialog.requireView(), "Turkey")
        assertEquals(Locale("tr", "TR"), Locale.getDefault())
        val restart = shadowOf(me.requireActivity()).nextStartedActivity
        assertEquals(HiWelcomeActivity::class.java.name, restart?.component?.className)
        // The restart intent must target the welcome screen and have FLAG_ACTIVITY_CLEAR_TASK set,
        // checked by masking the flags.
        assertTrue(restart!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun feedbackIsSentAndItsRepliesRead() {
        backend.on("submitModify", null)
        backend.on("fetchFeedBackRecords", arrayListOf(
            FeedBackRecordEntity("app freezes", 1700000000000, "a@b.c", "", 1, 1, 5L),
            FeedBackRecordEntity("cannot log in", 1700000000000, "a@b.c", "", 0, 2, 6L)))
        backend.on("fetchFeedBackDetails", arrayListOf(
            FeedBackRecordDetailEntity("We are looking into it", 1700000100000),
            FeedBackRecordDetailEntity("Fixed in the next version", 1700000200000)))
        val me = meTab()
        tapRow(me.requireView().at(R.id.rvMe), me.getString(R.string.feedback))
        val feedback = AppDriver.next(me.requireActivity(), HiFeedbackActivity::class.java)
        // This category is expected to be sent as "type":2 in the submitted body.
        tapRow(feedback.at(R.id.rvClassify), "Account problem")
        feedback.at<EditText>(R.id.etContent).setText("cannot log in")
        feedback.at<EditText>(R.id.etEmail).setText("a@b.c")
        AppDriver.tap(feedback.at<View>(R.id.tvSubmit))
        assertTrue(AppDriver.idleUntil { backend.lastBody("submitModify") != null })
        val body = backend.lastBody("submitModify")!!
        assertTrue(body, body.contains("cannot log in") && body.contains("a@b.c") && body.contains("\"type\":2"))
        // A successful submit closes the feedback screen, so the test opens feedback again to
        // reach the records.
        assertTrue(AppDriver.idleUntil { feedback.isFinishing })

        tapRow(me.requireView().at(R.id.rvMe), me.getString(R.string.feedback))
        val again = AppDriver.next(me.requireActivity(), HiFeedbackActivity::class.java)
        AppDriver.tap(again.at<View>(R.id.tvRecord))
        val records = AppDriver.next(again, HiFeedBackRecordActivity::class.java)
        tapRow(records.at(R.id.rvRecord), "app freezes")
        val detail = AppDriver.next(records, HiFeedBackRecordDetailActivity::class.java)
        // The tapped record's last constructor argument, 5, must be sent as its id in the details
        // request.
        assertTrue(AppDriver.idleUntil { backend.lastBody("fetchFeedBackDetails")?.contains("\"id\":5") == true })
        assertTrue(AppDriver.idleUntil { AppDriver.findText(detail.at(R.id.rvReply), "Fixed in the next version") != null })
    }

    @Test
    fun feedbackWithoutAnEmailIsRefused() {
        val me = meTab()
        tapRow(me.requireView().at(R.id.rvMe), me.getString(R.string.feedback))
        val feedback = AppDriver.next(me.requireActivity(), HiFeedbackActivity::class.java)
        tapRow(feedback.at(R.id.rvClassify), "Account problem")
        feedback.at<EditText>(R.id.etContent).setText("cannot log in")
        AppDriver.tap(feedback.at<View>(R.id.tvSubmit))
        AppDriver.idle()
        assertTrue(toastShown(feedback.getString(R.string.email_empty)))
        // Without an email the refusal toast shows, and no submitModify request may be recorded at
        // all.
        assertTrue(backend.requests("submitModify").isEmpty())
    }

    @Test
    fun myVisitorsAreListedAndOpenTheirProfiles() {
        backend.on("fetchVisitorStat", MyVisitorStatEntity().apply { todayNum = 1; totalNum = 2 })
        backend.on("fetchVisitorList", arrayListOf(
            MyVisitorListEntity().apply { userId = 42L; nickname = "Bob"; visitTime = 1700000000000 },
            MyVisitorListEntity().apply { userId = 43L; nickname = "Carol"; visitTime = 1700000100000 }))
        val me = meTab()
        tapRow(me.requireView().at(R.id.rvMe), me.getString(R.string.my_visitor))
        val visitors = AppDriver.next(me.requireActivity(), HiMyVisitorActivity::class.java)
        assertEquals("Back", AppDriver.word(visitors.findViewById(R.id.tvBackIcon)!!))
        assertTrue(AppDriver.idleUntil { AppDriver.findText(visitors.window.decorView, "Carol") != null })
        // The total line is the total string, one space, and totalNum 2.
        assertTrue(AppDriver.texts(visitors).toString(), AppDriver.texts(visitors).contains("${visitors.getString(R.string.total)} 2"))
        tapRow(visitors.window.decorView, "Carol")
        // The profile intent is read from the shadow instead of being launched; KEY_USER_ID must
        // be the tapped visitor's userId, 43.
        val profile = shadowOf(visitors).nextStartedActivity
        assertEquals(HiRoomUserInfoDetailActivity::class.java.name, profile?.component?.className)
        assertEquals(43L, profile!!.getLongExtra("KEY_USER_ID", 0L))
    }
    @Test
    fun myBoardListsMessagesAndDeletesOne() {
        backend.on("fetchUserMessages", arrayListOf(
            UserMessageEntity().apply { id = 1; content = "first!"; nickname = "Bob"; likeNum = 2 },
            UserMessageEntity().apply { id = 2; content = "spam here"; nickname = "Carol"; likeNum = 0 }))
        backend.on("deleteUserMessage", null)
        val me = meTab()
        tapRow(me.requireView().at(R.id.rvMe), me.getString(R.string.leave_message))
        val board = AppDriver.next(me.requireActivity(), HiLeaveMessageActivity::class.java)
        // The board must fetch messages for user id 7 from the login reply.
        assertTrue(AppDriver.idleUntil { backend.lastBody("fetchUserMessages")?.contains("\"userId\":7") == true })
        val rows = board.at<RecyclerView>(R.id.recyclerView)
        assertTrue(AppDriver.idleUntil { AppDriver.findText(rows, "spam here") != null })
        var row: View = AppDriver.findText(rows, "spam here")!!
        while (row.parent !== rows) row = row.parent as View
        // Deleting needs a long press on the row, then a confirm in the ConfirmDialog.
        AppDriver.tap(row, longPress = true)
        AppDriver.tap(AppDriver.dialog(board, ConfirmDialog::class.java).requireView().at<View>(R.id.tvConfirm))
        assertTrue(AppDriver.idleUntil { backend.lastBody("deleteUserMessage") != null })
        assertTrue(backend.lastBody("deleteUserMessage")!!.contains("\"id\":2"))
        // After the delete request for id 2, the row must also disappear from the list.
        assertTrue(AppDriver.idleUntil { AppDriver.findText(rows, "spam here") == null })
    }
}
