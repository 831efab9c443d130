/*
 * Lists songs from the MusicUtils media scan as HiMusicEntity rows and lets the user pick exactly
 * one to rename and pass on. initData builds the musicList field and flags rows saved under the
 * per-user id set. A row click clears every isChoose flag, ticks the tapped row and records its
 * position in currentChooseIndex. Confirm opens HiRoomUploadMusicConfirmDialog with that song's
 * name, and RenameCallback writes the new name onto the entity, forwards it to this dialog's
 * callback and dismisses. Unlike the load dialog, this one has no raw file scan and no selection
 * cap.
 */
package com.talvono.voice.hibo.page.dialog

import MusicUtils
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.entity.HiMusicEntity
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomMusicListUploadBinding
import com.talvono.voice.hibo.page.adapter.HiRoomMusicLocalUploadAdapter
import app.config.LoginManager2
import app.billing.clickWithTrigger as throttleClick
import callback.Callback

// 一批次只能上传一首歌

class HiRoomMusicListUploadDialog : BaseDialog<DialogHiRoomMusicListUploadBinding>() {

    /**
     * Receives the single renamed entity; it stays null until setCallback is called.
     */
    private var callback: Callback<HiMusicEntity>? = null

    private val localMusicAdapter: HiRoomMusicLocalUploadAdapter by lazy {
        return@lazy HiRoomMusicLocalUploadAdapter()
    }

    // 本地音乐 条目
    private val musicList = arrayListOf<HiMusicEntity>()

    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * The value -1 means nothing is picked. Otherwise it holds the adapter position of the picked
     * row and is used to index musicList.
     */
    private var currentChooseIndex = -1

    fun setCallback(callback: Callback<HiMusicEntity>): HiRoomMusicListUploadDialog {
        this.callback = callback
        return this
    }

    override fun initData() {
        binding.loading.setProgress(0f)
        binding.loading.startAnimation()
        binding.loading.visibility = View.VISIBLE
        if (context != null) {
            // Only the media scan is used here, so files that only a raw file scan would find do
            // not appear.
            val musicList = MusicUtils().scanLocalMusic(requireContext())
            if (musicList != null) {
                try {
                    LogUtils.i("加载出来的文件数量：" + musicList.size)
                    val loginEntity = LoginManager2.instance.getLoginEntity()
                    var savedAudioIds: Set<String> = linkedSetOf()
                    if (loginEntity != null) {
                        // The key is built per user number. When nobody is logged in, or the set
                        // is empty, no row is flagged as already added.
                        val key: String = "VPT_MY_CHOOSE_LOCAL_MUSIC_ID_SET_" + loginEntity.getUserNumber()
                        val localAudioIdSet = SPUtils.getInstance().getStringSet(key)
                        if (localAudioIdSet != null && localAudioIdSet.size > 0) {
                            savedAudioIds = localAudioIdSet
                        }
                    }
                    musicList.let {
                        this.musicList.clear()
                        var index = 0
                        for (temp in it) {
                            LogUtils.i("扫描结果索引：" + index++ + "  " + "文件名：" + temp.song + "    " + "文件路径：" + temp.path)
                            val hiMusicEntity = HiMusicEntity()
                            hiMusicEntity.audioFileUrl = temp.path
                            hiMusicEntity.audioIcon = ""
                            hiMusicEntity.audioName = temp.song
                            // The path is the audioId matched against the saved id set.
                            hiMusicEntity.audioId = temp.path
                            hiMusicEntity.audioSize = MusicUtils().formatSize(temp.size.toInt())
                            hiMusicEntity.audioTime = MusicUtils().formatDuration(temp.duration)
                            // 判断这首歌是否已经添加过了
                            if (savedAudioIds.contains(hiMusicEntity.audioId)) {
                                hiMusicEntity.isHasAddToLocalList = true
                            }
                            this.musicList.add(hiMusicEntity)
                        }
                    }
                    // Loading view and adapter updates run on the main looper after the list is
                    // complete.
                    Handler(Looper.getMainLooper()).post {
                        binding.loading.stopAnimation()
                        binding.loading.visibility = View.GONE
                        localMusicAdapter.setList(this.musicList)
                        localMusicAdapter.notifyDataSetChanged()
                    }
                    // 判断为空的情况
                    if (this.musicList.size == 0) {
                        // Any exception in this block is caught and ignored, so the loading view
                        // keeps spinning if it fails before the post.
                        localMusicAdapter.setEmptyView(R.layout.layout_empty_text)
                    }
                } catch (e: Exception) {
                }
            }

        }
    }

    override fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(context)
        localMusicAdapter.setOnItemClickListener { adapter, view, position ->
            val item = localMusicAdapter.data[position]
            // Clearing every flag first keeps at most one row ticked at a time.
            for (musicItem in musicList) {
                musicItem.isChoose = false
            }

            currentChooseIndex = position
            item.isChoose = true
            localMusicAdapter.notifyDataSetChanged()
        }
        binding.rvList.adapter = localMusicAdapter
        // Confirm refuses to continue while nothing is picked. Otherwise it waits for the rename
        // dialog, and the result is sent only from RenameCallback.
        binding.tvConfirm.throttleClick {
            // 这里的confirm是点击确认修改
            if(currentChooseIndex == -1){
                showToast(getString(R.string.please_select_music))
                return@throttleClick
            }
            val entity = musicList[currentChooseIndex]
            HiRoomUploadMusicConfirmDialog.newInstance(entity.audioName)
                .setCallback(
                    RenameCallback(
                        entity,
                        this@HiRoomMusicListUploadDialog
                    )
                )
                .show(
                    childFragmentManager,
                    ""
                )

            // 等到修改完名称后再收集
        }
    }

    /**
     * The class is nested, not inner, so it reaches this dialog's callback and dismiss only
     * through the dialog it is given.
     */
    private class RenameCallback(
        private val element: HiMusicEntity?,
        private var dialog: HiRoomMusicListUploadDialog
    ) : Callback<String> {
        override fun onSuccess(t: String?) {
            // name修改完成时把它添加进列表
            if (!StringUtils.isEmpty(t)) {
                if (element != null) {
                    element.audioName = t
                    dialog.callback?.onSuccess(element)
                }
                // The dialog is dismissed whenever the name is non-empty, even when element is
                // null and nothing is forwarded.
                dialog.dismiss()
            }
        }

        /**
         * A failed rename is ignored, and the list stays open.
         */
        override fun onFailure(throwable: Throwable) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_music_list_upload
    }


    companion object {
        fun newInstance(): HiRoomMusicListUploadDialog {
            val fragment = HiRoomMusicListUploadDialog()
            // 设置参数
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }


}
