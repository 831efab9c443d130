/*
 * Shows the outcome of a recharge payment. A caller opens it through start with a success flag,
 * and initData reads that flag back to pick the result icon and text. The back button closes the
 * page.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.billing.clickWithTrigger as onClick
import app.ext.view.setBackgroundRes
import app.resources2.DrawableIds
import com.talvono.mine.R
import app.resources2.StringIds
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityHiPaymentCallbackBinding

class HiPaymentCallbackActivity: BaseActivity<ActivityHiPaymentCallbackBinding>() {
    /**
     * Set once in initData from the launch extra and not changed afterwards.
     */
    private var isSuccess: Boolean = false

    companion object {
        private var isSuccessExtraKey: String = "IS_SUCCESS"

        /**
         * A null isSuccess is still put into the intent, and getBooleanExtra then reads it as
         * false, so the page shows failure.
         */
        fun start(context: Context, isSuccess: Boolean?) {
            val intent = Intent(context, HiPaymentCallbackActivity::class.java)
            intent.putExtra(extraKey, isSuccess)
            context.startActivity(intent)
        }

        val extraKey: String
            get() {
                return isSuccessExtraKey
            }
    }

    override fun initData(bundle: Bundle?) {
        // A missing extra also falls back to false, so any launch that does not come through start
        // shows the failed state.
        isSuccess = intent.getBooleanExtra(isSuccessExtraKey, false)
        binding.ivResultIcon.setBackgroundRes(
            if(isSuccess) {
                DrawableIds.icon_payment_successful
            } else {
                DrawableIds.icon_payment_failed
            }
        )
        binding.tvResult.text = getString(if(isSuccess) {
            StringIds.recharge_successful
        } else {
            StringIds.recharge_failed
        })
        // The back button only closes this page, which returns to whichever activity launched it.
        binding.ivBack.onClick {
            finish()
        }
    }

    override fun initView() {
        setStatusBarLight(true)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hi_payment_callback
    }
}
