/*
 * Shows one room's ranking for a chosen date range: rankType and roomId come from the arguments,
 * and timeType picks the range asked of DateUtils. Pull-to-refresh, loadData and EventBus codes on
 * "VPT_EVENT_MAIN_RANK_TYPE" all go through reload, which calls fetchRank. A successful response
 * is reshaped into one header item that holds the top three entries, followed by the remaining
 * entries as rows. initView must run before reload, because it creates the lateinit adapter.
 */
package com.talvono.voice.hibo.page.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.billing.DateUtils
import com.talvono.common.widget.NoBugLayoutManager
import com.talvono.library.base.BaseFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentHiInsideRoomFragBinding
import com.talvono.voice.hibo.entity.room.RoomChatRankEntity
import com.talvono.voice.hibo.entity.room.RoomChatRankEntity.RoomRankingUserVOSDTO
import com.talvono.voice.hibo.page.adapter.HiInsideRoomRankAdapter
import api.ApiCallback
import api2.RoomApi
import event.EventBus

class HiInsideRoomRankFragment : BaseFragment<FragmentHiInsideRoomFragBinding>() {

    /**
     * Created in initView. Calling reload or fetchRank before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: HiInsideRoomRankAdapter

    // 榜单类型 (0 / 1), 请求时 rankingType = rankType + 1
    private var rankType = 0

    // 房间id
    private var roomId = 0L

    private var pageNum = 1

    /**
     * The items last given to the adapter. It is cleared at the start of each successful response
     * and may be replaced by a new list.
     */
    private var rankList: ArrayList<RoomRankingUserVOSDTO> = ArrayList()

    //时间类型
    private var timeType = 1

    companion object {
        fun newInstance(rankType: Int, roomId: Long): HiInsideRoomRankFragment {
            val fragment = HiInsideRoomRankFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_VPT_RANK", rankType)
            bundle.putLong("KEY_VPT_RANK_ROOMID", roomId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initParams(bundle: Bundle?) {
        // Missing arguments give rankType 0 and roomId 0.
        rankType = (arguments?.getInt("KEY_VPT_RANK") ?: 0)
        roomId = (arguments?.getLong("KEY_VPT_RANK_ROOMID") ?: 0)
    }

    override fun initView(view: View) {
        adapter = HiInsideRoomRankAdapter(
            R.layout.item_hi_inside_room_rank_rv_header,
            R.layout.item_hi_inside_room_rank_rv_item,
            rankList
        )
        //Rank Type
        EventBus.observe(
            "VPT_EVENT_MAIN_RANK_TYPE",
            Int::class.java, this
        ) { integer: Int? ->
            if (rankType == 0) {
                if (integer != null && integer == 100) {
                    timeType = 0
                    reload()
                } else if (integer != null && integer == 101) {
                    timeType = 1
                    reload()
                } else if (integer != null && integer == 102) {
                    timeType = 2
                    reload()
                }
            }
            if (rankType == 1) {
                if (integer != null && integer == 200) {
                    timeType = 0
                    reload()
                } else if (integer != null && integer == 201) {
                    timeType = 1
                    reload()
                }
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            reload()
        }
        val noBugLayoutManager = NoBugLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.roomRecyclerView.layoutManager = noBugLayoutManager
        binding.roomRecyclerView.adapter = adapter
    }

    override fun loadData() {
        reload()
    }

    /**
     * Resets pageNum to 1 and turns load-more off before each fetch.
     */
    private fun reload() {
        pageNum = 1
        adapter.loadMoreModule.isEnableLoadMore = false
        fetchRank()
    }

    fun fetchRank() {
        val paramsMap = hashMapOf<String, Any?>()
        // The pair from getWeekRange(timeType) supplies beginDay and endDay. timeType is 1 until
        // an event changes it.
        val day = DateUtils.refreshDates().getWeekRange(timeType)
        paramsMap["beginDay"] = day.first
        paramsMap["endDay"] = day.second
        paramsMap["rankingType"] = rankType + 1
        // roomId is sent as text.
        paramsMap["roomId"] = roomId.toString()
        RoomApi.roomRankingList(
            paramsMap
        ).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<RoomChatRankEntity?>() {
                override fun onSuccess(t: RoomChatRankEntity?) {
                    binding.refreshLayout.finishRefresh(true)
                    // Old items are cleared before the response is checked, so a null response
                    // leaves an empty list with the empty view.
                    adapter.data.clear()
                    rankList.clear()
                    if (t == null) {
                        adapter.setEmptyView(R.layout.layout_empty_view)
                        return
                    }
                    t.let { roomList ->
                        if (roomList.roomRankingUserVOS.isEmpty()) {
                            val header = RoomRankingUserVOSDTO()
                            header.setHeader(true)
                            header.timeTypeD_W_M = timeType
                            rankList.add(header)
                            adapter.setList(rankList)
                            adapter.loadMoreModule.loadMoreComplete()
                            return
                        }
                        val dataList = roomList.roomRankingUserVOS
                        var topList = arrayListOf<RoomRankingUserVOSDTO>()
                        if (dataList.isNotEmpty()) {
                            val header = RoomRankingUserVOSDTO()
                            header.setHeader(true)
                            header.timeTypeD_W_M = timeType
                            // Up to the first three entries get rankIndex 0, 1 and 2 and go into
                            // the header's top13List; the rest follow as rows. Five entries give
                            // [header(e0, e1, e2), e3, e4], and two entries give just [header(e0,
                            // e1)].
                            dataList[0].rankIndex = 0
                            topList.add(dataList[0])
                            if (dataList.size >= 2) {
                                dataList[1].rankIndex = 1
                                topList.add(dataList[1])
                            }
                            if (dataList.size >= 3) {
                                dataList[2].rankIndex = 2
                                topList.add(dataList[2])
                            }
                            var tmpList = arrayListOf<RoomRankingUserVOSDTO>()
                            if (topList.size > 0) {
                                header.top13List = topList
                                tmpList.add(header)
                                // subList starts after the entries already placed in the header,
                                // so no entry appears twice.
                                val bodyList = dataList.subList(topList.size, dataList.size)
                                if (bodyList.isNotEmpty()) {
                                    tmpList.addAll(bodyList)
                                }
                            }
                            // rankList now refers to the new list, not to the instance given to
                            // the adapter's constructor.
                            rankList = tmpList
                        }
                    }
                    if (rankList.isEmpty()) {
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    } else {
                        adapter.setList(rankList)
                    }
                    adapter.loadMoreModule.loadMoreComplete()
                }

                // The current list stays as it was. The refresh finishes as failed, load-more is
                // enabled and marked failed, and the server's message is shown as a toast.
                override fun onFail(errorCode: String, errorMsg: String) {
                    binding.refreshLayout.finishRefresh(false)
                    adapter.loadMoreModule.isEnableLoadMore = true
                    adapter.loadMoreModule.loadMoreFail()
                    showToast(errorMsg)
                }
            })
    }

    override fun getLayoutId(): Int = R.layout.fragment_hi_inside_room_frag

}
