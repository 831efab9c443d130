/*
 * Shows the fruit-machine rules in a dialog. initView sets up the window, makes the close button
 * dismiss, and then calls loadRule, which fetches the config entry found by searching wk_game_rule
 * and writes its text into tvContent once the request succeeds.
 */
package com.talvono.voice.hibo.widget.game.fruitmachine.dialog

import api.ApiCallback
import api.ApiRepository
import app.billing.clickWithTrigger as singleClick
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogFruitMachineRuleBinding

class FruitMachineRuleDialog : BaseDialog<DialogFruitMachineRuleBinding>() {
    companion object {
        fun newInstance(): FruitMachineRuleDialog {
            return FruitMachineRuleDialog()
        }
    }

    /**
     * The request is composed with bindToLifecycle so it is tied to the dialog's lifecycle. A null
     * entity leaves the text as it was, and a null wk_game_rule field shows as an empty string.
     */
    fun loadRule() {
        ApiRepository.getVptConfig(HashMap<String, Any>().apply {
            put("searchValue", "wk_game_rule")
        })
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HiConfigByKeyEntity>() {
                override fun onSuccess(data: HiConfigByKeyEntity?) {
                    if (data == null) {
                        return
                    }

                    // The rule text arrives with escaped line breaks
                    binding.tvContent.text = data.wk_game_rule.orEmpty().replace("\\n","\n")
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                }

            })
    }

    override fun initView() {
        configureWindow()

        binding.ivClose.singleClick {
            dismiss()
        }

        loadRule()
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fruit_machine_rule
    }
}
