/*
 * Lets the user edit a nickname prefilled from the nickname extra. On save it posts the trimmed
 * new name on EventBus under VPT_EVENT_USER_INFO_ALTER_NAME and then closes. An empty name or one
 * equal to the old name is rejected with a toast, and nothing is posted.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiAlterNameBinding
import event.EventBus

/**
 * 修改昵称：保存后把新昵称交给资料编辑页
 */
class HiAlterNameActivity : BaseActivity<ActivityHiAlterNameBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_hi_alter_name

    override fun initView() {
        // orEmpty turns a missing extra into an empty string, so the later equality check never
        // meets null.
        val old = intent.getStringExtra("nickname").orEmpty()
        binding.etContent.setText(old)
        binding.tvBack.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener {
            val name = binding.etContent.text.toString().trim()
            when {
                name.isEmpty() -> showToast(getString(R.string.Please_fill_in_your_nickname))
                name == old -> showToast(getString(R.string.old_and_new_nicknames_cannot_be_the_same))
                else -> {
                    EventBus.post("VPT_EVENT_USER_INFO_ALTER_NAME", name)
                    finish()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, nickname: String?) {
            // A null nickname is stored as a null extra, which initView then reads back as an
            // empty string.
            context.startActivity(Intent(context, HiAlterNameActivity::class.java).putExtra("nickname", nickname))
        }
    }
}
