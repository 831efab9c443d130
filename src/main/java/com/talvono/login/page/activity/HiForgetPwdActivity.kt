package com.talvono.login.page.activity

import android.content.Context
import android.content.Intent
import com.talvono.common.base.BaseActivity
import com.talvono.login.databinding.ActivityHiForgetPwdBinding
import com.talvono.voice.hibo.R

/**
 * 忘记密码
 */
class HiForgetPwdActivity : BaseActivity<ActivityHiForgetPwdBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_hi_forget_pwd

    override fun initView() {
        binding.tvBack.setOnClickListener { finish() }
        binding.tvAccount.text = intent.getStringExtra("account")
    }

    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, account: String) {
            context.startActivity(Intent(context, HiForgetPwdActivity::class.java).putExtra("account", account))
        }
    }
}
