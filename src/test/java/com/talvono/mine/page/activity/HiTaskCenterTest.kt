/*
 * Drives the app from a cold start through the home screen's daily sign-in dialog into the task
 * center, with the test backend serving a three-day sign week and a check-in award of 5. The
 * backend is started before each test and shut down after it. The app's recorded requests show
 * when each tap has reached the network.
 */
package com.talvono.mine.page.activity

import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.talvono.common.entity.HiSignCheckInSuccessEntity
import com.talvono.common.entity.vpt.VptSignEntity
import com.talvono.mine.page.dialog.HiSignNewConfirmOrShowDialog
import com.talvono.voice.hibo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppDriver

/** Daily sign-in offered on the home screen, and the task center it leads to. */
@RunWith(RobolectricTestRunner::class)
class HiTaskCenterTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        backend.asAlice()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    private fun mission(name: String, status: Int, allow: Int, today: Int) = VptSignEntity.MissionListDTO().apply {
        missionName = name; missionStatus = status; allowSign = allow; isToday = today
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signingInOnTheHomeScreenLeadsToTheTaskCenter() {
        // Two days are already counted (signNum 2), and only Day 3 has isToday 1 and allowSign 1,
        // so the task center later lists Day 3 and a count containing 2.
        val week = VptSignEntity().apply { signNum = 2; missionList = listOf(mission("Day 1", 1, 0, 0), mission("Day 2", 1, 0, 0), mission("Day 3", 0, 1, 1)) }
        backend.on("fetchVptSign", week)
        // Both sign fetches get the same week, so the home dialog and the task center see one
        // state.
        backend.on("fetchVptSignStatus", week)
        backend.on("fetchCheckInResult", HiSignCheckInSuccessEntity().apply { awardNum = 5; awardImageUrl = "http://img/gift.png" })
        val main = AppDriver.startMain()

        val checkIn = AppDriver.dialog(main, HiSignNewConfirmOrShowDialog::class.java)
        AppDriver.assertWhole(checkIn.requireView().at(R.id.tvContent))
        AppDriver.assertWhole(checkIn.requireView().at(R.id.tvOk))
        AppDriver.tap(checkIn.requireView().at<View>(R.id.tvOk))
        // Tapping OK must reach fetchCheckInResult before the award dialog can appear.
        assertTrue(AppDriver.idleUntil { backend.requests("fetchCheckInResult").isNotEmpty() })
        var shown: HiSignNewConfirmOrShowDialog? = null
        // The award dialog has the same class as the check-in dialog, so it is found by identity:
        // any instance other than checkIn.
        AppDriver.idleUntil { shown = AppDriver.dialogs(main).filterIsInstance<HiSignNewConfirmOrShowDialog>().firstOrNull { it !== checkIn }; shown != null }
        // The gift count comes from awardNum 5 in the check-in result.
        assertEquals("5", shown!!.requireView().at<TextView>(R.id.tvGiftNum).text.toString())
        AppDriver.assertWhole(shown!!.requireView().at(R.id.tvContent))
        AppDriver.assertWhole(shown!!.requireView().at(R.id.tvOk))
        AppDriver.tap(shown!!.requireView().at<View>(R.id.tvOk))

        val center = AppDriver.next(main, HiTaskCenterNewActivity::class.java)
        assertEquals("Back", AppDriver.word(center.at(R.id.ivBack)))
        assertTrue(AppDriver.idleUntil { AppDriver.findText(center.at(R.id.rvSign), "Day 3") != null })
        // Passes if any text holds both signNum 2 and the localized days word; on failure the
        // message lists every text.
        assertTrue(AppDriver.texts(center).toString(), AppDriver.texts(center).any { it.contains("2") && it.contains(center.getString(R.string.days)) })
    }
}
