/*
 * Wraps RoomApi's room lucky-game requests in one shared instance, sends only the room id, and
 * turns each server result into the app's Callback. Joining and leaving also post the returned
 * game state on the event bus in doOnNext, which runs before the callback, so other listeners see
 * the state first.
 */
package app.call

import androidx.fragment.app.FragmentActivity
import api.ApiCallback
import api2.RoomApi
import callback.Callback
import com.talvono.voice.hibo.entity.LuckyJoinEntity
import com.talvono.voice.hibo.entity.room.HiRoomGameLuckyEntity
import event.EventBus

class LuckyGameApi private constructor() {

    fun getLuckyGame(activity: FragmentActivity, roomId: Long, callback: Callback<HiRoomGameLuckyEntity>) {
        RoomApi.getLuckyGame(roomParams(roomId)).subscribe(callbackOf(callback))
    }

    fun payJoin(activity: FragmentActivity, roomId: Long, callback: Callback<ArrayList<LuckyJoinEntity>>) {
        // Only the first join entry's game state is posted. An empty or null list posts nothing,
        // though the callback still runs.
        RoomApi.queryRoomLuckyJoin(roomParams(roomId)).doOnNext { result ->
            result.data?.firstOrNull()?.gameVO?.let { EventBus.post("VPT_LUCKY_SOMEONE_JOIN", it) }
        }.subscribe(callbackOf(callback))
    }

    fun leaveLuckyGame(activity: FragmentActivity, roomId: Long, callback: Callback<HiRoomGameLuckyEntity>) {
        RoomApi.queryRoomLuckyStatus(roomParams(roomId)).doOnNext { result ->
            result.data?.gameVO?.let { EventBus.post("VPT_LUCKY_RESULT", it) }
        }.subscribe(callbackOf(callback))
    }

    fun closeTurntable(activity: FragmentActivity, roomId: Long, callback: Callback<HiRoomGameLuckyEntity>) {
        RoomApi.closeRoomLucky(roomParams(roomId)).subscribe(callbackOf(callback))
    }

    private fun roomParams(roomId: Long): HashMap<String, Any> = hashMapOf("roomId" to roomId)

    /**
     * On failure only the message is kept, wrapped in a Throwable, and the error code is not
     * passed on.
     */
    private fun <T> callbackOf(callback: Callback<T>): ApiCallback<T> = object : ApiCallback<T>() {
        override fun onSuccess(data: T?) {
            callback.onSuccess(data)
        }

        override fun onFail(errorCode: String, errorMsg: String) {
            callback.onFailure(Throwable(errorMsg))
        }
    }

    companion object {
        private val holder by lazy { LuckyGameApi() }

        @JvmStatic
        fun getInstance(): LuckyGameApi = holder
    }
}
