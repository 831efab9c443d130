package com.talvono.voice.hibo.page.activity.room

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.call.RoomJoinHelper
import app.config.LoginManager2
import backend.BackendServer
import com.talvono.common.entity.LoginEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.RoomInfoEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HiRoomActivityTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        LoginManager2.getInstance().saveLoginEntity(LoginEntity().apply { id = 7L; nickname = "me"; yxAccid = "acc7" })
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    @Test
    fun enteringARoomShowsItsName() {
        backend.reply(RoomInfoEntity().apply { id = 42L; roomName = "Evening Lounge"; roomCode = "8842"; yxRoomId = "yx42" })
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        RoomJoinHelper.instance.joinRoom(home, 42L, null, home.supportFragmentManager)
        val room = Robolectric.buildActivity(HiRoomActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val name = room.findViewById<TextView>(R.id.tvRoomName)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (name.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("Evening Lounge", name.text.toString())
    }
}
