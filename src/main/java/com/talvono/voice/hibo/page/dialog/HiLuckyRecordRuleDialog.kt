/*
 * Dialog that fetches three lucky-gift rule config values in one getVptConfig request and shows
 * them together in a text view; the close icon dismisses it.
 */
package com.talvono.voice.hibo.page.dialog

import api.ApiCallback
import api.ApiRepository
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiLuckyRecordRuleBinding

/**
 * 幸运礼物中奖记录规则
 */
class HiLuckyRecordRuleDialog : BaseDialog<DialogHiLuckyRecordRuleBinding>() {
    companion object {
        fun newInstance(): HiLuckyRecordRuleDialog {
            return HiLuckyRecordRuleDialog()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_lucky_record_rule

    override fun initView() {
        configureWindow()
        binding.ivClose.setOnClickListener { dismiss() }
        ApiRepository.getVptConfig(HashMap<String, Any>().apply {
            // All three keys go comma-separated in one searchValue, and the response fields read
            // below have the same names.
            put("searchValue", "hibo_lucky_rule_1,hibo_lucky_rule_2,hibo_lucky_rule_3")
        })
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HiConfigByKeyEntity>() {
                override fun onSuccess(data: HiConfigByKeyEntity?) {
                    if (data == null) return
                    // Drops missing rules, joins the rest with newlines, then turns literal
                    // backslash-n pairs into line breaks; e.g. "a\\nb" and "c" show as three
                    // lines: a, b, c.
                    binding.tvContent.text = listOfNotNull(data.hibo_lucky_rule_1, data.hibo_lucky_rule_2, data.hibo_lucky_rule_3)
                        .joinToString("\n").replace("\\n", "\n")
                }

                // On failure only the error toast shows, and the content stays empty.
                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }
}
