/*
 * Shows the user's crystal balance and several income actions on one screen, and keeps them
 * current by fetching from MineApi2. initView wires only the static views and the pull-to-refresh
 * handler. Five loaders fill the data views, and onResume runs all of them on every resume. Each
 * loader binds its request to the activity lifecycle. On success it updates its views and, in
 * several cases, sets the click handler of an action view, so that action follows the latest
 * response. The balance field is shared: loadBalance writes it and the salary dialog reads it.
 */
package com.talvono.mine.page.activity.income.anchor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.view.isVisible
import api.ApiCallback
import callback.Callback
import app.billing.clickWithTrigger as debounce
import com.blankj.utilcode.util.ColorUtils
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.CrystalBalanceEntity
import com.talvono.mine.databinding.ActivityMasterIncomeBinding
import com.talvono.mine.entity.income.CrystalListEntity
import com.talvono.mine.entity.income.RecycleCoinEntity
import com.talvono.mine.entity.income.SuperiorIdEntity
import com.talvono.mine.page.dialog.income.SalaryRechargeDialog
import app.config.CoinAmountFormatter
import app.config.LoginManager2
import launcher.ActivityLauncher
import app.billing.clickWithTrigger as click
import app.api.MineApi2
import com.talvono.mine.R
import app.resources2.StringIds
import app.room.RoomConfig
import app.ext.view.setBackgroundRes
import app.ext.view.setTextColorValue

/**
 * balance holds the last crystal amount written by loadBalance. It is 0 until the first success
 * and after a null response. The withdrawal dialog reads it when the button is clicked, so the
 * dialog gets whatever value the latest balance response left.
 */
class MasterIncomeActivity : BaseActivity<ActivityMasterIncomeBinding>() {

    // 水晶余额
    var balance = 0L


    /**
     * 更新分类状态
     * @param type 1:tvRechargeSalary 2:tvDbWithdrawal 3:tvShippingWithdrawal
     */
    fun updateTabs(type: Int) {
        // Exactly one of the three action views gets the highlighted background, the one matching
        // type. Any other value, such as 0, turns all three gray. initView passes 1, and the
        // handlers set by loadSalaryState and loadRecycleCoins pass 2 and 3.
        binding.tvRechargeSalary.setBackgroundRes(
            if (type == 1) R.drawable.bg_recharge_salary else R.drawable.common_ho_bg_gray_black_8dp
        )
        binding.tvDbWithdrawal.setBackgroundRes(
            if (type == 2) R.drawable.bg_recharge_salary else R.drawable.common_ho_bg_gray_black_8dp
        )
        binding.tvShippingWithdrawal.setBackgroundRes(
            if (type == 3) R.drawable.bg_recharge_salary else R.drawable.common_ho_bg_gray_black_8dp
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_master_income
    }

    override fun initView() {
        setStatusBarLight(true)
        // Both tab labels are underlined here, but neither is bold or colored until one of them is
        // clicked.
        binding.tvMakeMoney.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvPayoutGuide.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // click and debounce are two aliases of the same imported clickWithTrigger function.
        binding.ivBack.click {
            finish()
        }

        // 收益记录
        binding.ivRecord.debounce {
            AnchorRecordActivity.start(this, 2, 1)
        }
        // 审核
        binding.slMasterAudit.debounce {
            MasterAuditActivity.start(this, 0, 2)
        }
        // 工资充值
        binding.tvRechargeSalary.debounce {
            updateTabs(1)
            // The highlight is set before the new screen opens, so it is already in place when the
            // user returns.
            AnchorSalaryRechargeActivity.start(this)
        }
        binding.tvMakeMoney.debounce {
            // The two tab handlers mirror each other. The clicked label turns bold with the darker
            // color, the other label turns normal with the lighter color, and only the clicked
            // label's content block stays visible.
            binding.tvMakeMoney.setTypeface(null, Typeface.BOLD)
            binding.tvPayoutGuide.setTypeface(null, Typeface.NORMAL)
            binding.tvMakeMoney.setTextColorValue(ColorUtils.getColor(R.color.color_666666))
            binding.tvPayoutGuide.setTextColorValue(ColorUtils.getColor(R.color.color_999999))

            binding.llMakeMoneyContent.isVisible = true
            binding.llPayoutGuideContent.isVisible = false
        }
        binding.tvPayoutGuide.debounce {
            binding.tvMakeMoney.setTypeface(null, Typeface.NORMAL)
            binding.tvPayoutGuide.setTypeface(null, Typeface.BOLD)
            binding.tvMakeMoney.setTextColorValue(ColorUtils.getColor(R.color.color_999999))
            binding.tvPayoutGuide.setTextColorValue(ColorUtils.getColor(R.color.color_666666))

            binding.llMakeMoneyContent.isVisible = false
            binding.llPayoutGuideContent.isVisible = true
        }

        binding.tvSuperiorSelect.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // Load-more is off, and a pull reruns four loaders but not loadRecycleCoins, so the
        // shipping withdrawal button updates only on resume. Only loadBalance ends the refresh
        // animation, on both success and failure. The indicator therefore stops when the balance
        // request ends, even if the other requests are still pending.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadBalance()
            loadCrystalCount()
            loadSalaryState()
            loadSuperiorInfo()
        }
    }

