/*
 * Shows the user's collected songs. initData loads them, and the REFRESH_MUSIC_COLLECTION_LIST
 * event or a successful uncollect reloads them. Each load asks the server for the first 20 songs
 * and marks every result as collected. Tapping a row posts the chosen song and then the whole
 * visible list, so a player can switch to it.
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
 * The user's collected songs: a tap plays one, the star removes it from the collection. The list
 * reloads whenever a song is collected or uncollected elsewhere.
 */
class HiRoomMusicCollectFragment : BaseFragment<FragmentHiRoomMusicDefaultBinding>() {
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
            val params = HashMap<String, Any?>()
            // bizType 5 and optType 2 are the values HiRoomMusicDefaultFragment sends when it
            // uncollects, so the star here always removes the song.
            params["bizId"] = musicAdapter.data[position].audioId
            params["bizType"] = 5
            params["optType"] = 2
            RoomApi.collectMusic(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    // The row is not removed locally. The list is fetched again from the server
                    // after a successful remove.
                    loadCollects()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
        }
        // The posted song is ignored, and any collect change made elsewhere causes a full reload.
        EventBus.observe("REFRESH_MUSIC_COLLECTION_LIST", HiMusicEntity::class.java, viewLifecycleOwner) { loadCollects() }
    }

    override fun initData() {
        loadCollects()
    }

    private fun loadCollects() {
        val params = HashMap<String, Any?>()
        // Only the first page of 20 is requested, and nothing here asks for more pages.
        params["pageNum"] = 1
        params["pageSize"] = 20
        RoomApi.queryMusicCollect(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<HiMusicEntity>>() {
                override fun onSuccess(data: ArrayList<HiMusicEntity>?) {
                    // Every returned song is marked collected so the star shows its collected
                    // state.
                    data?.forEach { it.collectFlag = 1 }
                    musicAdapter.setList(data)
                    // The count is read from the adapter after setList, so it matches the rows
                    // shown.
                    binding.tvAll.text = getString(R.string.all) + ":" + musicAdapter.data.size
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

    companion object {
        fun newInstance(music: HiMusicEntity?, isPlaying: Boolean) = HiRoomMusicCollectFragment().apply {
            arguments = Bundle().apply {
                putParcelable("KEY_VPT_CURRMUSIC", music)
                putBoolean("KEY_VPT_IS_PLAY", isPlaying)
            }
        }
    }
}
