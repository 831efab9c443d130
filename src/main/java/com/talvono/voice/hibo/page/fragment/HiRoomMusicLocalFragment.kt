/*
 * Shows the user's chosen local audio files in a room music panel, above a mini player header for
 * the current track. The arguments give the starting track and play flag. initData starts a
 * background scan, and initView wires up the list, the buttons and the event bus listeners. The
 * first scan and each later update event both run refreshMusicList under one mutex, so scans never
 * overlap. Each scan builds fullList from device audio filtered by a path set saved for the
 * logged-in user, then appends to the adapter only the entries whose audioId it lacks.
 */
package com.talvono.voice.hibo.page.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.entity.HiMusicEntity
import com.talvono.common.entity.Song
import com.talvono.library.base.BaseFragment
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentHiRoomMusicLocalBinding
import com.talvono.voice.hibo.entity.MusicDataEvent
import com.talvono.voice.hibo.page.adapter.HiRoomMusicLocalListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import event.EventBus
import app.billing.clickWithTrigger as onClick
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.config.LoginManager2
import manager.RoomManager
import MusicUtils

class HiRoomMusicLocalFragment: BaseFragment<FragmentHiRoomMusicLocalBinding>() {
    /**
     * Track shown in the header; set from the arguments and replaced by each non-null
     * change-current-music event.
     */
    private var currentMusic:HiMusicEntity?=null
    /**
     * Mirrors the play/pause icon: true shows the pause drawable, false shows the play drawable.
     */
    private var isPlaying=false
    /**
     * Rebuilt from scratch on every scan and holds only the filtered selection, which can differ
     * from the rows the adapter shows.
     */
    var fullList: ArrayList<HiMusicEntity> = arrayListOf()
    private val musicAdapter: HiRoomMusicLocalListAdapter by lazy { HiRoomMusicLocalListAdapter() }
    /**
     * Bound to the main looper so the delayed hide can touch views.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Kept, like updateJob, only so onDestroyView can cancel the running scan.
     */
    private var scanJob: Job? = null
    private var updateJob: Job? = null
    /**
     * Serializes refreshMusicList, so two scans never clear and refill fullList or append to the
     * adapter at the same time.
     */
    private val refreshMutex = Mutex()
    /**
     * Touches views, so callers invoke it on the main thread: from the delayed post, or through
     * withContext(Main) after a failed update scan.
     */
    private fun hideLoadingDelayed() {
        binding.lottieLoading.cancelAnimation()
        binding.lottieLoading.visibility = View.GONE
    }

