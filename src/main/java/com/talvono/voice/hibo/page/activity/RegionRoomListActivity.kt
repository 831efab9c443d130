/*
 * Shows a two-column grid of voice chat rooms, fetched page by page from RoomApi. initView reads
 * the intent extras and wires the refresh layout, the adapter and the join-dialog observer, then
 * initData requests the first page. pageNum is shared state: the refresh listeners set it before
 * each load, and onFail rolls it back. Tapping a room shows a loading dialog and hands the join to
 * RoomJoinHelper.
 */
package com.talvono.voice.hibo.page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.ApiCallback
import api2.RoomApi
import app.billing.clickWithTrigger as onClick
import com.blankj.utilcode.util.LogUtils
import com.talvono.common.base.BaseActivity
import com.talvono.common.widget.NpaGridLayoutManager
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityRegionRoomListBinding
import com.talvono.voice.hibo.entity.RegionEntity
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity
import com.talvono.voice.hibo.page.adapter.HiHomeHotAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import event.EventBus
import app.call.RoomJoinHelper

class RegionRoomListActivity : BaseActivity<ActivityRegionRoomListBinding>() {
    private var adapter: HiHomeHotAdapter? = null
    private var regionId = 0
    /**
     * Also decides paging: only a response of exactly pageSize items turns load-more on.
     */
    private val pageSize = 10
    private var pageNum = 1
    private var roomLabel = ""
    /**
     * position indexes roomEntities, the list given to the adapter in initView; a bad index is
     * caught and printed. A room with a null id is ignored and shows no dialog.
     */
    private val itemClickListener: OnItemClickListener = OnItemClickListener { adapter, view, position ->
        try {
            val entity: HiIndexVoiceChatRoomEntity = roomEntities[position]
            if (entity.id != null) {
                showLoading()
                // The dialog shown here is dismissed by the KEY_CLICK_JOIN_ROOM observer set up in
                // initView.
                RoomJoinHelper.instance.joinRoom(this, entity.id, entity.roomCode, supportFragmentManager, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_region_room_list
    }

    override fun initData() {
        loadRoomList()
    }

    private fun onRoomListLoaded(list: List<HiIndexVoiceChatRoomEntity>) {
        LogUtils.i("首页首tab HiHomeHotFragment findRoomListByTag onsucess size" + list.size)
        LogUtils.i("首页首tab page" + pageNum)
        // Page 1, from the first load or a pull-to-refresh, replaces the contents; later pages are
        // merged.
        if (pageNum == 1) {
            roomEntities.clear()
            roomEntities.addAll(list)
            adapter?.setList(roomEntities)
        } else {

            // Each incoming room is checked by id against every shown item, so repeats across
            // pages are skipped. Example: ids 1..10 are shown and page 2 returns 9..18, so only
            // 11..18 are added.
            val loadEntities: MutableList<HiIndexVoiceChatRoomEntity>? = adapter?.data
            if (loadEntities != null) {
                for (room in list) {
                    var exist = false
                    for (total in loadEntities) {
                        if (room.id == total.id) {
                            exist = true
                            break
                        }
                    }
                    if (!exist) {
                        adapter?.addData(room)
                    }
                }
            }
        }

        // Example: a 7-item response disables load-more; a 10-item response enables it even if the
        // next page comes back empty.
        if (list.size == pageSize) {

            binding.refreshLayout.setEnableLoadMore(true)
        } else {
            binding.refreshLayout.setEnableLoadMore(false)
        }
    }

    private fun loadRoomList() {

        val params: HashMap<String, Any> = HashMap()
        params["pageSize"] = pageSize
        params["pageNum"] = pageNum
        params["regionId"] = regionId
        params["roomLabel"] = roomLabel
        RoomApi.findRoomListPaged(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<HiIndexVoiceChatRoomEntity>>() {
                override fun onSuccess(list: List<HiIndexVoiceChatRoomEntity>?) {
                    LogUtils.i("首页首tab findRoomListByTag onSuccess")
                    if (list != null) {
                        onRoomListLoaded(list)
                    } else {
                        // A null list counts as no more data and leaves the list unchanged.
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                    // Both finish calls run because either a refresh or a load-more may have
                    // started this request.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    LogUtils.i("首页首tab findRoomListByTag onFail：$errorMsg")
                    // Undoes the load-more increment so the next attempt asks for the same page;
                    // page 1 stays at 1.
                    if (pageNum > 1) pageNum -= 1
                    dismissLoading()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    private var roomEntities: ArrayList<HiIndexVoiceChatRoomEntity> = ArrayList()

    override fun initView() {
        setImmersive(true)
        // Hide the loading dialog once the room join has been triggered
        EventBus.observe("KEY_CLICK_JOIN_ROOM", Boolean::class.java, this) {
            try {
                dismissLoading()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Defaults to 0 when absent; start() puts only the name and roomLabel extras.
        regionId = intent.getIntExtra("regionId", 0)
        roomLabel = intent.getStringExtra("roomLabel") ?: ""
        val name = intent.getStringExtra("name") ?: ""
        binding.titleText.setText(name)
        binding.tvBackIcon.onClick {
            finish()
        }


        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            loadRoomList()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            pageNum += 1
            loadRoomList()
        }
        // Load-more stays off until onRoomListLoaded sees a full page.
        binding.refreshLayout.setEnableLoadMore(false) //禁用加载
        adapter = HiHomeHotAdapter(this, R.layout.item_ho_index_video_chat_big, roomEntities)
        adapter?.setOnItemClickListener(itemClickListener)
        binding.recyclerView.layoutManager = NpaGridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
    }

    override fun initParams(savedInstanceState: Bundle?) {
    }

    companion object {
        @JvmStatic
        fun start(context: Context, region: RegionEntity) {
            context.startActivity(Intent(context, RegionRoomListActivity::class.java).putExtra("name", region.name).putExtra("roomLabel", region.roomLabel))
        }
    }
}
