/*
 * Shows a room's play list. The list passed by newInstance is shown in initView. If it is empty,
 * initData fetches the room list from the server instead. Tapping a row posts the song and the
 * list, as the collect tab does. The star toggles the collection through requestCollect. On
 * success it updates the item in place and posts REFRESH_MUSIC_COLLECTION_LIST so the collect tab
 * reloads.
 */
package com.talvono.voice.hibo.page.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RoomApi
import com.talvono.common.entity.HiMusicEntity
import com.talvono.library.base.BaseFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentHiRoomMusicDefaultBinding
import com.talvono.voice.hibo.entity.MusicDataEvent
import com.talvono.voice.hibo.page.adapter.HiRoomMusicListAdapter
import event.EventBus

/**
 * The room's play list handed over by the music screen: a tap plays the song, the star collects
 * or uncollects it.
 */
class HiRoomMusicDefaultFragment : BaseFragment<FragmentHiRoomMusicDefaultBinding>() {
    private val musicAdapter by lazy { HiRoomMusicListAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_hi_room_music_default

    override fun initView(view: View) {
        binding.musicRv.layoutManager = LinearLayoutManager(context)
        binding.musicRv.adapter = musicAdapter
        musicAdapter.setOnItemClickListener { _, _, position ->
            EventBus.post("VPT_EVENT_SWITCH_SPECIFIED_MUSIC", musicAdapter.data[position])
            EventBus.post("VPT_EVENT_SWITCH_SPECIFIED_MUSIC_LIST", MusicDataEvent(musicAdapter.data))
        }
        musicAdapter.addChildClickViewIds(R.id.ivCollect)
        musicAdapter.setOnItemChildClickListener { _, _, position ->
            val item = musicAdapter.data[position]
            // The request follows the current flag. Collected (1) sends optType 2 to remove, and
            // any other value sends optType 1 to add.
            requestCollect(item, if (item.collectFlag == 1) 2 else 1, position)
        }
        // Missing arguments give null here.
        val musicList: ArrayList<HiMusicEntity>? = arguments?.getParcelableArrayList(KEY_LIST)
        musicAdapter.setList(musicList)
        binding.tvAll.text = getString(R.string.all) + ":" + musicAdapter.data.size
    }

    override fun initData() {
        // Because initView has already filled the adapter, a non-empty passed list skips the
        // request.
        if (musicAdapter.data.isNotEmpty()) return
        // Only the first 20 songs are requested.
        RoomApi.queryVptRoomList(hashMapOf<String, Any?>("pageNum" to 1, "pageSize" to 20))
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<HiMusicEntity>>() {
                override fun onSuccess(data: ArrayList<HiMusicEntity>?) {
                    musicAdapter.setList(data)
                    binding.tvAll.text = getString(R.string.all) + ":" + musicAdapter.data.size
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

    /**
     * Sends a collect or uncollect request for one song. Only on success does it change the song's
     * flag, tell other lists and redraw the song's row.
     */
    private fun requestCollect(item: HiMusicEntity, optType: Int, position: Int) {
        val params = HashMap<String, Any?>()
        params["bizId"] = item.audioId
        params["bizType"] = 5
        params["optType"] = optType
        RoomApi.collectMusic(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    // Example: optType 2 sets collectFlag to 0, and optType 1 sets it to 1. The
                    // same object stays in the adapter, so the next tap sends the opposite
                    // request.
                    item.collectFlag = if (optType == 2) 0 else 1
                    // HiRoomMusicCollectFragment listens for this event and reloads its list.
                    EventBus.post("REFRESH_MUSIC_COLLECTION_LIST", item)
                    musicAdapter.notifyItemChanged(position)
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

    companion object {
        private const val KEY_LIST = "KEY_VPT_MUSIC_LIST"

        fun newInstance(music: HiMusicEntity?, musicList: ArrayList<HiMusicEntity>, isPlaying: Boolean) =
            HiRoomMusicDefaultFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_VPT_CURRMUSIC", music)
                    putParcelableArrayList(KEY_LIST, musicList)
                    putBoolean("KEY_VPT_IS_PLAY", isPlaying)
                }
            }
    }
}
