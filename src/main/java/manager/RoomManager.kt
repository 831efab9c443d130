/*
 * Holds the current room's state in one lazily created shared instance: flags behind plain getters
 * and setters, the user's mic seat, the lock flag and a room list. Screens set these as the user
 * acts. leaveRoom is the one teardown path: it first calls the server and the chat and voice
 * services, then resets the local fields. isGameEnabled reads a global switch in CommonApp and has
 * no field here.
 */
package manager

import android.content.Intent
import api2.RoomApi
import app.billing.RtcEngineManager
import com.blankj.utilcode.util.Utils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.HiMyVideoChatRoomEntity
import com.talvono.common.entity.user.UserEntity
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity
import com.talvono.voice.hibo.entity.room.RoomInfoEntity
import com.talvono.voice.hibo.page.activity.room.CloseMicCallback
import com.talvono.voice.hibo.service.NotificationReceiver

/**
 * The room the user is in, with the switches its screens share.
 */
class RoomManager {

    companion object {
        val instance: RoomManager by lazy { RoomManager() }
    }

    private var inRoom = false
    private var roomInfo: RoomInfoEntity? = null
    private var giftCountOpen = false
    private var entryEffectClosed = false
    private var giftEffectClosed = false
    private var micPkOpen = false
    private var musicPlaying = false
    /**
     * Starts at 50; leaveRoom stops the music but keeps the volume.
     */
    private var musicVolume = 50
    var myVideoChatRoom: HiMyVideoChatRoomEntity? = null
    var userEntity: UserEntity? = null
    /**
     * -1 means no seat; leaveRoom asks the server to free a seat only when this is above 0.
     */
    var myMicIndex = -1
    var isLocked = false
    /**
     * leaveRoom does not clear this list.
     */
    val roomList = ArrayList<HiIndexVoiceChatRoomEntity>()

    fun isInRoom() = inRoom
    fun setInRoom(inRoom: Boolean) { this.inRoom = inRoom }
    fun getRoomInfo() = roomInfo
    fun setRoomInfo(roomInfo: RoomInfoEntity?) { this.roomInfo = roomInfo }
    fun isGameEnabled() = CommonApp.gameLotterySwitch
    fun isGiftCountOpen() = giftCountOpen
    fun setGiftCountOpen(open: Boolean) { giftCountOpen = open }
    fun isEntryEffectClosed() = entryEffectClosed
    fun setEntryEffectClosed(closed: Boolean) { entryEffectClosed = closed }
    fun isGiftEffectClosed() = giftEffectClosed
    fun setGiftEffectClosed(closed: Boolean) { giftEffectClosed = closed }
    fun isMicPkOpen() = micPkOpen
    fun setMicPkOpen(open: Boolean) { micPkOpen = open }
    fun isMusicPlaying() = musicPlaying
    fun setMusicPlaying(playing: Boolean) { musicPlaying = playing }
    fun getMusicVolume() = musicVolume
    fun setMusicVolume(volume: Int) { musicVolume = volume }

    /**
     * Leaves the mic, the chat room and the voice channel, hides the room's notification and forgets the room.
     */
    fun leaveRoom() {
        // This needs roomInfo, so it must run before the fields are cleared below; the server's
        // reply goes to CloseMicCallback.
        roomInfo?.let { if (myMicIndex > 0) RoomApi.closeRoomMic(hashMapOf<String, Any>("roomId" to it.id)).subscribe(CloseMicCallback()) }
        // A room without a chat room id skips leaving the chat room.
        roomInfo?.yxRoomId?.let { NIMClient.getService(ChatRoomService::class.java).exitChatRoom(it) }
        // The voice channel is left whether or not roomInfo was set.
        RtcEngineManager.getInstance().leaveChannel(null)
        Utils.getApp().sendBroadcast(Intent(Utils.getApp(), NotificationReceiver::class.java).setAction("com.talvono.chat.hibo.action.HIDE_NOTIFICATION"))
        // Only these per-room fields are reset; entryEffectClosed, giftEffectClosed, musicVolume,
        // userEntity, myVideoChatRoom and roomList keep their values.
        inRoom = false
        roomInfo = null
        myMicIndex = -1
        isLocked = false
        musicPlaying = false
        micPkOpen = false
        giftCountOpen = false
    }
}