    fun loadSuperiorInfo() {
        // This sends the same request as loadSalaryState, but as a separate call whose response
        // drives different views.
        val map = HashMap<String, Any>()
        map["searchValue"] = "2"
        val observable = (MineApi2.queryPromoterCode(map))
        observable.compose(bindToLifecycle())
            .subscribe(object : ApiCallback<SuperiorIdEntity>() {
                override fun onSuccess(bean: SuperiorIdEntity?) {
                    // A present response shows the superior link. Its click starts a result launch
                    // with request code 8, passing the response's userId under KEY_USER_ID, or -1
                    // when that id is null. A null response or a failure hides the link.
                    if (bean != null) {
                        binding.tvSuperiorSelect.isVisible = true
                        binding.tvSuperiorSelect.debounce {
                            val superiorId = bean.userId
                            val intent = Intent()
                            intent.putExtra(
                                "KEY_USER_ID",
                                superiorId ?: -1L
                            )
                            ActivityLauncher.launchForResult(
                                this@MasterIncomeActivity,
                                8,
                                intent
                            )
                        }
                    } else {
                        binding.tvSuperiorSelect.isVisible = false
                    }
                }

                override fun onFail(code: String, message: String) {
                    binding.tvSuperiorSelect.isVisible = false
                }
            })
    }

