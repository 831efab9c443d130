/*
 * Lets the user convert salary into gold coins by picking one of the offered recharge options. The
 * options come from getRechargeList and fill a four-column grid. The balance is fetched on each
 * resume and on pull-to-refresh, kept in crystalBalance and shown formatted. Tapping an option
 * marks it and opens a confirmation dialog. Confirming checks crystalBalance against the option's
 * price before sending the exchange, and a successful exchange reloads the balance.
 */
package com.talvono.mine.page.activity.income.anchor

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiCallback
import api.ApiRepository
import app.api.MineApi2
import app.billing.clickWithTrigger as clickDebounce
import app.config.CoinAmountFormatter
import app.config.LoginManager2
import app.resources2.StringIds
import app.room.RoomConfig
import app.billing.clickWithTrigger as onClick
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.CrystalBalanceEntity
import com.talvono.common.entity.HiChargeEntity
import com.talvono.common.widget.GridSpaceItemDecoration
import com.talvono.mine.databinding.ActivitySalaryRechargeBinding
import com.talvono.mine.page.adapter.income.SalaryRechargeAdapter
import com.talvono.mine.page.dialog.income.ScorpionDialog
import com.talvono.mine.R
import com.chad.library.adapter.base.listener.OnItemClickListener
import callback.Callback

class AnchorSalaryRechargeActivity : BaseActivity<ActivitySalaryRechargeBinding>() {

    companion object {
        fun start(context: Context?) {
            if (context == null) return
            val starter = Intent(context, AnchorSalaryRechargeActivity::class.java)
            context?.startActivity(starter)
        }
    }

    private val salaryAdapter: SalaryRechargeAdapter by lazy {
        SalaryRechargeAdapter()
    }
    /**
     * Replaced only when a non-null list arrives, so a null reply leaves the previous options on
     * screen.
     */
    private val chargeList = ArrayList<HiChargeEntity>()
    /**
     * Set by loadBalance and compared with option prices on confirm. Until the first reply it is
     * 0, so any option with a positive price is refused.
     */
    var crystalBalance = 0L

    private var lastClickTime: Long = 0
    private val clickIntervalMs: Int = 500 // 500毫秒内不可重复点击


    override fun initData() {
        showLoading()
        loadChargeList()
    }

    private fun requestExchange(rechargeListId: Int) {
        val params = hashMapOf<String, Any>()
        params["rechargeListId"] = rechargeListId
        ApiRepository.payCrystal(params)
                .compose(bindToLifecycle())
                .subscribe(object : ApiCallback<Void?>() {
                    override fun onFail(errorCode: String, errorMsg: String) {
                        hideLoading()
                        ToastUtils.showShort(errorMsg)
                    }

                    override fun onSuccess(v: Void?) {
                        hideLoading()
                        ToastUtils.showShort(getString(StringIds.successfully))
                        // The balance is reloaded from the server after an exchange rather than
                        // reduced locally.
                        loadBalance()
                    }

                })

    }

    private fun loadChargeList() {
        ApiRepository.getRechargeList(4)
                .compose(bindToLifecycle())
                .subscribe(object : ApiCallback<List<HiChargeEntity>?>() {
                    override fun onSuccess(list: List<HiChargeEntity>?) {
                        hideLoading()
                        // The refresh indicator is finished on both outcomes of this request.
                        binding.smartRefreshLayout.finishRefresh()
                        if (list != null) {
                            chargeList.clear()
                            chargeList.addAll(list)
                            salaryAdapter.setList(chargeList)
                        }
                    }

                    override fun onFail(errorCode: String, errorMsg: String) {
                        hideLoading()
                        showToast(errorMsg)
                        binding.smartRefreshLayout.finishRefresh()
                    }

                })
    }

    private fun loadBalance() {
        val params = hashMapOf<String, Any>()
        params["userId"] = LoginManager2.getInstance().loginEntity.id
        MineApi2.fetchCrystalBalance(params)
                .compose(bindToLifecycle())
                .subscribe(object : ApiCallback<CrystalBalanceEntity?>() {
                    override fun onSuccess(entity: CrystalBalanceEntity?) {
                        // A null reply shows 0 but skips setCrystalBalance, so the stored crystal balance keeps its
                        // old value.
                        if (entity == null) {
                            crystalBalance = 0
                        } else {
                            // A null balanceAmount counts as 0 and is still passed to setCrystalBalance.
                            crystalBalance = entity.balanceAmount ?: 0
                            RoomConfig.holder.getInstance().crystalBalance = crystalBalance
                        }
                        // Only the second element of the formatter's pair is displayed.
                        val form = CoinAmountFormatter.getInstance().format(crystalBalance).second
                        binding.tvBalance.text = form
                    }

                    override fun onFail(errorCode: String, errorMsg: String) {
                    }

                })
    }

    override fun initView() {
        setStatusBarLight(true)
        binding.ivBack.onClick { finish() }

        binding.tvRecord.clickDebounce {
            AnchorRecordActivity.start(this)
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.addItemDecoration(GridSpaceItemDecoration(4, 0, SizeUtils.dp2px(6f)))
        salaryAdapter.setOnItemClickListener(itemClickListener)
        binding.recyclerView.adapter = salaryAdapter

        // The option list is not paged, so only pull-to-refresh is enabled, and it reloads both
        // the options and the balance.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            loadChargeList()
            loadBalance()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on resume picks up balance changes made while another screen was in front.
        loadBalance()
    }

    private val itemClickListener = OnItemClickListener { _, _, position ->
        val currentTime = System.currentTimeMillis()
        // Taps within clickIntervalMs of the last accepted tap are dropped before any state
        // changes. After a tap at 1000 ms, one at 1300 ms is ignored and one at 1600 ms is
        // accepted.
        if (currentTime - lastClickTime < clickIntervalMs) {
            return@OnItemClickListener
        }
        lastClickTime = currentTime
        val entity = salaryAdapter.data[position]
        // Selection is by id: each entry whose id matches the tapped one is marked, all others are
        // cleared, then the whole grid is redrawn.
        for(e in salaryAdapter.data){
            e.checkChoose = e.id == entity.id
        }
        salaryAdapter.notifyDataSetChanged()
        // toInt drops any fractional part of price in this text only; the balance check compares
        // against price itself.
        val message = "Are you sure you want to convert\n"+entity.price.toInt()+" salary into "+entity.diamondNum+" gold coins?"
        ScorpionDialog.newInstance(message,0).setCallback(object : Callback<Int>{
            override fun onSuccess(integer: Int?) {
                // Uses crystalBalance as last loaded; no fresh balance is requested at this point.
                if(crystalBalance < entity.price){
                    showToast(getString(StringIds.Insufficient_crystals))
                    return
                }

                // The loading indicator shown here is hidden by either callback in
                // requestExchange.
                showLoading()
                requestExchange(entity.id.toInt())
            }

            override fun onFailure(throwable: Throwable) {

            }

        }).show(supportFragmentManager,"")
    }

    override fun getLayoutId() = R.layout.activity_salary_recharge
}
