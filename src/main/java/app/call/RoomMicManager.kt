/*
 * Asks the server to remove whoever holds one seat index in a room. The optional callback receives
 * true on success or a Throwable carrying the error message on failure.
 */
package app.call

import api.ApiCallback
import api2.RoomApi
import callback.Callback

/**
 * Seat requests an owner or admin makes on others.
 */
class RoomMicManager {

    companion object {
        @JvmStatic
        val instance: RoomMicManager by lazy { RoomMicManager() }
    }

    fun kickOffMic(mikeIndex: Int, roomId: Long, callback: Callback<Boolean>?) {
        RoomApi.kickMike(hashMapOf<String, Any>("roomId" to roomId, "mikeIndex" to mikeIndex))
            .subscribe(object : ApiCallback<Void>() {
                override fun onSuccess(data: Void?) {
                    callback?.onSuccess(true)
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    callback?.onFailure(Throwable(errorMsg))
                }
            })
    }
}
