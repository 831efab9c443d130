package com.talvono.voice.hibo.page.activity.room

import android.view.View
import android.widget.EditText
import app.billing.RtcEngineManager
import app.room.RoomConfig
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.talvono.common.entity.user.UserEntity
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.HiMyVideoChatRoomEntity
import com.talvono.common.page.dialog.EditRoomCodeDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.SearchRoomResultEntity
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO
import com.talvono.voice.hibo.entity.room.RoomInfoEntity
import com.talvono.voice.hibo.page.activity.HiMainActivity
import event.EventBus
import manager.RoomManager
import org.junit.Assert.assertTrue
import testing.AppDriver

/** The room tests' common path: the launcher with a saved login, the home Hot list, a room card, the room screen. */
class RoomDriver(private val backend: BackendServer) {

    lateinit var main: HiMainActivity

    fun seat(index: Int, userId: Long, nickname: String) = HiRoomChatSeatDetailDTO().apply {
        mikeIndex = index
        this.userId = userId
        this.nickname = nickname
        yxAccid = "acc$userId"
    }

    /** A room the saved login (id 7) owns, with [seats] taken. */
    fun owned(vararg seats: HiRoomChatSeatDetailDTO): RoomInfoEntity = roomInfo(*seats).apply { homeownerId = 7L }

    fun roomInfo(vararg seats: HiRoomChatSeatDetailDTO) = RoomInfoEntity().apply {
        id = 42L
        roomName = "Evening Lounge"
        roomCode = "8842"
        yxRoomId = "yx42"
        roomAnnouncement = "Songs after nine"
        micType = 1
        homeownerId = 9L
        voiceMikeDetailVoList = seats.toMutableList()
    }

    private fun homeRoom(id: Long, name: String, code: String): HiIndexVoiceChatRoomEntity =
        Gson().fromJson("{}", HiIndexVoiceChatRoomEntity::class.java).apply { this.id = id; roomName = name; roomCode = code; realCountryCode = "SA" }

    fun reset() {
        RoomManager.instance.leaveRoom()
        RoomManager.instance.myVideoChatRoom = null
        RoomManager.instance.setMusicPlaying(false)
        RoomConfig.getInstance().pkDurations = null
        CommonApp.emojiCache.clear()
        CommonApp.imLoggedIn = false
        CommonApp.networkAvailable = true
        SPUtils.getInstance().remove("VPT_MY_LAST_ON_MIC_INDEX")
    }

    /** From the launcher to the room screen through the home Hot list's first card; [myRoomId] is the room the Me tab reports as mine; a [code] locks the room and is typed into its code dialog. */
    fun enterRoom(info: RoomInfoEntity = roomInfo(seat(1, 9L, "Amira")), myRoomId: Long? = null, code: String? = null): HiRoomActivity {
        reset()
        backend.on("fetchVoiceChatRooms", listOf(
            homeRoom(42L, "Evening Lounge", "8842"),
            homeRoom(43L, "Morning Cafe", "8843"),
        ))
        if (myRoomId != null) backend.on("fetchMyVideoChatRoom", HiMyVideoChatRoomEntity().apply { id = myRoomId })
        backend.on("fetchSearchRoomResult", SearchRoomResultEntity().apply { lockFlag = if (code == null) 0 else 1 })
        backend.on("joinRoom", info)
        backend.on("fetchRoomInfoDetail", info)
        backend.on("fetchUserInfo", UserEntity().apply { id = 7L; nickname = "me" })
        AppDriver.saveLogin()
        main = AppDriver.startMain()
        var seatUpdates = 0
        EventBus.observe("VPT_ON_MIC_LIST_INFO_CHANGE", RoomInfoEntity::class.java, main) { seatUpdates++ }
        assertTrue(AppDriver.idleUntil { CommonApp.imLoggedIn })
        if (myRoomId != null) AppDriver.idleUntil { RoomManager.instance.myVideoChatRoom != null }
        AppDriver.clickText(main.window.decorView, "Hot")
        clickItem(main.window.decorView, "Evening Lounge")
        if (code != null) AppDriver.dialog(main, EditRoomCodeDialog::class.java).dialog!!.apply {
            findViewById<EditText>(R.id.etContent)!!.setText(code)
            AppDriver.tap(findViewById<View>(R.id.btnSave)!!)
        }
        val room = AppDriver.next(main, HiRoomActivity::class.java)
        assertTrue(AppDriver.idleUntil { room.binding.tvRoomName.text.isNotEmpty() })
        // The join shows the seats twice, then the room's first timer refresh shows the joined seats once more; a seat taken before it would be undone.
        assertTrue(AppDriver.idleUntil { seatUpdates >= 3 })
        return room
    }

    /** Taps the list row (the item view under a RecyclerView) that shows [text] under [root]. */
    fun clickItem(root: View, text: String) {
        AppDriver.tap(AppDriver.row(root, text))
        AppDriver.idle()
    }

    fun channel(): String? = RtcEngineManager.getInstance().getCurrentChannelId()
}
