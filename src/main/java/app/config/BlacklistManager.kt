/*
 * Sends a relation change between the current user and a target user to the server. It reports
 * true on success or the error message on failure.
 */
package app.config

import api.ApiCallback
import api.ApiRepository
import callback.BooleanCallback

class BlacklistManager private constructor() {

    fun updateRelation(relationType: Int, targetUserId: Long, callback: BooleanCallback<in Boolean>) {
        val params = HashMap<String, Any>()
        params["relationType"] = relationType
        params["targetUserId"] = targetUserId
        ApiRepository.bindUserRelation(params).subscribe(object : ApiCallback<Void>() {
            override fun onSuccess(result: Void?) {
                callback.onSuccess(true)
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                callback.onFail(errorMsg)
            }
        })
    }

    companion object {
        /**
         * Created eagerly with the class and shared by every caller.
         */
        private val instance = BlacklistManager()

        @JvmStatic
        fun getInstance(): BlacklistManager = instance
    }
}
