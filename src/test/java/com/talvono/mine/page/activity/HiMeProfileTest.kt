/*
 * Holds helpers that the other Me tab tests in this package share, along with the profile tests.
 * The helpers start the main screen, open the Me tab, tap list rows after scrolling them into
 * view, and detect toasts. setUp, asAlice and me() put a saved login and canned replies in place
 * before the Me tab opens. The profile test goes from Me tab to edit profile, drives the name,
 * gender, country and avatar editors in turn, then checks the submitted body and the approval
 * dialog. Each test registers its replies before the tap that triggers the request.
 */
package com.talvono.mine.page.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.talvono.voice.hibo.entity.vpt.VptHomeTagEntity
import com.talvono.common.entity.CountryRegionEntity
import com.talvono.common.entity.LoginEntity
import com.talvono.common.page.activity.SelectCountryActivity
import com.talvono.common.page.dialog.ConfirmDialog
import com.talvono.common.page.dialog.EditGenderDialog
import com.talvono.common.entity.vpt.VptOssEntity
import com.talvono.common.widget.SelfAvatarView
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.mine.entity.UserRoleEntity
import com.talvono.mine.page.fragment.HiMineFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.activity.HiMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

/** Taps the list row under [root] that shows [text] (the row of the innermost list holding it), as a user taps it. */
internal fun tapRow(root: View, text: String) {
    // A function rather than a value, so every use looks the row up again; scrolling may rebind or
    // replace the view.
    fun row() = AppDriver.row(root, text)
    // The row's direct parent must be a RecyclerView, otherwise the cast throws.
    val list = row().parent as RecyclerView
    // Scrolls to the row's adapter position and idles so layout settles before the tap.
    list.scrollToPosition(list.getChildAdapterPosition(row()))
    AppDriver.idle()
    AppDriver.tap(row())
}

/** Whether a toast showing [text] was shown, a plain one or a blankj one with its own view. */
internal fun toastShown(text: String): Boolean {
    AppDriver.idle()
    // Checks both the recorded toast texts and, for toasts that carry a view, every text inside
    // that view.
    return ShadowToast.showedToast(text) || shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { toast ->
        toast.view?.let { AppDriver.texts(it).contains(text) } == true
    }
}

/**
 * Non-null lookups: a missing id throws right away, failing the test at the step that expected the
 * view.
 */
internal fun <T : View> View.at(id: Int): T = findViewById<T>(id)!!
internal fun <T : View> Activity.at(id: Int): T = findViewById<T>(id)!!

/** Alice's saved login, her login reply and the home tags, as the Me tab tests start. */
internal fun BackendServer.asAlice(edit: LoginEntity.() -> Unit = {}) {
    on("fetchHomeTagList", arrayListOf(VptHomeTagEntity().apply { labelCode = "hot"; labelName = "Hot" }))
    AppDriver.saveLogin(nickname = "Alice")
    // edit runs last inside apply, so callers can override any field set before it.
    on("login", LoginEntity().apply { id = 7L; nickname = "Alice"; yxAccid = "acc7"; appToken = "app-token"; edit() })
}

/** Launcher -> main screen -> Me tab, once its page is shown. */
internal fun meTab(): HiMineFragment {
    // The Me page is reached by tapping llHomeMe. Its fragment view appears later, so the check
    // polls until a HiMineFragment exists with a view.
    val main = AppDriver.startMain()
    AppDriver.tap(main.at<View>(R.id.llHomeMe))
    var fragment: HiMineFragment? = null
    AppDriver.idleUntil { fragment = main.supportFragmentManager.fragments.filterIsInstance<HiMineFragment>().firstOrNull(); fragment?.view != null }
    // idleUntil's result is not checked here, so if no fragment ever appears the !! throws.
    return fragment!!
}

