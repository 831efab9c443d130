package com.talvono.mine.page.activity.svip.activity

import android.content.Context
import android.content.Intent
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivitySvipBinding

class SVipActivity : BaseActivity<ActivitySvipBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_svip

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SVipActivity::class.java))
        }
    }
}
