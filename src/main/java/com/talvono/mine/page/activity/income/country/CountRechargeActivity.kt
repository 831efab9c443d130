package com.talvono.mine.page.activity.income.country

import android.content.Context
import android.content.Intent
import api.ApiCallback
import api.ApiRepository
import callback.Callback
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.CrystalBalanceEntity
import com.talvono.common.entity.HiChargeEntity
import com.talvono.common.widget.GridSpaceItemDecoration
import com.talvono.mine.databinding.ActivityCountRechargeBinding
import com.talvono.mine.page.activity.income.anchor.AnchorRecordActivity
import com.talvono.mine.page.adapter.income.SalaryRechargeAdapter
import com.talvono.mine.page.dialog.income.CountScorpionDialog
import app.config.CoinAmountFormatter
import app.config.LoginManager2
import app.billing.clickWithTrigger as onClick
import app.billing.clickWithTrigger as singleClick
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.api.MineApi2
import com.talvono.mine.R
import app.resources2.StringIds
import app.room.RoomConfig
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Screen that shows recharge packages in a four-column grid. Tapping a package while an amount is
 * entered and the balance is positive opens a confirm dialog, and confirming sends a country
 * payment and then refreshes the balance.
 */
class CountRechargeActivity : BaseActivity<ActivityCountRechargeBinding>() {
    private val adapter by lazy {
        SalaryRechargeAdapter()
    }
    /**
     * Holds the last fetched package list. Each successful load clears and refills it before it is
     * handed to the adapter.
     */
    private val rechargeList = ArrayList<HiChargeEntity>()
    /**
     * Crystal balance from the last successful fetch. It starts at 0, so taps before the first
     * fetch show the insufficient-balance toast, and a failed fetch leaves it unchanged.
     */
    private var balance = 0L
    private var lastClickTime = 0L
    /**
     * Example: taps at 1000 ms and 1300 ms differ by 300, which is below 500, so the second tap is
     * dropped.
     */
    private val clickInterval = 500
    private val onItemClickListener = OnItemClickListener { _, _, position ->
        // Ignore taps that come faster than clickInterval milliseconds
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < clickInterval) {
            return@OnItemClickListener
        }
        // Only accepted taps move the window forward, so dropped taps do not extend it.
        lastClickTime = currentTime

        val rechargeBean = adapter.data[position]
        // Marks only packages whose id matches the tapped one as chosen and clears every other
        // mark, so the grid shows a single selection unless ids repeat.
        for (rechargeItemListBean in adapter.data) {
            rechargeItemListBean.isCheckChoose = rechargeItemListBean.id == rechargeBean.id
        }
        adapter.notifyDataSetChanged()
        val len = binding.etContent.text.trim().length
        val content = binding.etContent.text.trim().toString()
        // Balance is checked before the amount, so with a zero balance the empty-amount toast
        // never shows.
        if (balance <= 0) {
            ToastUtils.showShort(getString(StringIds.official_insufficient_balance))
        } else if (len <= 0) {
            ToastUtils.showShort(getString(StringIds.official_please_enter_the_withdrawal_amount))
        } else {
            val message = String.format("Are you sure you want to recharge\n%s Shipping Coins for", rechargeBean.price.toInt())
            // The dialog gets the message, the typed amount and the package's diamond count, and
            // it reports back through the callback below.
            CountScorpionDialog.newInstance(message, content, rechargeBean.diamondNum.toString())
                .setCallback(object : Callback<Int> {
                    override fun onSuccess(integer: Int?) {
                        // Balance is checked again against the package price when the dialog
                        // confirms, and a null result from the dialog does nothing.
                        if (balance < rechargeBean.price) {
                            showToast(getString(StringIds.Insufficient_crystals))
                        } else if (integer != null) {
                            val id = rechargeBean.id
                            // The trimmed amount text is sent as the user number together with the
                            // chosen package id.
                            recharge(id, content.toInt())
                        }
                    }

                    override fun onFailure(throwable: Throwable) {

                    }
                }).show(supportFragmentManager, "")
        }
    }

    /**
     * The loading shown here is hidden by either callback of loadRechargeList.
     */
    override fun initData() {
        showLoading()
        loadRechargeList()
    }

    /**
     * Posts the package id and user number. Success clears the amount field and reloads the
     * balance, and failure shows the server's message.
     */
    private fun recharge(rechargeListId: Long, userNumber: Int) {
        showLoading()
        val map = HashMap<String, Any>()
        map["rechargeListId"] = rechargeListId
        map["userNumber"] = userNumber
        MineApi2.countryPay(map).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void?>() {
            override fun onFail(errorCode: String, errorMsg: String) {
                hideLoading()
                ToastUtils.showShort(errorMsg)
            }

            override fun onSuccess(t: Void?) {
                hideLoading()
                binding.etContent.text.clear()
                // Reloads the balance so the next tap is checked against the amount left after
                // payment.
                loadBalance()
                ToastUtils.showShort(StringUtils.getString(StringIds.successfully))
            }
        })
    }

    private fun loadRechargeList() {
        // Both callbacks end the pull-to-refresh animation, so a refresh never stays spinning.
        ApiRepository.getRechargeList(5).compose(bindToLifecycle()).subscribe(object : ApiCallback<List<HiChargeEntity>?>() {
            override fun onSuccess(t: List<HiChargeEntity>?) {
                hideLoading()
                binding.refreshLayout.finishRefresh()
                // A null list keeps the previously shown packages.
                if (t != null) {
                    rechargeList.clear()
                    rechargeList.addAll(t)
                    adapter.setList(rechargeList)
                }
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                hideLoading()
                showToast(errorMsg)
                binding.refreshLayout.finishRefresh()
            }
        })
    }

    private fun loadBalance() {
        val map = HashMap<String, Any>()
        map["userId"] = LoginManager2.getInstance().loginEntity.id
        MineApi2.fetchCrystalBalance(map).compose(bindToLifecycle()).subscribe(object : ApiCallback<CrystalBalanceEntity?>() {
            override fun onSuccess(t: CrystalBalanceEntity?) {
                if (t != null) {
                    // A missing amount becomes 0, and the value is also stored in RoomConfig for
                    // other screens.
                    balance = t.balanceAmount ?: 0L
                    RoomConfig.instance.crystalBalance = balance
                } else {
                    balance = 0
                }
                // The second element of the formatter's pair is the text shown in the balance
                // view.
                val format = CoinAmountFormatter.getInstance().format(balance).second
                binding.tvBalance.text = format
            }

            // On failure the shown balance and the stored value stay as they were.
            override fun onFail(errorCode: String, errorMsg: String) {}
        })
    }


    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, for example after coming back from
        // the record screen, so the balance stays current.
        loadBalance()
    }

    override fun initView() {
        setStatusBarLight(true)
        binding.ivBack.onClick {
            finish()
        }
        binding.ivRecord.singleClick {
            AnchorRecordActivity.start(
                this,
                1,
                3
            )
        }
        binding.rv.layoutManager = GridLayoutManager(this, 4)
        // The grid has four columns with 6 dp spacing between items.
        binding.rv.addItemDecoration(GridSpaceItemDecoration(4, 0, SizeUtils.dp2px(6f)))
        adapter.setOnItemClickListener(onItemClickListener)
        binding.rv.adapter = adapter
        // Load-more is turned off, and pull-to-refresh reloads both the package list and the
        // balance.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadRechargeList()
            loadBalance()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_count_recharge
    }

    companion object {
        fun start(context: Context?) {
            // A null context returns without starting the screen.
            if (context == null) return
            val intent = Intent(context, CountRechargeActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
