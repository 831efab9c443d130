/*
 * Opens settings from the Me tab, then the bind-account screen, and checks that each login account
 * in the canned reply appears in its own field. An account type that is missing from the reply
 * shows the placeholder text instead.
 */
package com.talvono.mine.page.activity

import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.talvono.mine.entity.LoginAccountListEntity
import com.talvono.voice.hibo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** Settings -> bind accounts, from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class HiBindAccountTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        // Registers the saved login plus the login and home-tag replies that opening the Me tab
        // relies on.
        backend.asAlice()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    @Test
    fun bindAccountsShowsTheBoundLogins() {
        // The accounts reply is in place before settings opens. Settings is then expected to make
        // viewBindAccountTip invisible, and the test waits for that.
        backend.on("fetchLoginAccounts", arrayListOf(
            LoginAccountListEntity().apply { loginAccountType = "1"; username = "alice@gmail.com" },
            LoginAccountListEntity().apply { loginAccountType = "3"; username = "5550100" }))
        val me = meTab()
        val main = me.requireActivity()
        AppDriver.tap(me.requireView().at<View>(R.id.llSetting))
        val settings = AppDriver.next(main, HiSettingActivity::class.java)
        assertTrue(AppDriver.idleUntil { settings.at<View>(R.id.viewBindAccountTip).visibility == View.INVISIBLE })
        AppDriver.clickText(settings.window.decorView, settings.getString(R.string.item_bind_account))
        val bind = AppDriver.next(settings, HiBindAccountActivity::class.java)
        assertTrue(AppDriver.idleUntil { bind.at<TextView>(R.id.tvGoogleAccount).text.toString() == "alice@gmail.com" })
        assertEquals("5550100", bind.at<TextView>(R.id.tvPhoneAccount).text.toString())
        // The reply holds no entry for the Facebook field, so that field must show
        // bind_account_none.
        assertEquals(bind.getString(R.string.bind_account_none), bind.at<TextView>(R.id.tvFacebookAccount).text.toString())
        assertTrue(AppDriver.texts(bind).containsAll(listOf("Google", "Facebook", "Phone")))
    }
}
