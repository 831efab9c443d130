/*
 * Scans device audio twice through MusicUtils, merges both results by file path, and turns each
 * Song into a HiMusicEntity row that the user can tick. initData fills the musicList field and
 * flags rows whose path is in the per-user saved id set, while loadMusicLimit fetches the
 * selection cap in the background and replaces the default of 10 when the server returns a number.
 * The child-click listener toggles isChoose under that cap, and the confirm button passes every
 * ticked entity to the callback given to setCallback, then dismisses. If setCallback was never
 * called, confirm only dismisses.
 */
package com.talvono.voice.hibo.page.dialog

import MusicUtils
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiRepository
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.common.entity.HiMusicEntity
import com.talvono.common.entity.Song
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomMusicListLoadBinding
import com.talvono.voice.hibo.page.adapter.HiRoomMusicLocalPhoneAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.config.LoginManager2
import app.billing.clickWithTrigger as throttleClick
import callback.Callback
import java.io.File

/**
 * 从手机文件夹取音乐的界面
 */
class HiRoomMusicListLoadDialog : BaseDialog<DialogHiRoomMusicListLoadBinding>() {

    /**
     * Receives the ticked entities on confirm; it stays null until setCallback is called.
     */
    private var callback: Callback<ArrayList<HiMusicEntity>>? = null

    private val localMusicAdapter: HiRoomMusicLocalPhoneAdapter by lazy {
        return@lazy HiRoomMusicLocalPhoneAdapter()
    }

    // 本地列表
    private val musicList = arrayListOf<HiMusicEntity>()

    private var handler: Handler = Handler(Looper.getMainLooper())

    //最大可以上传的个数
    private var musicLimit = 10// 默认10
    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setCallback(callback: Callback<ArrayList<HiMusicEntity>>): HiRoomMusicListLoadDialog {
        this.callback = callback
        return this
    }

