/*
 * Edits a signature prefilled from the signature extra. On save it posts the trimmed text under
 * VPT_EVENT_USER_INFO_ALTER_SIGNATURE and closes. No input check is made, so an empty text is
 * posted as well.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiAlterSignatureBinding
import event.EventBus

/**
 * 修改签名（type 1 为币商公告）：保存后把文字交给打开它的页面
 */
class HiAlterSignatureActivity : BaseActivity<ActivityHiAlterSignatureBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_hi_alter_signature

    override fun initView() {
        // Only type 1 swaps the hint to the notice string; every other type keeps the layout's own
        // hint.
        if (intent.getIntExtra("type", 0) == 1) {
            binding.etContent.setHint(R.string.notice)
        }
        binding.etContent.setText(intent.getStringExtra("signature"))
        binding.tvBack.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener {
            EventBus.post("VPT_EVENT_USER_INFO_ALTER_SIGNATURE", binding.etContent.text.toString().trim())
            finish()
        }
    }

    companion object {
        /**
         * JvmOverloads lets Java callers leave out type, which then defaults to 0.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, signature: String?, type: Int = 0) {
            val intent = Intent(context, HiAlterSignatureActivity::class.java)
            intent.putExtra("signature", signature)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
