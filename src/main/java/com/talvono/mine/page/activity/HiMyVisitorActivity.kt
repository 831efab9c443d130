/*
 * Hosts the visitor list. The screen itself only wires a back button; the list is a
 * MyVisitorFragment that initView places into the flContainer view.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityMyVisitorBinding
import com.talvono.mine.page.fragment.MyVisitorFragment

class HiMyVisitorActivity : BaseActivity<ActivityMyVisitorBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_my_visitor

    override fun initView() {
        binding.tvBackIcon.setOnClickListener { finish() }
        // Uses replace rather than add, so the container ends up holding this single fragment.
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, MyVisitorFragment()).commit()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HiMyVisitorActivity::class.java))
        }
    }
}
