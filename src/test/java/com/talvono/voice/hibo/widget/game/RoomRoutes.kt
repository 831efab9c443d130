/*
 * Builds a fixed voice room and walks the app from the launcher into that room's screen, for tests
 * that start inside a room. seat() makes one seat entry and room() puts seats into room 42.
 * enterRoom first sets the backend's answers for the hot list, tags, join, room detail and user
 * info, so every call the screens make from launch on already has an answer. It then starts the
 * main screen, waits for the IM login and the room's card, taps the card and returns the room
 * screen once its roomInfo is set.
 */
package com.talvono.voice.hibo.widget.game

import android.view.View
import backend.BackendServer
import com.google.gson.Gson
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.user.UserEntity
import com.talvono.voice.hibo.entity.vpt.VptHomeTagEntity
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO
import com.talvono.voice.hibo.entity.room.RoomInfoEntity
import com.talvono.voice.hibo.page.activity.room.HiRoomActivity
import org.junit.Assert.assertTrue
import testing.AppDriver

/** Into a room as a user goes: main screen -> Hot list -> a room card (the join helper the card calls while the cards do not draw). */
object RoomRoutes {

    /**
     * The user id goes both to the constructor and to userId, and it also names the icon: user 9
     * gets an icon ending in /9.png.
     */
    fun seat(index: Int, userId: Long, name: String, accid: String) = HiRoomChatSeatDetailDTO(userId).apply {
        mikeIndex = index; this.userId = userId; nickname = name; yxAccid = accid; icon = "https://img.example/$userId.png"
    }

    /** Room 42 with the owner (user 9) on seat 1 and another guest on seat 2; [me] puts the logged-in user (7) on seat 3. */
    fun room(me: Boolean = false) = RoomInfoEntity().apply {
        // Room id, name and code are copied into the hot-list card that enterRoom builds, so the
        // card found by name leads to this room.
        id = 42L; homeownerId = 9L; roomName = "Evening Lounge"; roomCode = "8842"; yxRoomId = "yx42"
        // listOfNotNull drops the null entry, so room() has two seats and room(true) has three.
        // Seat 3 holds user 7, the id that saveLogin uses by default.
        voiceMikeDetailVoList = listOfNotNull(
            seat(1, 9L, "Owner Nine", "acc9"), seat(2, 11L, "Guest Eleven", "acc11"),
            if (me) seat(3, 7L, "me", "acc7") else null,
        )
    }

    fun enterRoom(backend: BackendServer, room: RoomInfoEntity = room()): HiRoomActivity {
        // The cards are parsed from JSON, so only the listed fields are set. The second card (room
        // 43) gives the list another row besides the target.
        backend.on("fetchVoiceChatRooms", arrayListOf(
            Gson().fromJson("""{"id":${room.id},"roomName":"${room.roomName}","roomCode":"${room.roomCode}","realCountryCode":"SA"}""", HiIndexVoiceChatRoomEntity::class.java),
            Gson().fromJson("""{"id":43,"roomName":"Morning Cafe","roomCode":"8843","realCountryCode":"SA"}""", HiIndexVoiceChatRoomEntity::class.java),
        ))
        backend.on("fetchHomeTagList", arrayListOf(VptHomeTagEntity().apply { labelName = "Party"; labelCode = "party" }))
        // Joining and the room detail both answer with the same entity, so whichever the room
        // screen reads, it sees one room.
        backend.on("joinRoom", room)
        backend.on("fetchRoomInfoDetail", room)
        // Id 7 and the nickname "me" match saveLogin's defaults, so the fetched profile agrees
        // with the saved login.
        backend.on("fetchUserInfo", UserEntity().apply { id = 7L; nickname = "me" })
        val main = AppDriver.startMain()
        // idleUntil returns false after 10 seconds without failing, so this wait never fails the
        // test by itself.
        AppDriver.idleUntil { CommonApp.imLoggedIn }
        // Unlike the wait above, this one is asserted: the test fails if the card's name is not
        // shown within 10 seconds.
        assertTrue(AppDriver.idleUntil { AppDriver.findText(main.window.decorView, room.roomName) != null })
        var view: View = AppDriver.findText(main.window.decorView, room.roomName)!!
        // The text view rarely listens for clicks itself, so the loop climbs to the nearest
        // ancestor that does. If none does, it stops at the top view and taps that.
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        AppDriver.tap(view)
        // next waits up to 20 seconds for an intent naming HiRoomActivity, passes over any others,
        // and builds that screen with Robolectric.
        val activity = AppDriver.next(main, HiRoomActivity::class.java)
        // This result is not asserted either, so the screen can come back with roomInfo still null
        // after 10 seconds.
        AppDriver.idleUntil { activity.roomInfo != null }
        return activity
    }
}
