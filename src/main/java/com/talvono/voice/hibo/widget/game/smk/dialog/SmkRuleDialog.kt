/*
 * Shows a rules dialog whose text comes from a remote config value fetched once on setup; the
 * request is bound to the dialog's lifecycle and the close button dismisses the dialog.
 */
package com.talvono.voice.hibo.widget.game.smk.dialog

import android.view.View
import api.ApiCallback
import api.ApiRepository
import app.billing.clickWithTrigger as onDebouncedClick
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogSmkRuleBinding

/**
 * 游戏 规则 dialog
 */
class SmkRuleDialog : BaseDialog<DialogSmkRuleBinding>() {

    companion object {
        fun newInstance(): SmkRuleDialog {
            return SmkRuleDialog()
        }
    }

    override fun setupViews() {

        getBinding().closeImage.onDebouncedClick {
            dismiss()
        }

        loadRules()
    }

    /**
     * Fetches config key wk_game_rule; a null response leaves the text unchanged, while a missing
     * value sets empty text.
     */
    fun loadRules() {
        HashMap<String, Any>().apply {
            this["searchValue"] = "wk_game_rule"
        }.let {
            ApiRepository.getVptConfig(it)
                .compose(this.bindToLifecycle())
                .subscribe(object : ApiCallback<HiConfigByKeyEntity>() {
                    override fun onSuccess(data: HiConfigByKeyEntity?) {
                        data?.let { t ->
                            var config = t.wk_game_rule.orEmpty()
                            // For example, a stored value of Rule A\nRule B, written with a
                            // literal backslash and n, is shown as two lines.
                            config = config.replace("\\n", "\n") // 将文本中的 \\n 替换成 换行符
                            getBinding().contentText.setText(config)
                        }
                    }

                    // Failures are ignored, leaving the text as the layout defines it.
                    override fun onFail(errorCode: String, errorMsg: String) {
                    }

                })
        }
    }

    val viewCache = mutableMapOf<Int, View>()

    /**
     * 清除视图缓存
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache() // 在视图销毁时清理缓存
    }

    override fun getLayoutId(): Int = R.layout.dialog_smk_rule

    override fun onAfterSetup() {
    }
}
