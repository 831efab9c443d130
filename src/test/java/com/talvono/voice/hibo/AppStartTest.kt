/*
 * Runs the whole start path under Robolectric with native graphics. It goes from the welcome
 * screen, built from a launcher intent, through the login choice and the phone form to the main
 * screen, reaching each screen through next. The canned answers for home tags and rooms are set
 * before the welcome screen starts, and the login answer is set before Login is tapped, so every
 * request meets an answer. idleUntil and next wait on a real-time limit while advancing the main
 * looper's fake time, and show settles the looper before it reads or draws a screen.
 */
package com.talvono.voice.hibo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.google.gson.Gson
import com.talvono.common.entity.LoginEntity
import com.talvono.login.page.activity.HiLoginActivity
import com.talvono.login.page.activity.HiLoginPhoneActivity
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity
import com.talvono.voice.hibo.entity.vpt.VptHomeTagEntity
import com.talvono.voice.hibo.page.activity.HiMainActivity
import com.talvono.voice.hibo.page.activity.HiWelcomeActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.AppDriver

/**
 * Starts the app from the launcher and logs in with a phone number and password against the
 * backend stand-in, down to the main screen. Prints each screen's texts; with
 * -Dhibo.screenshotDir=DIR it also writes a PNG of each screen there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * The condition is checked before every step, and the limit is measured in wall-clock time;
     * with seconds = 10 the loop stops when done() holds or about 10 s have passed. It never fails
     * by itself, so callers must assert afterwards.
     */
    private fun idleUntil(seconds: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each step runs 100 ms of the main looper's fake time, letting delayed posts and
            // timers fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The short real sleep lets work on other threads make progress between steps.
            Thread.sleep(10)
        }
    }

    private fun <T : Activity> show(activity: T, name: String): T {
        // Idles first so that pending main-thread posts have run before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val texts = ArrayList<String>()
        fun collect(view: View) {
            // An invisible or gone view hides its whole subtree, so the walk stops here without
            // visiting its children.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        println("== $name: ${texts.joinToString(" | ")}")
        System.getProperty("hibo.screenshotDir")?.let { dir ->
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(dir).mkdirs()
            // use closes the stream after writing; the quality value 100 has no effect on PNG,
            // which is lossless.
            File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return activity
    }

    /** The next screen of the given type that [from] starts; screens it starts on the way (a permission request) are passed over. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        idleUntil(10) {
            // Takes started intents one at a time, dropping those for other classes, until one
            // matches or the queue is empty; break only ends this inner loop, and idleUntil checks
            // again after another step.
            while (intent == null) {
                val started = shadowOf(from).nextStartedActivity ?: break
                if (started.component?.className == type.name) intent = started
            }
            intent != null
        }
        // When no match arrives within 10 s, intent is null and this assertion fails, naming the
        // expected class.
        assertEquals(type.name, intent?.component?.className)
        // The screen is built from the matched intent, so any extras the previous screen put on it
        // reach the new activity.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun launcherLeadsThroughPhoneLoginToTheMainScreenWithTwoTabs() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Both answers are set before the welcome screen starts, so they are in place for whatever
        // the main screen fetches later.
        backend.on("fetchHomeTagList", arrayListOf(VptHomeTagEntity().apply { labelName = "Party"; labelCode = "party" }))
        // The room is created by Gson from an empty JSON object and then given only the fields the
        // room card shows.
        backend.on("fetchVoiceChatRooms", listOf(Gson().fromJson("{}", HiIndexVoiceChatRoomEntity::class.java).apply { id = 1L; roomName = "Evening Lounge"; roomCode = "c1"; popularity = 10; roomLabel = "chat"; realCountryCode = "SA" }))
        val welcome = show(Robolectric.buildActivity(HiWelcomeActivity::class.java, launch).setup().get(), "1-welcome")

        val login = show(next(welcome, HiLoginActivity::class.java), "2-login")
        // The agreement box is ticked before the phone login row is tapped, and the phone form has
        // its own box ticked further down.
        AppDriver.tap(login.findViewById<View>(R.id.cbAgreement)!!)
        AppDriver.tap(login.findViewById<View>(R.id.llPhoneLogin)!!)

        val phone = show(next(login, HiLoginPhoneActivity::class.java), "3-phone-login")
        phone.findViewById<TextView>(R.id.etAccount)!!.text = "13800138000"
        phone.findViewById<TextView>(R.id.etPassword)!!.text = "secret123"
        AppDriver.tap(phone.findViewById<View>(R.id.cbAgreement)!!)
        // Set before the Login tap below, so this answer is in place when the login request goes
        // out.
        backend.reply(LoginEntity().apply {
            appToken = "app-token"
            yxAccid = "user-1"
            imToken = "im-token"
            needCompleteData = 0
        })
        AppDriver.tap(phone.findViewById<View>(R.id.tvLogin)!!)

        val main = next(phone, HiMainActivity::class.java)
        // A longer 30 s limit, because the room name appears only after the main screen has loaded
        // its tags and rooms.
        idleUntil(30) { AppDriver.findText(main.window.decorView, "Evening Lounge")?.isShown == true }
        show(main, "4-main")
        // The main pager's adapter must hold exactly two pages.
        assertEquals(2, main.findViewById<ViewPager2>(R.id.mainViewPager)!!.adapter?.itemCount)
        assertTrue(AppDriver.findText(main.window.decorView, "Evening Lounge")!!.isShown)
    }
}
