/*
 * Covers two start and session flows against BackendServer. The open-screen test first runs the
 * main screen so the fetched ad is saved under KEY_OPENING_PAGE, then launches again and expects
 * the welcome screen to show that saved ad with a Skip control that leads to the main screen. The
 * kick-out test lets LocalNim log in with a saved account, kicks it out, and expects a relaunch to
 * the welcome screen and then to login, with both the IM account and LoginManager2's login entity
 * cleared. setUp sets both SPUtils keys so that each test starts from known values.
 */
package com.talvono.voice.hibo.page.activity

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.config.LoginManager2
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.netease.nimlib.LocalNim
import com.netease.nimlib.sdk.StatusCode
import com.talvono.common.entity.HiOpenScreenEntity
import com.talvono.login.page.activity.HiLoginActivity
import com.talvono.voice.hibo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.os.Looper
import java.time.Duration
import com.blankj.utilcode.util.Utils
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

/** Start-up and session jobs: the open-screen ad, staying logged in to IM and being kicked out. */
@RunWith(RobolectricTestRunner::class)
class AppSessionTest {

    private val backend = BackendServer()
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend.start()
        // Utils is given the test application before SPUtils.getInstance is called below.
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().put("KEY_OPENING_PAGE", "")
        SPUtils.getInstance().put("KEY_TOKEN_EXPIRED_1005_LOGOUT", false)
    }

    @After
    fun tearDown() {
        // Runs two more seconds of the looper's fake time, so posts and timers the test left
        // behind fire before the server stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        backend.shutdown()
    }

    @Test
    fun theOpenScreenAdFromTheLastStartShowsWithItsCountdown() {
        AppDriver.saveLogin()
        val ad = HiOpenScreenEntity().apply {
            richFirst = HiOpenScreenEntity.RichFirstDTO().apply { nickname = "Rich Ann"; icon = "" }
        }
        backend.on("fetchOpenScreen", ad)
        AppDriver.startMain()
        // The ad is saved only after the main screen fetches it, and waiting for the nickname to
        // appear in the stored string shows that the save has happened.
        assertTrue(AppDriver.idleUntil { SPUtils.getInstance().getString("KEY_OPENING_PAGE", "").contains("Rich Ann") })

        // This second launch reads the ad saved during the first run, not a fresh answer from the
        // server.
        val welcome = AppDriver.launch()
        assertEquals(View.VISIBLE, welcome.findViewById<View>(R.id.flOpenScreen)!!.visibility)
        assertEquals("Rich Ann", welcome.findViewById<TextView>(R.id.tvRichName)!!.text.toString())
        assertEquals(View.VISIBLE, welcome.findViewById<View>(R.id.lvCountDown)!!.visibility)
        assertEquals("Skip", AppDriver.word(welcome.findViewById<View>(R.id.ivCountDown)!!))
        // Tapping Skip must lead straight on to the main screen, which next checks.
        AppDriver.tap(welcome.findViewById<View>(R.id.ivCountDown)!!)
        AppDriver.next(welcome, HiMainActivity::class.java)
    }

    @Test
    fun beingKickedFromImLogsOutAndRelaunchesToTheLoginScreen() {
        AppDriver.saveLogin(accid = "acc7")
        val main = AppDriver.startMain()
        // Waits until the main screen's start-up has logged LocalNim in, before checking which
        // account it used.
        assertTrue(AppDriver.idleUntil { LocalNim.get().status == StatusCode.LOGINED })
        assertEquals("acc7", LocalNim.get().account)

        // Kicking out works only once the client is logged in, which the wait above ensures.
        LocalNim.get().kickOut(StatusCode.KICK_BY_OTHER_CLIENT)
        AppDriver.idle()
        // The relaunch is started on the application rather than on the main activity, so it is
        // read from the application's queue.
        val relaunch = shadowOf(application).nextStartedActivity
        assertEquals(HiWelcomeActivity::class.java.name, relaunch?.component?.className)
        // The welcome screen is built from the relaunch intent, and with the login now gone it
        // moves on to the login screen.
        val welcome = Robolectric.buildActivity(HiWelcomeActivity::class.java, relaunch).setup().get()
        AppDriver.next(welcome, HiLoginActivity::class.java)
        // After the kick-out, both the IM account and the app's saved login entity must be empty.
        assertNull(LocalNim.get().account)
        assertNull(LoginManager2.getInstance().loginEntity)
    }
}
