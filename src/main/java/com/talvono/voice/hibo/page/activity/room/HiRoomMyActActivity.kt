/*
 * Shows the user's room activities as ViewPager pages supplied by HiMyRoomActAdapter, with a back
 * button and a button that opens activity creation. start passes the page to open in the "index"
 * extra.
 */
package com.talvono.voice.hibo.page.activity.room

import com.talvono.voice.hibo.page.activity.HiCreateActRoomActActivity
import android.content.Context
import android.content.Intent
import com.talvono.common.base.BaseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiRoomMyActBinding
import com.talvono.voice.hibo.page.adapter.HiMyRoomActAdapter

/**
 * 我的房间活动：订阅的和我发布的两页
 */
class HiRoomMyActActivity : BaseActivity<ActivityHiRoomMyActBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_hi_room_my_act

    override fun initView() {
        binding.tvBackIcon.setOnClickListener { finish() }
        binding.tvCreate.setOnClickListener { HiCreateActRoomActActivity.launch(this) }
        binding.viewPager.adapter = HiMyRoomActAdapter(this)
        // Jumps to the requested page without animation; a missing extra gives page 0.
        binding.viewPager.setCurrentItem(intent.getIntExtra("index", 0), false)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, index: Int = 0) {
            context.startActivity(Intent(context, HiRoomMyActActivity::class.java).putExtra("index", index))
        }
    }
}
