/*
 * Requests an RTC token for a room through RoomApi and, when it arrives, stores it on the current
 * room info and hands it to RtcEngineManager's renewToken, but only while the user is still in
 * that room. It also builds short display strings: truncated text and reward labels chosen by a
 * numeric reward type. One instance is created on first use and shared through getInstance.
 */
package app.voice.room

import manager.RoomManager
import api.ApiCallback
import api2.RoomApi
import app.billing.RtcEngineManager
import app.config.CoinAmountFormatter
import rx.RxHelper

class RoomHelper private constructor() {

    fun requestAgoraToken(roomId: Long) {
        var param = HashMap<String, Any>()
        param["id"] = roomId.toString()
        // The response goes to a TokenCallback bound to the same room id, so the callback can tell
        // whether the token is still wanted.
        RoomApi.getRtcToken(param)
            .compose(RxHelper.applySchedulers())
            .subscribe(TokenCallback(roomId))

    }


    class TokenCallback(val roomId: Long) : ApiCallback<String>() {
        override fun onSuccess(token: String?) {
            if (token != null) {
                val roomInfo = RoomManager.instance.getRoomInfo()
                if (roomInfo != null) {
                    // A token that arrives after the user has moved to another room is dropped, so
                    // it never overwrites that room's token.
                    if (roomInfo.id == roomId) {
                        RoomManager.instance.getRoomInfo()?.agoraToken = token
                        RtcEngineManager.getInstance().renewToken(token)
                    }
                }



            }
        }

        /**
         * A failed request leaves the current token unchanged.
         */
        override fun onFail(errorCode: String?, msg: String?) {
        }
    }

    fun truncate(input: String, maxLength:Int = 10):String{
        // Keeps the first maxLength characters and appends an ellipsis; for example, a
        // 12-character input with the default of 10 becomes 10 characters plus "...".
        return if(input.length > maxLength){
            input.substring(0, maxLength) + "..."
        }else{
            input
        }
    }

    fun formatRewardLabel(rewardType: Int?, rewardData: Int?): String {
        // Either argument being null gives an empty string; for example, type 8 with 5 gives ">
        // 5", and an unlisted type such as 3 with 30 gives "30 day".
        if (rewardType == null) return ""
        if (rewardData == null) return ""

        return when (rewardType) {
            9 -> "* $rewardData"
            7 -> "* $rewardData"
            8 -> "> $rewardData"
            else -> "$rewardData day"
        }
    }
    fun formatGoldLabel(rewardType: Int?, rewardData: Int?): String {
        if (rewardType == null) return ""
        if (rewardData == null) return ""

        return when (rewardType) {
            9 -> "* $rewardData"
            7 -> "* $rewardData"
            8 -> "${CoinAmountFormatter.getInstance().format(rewardData).second} golds"
            else -> "$rewardData day"
        }
    }
    fun formatDaysLabel(rewardType: Int?, rewardData: Int?): String {
        if (rewardType == null) return ""
        if (rewardData == null) return ""
        return when (rewardType) {
            9 -> "* $rewardData"
            7 -> "* $rewardData"
            8 -> "* $rewardData"
            else -> "$rewardData day"
        }
    }

    companion object {
        /**
         * Synchronized lazy initialization makes concurrent first calls share a single instance.
         */
        private val holder: Lazy<RoomHelper> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = { RoomHelper() })

        @JvmStatic
        fun getInstance(): RoomHelper {
            return holder.value
        }
    }
}
