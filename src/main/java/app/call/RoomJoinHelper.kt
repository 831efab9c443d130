/*
 * joinRoom takes one of three routes: reopen the room already joined, enter directly, or look the
 * room up by its code and prompt for a password when it is locked. The current room is left before
 * any lookup, so a failed lookup or dismissed prompt happens after leaving. Every entry goes
 * through enter, which shows a loading dialog when it can and starts HiRoomActivity.
 */
package app.call

import android.content.Context
import androidx.fragment.app.FragmentManager
import api.ApiCallback
import api2.RoomApi
import callback.Callback
import com.talvono.common.page.dialog.EditRoomCodeDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.SearchRoomResultEntity
import com.talvono.voice.hibo.page.activity.room.HiRoomActivity
import com.talvono.voice.hibo.page.dialog.HiHomeInitLoadingDialog
import manager.RoomManager

/**
 * Enters a room from a list, banner, search, profile or invitation: back into the current room, or
 * out of it and into another, asking for the code of a locked room first.
 */
class RoomJoinHelper {

    companion object RoomRouterCompanion {
        @JvmStatic
        val instance: RoomJoinHelper by lazy { RoomJoinHelper() }
    }

    @JvmOverloads
    fun joinRoom(context: Context?, roomId: Long, roomCode: String?, fragmentManager: FragmentManager, isAdminMode: Boolean = false) {
        // A null context returns at once, before the current room is left.
        if (context == null) return
        val current = RoomManager.instance.getRoomInfo()
        // Already in this very room: reopen it with an empty password and without leaving.
        if (RoomManager.instance.isInRoom() && current != null && current.id == roomId) {
            HiRoomActivity.start(context, roomId, isMyRoom(roomId), "", null, isAdminMode)
            return
        }
        if (RoomManager.instance.isInRoom()) RoomManager.instance.leaveRoom()
        // The user's own room, or no code given, is entered without a password and without a
        // lookup.
        if (isMyRoom(roomId) || roomCode.isNullOrEmpty()) {
            enter(context, roomId, "", fragmentManager, isAdminMode)
            return
        }
        RoomApi.queryRoomByCode(hashMapOf<String, Any>("roomCode" to roomCode))
            .subscribe(object : ApiCallback<SearchRoomResultEntity>() {
                override fun onSuccess(data: SearchRoomResultEntity?) {
                    // Only lockFlag 1 prompts for a password. Any other value, or a null result,
                    // enters without one.
                    if (data?.lockFlag == 1) {
                        EditRoomCodeDialog.create(context.getString(R.string.your_room_code), "")
                            .setCallback(object : Callback<String> {
                                override fun onSuccess(pwd: String?) {
                                    // A null or empty entry from the dialog enters nothing.
                                    if (!pwd.isNullOrEmpty()) enter(context, roomId, pwd, fragmentManager, isAdminMode)
                                }
                            })
                            .show(fragmentManager, "")
                    } else {
                        enter(context, roomId, "", fragmentManager, isAdminMode)
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // Even when the lookup fails, entry is still attempted with no password.
                    enter(context, roomId, "", fragmentManager, isAdminMode)
                }
            })
    }

    /**
     * True only when the user's own room exists and has this id. With no own room the comparison
     * with null is false.
     */
    private fun isMyRoom(roomId: Long) = RoomManager.instance.myVideoChatRoom?.id == roomId

    private fun enter(context: Context, roomId: Long, pwd: String, fragmentManager: FragmentManager, isAdminMode: Boolean) {
        // The dialog is skipped once the fragment manager has saved its state, because showing a
        // DialogFragment then throws.
        if (!fragmentManager.isStateSaved) HiHomeInitLoadingDialog.newInstance().show(fragmentManager, "")
        HiRoomActivity.start(context, roomId, isMyRoom(roomId), pwd, null, isAdminMode)
    }
}
