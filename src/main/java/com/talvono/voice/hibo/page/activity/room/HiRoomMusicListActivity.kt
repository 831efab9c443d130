/*
 * Hosts the room music picker: three tabbed pages (Default, Local, Collect) built from the current
 * track, the track list and the play state passed in the launch intent. The add button opens a
 * dialog whose callback opens either the publish-list screen or a local import dialog. Audio ids
 * of imported tracks are merged into a per-user string set in SPUtils. The pager then moves to the
 * Local tab if needed, and an event is posted to update the local music list.
 */
package com.talvono.voice.hibo.page.activity.room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import callback.Callback
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.LogUtils
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.HiMusicEntity
import com.talvono.voice.hibo.databinding.ActivityHiRoomMusicListBinding
import com.talvono.voice.hibo.page.adapter.HiRoomMusicPagerAdapter
import com.talvono.voice.hibo.page.dialog.HiRoomMusicAddDialog
import com.talvono.voice.hibo.page.dialog.HiRoomMusicListLoadDialog
import com.talvono.voice.hibo.page.fragment.HiRoomMusicCollectFragment
import com.talvono.voice.hibo.page.fragment.HiRoomMusicDefaultFragment
import com.talvono.voice.hibo.page.fragment.HiRoomMusicLocalFragment
import com.talvono.voice.hibo.R
import app.config.LoginManager2
import event.EventBus
import app.billing.clickWithTrigger as onClick
import java.util.ArrayList
import java.util.LinkedHashSet

class HiRoomMusicListActivity : BaseActivity<ActivityHiRoomMusicListBinding>() {

    /**
     * Read once in initData and handed to the fragments when they are created; nothing here
     * updates these fields or the pages afterwards.
     */
    private var isPlay = false                // 音乐在播放状态
    private var currentMusic: HiMusicEntity? = null    // 当前播放音乐

    private var pagerAdapter: HiRoomMusicPagerAdapter? = null
    private var musicList: ArrayList<HiMusicEntity> = ArrayList()
    private val fragments: ArrayList<Fragment> = ArrayList()
    private var tabTitles = arrayOfNulls<String>(3)

    companion object {
        @JvmStatic
        fun start(context: Context, currentMusic: HiMusicEntity?, musicList: ArrayList<HiMusicEntity>, isPlay: Boolean) {
            val intent = Intent(context, HiRoomMusicListActivity::class.java)
            intent.putExtra("KEY_MUSIC_CURR", currentMusic)
            intent.putParcelableArrayListExtra("KEY_MUSIC_LIST", musicList)
            intent.putExtra("KEY_MUSIC_IS_PLAY", isPlay)
            context.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        try {
            // Worked trace: if "KEY_MUSIC_LIST" is absent, the !! throws before isPlay is read.
            // The catch prints the stack trace, and the screen runs with an empty list and isPlay
            // false even if the flag was sent.
            currentMusic = intent.getParcelableExtra("KEY_MUSIC_CURR")
            musicList = intent.getParcelableArrayListExtra("KEY_MUSIC_LIST")!!
            isPlay = intent.getBooleanExtra("KEY_MUSIC_IS_PLAY", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hi_room_music_list
    }

    override fun initView() {
        binding.backButton.onClick {
            finish()
        }
        binding.addButton.onClick {
            var mDialog = HiRoomMusicAddDialog.newInstance()
            mDialog.setCallback(MusicAddCallback()).show(supportFragmentManager, "")
        }
        // Titles and fragments are filled in the same order, so indexes 0, 1 and 2 map to Default,
        // Local and Collect; the import callback relies on index 1 being Local.
        tabTitles[0] = "Default"
        tabTitles[1] = "Local"
        tabTitles[2] = "Collect"
        fragments.add(HiRoomMusicDefaultFragment.newInstance(currentMusic, musicList, isPlay))
        fragments.add(HiRoomMusicLocalFragment.newInstance(currentMusic, isPlay))
        fragments.add(HiRoomMusicCollectFragment.newInstance(currentMusic, isPlay))
        pagerAdapter = HiRoomMusicPagerAdapter(supportFragmentManager, fragments, tabTitles)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        // A limit of 3 covers every page, so all three fragments stay alive while switching tabs.
        binding.viewPager.offscreenPageLimit = 3
    }


    private inner class MusicAddCallback  : Callback<HiRoomMusicAddDialog.Action> {

        /**
         * A null action, or any action other than SHARE or ADD, does nothing; onFailure is empty
         * as well.
         */
        override fun onSuccess(action: HiRoomMusicAddDialog.Action?) {
            if (action == null) {
                return
            }
            when (action) {
                HiRoomMusicAddDialog.Action.SHARE -> {
                    LogUtils.i("添加音乐 —— 分享")
                    HiRoomPublishMusicListActivity.start(this@HiRoomMusicListActivity)
                }
                HiRoomMusicAddDialog.Action.ADD -> {
                    LogUtils.i("添加音乐 —— 本地添加")
                    var mDialog = HiRoomMusicListLoadDialog.newInstance()
                    mDialog.setCallback(MusicLocalImportCallback()).show(supportFragmentManager, "")
                }
                else -> {
                }
            }
        }

        override fun onFailure(throwable: Throwable) {
        }
    }

    private inner class MusicLocalImportCallback : Callback<ArrayList<HiMusicEntity>> {
        override fun onSuccess(musicMaterialList: ArrayList<HiMusicEntity>?) {
            // A null or empty import does nothing.
            if (musicMaterialList != null && musicMaterialList.size > 0) {
                try {
                    val myInfo = LoginManager2.getInstance().getLoginEntity()
                    var audioIdSet: MutableSet<String> = LinkedHashSet<String>()
                    if (myInfo != null) {
                        // The key is per user (a fixed prefix plus userNumber). With no stored
                        // set, or an empty one, a fresh LinkedHashSet starts the merge. Example:
                        // stored {"a","b"} plus imported ids "b","c" gives {"a","b","c"}.
                        val myLocalMusicIdBaseSP: MutableSet<String>? = SPUtils.getInstance().getStringSet("VPT_MY_CHOOSE_LOCAL_MUSIC_ID_SET_" + myInfo.userNumber)
                        if (myLocalMusicIdBaseSP != null && myLocalMusicIdBaseSP.size > 0) {
                            audioIdSet = myLocalMusicIdBaseSP
                        }
                    }
                    for (item in musicMaterialList){
                        if (!audioIdSet.contains(item.audioId)) {
                            val audioId = item.audioId
                            LogUtils.i("本地的音乐文件id：" + audioId)
                            audioIdSet.add(audioId)
                        }
                    }
                    // With no login entity, reading userNumber here throws into the catch below.
                    // In that case nothing is written, the tab stays put and no event is posted.
                    SPUtils.getInstance().remove("VPT_MY_CHOOSE_LOCAL_MUSIC_ID_SET_" + myInfo.userNumber)
                    SPUtils.getInstance().put("VPT_MY_CHOOSE_LOCAL_MUSIC_ID_SET_" + myInfo.userNumber, audioIdSet)
                    // 通知第2个tab，更新本地音乐
                    if (binding.tabLayout.getCurrentTab() == 0) {
                        // From tab 0 the pager jumps to Local; on tab 1 or 2 it stays where it is.
                        binding.viewPager.setCurrentItem(1)
                    }
                    // Posted only after the merged set has been written back under the user's key.
                    EventBus.post("VPT_UPDATE_MY_LOCAL_MUSIC_LIST", true)

                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.w("===本地音乐==报错=0=")
                }
            }
        }

        override fun onFailure(throwable: Throwable) {
        }
    }
}
