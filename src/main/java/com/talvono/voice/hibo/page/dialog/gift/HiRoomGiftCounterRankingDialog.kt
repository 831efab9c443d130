/*
 * Shows a room gift-counter ranking for one user. The header displays the seat's icon, nickname
 * and formatted gift count, all passed in at creation, and the list below is filled from
 * RoomApi.getUserRankList. initData reads the room id, user id and seat details from the
 * arguments, sets up the adapter with the logged-in user's id, then starts the request. The
 * adapter field is the state shared with the request callback, which fills it when data arrives.
 */
package com.talvono.voice.hibo.page.dialog.gift

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RoomApi
import app.billing.clickWithTrigger as click
import app.config.CoinAmountFormatter
import app.config.LoginManager2
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.databinding.DialogHiRoomGiftCounterRankingBinding
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO
import com.talvono.voice.hibo.entity.room.count.RoomCountTotalRankEntity
import com.talvono.voice.hibo.page.adapter.room.RoomScoresRankingAdapter
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import java.util.HashMap

@Suppress("DEPRECATION")
class HiRoomGiftCounterRankingDialog : BaseBottomDialog<DialogHiRoomGiftCounterRankingBinding>() {

    private var roomId = 0L
    private var userId = 0L
    /**
     * Optional; when it is null, the header views keep their layout defaults.
     */
    private var seatDetail: HiRoomChatSeatDetailDTO? = null

    private var adapter: RoomScoresRankingAdapter? = null

    companion object Factory {
        fun newInstance(
            roomId: Long,
            userId: Long,
            detailsDTO: HiRoomChatSeatDetailDTO?
        ): HiRoomGiftCounterRankingDialog {
            val args = Bundle()
            args.putLong("ROOM_ID", roomId)
            args.putLong("USER_ID", userId)
            // Seat details are passed as a Serializable and may be null.
            args.putSerializable("KEY_DEF_SEAT_DETAILS_ENTITY", detailsDTO)
            val fragment = HiRoomGiftCounterRankingDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_room_gift_counter_ranking

    override fun initData() {
        roomId = arguments?.getLong("ROOM_ID", 0L) ?: 0L
        userId = arguments?.getLong("USER_ID", 0L) ?: 0L
        seatDetail =
            arguments?.getSerializable("KEY_DEF_SEAT_DETAILS_ENTITY") as HiRoomChatSeatDetailDTO?

        val loginEntity = LoginManager2.get().loginEntity
        adapter = RoomScoresRankingAdapter(loginEntity.id)
        binding.rvRanking.layoutManager = LinearLayoutManager(context)
        binding.rvRanking.adapter = adapter

        // A missing room id skips the request, so the list stays empty.
        if (roomId != 0L) {
            loadRankList()
        }

        seatDetail?.let {
            it.icon?.let { url ->
                ImageLoader.load(binding.ivUserIcon, url)
            }
            it.nickname?.let { nickname ->
                binding.tvNickname.text = nickname
            }
            // Uses the second value of the pair returned by the formatter as the displayed text.
            binding.tvGiftCount.text =
                CoinAmountFormatter.getInstance().format(it.giftCount).second
        }
    }

    override fun initListener() {
        binding.ivClose.click {
            dismiss()
        }
    }

    private fun loadRankList() {
        val params = HashMap<String, Any>()
        params["roomId"] = roomId
        params["userId"] = userId
        RoomApi.getUserRankList(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<RoomCountTotalRankEntity>?>() {
                // Failures are ignored, so the list stays empty.
                override fun onFail(code: String?, msg: String?) {

                }

                override fun onSuccess(data: List<RoomCountTotalRankEntity>?) {
                    // A null result also leaves the list unchanged.
                    if (data != null) {
                        adapter?.setList(data)
                    }
                }

            })
    }

}
