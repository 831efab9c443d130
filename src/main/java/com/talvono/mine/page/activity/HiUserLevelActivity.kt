package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiUserLevelBinding

class HiUserLevelActivity : BaseActivity<ActivityHiUserLevelBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_hi_user_level

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HiUserLevelActivity::class.java))
        }
    }
}
