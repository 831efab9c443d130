/*
 * Loads a room's timer and, only after a non-null timer arrives, its total rank list, using the
 * room uid as searchValue. Both results come back through optional callbacks. Failure and empty
 * responses are reported as onSuccess(null), never as an error. The schedulers come from
 * RxHelper.applySchedulers().
 */
package app.voice.room

import callback.Callback
import api2.RoomApi
import rx.RxHelper
import com.talvono.voice.hibo.entity.room.count.RoomCountTotalRankEntity
import com.talvono.voice.hibo.entity.room.count.RoomTimerEntity
import api.ApiCallback

class RoomCountRepository {
    
    companion object {
        /**
         * Lazy, synchronized singleton with no state.
         */
        val instance: RoomCountRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RoomCountRepository()
        }
    }
    
    fun fetchRoomTimerAndRank(
        roomUid: Long,
        onTimerResult: Callback<RoomTimerEntity>?,
        onRankResult: Callback<MutableList<RoomCountTotalRankEntity>>?
    ) {
        val params = HashMap<String, Any>()
        params["searchValue"] = roomUid
        
        RoomApi.getRoomTimer(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<RoomTimerEntity>() {
                override fun onSuccess(countEntity: RoomTimerEntity?) {
                    if (countEntity != null) {
                        // The rank fetch starts only here, so a null or failed timer means
                        // onRankResult is never called.
                        fetchTotalRank(roomUid, onRankResult)
                        onTimerResult?.onSuccess(countEntity)
                    } else {
                        onTimerResult?.onSuccess(null)
                    }
                }
                
                override fun onFail(code: String, err: String) {
                    // The error code and message are dropped. Callers only see null.
                    onTimerResult?.onSuccess(null)
                }
            })
    }
    
    fun fetchTotalRank(
        roomUid: Long,
        onResult: Callback<MutableList<RoomCountTotalRankEntity>>?
    ) {
        val params = HashMap<String, Any>()
        params["searchValue"] = roomUid
        
        RoomApi.getTotalRankList(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<List<RoomCountTotalRankEntity>>() {
                override fun onSuccess(rankEntities: List<RoomCountTotalRankEntity>?) {
                    if (rankEntities != null) {
                        // Copied into a new mutable list for the callback's type.
                        onResult?.onSuccess(rankEntities.toMutableList())
                    } else {
                        onResult?.onSuccess(null)
                    }
                }
                
                override fun onFail(code: String, err: String) {
                    // As with the timer, failure reaches the caller as a null success.
                    onResult?.onSuccess(null)
                }
            })
    }
}
