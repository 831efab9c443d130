/*
 * Maps a route number to an activity class and starts it, carrying over the extras and flags of an
 * optional intent from the caller. launch and startWithIntent simply call start, and
 * launchForResult calls startForResult.
 */
package launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.talvono.voice.hibo.page.activity.HiMainActivity
import com.talvono.voice.hibo.page.activity.HiReportActivity
import com.talvono.voice.hibo.page.activity.HiWelcomeActivity
import com.talvono.voice.hibo.page.activity.room.HiRoomUserInfoDetailActivity

/**
 * Opens a page by route number: 1 main, 6 restart, 7 report, 8 user profile.
 */
object ActivityLauncher {

    private fun target(route: Int): Class<out Activity>? = when (route) {
        1 -> HiMainActivity::class.java
        6 -> HiWelcomeActivity::class.java
        7 -> HiReportActivity::class.java
        8 -> HiRoomUserInfoDetailActivity::class.java
        else -> null
    }

    @JvmStatic
    @JvmOverloads
    fun start(context: Context, route: Int, intent: Intent? = null) {
        // An unmapped route, such as 2, returns without starting anything or raising an error.
        val cls = target(route) ?: return
        // The caller's intent is copied, so setClass and the flags below leave the caller's object
        // unchanged.
        val i = Intent(intent ?: Intent()).setClass(context, cls)
        // Routes 1 and 6 clear the whole task, so the new page is the only one left and Back
        // cannot return to earlier pages.
        if (route == 1 || route == 6) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        } else if (context !is Activity) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(i)
    }

    @JvmStatic
    fun launch(context: Context, route: Int, intent: Intent?) = start(context, route, intent)

    @JvmStatic
    fun startWithIntent(context: Context, route: Int, intent: Intent?) = start(context, route, intent)

    @JvmStatic
    fun startForResult(activity: Activity, route: Int, intent: Intent?) {
        val cls = target(route) ?: return
        // The route doubles as the request code, so a page opened with route 7 returns with
        // requestCode 7; no task flags are added on this path.
        activity.startActivityForResult(Intent(intent ?: Intent()).setClass(activity, cls), route)
    }

    @JvmStatic
    fun launchForResult(activity: Activity, route: Int, intent: Intent?) = startForResult(activity, route, intent)
}
