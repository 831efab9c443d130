package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHoBindAccountBinding

class HiBindAccountActivity : BaseActivity<ActivityHoBindAccountBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_ho_bind_account

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HiBindAccountActivity::class.java))
        }
    }
}
