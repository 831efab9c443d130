/*
 * Hosts a CircleFragment in flContainer below a back control that closes the screen; start opens
 * it with a plain Intent and no extras.
 */
package com.talvono.voice.hibo.page.activity

import android.content.Context
import android.content.Intent
import com.talvono.common.base.BaseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiCircleBinding
import com.talvono.voice.hibo.page.fragment.CircleFragment

class HiCircleActivity : BaseActivity<ActivityHiCircleBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_hi_circle

    override fun initView() {
        binding.tvBackIcon.setOnClickListener { finish() }
        // Uses replace rather than add, so a fragment already in the container is swapped out
        // instead of stacked on.
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, CircleFragment()).commit()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HiCircleActivity::class.java))
        }
    }
}
