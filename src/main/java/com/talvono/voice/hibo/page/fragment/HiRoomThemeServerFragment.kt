/*
 * Shows a two-column grid of room backgrounds loaded from the server for the room whose id comes
 * in the fragment arguments. Pull-to-refresh reloads the grid and load-more is turned off. The
 * item flagged isUse == 1 is tracked as selected. Tapping a cell makes it the only flagged item
 * and posts it on the event bus under "SAVE_ROOM_SERVER_THEME".
 */
package com.talvono.voice.hibo.page.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiCallback
import api2.RoomApi
import event.EventBus
import com.talvono.common.entity.HiThemeBgEntity
import com.talvono.library.base.BaseFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentHiRoomThemeServerBinding
import com.talvono.voice.hibo.page.adapter.HiRoomPicBgAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class HiRoomThemeServerFragment : BaseFragment<FragmentHiRoomThemeServerBinding>() {

    private val themeAdapter by lazy { HiRoomPicBgAdapter() }
    private var roomId = -1L
    /**
     * Index of the flagged item. It is -1 until a load or a tap sets it, and it is not reset
     * before a reload.
     */
    private var selectedIndex = -1
    private var charm = -1

    override fun initData() {
        loadThemes()
    }

    private fun loadThemes() {
        val param = hashMapOf<String, Any>(
            "roomId" to roomId
        )
        api2.RoomApi.queryRoomBackgrounds(param)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<HiThemeBgEntity>>() {
                override fun onSuccess(themes: List<HiThemeBgEntity>) {
                    // An empty result leaves the grid showing its previous items. finishRefresh
                    // runs on both the success and failure paths, so the refresh spinner always
                    // stops.
                    if (!themes.isNullOrEmpty()) {
                        // If several items are flagged, the last one wins. For example, flags [1,
                        // 0, 1] give selectedIndex 2.
                        themes.forEachIndexed { index, item ->
                            if (item.isUse == 1) selectedIndex = index
                        }
                        themeAdapter.setList(themes)
                        themeAdapter.notifyDataSetChanged()
                    }
                    getBinding().smartRefreshLayout.finishRefresh()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                    getBinding().smartRefreshLayout.finishRefresh()
                }
            })
    }

    override fun initView(view: View) {
        roomId = arguments?.getLong(KEY_ROOM) ?: -1
        charm = arguments?.getInt(KEY_CHARM) ?: -1
        getBinding().recyclerView.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)

        themeAdapter.setOnItemClickListener(itemClickListener)
        getBinding().recyclerView.adapter = themeAdapter

        getBinding().smartRefreshLayout.setOnRefreshListener { loadThemes() }
        getBinding().smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun getLayoutId() = R.layout.fragment_hi_room_theme_server

    companion object {
        private const val KEY_ROOM = "KEY_ROOM"
        private const val KEY_CHARM = "KEY_CHARM"

        /**
         * Room id and charm travel in the Bundle so they survive fragment recreation. initView
         * reads them back and defaults each to -1 when the key is absent.
         */
        fun newInstance(roomId: Long, charm: Int) = HiRoomThemeServerFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_ROOM, roomId)
                putInt(KEY_CHARM, charm)
            }
        }
    }

    /**
     * This is a property initializer, so the listener exists from construction, before initView
     * attaches it to the adapter.
     */
    private val itemClickListener = OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
        selectedIndex = position
        val entity = themeAdapter.data[selectedIndex]
        // The lambda parameter shadows the outer entity. The outer one is still the tapped item,
        // so after this step exactly that item has isUse 1 and every other item has 0.
        themeAdapter.data.forEach { entity -> entity.isUse = 0 }
        entity.isUse = 1
        // Subscribers receive the tapped entity itself, with isUse already set to 1.
        EventBus.post("SAVE_ROOM_SERVER_THEME", entity)
        themeAdapter.notifyDataSetChanged()
    }
}