    @SuppressLint("SetTextI18n")
    fun loadCrystalCount() {
        val map = HashMap<String, Any>()
        map["pageNum"] = 1
        // Eleven items are requested so that more than ten can be detected: 11 returned items show
        // "10+" and 7 show "7". An empty or null list sets the text to "0" and hides the badge. A
        // failure leaves the badge as it was, and an exception while updating is printed, not
        // rethrown.
        map["pageSize"] = 11
        map["page"] = 2
        val observable = (MineApi2.fetchCrystalList(map))
        observable.compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<CrystalListEntity>>() {
                override fun onSuccess(bean: List<CrystalListEntity>?) {
                    try {
                        if (bean != null) {
                            val count = bean.size
                            if (count > 0) {
                                binding.tvCrystalCount.isVisible = true
                                if (count > 10) {
                                    // 最多显示10+
                                    binding.tvCrystalCount.text = "10+"
                                } else {
                                    binding.tvCrystalCount.text = count.toString()
                                }
                            } else {
                                binding.tvCrystalCount.text = "0"
                                binding.tvCrystalCount.isVisible = false
                            }
                        } else {
                            binding.tvCrystalCount.text = "0"
                            binding.tvCrystalCount.isVisible = false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFail(code: String, message: String) {
                }
            })
    }

    fun loadBalance() {
        val map = HashMap<String, Any>()
        // The balance request is keyed by the logged-in user's id.
        map["userId"] = LoginManager2.getInstance().getLoginEntity().id
        val observable = (MineApi2.fetchCrystalBalance(map))
        observable.compose(bindToLifecycle())
            .subscribe(object : ApiCallback<CrystalBalanceEntity>() {
                override fun onSuccess(bean: CrystalBalanceEntity?) {
                    if (bean == null) {
                        balance = 0L
                    } else {
                        balance = bean.balanceAmount ?: 0L
                        RoomConfig.getInstance().crystalBalance = balance
                    }

                    // A null response or a null amount shows 0. The crystal balance in RoomConfig is only
                    // written when a response is present, so a null response leaves it unchanged.
                    binding.tvBalance.text = CoinAmountFormatter.getInstance().format(balance).second

                    binding.refreshLayout.finishRefresh()
                }

                override fun onFail(code: String, message: String) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    fun loadSalaryState() {
        val map = HashMap<String, Any>()
        map["searchValue"] = "2"
        val observable = (MineApi2.queryPromoterCode(map))
        observable.compose(bindToLifecycle())
            .subscribe(object : ApiCallback<SuperiorIdEntity>() {
                override fun onSuccess(bean: SuperiorIdEntity?) {
                    // A present response makes the withdrawal click highlight the button and open
                    // SalaryRechargeDialog. The dialog gets the current balance, the fixed value 2
                    // and the response's number, or 0 when that is null. When the dialog reports
                    // success, loadBalance runs again so the shown amount and the balance field
                    // catch up.
                    if (bean != null) {
                        binding.tvDbWithdrawal.debounce {
                            updateTabs(2)
                            SalaryRechargeDialog.newInstance(
                                balance,
                                2,
                                bean.number ?: 0L
                            ).setCallback(object : Callback<Int> {
                                override fun onSuccess(it: Int?) {
                                    loadBalance()
                                }

                                override fun onFailure(t: Throwable) {
                                }
                            }).show(this@MasterIncomeActivity.supportFragmentManager, "")
                        }
                    } else {
                        // A null response grays the button, which updateTabs(2) may have
                        // highlighted after an earlier response, and its click then only shows a
                        // toast. A failure changes neither the background nor the handler.
                        binding.tvDbWithdrawal.setBackgroundRes(
                            R.drawable.common_ho_bg_gray_black_8dp
                        )

                        binding.tvDbWithdrawal.debounce {
                            this@MasterIncomeActivity.showToast(StringIds.None_bd_no_cash_withdrawal)
                        }
                    }
                }

                override fun onFail(code: String, message: String) {
                }
            })
    }

    fun loadRecycleCoins() {
        val observable = (MineApi2.recycleCoin())
        observable.compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<RecycleCoinEntity>>() {
                override fun onSuccess(bean: List<RecycleCoinEntity>?) {
                    if (bean != null) {
                        // A list with at least one item shows the button and an empty list hides
                        // it, but the click handler is set in both cases. A null response or a
                        // failure leaves visibility and handler as they were.
                        binding.tvShippingWithdrawal.isVisible = bean.isNotEmpty()
                        binding.tvShippingWithdrawal.debounce {
                            updateTabs(3)
                            ChargingIncomeActivity.start(this@MasterIncomeActivity)
                        }
                    }
                }

                override fun onFail(code: String, message: String) {
                }
            })
    }

    override fun onResume() {
        // Every resume reloads all five sources, so coming back from any screen or dialog started
        // here shows fresh data.
        super.onResume()
        loadBalance()
        loadCrystalCount()
        loadSalaryState()
        loadSuperiorInfo()
        loadRecycleCoins()
    }

    companion object {
        fun start(context: Context?) {
            // The intent carries no extras, and this activity reads none.
            val intent = Intent(context, MasterIncomeActivity::class.java)
            context?.startActivity(intent)
        }
    }

}
