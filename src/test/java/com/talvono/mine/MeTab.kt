package com.talvono.mine

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvono.mine.R
import com.talvono.voice.hibo.page.activity.HiMainActivity
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

/** The Me tab of the main screen, reached from the launcher as a user does. */
object MeTab {

    /** Launcher -> main screen (saved login) -> Me tab. The test answers the Me page's requests first. */
    fun open(): HiMainActivity {
        val main = AppDriver.startMain()
        AppDriver.tap(main.findViewById<View>(R.id.llHomeMe)!!)
        AppDriver.idle()
        return main
    }

    /** Taps the row of the grid [gridId] (rvMe or rvAgency) or any list that shows [label], waiting for it to appear. */
    fun tap(activity: Activity, gridId: Int, label: String) {
        val grid = activity.findViewById<RecyclerView>(gridId)!!
        tap(grid, label)
    }

    fun tap(list: RecyclerView, label: String) {
        var item: View? = null
        AppDriver.idleUntil {
            item = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { AppDriver.findText(it, label) != null }
            item != null
        }
        // The page's later replies re-set its lists (a re-set list drops a tap on its old rows): a user looks a second first.
        AppDriver.idleUntil(1) { false }
        item = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { AppDriver.findText(it, label) != null }
        assertNotNull("no row shows \"$label\" in ${AppDriver.texts(list)}", item)
        list.scrollToPosition(list.getChildAdapterPosition(item!!))
        AppDriver.idle()
        AppDriver.tap((0 until list.childCount).map { list.getChildAt(it) }.first { AppDriver.findText(it, label) != null })
    }

    /** The text of the latest toast, whether made with Toast.makeText or (blankj ToastUtils) a toast view; waits for [expected] if given. */
    fun toast(expected: String? = null): String? {
        fun text(): String? {
            val toast = ShadowToast.getLatestToast() ?: return null
            return ShadowToast.getTextOfLatestToast() ?: toast.view?.let { AppDriver.texts(it).firstOrNull() }
        }
        if (expected != null) AppDriver.idleUntil(5) { text() == expected }
        return text()
    }

    /** The texts [list] shows, once it shows [expected]. */
    fun rows(list: RecyclerView, expected: String): List<String> {
        AppDriver.idleUntil { AppDriver.findText(list, expected) != null }
        return AppDriver.texts(list)
    }
}
