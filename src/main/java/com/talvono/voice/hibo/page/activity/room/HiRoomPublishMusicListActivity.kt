/*
 * Lists music fetched from the server and lets the user download a track, toggle its collection
 * state, filter by name, or upload a local audio file. The last non-empty server response is kept
 * in musicList, and the search box filters that list in memory without querying the server again.
 * A finished download or upload adds a local absolute path to a per-user string set in SPUtils,
 * keyed by the user number, and posts VPT_UPDATE_MY_LOCAL_MUSIC_LIST on EventBus. Uploading has
 * two steps: OssUploader sends the file, then saveMusicToServer records the returned URL and the
 * list reloads.
 */
package com.talvono.voice.hibo.page.activity.room

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import callback.BooleanCallback
import callback.Callback
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.HiMusicEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityRoomPublishMusicListBinding
import com.talvono.voice.hibo.page.adapter.HiRoomMusicPublicListAdapter
import com.talvono.voice.hibo.page.dialog.HiRoomMusicListUploadDialog
import app.config.LoginManager2
import download.MusicDownloader
import event.EventBus
import java.io.File
import api2.RoomApi
import app.room.RoomConfig
import app.billing.OssUploader
import app.billing.clickWithTrigger as setDebounceClick

// 房间 发布音乐 列表
class HiRoomPublishMusicListActivity : BaseActivity<ActivityRoomPublishMusicListBinding>() {

    /**
     * Holds the trimmed search text from the watcher; an empty value makes the adapter show the
     * full musicList again.
     */
    var keyword: String? = ""

    /**
     * Built on first access; initView registers its click ids and listener before attaching it to
     * the RecyclerView.
     */
    private val adapter by lazy {
        HiRoomMusicPublicListAdapter()
    }

    /**
     * Unfiltered source for search; filtering builds new lists and never replaces this one, so
     * clearing the search restores every loaded track.
     */
    var musicList = arrayListOf<HiMusicEntity>()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, HiRoomPublishMusicListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Fetches the list as soon as the screen's data setup runs.
     */
    override fun initData() {
        super.initData()
        loadMusicList()
    }

