/*
 * Shows a recommended recharge offer built from a RechargeEntity passed in the arguments. The
 * recharge button hands that entity to the callback and then dismisses; close only dismisses.
 */
package com.talvono.common.page.dialog

import com.blankj.utilcode.util.StringUtils
import com.talvono.common.R
import com.talvono.common.databinding.DialogRecommendBinding
import com.talvono.common.entity.RechargeEntity
import com.talvono.library.base.BaseDialog

import callback.Callback
import app.billing.clickWithTrigger as onClick

class RecommendDialog : BaseDialog<DialogRecommendBinding>() {

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.dialog_recommend
    }

    private var entity: RechargeEntity? = null

    /**
     * 结果回调
     */
    private var callback: Callback<RechargeEntity>? = null

    override fun readArguments() {
        entity = arguments?.getParcelable("recharge_entity")
        entity?.let {
            // The shown amount is base plus bonus diamonds, so 100 and 20 with price 4.99 display
            // as "120 | $4.99".
            val diamond = it.diamondNum + it.giveDiamondNum
            binding.tvRecommend.text = StringUtils.format("%d | $%s", diamond, it.price.toString())
        }
    }

    override fun initView() {
        binding.ivClose.onClick {
            dismiss()
        }
        binding.btnRecharge.onClick {
            confirm()
        }
    }

    private fun confirm() {
        // entity is null when the "recharge_entity" argument is missing, and it is passed on as it
        // is.
        callback?.onSuccess(entity)
        dismiss()
    }
}
