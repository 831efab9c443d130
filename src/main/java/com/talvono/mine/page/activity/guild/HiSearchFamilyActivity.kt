package com.talvono.mine.page.activity.guild

import android.content.Context
import android.content.Intent
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiSearchFamilyBinding

class HiSearchFamilyActivity : BaseActivity<ActivityHiSearchFamilyBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_hi_search_family

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HiSearchFamilyActivity::class.java))
        }
    }
}
