/*
 * Hosts a two-tab wallet screen, with coins at index 0 and diamonds at index 1, in a ViewPager.
 * selectTab and the page-change listener keep the pager position and the tab styling in step. The
 * caller's requested tab is read in initData and applied after a short delay once the adapter is
 * attached. The record button opens a history screen chosen by the current page. Payment results
 * from either store arrive through EventBus and open HiPaymentCallbackActivity, and Huawei
 * activity results are forwarded to HuaweiPay.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.billing.HuaweiPay
import app.billing.ProxyQuery
import app.billing.clickWithTrigger as onClickDelayed
import app.ext.view.setTextColorValue
import com.talvono.mine.R
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityHiPurseBinding
import com.talvono.mine.page.adapter.HiPurseAdapter
import app.billing.clickWithTrigger as launchClick
import event.EventBus

class HiPurseActivity : BaseActivity<ActivityHiPurseBinding>() {
    /**
     * Holds the tab requested by the launching intent, which is 0 unless the "index" extra says
     * otherwise.
     */
    private var startIndex = 0

    override fun initView() {
        setStatusBarLight(true)
        // Called before the adapter is set, so at this point it mainly applies the initial tab
        // styling.
        selectTab(0)

        binding.ivBack.launchClick {
            finish()
        }

        binding.tvRecord.launchClick {
            // The two checks are separate, so a page index other than 0 or 1 opens nothing.
            if (binding.viewPager.currentItem == 0) {
                HiRechargeBillActivity.start(this@HiPurseActivity, 5, false)
            }
            if (binding.viewPager.currentItem == 1) {
                HiWalletCommonRecordsActivity.start(this@HiPurseActivity, 2, false)
            }
        }

        binding.tvTabCoin.onClickDelayed {
            selectTab(0)
        }
        binding.tvTabDiamond.onClickDelayed {
            selectTab(1)
        }
        binding.viewPager.adapter = HiPurseAdapter(supportFragmentManager)
        // The 300 ms delay moves the pager to startIndex after setup, and the resulting
        // onPageSelected then restyles the tabs.
        binding.viewPager.postDelayed({
            binding.viewPager.currentItem = startIndex
        }, 300L)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Swiping calls selectTab too, so the bold and colour state follows the visible
                // page and not only tab taps.
                selectTab(position)
            }
        })

        // Show the payment result page when a payment result event arrives
        EventBus.observe("IS_GOOGLE_PAYMENT_SUCCESS", Boolean::class.java, this) {
            HiPaymentCallbackActivity.start(this, it)
        }

        EventBus.observe("IS_HUAWEI_PAYMENT_SUCCESS", Boolean::class.java, this) {
            HiPaymentCallbackActivity.start(this, it)

        }
    }

    override fun initData(bundle: Bundle?) {
        // The same "index" key is written by start; any value other than 0 or 1 has no matching
        // tab style.
        startIndex = intent.getIntExtra("index", 0);
    }

    /**
     * The selected tab becomes bold and fully white, and the other becomes normal weight and
     * semi-transparent white; for example, index 1 bolds the diamond tab.
     */
    fun selectTab(index: Int) {
        binding.viewPager.currentItem = index
        binding.tvTabCoin.setTypeface(null, if (index == 0) Typeface.BOLD else Typeface.NORMAL)
        binding.tvTabDiamond.setTypeface(null, if (index == 1) Typeface.BOLD else Typeface.NORMAL)
        binding.tvTabCoin.setTextColorValue(
            if (index == 0) Color.parseColor("#ffffff") else Color.parseColor(
                "#b3ffffff"
            )
        )
        binding.tvTabDiamond.setTextColorValue(
            if (index == 1) Color.parseColor("#ffffff") else Color.parseColor(
                "#b3ffffff"
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to HuaweiPay so its payment flow, started from this activity, can
        // finish.
        HuaweiPay.getInstance().onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including coming back from the result page.
        ProxyQuery.getInstance().refreshGuildInfo()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, index: Int = 0) {
            val intent = Intent(context, HiPurseActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hi_purse
    }
}