    /**
     * The request is bound to the dialog lifecycle and answers asynchronously, so rows ticked
     * before it lands are checked against the default cap of 10.
     */
    private fun loadMusicLimit() {
        val map = hashMapOf<String, Any>()
        map["searchValue"] = "music_limit_quantity"
        ApiRepository.getVptConfig(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HiConfigByKeyEntity?>() {
                override fun onSuccess(t: HiConfigByKeyEntity?) {
                    // An empty value keeps the current cap. A value such as "20" sets the cap to
                    // 20, and a non-numeric value is caught and also keeps the cap.
                    if (!StringUtils.isEmpty(t?.music_limit_quantity)) {
                        try {
                            musicLimit = t?.music_limit_quantity.toString().toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // On failure the cap keeps its previous value.
                override fun onFail(errorCode: String, errorMsg: String) {
                }
            })
    }

    /**
     * Both scans and the list building run synchronously on the calling thread; only the adapter
     * update is posted to the main looper.
     */
    override fun initData() {
        loadMusicLimit()
        binding.loading.setProgress(0f)
        binding.loading.startAnimation()
        binding.loading.visibility = View.VISIBLE
        if (context != null) {
            // This local Song list shadows the field and the file scan below appends to it. Songs
            // found by both scans are listed once, keyed by path.
            val musicList = MusicUtils().scanLocalMusic(requireContext())
            // Raw files are wrapped as Songs named by file name, with empty singer and album, so
            // they fit the same conversion below.
            val audioList: List<File>? = MusicUtils().scanAudioFiles(requireContext())
            if (audioList != null && audioList.size > 0) {
                for (temp in audioList) {
                    val song = Song()
                    song.song = temp.name
                    song.singer = ""
                    song.album = ""
                    song.path = temp.absolutePath
                    song.size = temp.length()
                    // The measured duration decides whether the file is kept and becomes the
                    // formatted play time.
                    val time = MusicUtils().getAudioDuration(temp)!!
                    song.duration = time
                    // Files whose measured duration is zero or less, or whose path is already listed, are left out.
                    if (time > 0 && musicList.none { it.path == song.path }) {
                        musicList.add(song)
                    }
                }
            }

            // 在这里就把本地的历史添加过的列表里面的Id拿出来
            try {
                // With no songs at all the loading view is stopped and the empty view is shown.
                if (musicList != null) {
                    LogUtils.i("加载出来的文件数量：" + musicList.size)
                    // The saved set is read under a key per user number. When nobody is logged in,
                    // or the set is empty, savedAudioIds stays empty and no row is flagged as
                    // already added.
                    val loginEntity = LoginManager2.instance.getLoginEntity()
                    var savedAudioIds: Set<String> = linkedSetOf()
                    if (loginEntity != null) {
                        val key = "VPT_MY_CHOOSE_LOCAL_MUSIC_ID_SET_" + loginEntity.getUserNumber()
                        val localAudioIdSet = SPUtils.getInstance().getStringSet(key)
                        if (localAudioIdSet != null && localAudioIdSet.size > 0) {
                            savedAudioIds = localAudioIdSet
                        }
                    }
                    // The field is cleared before it is refilled, so running initData again does
                    // not duplicate rows.
                    musicList.let {
                        this.musicList.clear()
                        var index = 0
                        for (temp in it) {
                            LogUtils.i("扫描结果索引：" + index++ + "  " + "文件名：" + temp.song + "    " + "文件路径：" + temp.path)
                            val hiMusicEntity = HiMusicEntity()
                            hiMusicEntity.audioFileUrl = temp.path
                            hiMusicEntity.audioIcon = ""
                            hiMusicEntity.audioName = temp.song
                            // The path doubles as audioId, and that is the value matched against
                            // the saved id set.
                            hiMusicEntity.audioId = temp.path
                            LogUtils.i("音乐Id audioId设置：" + temp.path)
                            hiMusicEntity.audioSize = MusicUtils().formatSize(temp.size.toInt())
                            hiMusicEntity.audioTime = MusicUtils().formatDuration(temp.duration)
                            // 判断这首歌是否已经添加过了
                            if (savedAudioIds.contains(hiMusicEntity.audioId)) {
                                hiMusicEntity.isHasAddToLocalList = true
                            }
                            this.musicList.add(hiMusicEntity)
                        }
                    }
                    // The loading view and adapter are touched only inside this main-thread post,
                    // after the list is complete.
                    Handler(Looper.getMainLooper()).post {
                        binding.loading.stopAnimation()
                        binding.loading.visibility = View.GONE
                        localMusicAdapter.setList(this.musicList)
                        localMusicAdapter.notifyDataSetChanged()
                    }
                    // The empty view is set directly here, outside the posted block.
                    if (this.musicList.size == 0) {
                        localMusicAdapter.setEmptyView(R.layout.layout_empty_text)
                    }
                }
            } catch (e: Exception) {
            }

        }
    }

    override fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(context)
        localMusicAdapter.setOnItemClickListener { adapter, view, position ->
            val item = localMusicAdapter.data[position]
        }
        // Only taps on ivChoose reach onItemChildClick, so selection changes only through that
        // icon.
        localMusicAdapter.addChildClickViewIds(R.id.ivChoose)
        localMusicAdapter.setOnItemChildClickListener(onItemChildClick)
        binding.rvList.adapter = localMusicAdapter
        // The click is throttled. It collects ticked rows in scan order, including rows already
        // flagged as added.
        binding.tvConfirm.throttleClick {
            val result = arrayListOf<HiMusicEntity>()
            for (entity in this.musicList) {
                if (entity.isChoose) result.add(entity)
            }
            LogUtils.i("选中的新的需要添加的音乐数量：" + result.size)
            callback?.onSuccess(result)
            dismiss()
        }
    }

    /**
     * Only rows that are ticked and not already added count toward the cap. Example with a cap of
     * 10: when 10 new rows are ticked, tapping an unticked row shows a toast and changes nothing.
     * Tapping a ticked row still unticks it, and ticking a row that is already added is refused in
     * the same way.
     */
    private val onItemChildClick = OnItemChildClickListener { adapter, view, position ->
        if (view.id == R.id.ivChoose) {
            // 先判断是否达到了某个上限
            var count = 0
            for (entity in this.musicList) {
                if (entity.isChoose && !entity.isHasAddToLocalList) {
                    count++
                }
            }
            val entity = localMusicAdapter.data[position]
            // 提示到达最大数量
            if (count == musicLimit && !entity.isChoose) {
                showToast(getString(R.string.the_number_of_words_is_limited_to) + musicLimit)
                return@OnItemChildClickListener
            }
            // Unticking is never blocked by the cap; the whole list is redrawn after the flag
            // flips.
            entity.isChoose = !entity.isChoose
            localMusicAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_music_list_load
    }


    companion object {
        /**
         * The arguments bundle is empty; the dialog needs no parameters.
         */
        fun newInstance(): HiRoomMusicListLoadDialog {
            val fragment = HiRoomMusicListLoadDialog()
            // 设置参数
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }


}
