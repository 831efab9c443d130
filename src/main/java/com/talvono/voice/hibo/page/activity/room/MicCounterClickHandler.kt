/*
 * Handles clicks on a seat's counter area by opening HiRoomGiftCounterRankingDialog for that
 * seat's occupant. It applies the same micType 1 exclusion of indexes 10 and 11 as the seat click.
 */
package com.talvono.voice.hibo.page.activity.room

import android.widget.LinearLayout
import com.talvono.voice.hibo.page.dialog.gift.HiRoomGiftCounterRankingDialog

/**
 * 麦位计数器点击处理类
 */
class MicCounterClickHandler(
    private val micType: Int,
    private val index: Int,
    private val activity: HiRoomActivity
) : (LinearLayout) -> Unit {

    override fun invoke(view: LinearLayout) {
        // 麦位类型为1时，第11、12个麦位不响应点击
        if (micType == 1 && (index == 10 || index == 11)) {
            return
        }
        // The status list is checked with the 1-based number index + 1, so index 3 looks for 4.
        // Seats not in the list ignore the click.
        if (HiRoomActivity.getSeatStatusList(activity).contains(index + 1)) {
            try {
                // The seat list is read by the 0-based index. An out-of-range index throws and is
                // caught below, and a null room info or list opens nothing.
                val seat = HiRoomActivity.getRoomInfo(activity)?.voiceMikeDetailVoList?.get(index)
                seat?.let {
                    HiRoomGiftCounterRankingDialog.newInstance(
                        HiRoomActivity.getRoomId(activity),
                        it.userId,
                        it
                    ).show(activity.supportFragmentManager, "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
