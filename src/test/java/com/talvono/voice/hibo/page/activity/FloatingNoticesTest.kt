package com.talvono.voice.hibo.page.activity

import app.toast.DriftingScreenManager
import backend.BackendServer
import com.google.gson.Gson
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.talvono.library.entity.RecRedPackageEntity
import com.talvono.library.entity.RoomGiftToastEntity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class FloatingNoticesTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        DriftingScreenManager.queue.clear()
        DriftingScreenManager.isShowing = false
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    private fun push(content: String) {
        NIMClient.getService(MsgService::class.java).sendCustomNotification(CustomNotification().apply { fromAccount = "system"; this.content = content })
        AppDriver.idle()
    }

    @Test
    fun serverNoticesFloatOverTheMainScreen() {
        val main = AppDriver.startMain()
        AppDriver.idleUntil { backend.requests("fetchHomeTagList").isNotEmpty() }

        push(Gson().toJson(RecRedPackageEntity().apply { attachType = 76; content = "Red packet rain in room 8842"; roomId = 42L; roomCode = "8842" }))
        assertTrue(AppDriver.idleUntil(3) { AppDriver.findText(main.window.decorView, "Red packet rain in room 8842") != null })

        push(Gson().toJson(listOf(RoomGiftToastEntity().apply { giftNum = 99 }, RoomGiftToastEntity().apply { giftNum = 7 })))
        assertTrue(AppDriver.idleUntil(3) { AppDriver.findText(main.window.decorView, "X99") != null })
        assertTrue(AppDriver.idleUntil(10) { AppDriver.findText(main.window.decorView, "X7") != null })
    }
}
