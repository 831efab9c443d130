/*
 * Shows the user's subscription status and check-in total, and lets them start a subscription
 * purchase or check in. initData loads the subscription record into sub and the check-in count
 * separately. The activate button needs sub.batchNo and the check-in button needs sub.svipFlag to
 * be true, so until loadSub succeeds both buttons only return or toast. A successful check-in
 * reloads the count, and the "KEY_GOOGLE_SUBSCRIPTION_PAYMENT_SUCCESSFUL" event reloads the
 * subscription so the status and flag follow a completed purchase.
 */
package com.talvono.mine.page.activity.svip.activity

import android.content.Context
import android.content.Intent
import api.ApiCallback
import app.api.MineApi2
import app.billing.GooglePayManager
import app.billing.clickWithTrigger
import app.config.LoginManager2
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.SVipEntity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivitySvipBinding
import com.talvono.mine.entity.SVipSignInEntity
import com.talvono.mine.entity.SVipSubEntity
import event.EventBus

class SVipActivity : BaseActivity<ActivitySvipBinding>() {

    /**
     * Last record returned by loadSub; it stays null before the first success or when the server
     * sends null.
     */
    private var sub: SVipSubEntity? = null

    override fun getLayoutId(): Int = R.layout.activity_svip

    override fun initView() {
        binding.ivBack.clickWithTrigger { finish() }
        binding.tvActivate.clickWithTrigger {
            // With no record or no batch number the click returns silently, without a toast, for
            // example while loadSub is still in flight.
            val batchNo = sub?.batchNo ?: return@clickWithTrigger
            val userId = LoginManager2.getInstance().loginEntity.id.toString()
            // isInApp is static state shared on GooglePayManager; it is set right before each
            // purchase here, so a value left by another caller does not carry into this one.
            GooglePayManager.isInApp = false
            GooglePayManager.getInstance().startPurchaseWithType(this, userId, batchNo, userId, true)
        }
        binding.tvCheckIn.clickWithTrigger {
            // Comparing with true treats a null record and a null flag both as not activated.
            if (sub?.svipFlag != true) {
                showToast(getString(R.string.svip_please_activate_svip))
                return@clickWithTrigger
            }
            MineApi2.getSVipSignIn().compose(bindToLifecycle()).subscribe(object : ApiCallback<SVipSignInEntity>() {
                override fun onSuccess(data: SVipSignInEntity?) {
                    showToast(getString(R.string.svip_check_in_success))
                    // Reloads the total so the shown day count includes this check-in.
                    loadSignInfo()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
        }
        EventBus.observe("KEY_GOOGLE_SUBSCRIPTION_PAYMENT_SUCCESSFUL", Boolean::class.java, this) {
            loadSub()
        }
    }

    override fun initData() {
        loadSub()
        loadSignInfo()
    }

    private fun loadSub() {
        MineApi2.getSVipSub().compose(bindToLifecycle()).subscribe(object : ApiCallback<SVipSubEntity>() {
            override fun onSuccess(data: SVipSubEntity?) {
                sub = data
                // A true flag shows the expiry label plus expireTime, or the label alone when
                // expireTime is null; anything else, including null data, shows the not-activated
                // text.
                binding.tvStatus.text = if (data?.svipFlag == true) {
                    "${getString(R.string.svip_expire_date)} ${data.expireTime ?: ""}"
                } else {
                    getString(R.string.svip_not_activated)
                }
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                showToast(errorMsg)
            }
        })
    }

    private fun loadSignInfo() {
        MineApi2.fetchVipSignInfo().compose(bindToLifecycle()).subscribe(object : ApiCallback<SVipEntity>() {
            override fun onSuccess(data: SVipEntity?) {
                // Null data or null signDays shows 0.
                binding.tvSignDays.text = "${getString(R.string.svip_checked_total_day)} ${data?.signDays ?: 0}"
            }

            // A failure is ignored, so the previous text stays on screen.
            override fun onFail(errorCode: String, errorMsg: String) {
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SVipActivity::class.java))
        }
    }
}
