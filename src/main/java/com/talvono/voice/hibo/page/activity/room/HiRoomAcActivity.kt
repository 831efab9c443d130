/*
 * Opens a screen that hosts one room fragment: the companion's start launches it, and initData
 * shows a loading indicator, then adds a new HiActRoomFragment into the flContent container.
 */
package com.talvono.voice.hibo.page.activity.room

import android.content.Context
import android.content.Intent
import com.talvono.common.base.BaseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiRoomAcBinding
import com.talvono.voice.hibo.page.fragment.HiActRoomFragment

class HiRoomAcActivity : BaseActivity<ActivityHiRoomAcBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_hi_room_ac
    }

    override fun initView() {

    }

    override fun initData() {
        // The tag is what the fragment manager stores, so a later lookup by tag must use this
        // exact string.
        val appTag = "VptActRoomFragment"
        showLoading()
        val fragment = HiActRoomFragment()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.flContent, fragment, appTag)
            show(fragment)
            // Unlike commit, this does not throw if the activity state was already saved.
            commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Context) {
            val intent = Intent(activity, HiRoomAcActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
