/*
 * Lists the room's own backgrounds behind a leading "add" tile. loadThemes fetches them for roomId
 * and rebuilds the list with the add tile first. It runs on first data load, on pull-to-refresh
 * and when SAVE_ROOM_SERVER_THEME_REFRESH arrives. A tap on the add tile opens
 * HiAddRoomThemeActivity, and a tap on any other tile makes it the only one in use and posts it.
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
import com.talvono.voice.hibo.page.activity.HiAddRoomThemeActivity
import com.talvono.voice.hibo.page.adapter.HiRoomPicBgAdapter

/**
 * The room's own (DIY) backgrounds. Tapping one posts it like the server themes do; the list
 * reloads when a new one is added.
 */
class HiRoomThemeMeFragment : BaseFragment<FragmentHiRoomThemeServerBinding>() {

    private val themeAdapter by lazy { HiRoomPicBgAdapter() }
    /**
     * Room sent to the server and to the add screen. It stays -1 only when the fragment has no
     * arguments.
     */
    private var roomId = -1L

    override fun getLayoutId() = R.layout.fragment_hi_room_theme_server

    override fun initView(view: View) {
        // If the arguments exist but lack the key, Bundle.getLong returns 0, not -1.
        roomId = arguments?.getLong(KEY_ROOM) ?: -1
        getBinding().recyclerView.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        getBinding().recyclerView.adapter = themeAdapter
        themeAdapter.setOnItemClickListener { _, _, position ->
            if (themeAdapter.data[position].isAdd) return@setOnItemClickListener HiAddRoomThemeActivity.start(requireContext(), roomId)
            // Every flag is cleared before one is set, so exactly one theme is in use. The whole
            // list is redrawn because the old selection could be any row.
            themeAdapter.data.forEach { it.isUse = 0 }
            themeAdapter.data[position].isUse = 1
            EventBus.post("SAVE_ROOM_SERVER_THEME", themeAdapter.data[position])
            themeAdapter.notifyDataSetChanged()
        }
        getBinding().smartRefreshLayout.setOnRefreshListener { loadThemes() }
        // Load-more is disabled because each load returns the full list.
        getBinding().smartRefreshLayout.setEnableLoadMore(false)
        EventBus.observe("SAVE_ROOM_SERVER_THEME_REFRESH", Boolean::class.java, viewLifecycleOwner) { loadThemes() }
    }

    override fun initData() {
        loadThemes()
    }

    private fun loadThemes() {
        RoomApi.queryDiyRooms(hashMapOf<String, Any?>("roomId" to roomId))
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<HiThemeBgEntity>>() {
                override fun onSuccess(themes: List<HiThemeBgEntity>?) {
                    // The add tile always comes first, so a null or empty result leaves only that
                    // tile. Example: 3 themes give 4 items, with the themes at positions 1 to 3.
                    themeAdapter.setList(listOf(HiThemeBgEntity().apply { isAdd = true }) + themes.orEmpty())
                    // The refresh indicator is stopped on success and on failure alike.
                    getBinding().smartRefreshLayout.finishRefresh()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                    getBinding().smartRefreshLayout.finishRefresh()
                }
            })
    }

    companion object {
        private const val KEY_ROOM = "KEY_ROOM"
        private const val KEY_CHARM = "KEY_CHARM"

        fun newInstance(roomId: Long, charm: Int) = HiRoomThemeMeFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_ROOM, roomId)
                putInt(KEY_CHARM, charm)
            }
        }
    }
}