    /**
     * Always requests page 1 with 20 items and an empty keyword, so typed search text never
     * reaches the server.
     */
    private fun loadMusicList() {
        val params = HashMap<String, Any>()
        params["keyword"] = ""
        params["pageNum"] = 1
        params["pageSize"] = 20
        RoomApi.queryUserMusicList(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<HiMusicEntity>>() {
                override fun onSuccess(data: ArrayList<HiMusicEntity>?) {
                    data?.let {
                        // A null or empty response leaves the list already on screen unchanged
                        // instead of clearing it.
                        if (it.size > 0) {
                            musicList.clear()
                            // The adapter is given the same list object that search later reads
                            // from.
                            musicList = data
                            adapter.setList(musicList)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

                // Failures are ignored, so the previous list stays visible.
                override fun onFail(errorCode: String, errorMsg: String) {

                }

            })
    }

    // 执行 收藏 or 取消
    private fun requestCollect(id: String, optType: Int, position: Int, item: HiMusicEntity) {
        // optType is 1 or 2, picked in initView from the item's current collectFlag; position is
        // the row index captured when the click happened.
        val params = HashMap<String, Any>()
        params["bizId"] = id
        params["bizType"] = 5
        params["optType"] = optType
        RoomApi.collectMusic(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Any>() {
                @SuppressLint("CheckResult")
                override fun onSuccess(data: Any?) {
                    // Example: an item with collectFlag 1 is sent optType 2, so on success its
                    // flag becomes 0; any other optType sets it to 1. The flag changes only after
                    // the server confirms.
                    if (optType == 2) {
                        item.collectFlag = 0
                    } else {
                        item.collectFlag = 1
                    }
                    // 告诉 main listview adapter 中 目标数据 更新
                    EventBus.post("REFRESH_MUSIC_COLLECTION_LIST", item)
                    // Redraws only the clicked row, since only that item's flag changed.
                    adapter.notifyItemChanged(position)
                }

                // On failure the flag is left as it was and no message is shown.
                override fun onFail(errorCode: String, errorMsg: String) {

                }
            })
    }

    // 服务器上传音乐
    private fun uploadMusicFile(
        params: HashMap<String, Any?>,
        audioFileLocalUrl: File
    ) {
        // Second upload step, called only after OssUploader returns a remote URL;
        // audioFileLocalUrl is the original file on the device.
        RoomApi.saveMusicToServer(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void?>() {
                override fun onSuccess(data: Void?) {
                    val entity = LoginManager2.getInstance().loginEntity
                    // Starts empty, and the stored set replaces it only when it has at least one
                    // entry.
                    var myHasChooseIdSet = mutableSetOf<String>()
                    entity?.let {
                        it.userNumber
                        val chooseIdSet = SPUtils.getInstance()
                            .getStringSet("VPT_MY_CHOOSE_LOCAL_MUSIC_ID_SET_${it.userNumber}")
                        chooseIdSet?.let {
                            if (it.size > 0) {
                                myHasChooseIdSet = it.toMutableSet()
                            }
                        }
                    }

                    // Saves the local absolute path, not the server URL; because it is a set,
                    // adding the same path again creates no duplicate.
                    audioFileLocalUrl.absolutePath?.let {
                        myHasChooseIdSet.add(it)
                        SPUtils.getInstance()
                            .put("VPT_MY_CHOOSE_LOCAL_MUSIC_ID_SET_${entity!!.userNumber}", myHasChooseIdSet)
                        EventBus.post("VPT_UPDATE_MY_LOCAL_MUSIC_LIST", true)
                    }

                    // Reloads from the server so the newly saved track appears in the list.
                    loadMusicList()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast("Music upload failed：$errorMsg")
                }
            })
    }

    override fun initParams(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        binding.musicRecyclerView.layoutManager = LinearLayoutManager(this)
        // Child clicks are delivered only for ids registered here, so the listener below sees just
        // these two views.
        adapter.addChildClickViewIds(R.id.ivAddToLocal)
        adapter.addChildClickViewIds(R.id.ivCollect)

        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (view.id == R.id.ivAddToLocal) {// 下载歌曲
                // Indexes adapter.data, which holds the filtered rows while a search is active, so
                // the position matches the row the user tapped.
                val entity = adapter.data[position]
                // The loading indicator stays up until onDownloaded or onFailure dismisses it.
                showLoading()
                val audioFileUrl = entity.audioFileUrl
                MusicDownloader.download(
                    this,
                    audioFileUrl,
                    object : MusicDownloader.Callback {
                        override fun onProgress(progress: Int) {
                            // 下载进度回调
                        }

                        override fun onDownloaded(file: File) {
                            dismissLoading()
                            // 下载完成回调
                            LogUtils.i("音乐下载完成：${file.absolutePath}")
                            showToast("Music download completed.")
                            // When the downloaded file is missing, the event is only logged;
                            // loading was already dismissed and the screen stays open.
                            if (file.exists()) {
                                LogUtils.i("文件存在")
                                val entity = LoginManager2.getInstance().loginEntity
                                var myHasChooseIdSet = mutableSetOf<String>()
                                entity?.let { user ->
                                    user.userNumber
                                    val chooseIdSet = SPUtils.getInstance()
                                        .getStringSet("VPT_MY_CHOOSE_LOCAL_MUSIC_ID_SET_${user.userNumber}")
                                    chooseIdSet?.let {
                                        if (it.size > 0) {
                                            myHasChooseIdSet = it.toMutableSet()
                                        }
                                    }
                                }
                                LogUtils.i("本地音乐 下载完成数量检查  myHasChooseIdSet ：${myHasChooseIdSet.size}")
                                // Adds the path once; together with the set type, repeating a
                                // download leaves the stored count unchanged.
                                if (!myHasChooseIdSet.contains(file.absolutePath) ) {
                                    val path = file.absolutePath
                                    LogUtils.i("本地音乐 添加 文件id：${path}")
                                    myHasChooseIdSet.add(path)
                                }

                                SPUtils.getInstance()
                                    .put("VPT_MY_CHOOSE_LOCAL_MUSIC_ID_SET_${entity!!.userNumber}", myHasChooseIdSet)
                                EventBus.post("VPT_UPDATE_MY_LOCAL_MUSIC_LIST", true)
                                LogUtils.i("本地音乐 更新信息发出 VPT_UPDATE_MY_LOCAL_MUSIC_LIST")
                                // Closes the screen after a successful download so listeners of
                                // the posted event can show the new local track.
                                finish()
                            } else {
                                LogUtils.i("文件不存在")
                            }
                        }

                        override fun onFailure(error: String) {
                            // 下载失败回调
                            dismissLoading()
                            LogUtils.i("音乐下载失败：${error}")
                            showToast("Music download failed：$error")
                        }
                    })
            } else if (view.id == R.id.ivCollect) { // 标注 音乐
                val item  =  adapter.data[position]
                // Example: collectFlag 1 sends optType 2 to remove the item; 0 or any other value
                // sends 1 to add it.
                if (item.collectFlag == 1) {
                    requestCollect(item.id, 2, position, item)
                } else {
                    requestCollect(item.id, 1, position, item)
                }
            }
        }

        binding.musicRecyclerView.adapter = adapter

        // This icon only closes the screen.
        binding.addIcon.setDebounceClick {
            finish()
        }

        //添加本地音乐
        binding.backIcon.setDebounceClick {
            // When RoomConfig.instance.tab is 0, the icon shows a toast and never opens the upload
            // dialog.
            if (RoomConfig.instance.tab == 0){
                showToast(getString(R.string.updated_version))
                return@setDebounceClick
            }
            // The dialog returns an entity whose audioFileUrl is a local file path, not a remote
            // URL.
            HiRoomMusicListUploadDialog.newInstance()
                .setCallback(object : Callback<HiMusicEntity> {
                    override fun onSuccess(musicEntity: HiMusicEntity?) {
                        musicEntity?.let {
                            LogUtils.i("准备上传的音乐：${it.audioName}")
                            val audioFileLocalUrl = File(it.audioFileUrl)
                            // A chosen file that does not exist is skipped without any message or
                            // loading indicator.
                            if (audioFileLocalUrl.exists()) {
                                showLoading()
                                // Uploads the file under the "hibo/room/music" path; loading is
                                // dismissed in both callbacks.
                                OssUploader.uploadFile(
                                    this@HiRoomPublishMusicListActivity,
                                    audioFileLocalUrl.absolutePath,
                                    "hibo/room/music",
                                    object : BooleanCallback<String>() {
                                        override fun onFail(msg: String?) {
                                            dismissLoading()
                                            showToast("Music upload failed：${msg ?: ""}")
                                        }

                                        // Builds the save request from the OSS URL plus the name,
                                        // size and duration from the dialog entity; audioIcon is
                                        // sent empty.
                                        override fun onSuccess(audioFileUrl: String?) {
                                            dismissLoading()
                                            LogUtils.i("音乐上传成功：${audioFileUrl}")
                                            val params = HashMap<String, Any?>()
                                            params["audioFileUrl"] = audioFileUrl
                                            params["audioIcon"] = ""
                                            params["audioName"] = it.audioName
                                            params["audioSize"] = it.audioSize
                                            params["audioTime"] = it.audioTime
                                            uploadMusicFile(params, audioFileLocalUrl)
                                        }
                                    })
                            }
                        }
                    }

                    // Dialog failures are ignored.
                    override fun onFailure(throwable: Throwable) {}
                }).show(supportFragmentManager, "")
        }

        //搜索
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            // Example: keyword "lo" keeps "Hello" and "LOVE" but not "Song" because matching
            // ignores case; with no matches, an empty list and the empty-view layout are shown.
            override fun afterTextChanged(s: Editable) {
                keyword = s.trim().toString()
                if (keyword!!.isNotEmpty()) {
                    val filteredArr = arrayListOf<HiMusicEntity>()
                    musicList.forEach {
                        if (it.audioName.contains(keyword!!, ignoreCase = true)) {
                            filteredArr.add(it)
                        }
                    }
                    if (filteredArr.size == 0) {
                        adapter.setList(filteredArr)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    } else if (filteredArr.size > 0){
                        // Clears the displayed rows before setting the matches; musicList is
                        // unaffected because filteredArr is a new list.
                        adapter.data.clear()
                        adapter.setList(filteredArr)
                    }
                } else {
                    // Whitespace-only input trims to empty and also restores the full list.
                    adapter.setList(musicList)
                }
            }

            // Required by TextWatcher; filtering happens only in afterTextChanged.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })


    }

    /**
     * Layout that BaseActivity inflates into the binding used throughout initView.
     */
    override fun getLayoutId(): Int =R.layout.activity_room_publish_music_list
}