    companion object {
        /**
         * Stores the track, which may be null, and the flag under the keys initData reads back.
         */
        fun newInstance(music: HiMusicEntity?,isPlaying:Boolean) : HiRoomMusicLocalFragment {
            var fragment= HiRoomMusicLocalFragment()
            val bundle= Bundle().apply {
                putParcelable("KEY_VPT_CURRMUSIC",music)
                putBoolean("KEY_VPT_IS_PLAY",isPlaying)
            }
            fragment.arguments=bundle
            return fragment
        }
    }
    override fun getLayoutId(): Int = R.layout.fragment_hi_room_music_local
    override fun initData(savedInstanceState: Bundle?) {
        try {
            arguments?.run {
                currentMusic=getParcelable("KEY_VPT_CURRMUSIC")
                // A missing flag falls back to false.
                isPlaying=getBoolean("KEY_VPT_IS_PLAY",false)
            }

            // The room manager's state can only raise the flag: if the argument says false but
            // music is playing, the pause icon is shown.
            if (RoomManager.instance.isMusicPlaying()){
                isPlaying=true
                binding.ivPlayPause.setBackgroundResource(R.drawable.icon_vpt_music_pause)
            }

            binding.lottieLoading.visibility = View.VISIBLE
            binding.lottieLoading.setProgress(0f)
            binding.lottieLoading.playAnimation()


            // The scan runs on IO; refreshMusicList switches to Main itself for every view change.
            scanJob = GlobalScope.launch (Dispatchers.IO){
                try {
                    refreshMutex.withLock { refreshMusicList() }
                }catch(e:java.lang.Exception){
                    e.printStackTrace()
                    LogUtils.w("===本地音乐==报错=1=")
                }

            }

            // Hides the loader after 3000 ms whatever the scan's progress; a scan that finishes
            // also hides it.
            handler.postDelayed({hideLoadingDelayed() }, 3000L)

            // This fragment also observes the second event, so its own icon toggles through
            // onPlayPauseByDefault.
            binding.ivPlayPause.onClick {
                EventBus.post("VPT_EVENT_MUSIC_PLAY_PAUSE", true)
                EventBus.post("VPT_EVENT_MUSIC_PLAY_PAUSE_BY_DEFAULT", true)
            }


        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun initView(view: View) {
        try {
            currentMusic?.let {
                ImageLoader.load(binding.ivSongIcon,it.audioIcon)
                binding.tvName.setText(it.audioName)
                binding.tvSize.setText("${it.audioSize} size")
            }


            binding.musicRvCall.layoutManager = LinearLayoutManager(context)
            //列表点击事件
            musicAdapter.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
            // Needed before the child click listener fires for the delete icon.
            musicAdapter.addChildClickViewIds(R.id.ivDeleteLocal)
            musicAdapter.setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(adapter,view,position)
            }
            binding.musicRvCall.adapter = musicAdapter

            binding.ivNextSong.onClick {
                LogUtils.i("SeekTest 下一首:")
                EventBus.post("VPT_EVENT_MUSIC_NEXT_SONG", true)
            }

            // All three observers take this fragment as their owner.
            EventBus.observe("VPT_EVENT_CHANGE_CURRENT_MUSIC", HiMusicEntity::class.java,this) { music ->
                onChangeCurrentMusic(music)
            }
            EventBus.observe("VPT_EVENT_MUSIC_PLAY_PAUSE_BY_DEFAULT", Boolean::class.java,this) { bool ->
                onPlayPauseByDefault(bool)
            }
            EventBus.observe("VPT_UPDATE_MY_LOCAL_MUSIC_LIST", Boolean::class.java,this) { bool ->
                onLocalMusicUpdated(bool)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * If the row's file no longer exists on disk, the row is dropped silently (no toast).
     * Otherwise the track is posted along with the whole adapter list, so playback can continue
     * through it.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mus =musicAdapter.data[position]
        if (mus==null){
            return
        }else{
            val file = File(mus.audioFileUrl)
            if (!file.exists()) {
                removeLocalMusic(mus,false)
            } else {

                EventBus.post("VPT_EVENT_SWITCH_SPECIFIED_MUSIC", mus)
                EventBus.post("VPT_EVENT_SWITCH_SPECIFIED_MUSIC_LIST", MusicDataEvent(musicAdapter.data))
            }
        }

    }

    /**
     * A user delete goes through the same removal path as a missing file, but shows a toast.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id){
            R.id.ivDeleteLocal->{
                val music=musicAdapter.data[position]
                removeLocalMusic(music,true)
            }
        }
    }
    /**
     * Null events are ignored; any new track is taken to mean playback is running, so the icon
     * switches to pause.
     */
    private fun onChangeCurrentMusic(music:HiMusicEntity?) {
        music?.let {
            currentMusic=music
            ImageLoader.load(binding.ivSongIcon,currentMusic?.audioIcon)
            binding.tvName.setText(currentMusic?.audioName)
            binding.tvSize.setText("${currentMusic?.audioSize} size")
            binding.ivPlayPause.setBackgroundResource(R.drawable.icon_vpt_music_pause)
            isPlaying = true
        }
    }

    private fun onPlayPauseByDefault(bool:Boolean?){
        LogUtils.w("===修改音乐状态==bool="+bool)
        LogUtils.w("===修改音乐状态==mIsPlay="+isPlaying)
        // A null event changes nothing; otherwise the icon and the flag flip together, e.g.
        // playing -> play icon and isPlaying false.
        bool?: return
        if (isPlaying){
            binding.ivPlayPause.setBackgroundResource(R.drawable.icon_vpt_music_play)
        }else{
            binding.ivPlayPause.setBackgroundResource(R.drawable.icon_vpt_music_pause)
        }
        isPlaying=!isPlaying
    }

    private fun onLocalMusicUpdated(bool:Boolean?){
        LogUtils.i("本地音乐收到更新事件 VPT_UPDATE_MY_LOCAL_MUSIC_LIST")
        // Every event launches a new scan, which waits on the mutex; the earlier job reference is
        // overwritten.
        updateJob = GlobalScope.launch (Dispatchers.IO){
            try {
                refreshMutex.withLock { refreshMusicList() }
            }catch(e:java.lang.Exception){
                e.printStackTrace()
                LogUtils.w("===本地音乐==报错=2=")
                withContext(Dispatchers.Main) { hideLoadingDelayed() }
            }

        }
    }

    /**
     * The scan runs on the caller's dispatcher: IO from both initData and onLocalMusicUpdated.
     * Only the view updates switch to Main.
     */
    private suspend  fun refreshMusicList(){
        // Each scan shows the loader again, including ones triggered by update events.
        withContext(Dispatchers.Main) {
            binding.lottieLoading.visibility = View.VISIBLE
            binding.lottieLoading.setProgress(0f)
            binding.lottieLoading.playAnimation()
        }
        //先获取列表
        val scanner=MusicUtils()
        // Starts from the scanner's song list, then appends every file from scanAudioFiles with an
        // empty singer and album.
        val songList: MutableList<Song> = scanner.scanLocalMusic(requireContext())
        val localMusicList=MusicUtils().scanAudioFiles(requireContext())
        if (localMusicList !=null&&localMusicList.size>0) {
            for (file in localMusicList) {
                val setSong = Song().apply {
                    song = file.getName()
                    singer = ""
                    album = ""
                    path = file.getAbsolutePath()
                    // Size in bytes from File.length; a null duration becomes 0.
                    size = file.length()
                    // A null duration is stored as 0.
                    duration = MusicUtils().getAudioDuration(file) ?: 0
                }
                songList.add(setSong)
            }
        }

        // With no logged-in user the id set stays empty, no song passes the filter, and fullList
        // ends up empty.
        val myLoginAccount = LoginManager2.instance.loginEntity
        var oldChooseIdSet : MutableSet<String> = mutableSetOf()
        myLoginAccount?.let {
            val savedIds = SPUtils.getInstance().getStringSet("VPT_MY_CHOOSE_LOCAL_MUSIC_ID_SET_" + it.userNumber)
            LogUtils.i("本地音乐收到更新事件 名称 size：VPT_MY_CHOOSE_LOCAL_MUSIC_ID_SET_${it.userNumber}")
            LogUtils.i("本地音乐收到更新事件 oldChooseIdSet size：${savedIds.size}")
            // Only a non-empty saved set replaces the empty default.
            if (savedIds.size>0){
                oldChooseIdSet=savedIds

            }
        }

        fullList.clear()
        for (scannedSong in songList) {
            // The saved set holds file paths. The path also becomes audioId, which is what lets
            // removeLocalMusic match rows against the same set.
            if (oldChooseIdSet.size>0 && oldChooseIdSet.contains(scannedSong.path)) {
                val oldMusicBean = HiMusicEntity()
                oldMusicBean.audioFileUrl=scannedSong.path
                oldMusicBean.audioIcon=""
                oldMusicBean.audioName=scannedSong.song
                oldMusicBean.audioId=scannedSong.path
                // The byte count is narrowed to Int before formatting.
                oldMusicBean.audioSize =MusicUtils().formatSize(scannedSong.size.toInt())
                oldMusicBean.audioTime=MusicUtils().formatDuration(scannedSong.duration)
                fullList.add(oldMusicBean)
            }

        }

        if (fullList==null) {
            return
        }
        LogUtils.i("本地音乐收到更新事件 setList size："+fullList.size)
        // The adapter's live data, read before switching to Main.
        val existingList = musicAdapter.data
        // 遍历新数据，判断是否已存在旧列表
        if (existingList.size>0) {
            val toAdd = CopyOnWriteArrayList<HiMusicEntity>()
            for (vptMusicEntity in fullList) {
                val isExited = existingList.any { vptMusicEntity.audioId.equals(it.audioId) }// 新数据在旧列表中未重复，添加到列表
                if (!isExited) {
                    LogUtils.i("本地音乐收到更新事件 单个添加 vptMusicEntity ：${vptMusicEntity.audioId}")
                    toAdd.add(vptMusicEntity)

                }
            }
            withContext(Dispatchers.Main) {
                musicAdapter.addData(toAdd)
            }



        }else{
            // An empty adapter receives the whole fullList in one call.
            LogUtils.i("本地音乐收到更新事件 全部添加：")
            withContext(Dispatchers.Main) {
                musicAdapter.addData(fullList)
            }
        }

        withContext(Dispatchers.Main) {
            // The count is this scan's fullList size, not the adapter's row count; in the example
            // above it reads 2 while 3 rows show.
            binding.tvAll.setText(getString(R.string.all)+":"+fullList.size)
            binding.lottieLoading.cancelAnimation()
            binding.lottieLoading.visibility=View.GONE
        }
    }
    //移除删除
    private fun removeLocalMusic(music:HiMusicEntity,isToast:Boolean){
        try {
            val myLoginAccount = LoginManager2.instance.loginEntity


            myLoginAccount?.let {
                val oldChooseIdSet: MutableSet<String>? = SPUtils.getInstance().getStringSet("VPT_MY_CHOOSE_LOCAL_MUSIC_ID_SET_" + it.userNumber)
                if (oldChooseIdSet != null && oldChooseIdSet.size>0&&oldChooseIdSet.contains(music.audioId)) {
                    LogUtils.i("移出之前的size：" + oldChooseIdSet.size)
                    oldChooseIdSet.remove(music.audioId)
                    LogUtils.i("移出之后的size：" + oldChooseIdSet.size)
                    // The key is removed before the set is put back, so the stored set is replaced
                    // rather than left unchanged.
                    SPUtils.getInstance().remove("VPT_MY_CHOOSE_LOCAL_MUSIC_ID_SET_" + it.userNumber)
                    SPUtils.getInstance().put("VPT_MY_CHOOSE_LOCAL_MUSIC_ID_SET_" + it.userNumber, oldChooseIdSet)
                    musicAdapter.remove(music)
                    binding.tvAll.setText(getString(R.string.all)+":"+musicAdapter.data.size)
                    if (isToast){
                        showToast(getString(R.string.successfully_removed))
                    }

                }
            }
        } catch (e: Exception) {
            // Like the success toast, the failure toast appears only for user deletes.
            if (isToast){
                showToast(getString(R.string.removal_failed))
            }
             LogUtils.i("本地音乐移出失败：$e")
        }
    }

    override fun onLazyLoad() {

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels both scans when the view goes, so no suspended step resumes on Main after the
        // view is destroyed.
        scanJob?.cancel()
        updateJob?.cancel()

    }


}
