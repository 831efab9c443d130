package com.talvono.voice.hibo.page.dialog

import android.view.View
import backend.BackendServer
import com.talvono.mine.page.activity.asAlice
import com.talvono.mine.page.activity.meTab
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.activity.HiMyMoreCpActivity
import com.talvono.voice.hibo.page.activity.room.HiRoomUserInfoDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** Job 79: the question mark on my CP list shows the CP rules. */
@RunWith(RobolectricTestRunner::class)
class CpRuleDialogTest {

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

    @Test
    fun questionMarkOnMyCpListShowsTheCpRules() {
        val me = meTab()
        AppDriver.tap(me.requireView().findViewById<View>(R.id.userInfoLayout)!!)
        val profile = AppDriver.next(me.requireActivity(), HiRoomUserInfoDetailActivity::class.java)
        AppDriver.tap(profile.findViewById(R.id.llCpMore)!!)
        val cps = AppDriver.next(profile, HiMyMoreCpActivity::class.java)
        AppDriver.tap(cps.findViewById(R.id.ivQuestion)!!)
        val rules = AppDriver.dialog(cps, CpRuleDialog::class.java)
        assertEquals(listOf(cps.getString(R.string.cp_rules), cps.getString(R.string.cp_pairing_rules)), AppDriver.texts(rules.requireView()))
    }
}
