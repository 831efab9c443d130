package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiTastCenterNewBinding

class HiTaskCenterNewActivity : BaseActivity<ActivityHiTastCenterNewBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_hi_tast_center_new

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HiTaskCenterNewActivity::class.java))
        }
    }
}
