/*
 * Dialog listing a room's total scores ranking. The room id arrives in the arguments, onInitData
 * builds the list with an adapter given the logged-in user's id, and a lifecycle-bound request
 * fills it. The list and an empty view are toggled so one of them is visible once a successful
 * response arrives.
 */
package com.talvono.voice.hibo.page.dialog.gift

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api2.RoomApi
import api.ApiCallback
import app.billing.clickWithTrigger as onClick
import app.config.LoginManager2
import com.talvono.common.entity.LoginEntity
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomCountScoresRankingBinding
import com.talvono.voice.hibo.entity.room.count.RoomCountTotalRankEntity
import com.talvono.voice.hibo.page.adapter.room.RoomScoresRankingAdapter
import java.util.HashMap

class HiRoomCountScoresRankingDialog : BaseDialog<DialogHiRoomCountScoresRankingBinding>() {

    /**
     * Zero means no room; it is also the value used when the argument is missing.
     */
    private var roomId: Long = 0
    /**
     * Nullable because it is created in onInitData, not at construction.
     */
    private var adapter: RoomScoresRankingAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_count_scores_ranking
    }

    override fun initView() {
        binding.ivClose.onClick {
            dismiss()
        }
    }


    override fun onInitData() {
        roomId = arguments?.getLong("ROOM_ID", 0L) ?: 0L
        val loginEntity: LoginEntity = LoginManager2.get().loginEntity
        adapter = RoomScoresRankingAdapter(loginEntity.id)
        binding.rvRanking.layoutManager = LinearLayoutManager(context)
        binding.rvRanking.adapter = adapter
        // Without a room id no request is made, so both views keep their layout visibility.
        if (roomId != 0L) {
            loadRanking()
        }
    }

    private fun loadRanking() {

        val map = HashMap<String, Any>()
        map["searchValue"] = roomId
        RoomApi.getTotalRankList(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<RoomCountTotalRankEntity>?>() {
                override fun onSuccess(data: List<RoomCountTotalRankEntity>?) {
                    // Without data or without an adapter only the empty view is shown
                    data?.let {
                        // For example, 3 entries show the list and hide the empty view; an empty
                        // list does the reverse while still handing the empty list to the adapter.
                        binding.rvRanking.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.emptyView.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
                        adapter?.setList(it)
                    } ?: run {
                        binding.rvRanking.visibility = View.GONE
                        binding.emptyView.visibility = View.VISIBLE
                    }
                }

                // On failure neither view is changed, so whatever the layout set stays visible.
                override fun onFail(errorCode: String?, errorMsg: String?) {
                }

            })
    }

    companion object {
        /**
         * Sets ROOM_ID for onInitData; passing 0 gives a dialog that never loads.
         */
        fun newInstance(roomId: Long): HiRoomCountScoresRankingDialog {
            return HiRoomCountScoresRankingDialog().apply {
                arguments = Bundle().apply {
                    putLong("ROOM_ID", roomId)
                }
            }
        }
    }
}
