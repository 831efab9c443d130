/*
 * Checks the floating banners that IM custom notifications raise over the main screen, with a
 * local BackendServer behind it. push sends a custom notification from "system" with a JSON body
 * built from an entity, and banners records the texts of each view added to the activity's content
 * root. Tests wait for the IM login to reach LOGINED before pushing. DriftingScreenManager's queue
 * and showing flag are shared across tests, so setUp resets them, and tearDown unpauses the
 * Choreographer that one test pauses.
 */
package com.talvono.voice.hibo.page.activity

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.toast.DriftingScreenManager
import com.blankj.utilcode.util.Utils
import backend.BackendServer
import com.google.gson.Gson
import com.netease.nimlib.LocalNim
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.talvono.library.entity.RecRedPackageEntity
import com.talvono.library.entity.RoomGiftToastEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.activity.room.HiRoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import testing.AppDriver

/** Server notices (red packets, big gifts) float over the main screen as they arrive over IM. */
@RunWith(RobolectricTestRunner::class)
class FloatingNoticesTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        Utils.init(RuntimeEnvironment.getApplication())
        AppDriver.saveLogin()
        // A banner still queued from another test, or a showing flag left true, is cleared so it
        // does not affect the banners under test.
        DriftingScreenManager.queue.clear()
        DriftingScreenManager.isShowing = false
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        backend.shutdown()
    }

    private fun push(content: String) {
        // Sent through the client service as if from the "system" account; the tests pass JSON
        // built with Gson as the content.
        NIMClient.getService(MsgService::class.java).sendCustomNotification(CustomNotification().apply { fromAccount = "system"; this.content = content })
        AppDriver.idle()
    }

    /** The texts of each banner laid over [main], as it comes in (the banners slide out again after a few seconds). */
    private fun banners(main: HiMainActivity): List<List<String>> {
        val shown = ArrayList<List<String>>()
        // Replaces any hierarchy listener already on the content root. Removals are ignored, so
        // the list keeps every banner that was shown even after it slides out.
        main.findViewById<ViewGroup>(android.R.id.content)!!.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                shown.add(AppDriver.texts(child))
            }

            override fun onChildViewRemoved(parent: View, child: View) {
            }
        })
        return shown
    }

    @Test
    fun serverNoticesFloatOverTheMainScreen() {
        val main = AppDriver.startMain()
        assertTrue(AppDriver.idleUntil { LocalNim.get().status == StatusCode.LOGINED })
        val shown = banners(main)

        push(Gson().toJson(RecRedPackageEntity().apply { attachType = 76; content = "Red packet rain in room 8842"; roomId = 42L; roomCode = "8842" }))
        assertTrue(AppDriver.idleUntil { shown.any { "Red packet rain in room 8842" in it } })

        // Two gift entries in one notification; the banners are expected to show them as X99 and
        // X7, and the check below requires that order.
        push(Gson().toJson(listOf(RoomGiftToastEntity().apply { giftNum = 99 }, RoomGiftToastEntity().apply { giftNum = 7 })))
        assertTrue("$shown", AppDriver.idleUntil { shown.flatten().containsAll(listOf("X99", "X7")) })
        assertTrue(shown.flatten().indexOf("X99") < shown.flatten().indexOf("X7"))
    }

    /** The red-packet notice's Go asks before entering; OK enters the packet's room (frames follow the clock, so the notice stays its three seconds). */
    @Test
    fun redPacketNoticeOkEntersThePacketsRoom() {
        val main = AppDriver.startMain()
        assertTrue(AppDriver.idleUntil { LocalNim.get().status == StatusCode.LOGINED })
        ShadowChoreographer.setPaused(true)
        push(Gson().toJson(RecRedPackageEntity().apply { attachType = 76; content = "Red packet rain in room 8842"; roomId = 42L; roomCode = "8842" }))
        assertTrue(AppDriver.idleUntil { main.findViewById<View>(R.id.ivGo) != null })
        val go = main.findViewById<View>(R.id.ivGo)!!
        // Waits until Go lies fully inside the window horizontally, with its left position plus
        // its width within the root width, so the banner has slid in before it is tapped.
        assertTrue(AppDriver.idleUntil { IntArray(2).also { go.getLocationInWindow(it) }[0] + go.width <= go.rootView.width })
        AppDriver.tap(go)
        // Go opens an AlertDialog, and its positive button confirms.
        AppDriver.tap((AppDriver.latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        val room = AppDriver.started(main) { it.component?.className == HiRoomActivity::class.java.name }
        assertTrue(room != null)
        // The intent for HiRoomActivity must carry the packet's roomId 42 under KEY_ROOM_ID; the
        // default of 0 would mean the extra is missing.
        assertEquals(42L, room!!.getLongExtra("KEY_ROOM_ID", 0L))
    }
}
