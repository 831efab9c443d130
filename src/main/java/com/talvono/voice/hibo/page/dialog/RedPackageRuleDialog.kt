/*
 * Bottom sheet that fetches a rule text from the server config and shows it under a close button.
 * The config key comes from the saved language setting, and the response fills the one content
 * view after escaped line breaks are undone.
 */
package com.talvono.voice.hibo.page.dialog

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogBotRedPackageRuleBinding
import api.ApiCallback
import api.ApiRepository
import app.billing.clickWithTrigger as onClick

class RedPackageRuleDialog : BaseBottomDialog<DialogBotRedPackageRuleBinding>() {

    companion object {
        fun newInstance(): RedPackageRuleDialog {
            return RedPackageRuleDialog()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_bot_red_package_rule

    override fun onInitData() {

    }

    override fun initView() {
        binding.ivClose.onClick {
            dismiss()
        }
        loadRuleDescription()
    }

    private fun loadRuleDescription() {
        val map = HashMap<String, Any>()
        // If no language has been saved, the empty string makes the check below false and the
        // default key is used.
        val languageStr: String = SPUtils.getInstance().getString("SP_LANGUAGE")
        // Arabic languages request the "_SA" variant of the description
        val isArabic = languageStr.isNotEmpty() && languageStr.contains("ar")
        val searchValue = if (isArabic) {
            "red_envelope_description_SA"
        } else {
            "red_envelope_description"
        }
        map["searchValue"] = searchValue
        ApiRepository.getVptConfig(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HiConfigByKeyEntity>() {
                override fun onSuccess(data: HiConfigByKeyEntity?) {

                    if(!StringUtils.isEmpty(data?.red_envelope_description)) {
                        // The text arrives with literal backslash-n pairs, which are turned into
                        // real newlines.
                        binding.tvContent.setText(data?.red_envelope_description!!.replace("\\n", "\n"))
                    }
                    // Checked after the default field, so when both fields are filled the _SA text
                    // is the one shown; when both are empty the layout text stays.
                    if(!StringUtils.isEmpty(data?.red_envelope_description_SA)) {
                        binding.tvContent.setText(data?.red_envelope_description_SA!!.replace("\\n", "\n"))
                    }
                }

                // Failures are ignored, leaving the content view as laid out.
                override fun onFail(errorCode: String, errorMsg: String) {
                }

            })
    }

}