/** The Me tab from the app's start: my card and counts, and my profile edit. */
@RunWith(RobolectricTestRunner::class)
class HiMeProfileTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        backend.on("fetchHomeTagList", arrayListOf(VptHomeTagEntity().apply { labelCode = "hot"; labelName = "Hot" }))
        // The saved login's icon, user number and gender match the login reply that me() registers
        // later.
        AppDriver.saveLogin(nickname = "Alice") { icon = "http://img/a.png"; userNumber = 1001; gender = 2 }
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /** Main screen -> Me tab, with my user info answered. */
    private fun me(): Pair<HiMainActivity, HiMineFragment> {
        // The login reply supplies the card figures the first test checks: friends 3, followers 12
        // and the profile text.
        backend.on("login", LoginEntity().apply {
            id = 7L; nickname = "Alice"; icon = "http://img/a.png"; friends = 3; followers = 12; personalProfile = "hello there"
            yxAccid = "acc7"; appToken = "app-token"; userNumber = 1001; gender = 2
        })
        val fragment = meTab()
        return fragment.requireActivity() as HiMainActivity to fragment
    }

    @Test
    fun meTabShowsMyCardCountsBalanceAndRoleEntries() {
        backend.on("fetchTradeTypes", arrayListOf(
            HiTradeTypeEntity().apply { accountType = 2; balanceAmount = 250 },
            HiTradeTypeEntity().apply { accountType = 5; balanceAmount = 40 }))
        backend.on("fetchUserRole", UserRoleEntity(anchorRole = true, bdRole = false, countryRole = true, guildRole = false))
        val (_, fragment) = me()
        val root = fragment.requireView()
        // The card fills in later, so the test waits for the friend count before reading the other
        // card fields.
        assertTrue(AppDriver.idleUntil { root.at<TextView>(R.id.tvFriendsNum).text.toString() == "3" })
        assertEquals("Alice", root.at<TextView>(R.id.tvNickname).text.toString())
        assertEquals("12", root.at<TextView>(R.id.tvFollowersNum).text.toString())
        assertEquals("hello there", root.at<TextView>(R.id.tvPersonalProfile).text.toString())
        // Only a non-empty balance is awaited, not a particular amount from the trade types.
        AppDriver.idleUntil { root.at<TextView>(R.id.tvPointBalance).text.isNotEmpty() }
        println("== me: ${AppDriver.texts(root)} methods ${backend.methods()}")
        val agency = root.at<RecyclerView>(R.id.rvAgency)
        // With this role reply, the agency list is expected to show the country and my-income
        // entries.
        assertTrue(AppDriver.idleUntil { AppDriver.findText(agency, fragment.getString(R.string.country)) != null })
        assertTrue(AppDriver.texts(agency).contains(fragment.getString(R.string.my_income)))
    }

    @Test
    fun editProfileSavesNameGenderAndCountry() {
        backend.on("fetchCountryRegions", arrayListOf(
            CountryRegionEntity().apply { name = "Asia"; countryList = listOf(
                CountryRegionEntity.CountryEntity().apply { code = "PK"; tel = "92"; en = "Pakistan" },
                CountryRegionEntity.CountryEntity().apply { code = "IN"; tel = "91"; en = "India" }) },
            CountryRegionEntity().apply { name = "Europe"; countryList = listOf(
                CountryRegionEntity.CountryEntity().apply { code = "DE"; tel = "49"; en = "Germany" }) }))
        backend.on("submitPrivacy", null)
        // The upload host comes from the hibo.baseUrl system property, which the !! requires to be
        // set, with any trailing slash removed.
        backend.on("fetchVptOss", VptOssEntity().apply { host = System.getProperty("hibo.baseUrl")!!.trimEnd('/'); policy = "p"; signature = "s"; accessid = "a" })
        backend.on("uploadRequestBody", null)
        val (main, fragment) = me()
        tapRow(fragment.requireView().at(R.id.rvMe), fragment.getString(R.string.home_me_my_profile))
        val edit = AppDriver.next(main, HiEditProfileActivity::class.java)
        assertEquals("Alice", edit.at<TextView>(R.id.tvNickname).text.toString())

        AppDriver.tap(edit.at<View>(R.id.tvNickname))
        val alter = AppDriver.next(edit, HiAlterNameActivity::class.java)
        alter.at<EditText>(R.id.etContent).setText("Alice B")
        AppDriver.tap(alter.at<View>(R.id.tvSave))
        AppDriver.idle()
        // Saving the name closes the editor, and the edit screen must show the new name.
        assertEquals("Alice B", edit.at<TextView>(R.id.tvNickname).text.toString())

        AppDriver.tap(edit.at<View>(R.id.tvGender))
        val gender = AppDriver.dialog(edit, EditGenderDialog::class.java)
        AppDriver.tap(gender.requireView().at<View>(R.id.tvMale))
        AppDriver.idle()
        assertEquals(edit.getString(R.string.sex_male), edit.at<TextView>(R.id.tvGender).text.toString())

        AppDriver.tap(edit.at<View>(R.id.tvCountry))
        val select = AppDriver.next(edit, SelectCountryActivity::class.java)
        // Tapping the region row, then the llBig view of the "Asia" header, comes before the
        // country row for India can be tapped.
        tapRow(select.at(R.id.recyclerView), "Asia")
        val header = AppDriver.findText(select.at(R.id.recyclerView), "Asia")!!.parent as View
        AppDriver.tap(header.at<View>(R.id.llBig))
        tapRow(select.at(R.id.recyclerView), "India")
        assertTrue(select.isFinishing)
        // The selector's result is handed to the edit screen by hand through its shadow before the
        // country text is checked.
        shadowOf(edit).receiveResult(select.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        assertEquals("India", edit.at<TextView>(R.id.tvCountry).text.toString())

        // pickPhoto returns the picked file, whose name must later appear in the submitted body.
        val photo = AppDriver.pickPhoto(edit.at<SelfAvatarView>(R.id.sav_self).sivAvatar, "avatar")
        assertTrue(AppDriver.idleUntil { toastShown(edit.getString(R.string.upload_success)) })

        AppDriver.tap(edit.at<View>(R.id.edit_btn_confirm))
        assertTrue(AppDriver.idleUntil { backend.lastBody("submitPrivacy") != null })
        val body = backend.lastBody("submitPrivacy")!!
        // Male is expected as "gender":1, and the country is checked by its code IN rather than
        // its name.
        assertTrue(body, body.contains("Alice B") && body.contains("\"gender\":1") && body.contains("IN") && body.contains(photo.name))
        val approval = AppDriver.dialog(edit, ConfirmDialog::class.java)
        // The message and confirm texts must each have a contrast ratio of at least 3.0.
        assertTrue(listOf(R.id.tvMessage, R.id.tvConfirm).all { AppDriver.contrast(approval.requireView().at(it)) >= 3.0 })
        AppDriver.tap(approval.requireView().at<View>(R.id.tvConfirm))
        assertTrue(edit.isFinishing)
    }

    @Test
    fun anEmptyNicknameIsRefused() {
        val (main, fragment) = me()
        tapRow(fragment.requireView().at(R.id.rvMe), fragment.getString(R.string.home_me_my_profile))
        val edit = AppDriver.next(main, HiEditProfileActivity::class.java)
        AppDriver.tap(edit.at<View>(R.id.tvNickname))
        val alter = AppDriver.next(edit, HiAlterNameActivity::class.java)
        // A name made only of spaces counts as empty: the refusal toast must show and the name
        // screen stays open.
        alter.at<EditText>(R.id.etContent).setText("  ")
        AppDriver.tap(alter.at<View>(R.id.tvSave))
        AppDriver.idle()
        assertTrue(toastShown(alter.getString(R.string.Please_fill_in_your_nickname)))
        assertTrue(!alter.isFinishing)
    }
}
