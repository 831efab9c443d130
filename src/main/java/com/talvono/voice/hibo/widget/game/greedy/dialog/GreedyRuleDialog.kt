/*
 * Shows the game rules as text fetched from the server config: initView requests the entry
 * searched by wk_game_rule and writes its wk_game_rule field into tvContent.
 */
package com.talvono.voice.hibo.widget.game.greedy.dialog

import api.ApiCallback
import api.ApiRepository
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogGreedyRuleBinding

/**
 * 游戏规则
 */
class GreedyRuleDialog : BaseDialog<DialogGreedyRuleBinding>() {
    companion object {
        fun newInstance(): GreedyRuleDialog {
            return GreedyRuleDialog()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_greedy_rule

    override fun initView() {
        configureWindow()
        binding.ivClose.setOnClickListener { dismiss() }
        // The request is bound to the dialog lifecycle; failures are ignored, leaving the layout's
        // initial text.
        ApiRepository.getVptConfig(HashMap<String, Any>().apply { put("searchValue", "wk_game_rule") })
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HiConfigByKeyEntity>() {
                override fun onSuccess(data: HiConfigByKeyEntity?) {
                    // A null response yields empty text; each literal backslash-n pair in the
                    // stored string becomes a real line break.
                    binding.tvContent.text = data?.wk_game_rule.orEmpty().replace("\\n", "\n")
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                }
            })
    }
}
