/*
 * Loads room gift lists per tab, and the lucky-gift multiples, from the server. The last
 * successful result of each is kept in memory for later synchronous reads, inside one lazily
 * created instance.
 */
package app.voice.room

import api.ApiCallback
import api2.RoomApi
import callback.Callback
import com.talvono.library.entity.HiRoomChatGiftEntity
import com.talvono.library.entity.LuckyGiftMultipleEntity

class GiftManager private constructor() {

    private val giftCache = HashMap<Int, ArrayList<HiRoomChatGiftEntity>>()
    private var multiples: ArrayList<LuckyGiftMultipleEntity>? = null

    /**
     * Before a tab has loaded successfully, this returns a new empty list that is not stored.
     */
    fun getCachedGifts(tabCode: Int): ArrayList<HiRoomChatGiftEntity> = giftCache[tabCode] ?: ArrayList()

    fun getCachedMultiples(): ArrayList<LuckyGiftMultipleEntity>? = multiples

    fun loadGifts(tabCode: Int, callback: Callback<ArrayList<HiRoomChatGiftEntity>>) {
        RoomApi.getRoomChatGifts(hashMapOf("searchValue" to tabCode))
            .subscribe(object : ApiCallback<ArrayList<HiRoomChatGiftEntity>>() {
                override fun onSuccess(data: ArrayList<HiRoomChatGiftEntity>?) {
                    // A null server list is cached as an empty one, so a loaded tab always reads
                    // back as a list.
                    val gifts = data ?: ArrayList()
                    giftCache[tabCode] = gifts
                    callback.onSuccess(gifts)
                }

                // A failure leaves any earlier cached list in place.
                override fun onFail(errorCode: String, errorMsg: String) {
                    callback.onFailure(Throwable(errorMsg))
                }
            })
    }

    fun loadMultiples(callback: Callback<ArrayList<LuckyGiftMultipleEntity>>) {
        RoomApi.getLuckyGiftList()
            .subscribe(object : ApiCallback<ArrayList<LuckyGiftMultipleEntity>>() {
                override fun onSuccess(data: ArrayList<LuckyGiftMultipleEntity>?) {
                    // Unlike the gift lists, a null answer is stored as null and passed on
                    // unchanged.
                    multiples = data
                    callback.onSuccess(data)
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    callback.onFailure(Throwable(errorMsg))
                }
            })
    }

    companion object {
        @JvmStatic
        val instance: GiftManager by lazy { GiftManager() }
    }
}
