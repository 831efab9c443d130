package com.talvono.mine.page.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.talvono.common.entity.LoginEntity
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.activity.HiMainActivity
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import testing.AppDriver

/** The Me tab from the app's start, with my user info and accounts (coins 1200, diamonds 300) answered. */
internal object WalletMe {

    fun open(backend: BackendServer, accounts: ArrayList<HiTradeTypeEntity> = arrayListOf(
        HiTradeTypeEntity().apply { accountType = 5; balanceAmount = 1200 },
        HiTradeTypeEntity().apply { accountType = 2; balanceAmount = 300 }), edit: LoginEntity.() -> Unit = {}): HiMainActivity {
        backend.on("login", LoginEntity().apply {
            id = 7L; nickname = "me"; yxAccid = "acc7"; appToken = "app-token"; imToken = "im-token"; diamondNum = 1200
            edit()
        })
        backend.on("fetchTradeTypes", accounts)
        val main = AppDriver.startMain()
        AppDriver.tap(main.findViewById<View>(R.id.llHomeMe)!!)
        AppDriver.idleUntil { AppDriver.findText(main.window.decorView, "Mall") != null }
        return main
    }

    /** Taps the list row under [root] showing [text], as a user taps it. */
    fun tapRow(root: View, text: String) {
        AppDriver.tap(AppDriver.row(root, text))
        AppDriver.idle()
    }

    /** Taps the Me page's menu row [text] and follows the screen it opens. */
    fun <T : Activity> openRow(main: HiMainActivity, text: String, type: Class<T>): T {
        tapRow(main.window.decorView, text)
        val screen = AppDriver.next(main, type)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return screen
    }

    /** Draws [activity]'s frames for [millis] as a display does (the host draws none), so a sliding pager comes to rest. */
    fun frames(activity: Activity, millis: Long = 1000) {
        val root = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888))
        repeat((millis / 16).toInt()) {
            root.draw(canvas)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    fun <T : View> view(activity: Activity, id: Int): T = activity.findViewById<T>(id)!!

    fun waitText(root: View, text: String): Boolean = AppDriver.idleUntil { AppDriver.findText(root, text) != null }

    fun toastText(): String? {
        AppDriver.idle()
        ShadowToast.getTextOfLatestToast()?.let { return it.toString() }
        return ShadowToast.getLatestToast()?.view?.let { AppDriver.texts(it).joinToString(" ") }
    }

    fun dialogTexts(activity: FragmentActivity): List<String> =
        AppDriver.dialogs(activity).flatMap { d -> d.dialog?.window?.decorView?.let { AppDriver.texts(it) } ?: emptyList() }
}
