package com.talvono.mine.page.activity.guild

import android.content.Context
import android.content.Intent
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiFamilyHomePageBinding

class HiFamilyHomePageActivity : BaseActivity<ActivityHiFamilyHomePageBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_hi_family_home_page

    companion object {
        @JvmStatic
        fun start(context: Context?, guildId: Int?, userRole: Int?) {
            context?.startActivity(Intent(context, HiFamilyHomePageActivity::class.java).putExtra("guildId", guildId).putExtra("userRole", userRole))
        }
    }
}
