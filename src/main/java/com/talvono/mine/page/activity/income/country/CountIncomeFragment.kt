/*
 * Shows the user's crystal balance, a withdrawal form, a badge counting audit records and two
 * switchable guide panels, and submits withdrawals. onResume and pull-to-refresh each call
 * loadBalance and loadCrystalList. loadBalance displays the balance and rebinds the withdraw
 * button around the value it just received, and that handler validates the typed amount before
 * calling submitWithdrawal. A successful submission clears the input and calls loadBalance again,
 * so the shown balance and the handler's captured value follow the server. minWithdraw is read
 * once in initView and feeds both the input hint and the validation.
 */
package com.talvono.mine.page.activity.income.country

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.view.View
import api.ApiCallback
import app.api.MineApi2
import app.billing.clickWithTrigger as throttleClick
import app.config.CoinAmountFormatter
import app.config.LoginManager2
import app.ext.view.setBackgroundRes
import app.ext.view.setTextColorValue
import app.room.RoomConfig
import watcher.SimpleTextWatcher
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.talvono.common.entity.CrystalBalanceEntity
import com.talvono.library.base.BaseFragment
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentCountIncomeBinding
import com.talvono.mine.entity.ChargingListEntity
import com.talvono.mine.entity.income.CrystalListEntity
import com.talvono.mine.page.activity.income.anchor.MasterAuditActivity
import com.talvono.mine.page.activity.withdraw.OfficialWithdrawalRecordActivity

class CountIncomeFragment : BaseFragment<FragmentCountIncomeBinding>() {

    companion object Factory {
        fun newInstance(): CountIncomeFragment {
            val fragment = CountIncomeFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Readable from outside but set only in initView, from RoomConfig's startTime.
     */
    var minWithdraw: Long = 0
        private set

    override fun getLayoutId(): Int {
        return R.layout.fragment_count_income
    }

    @SuppressLint("StringFormatMatches")
    override fun initView(view: View) {
        binding.tvMakeMoney.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvPayoutGuide.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // 获取最低提现额度
        minWithdraw = RoomConfig.holder.instance.startTime
        binding.etContent.hint = String.format(getString(R.string.official_lowest), minWithdraw)
        // The hint renders at 10sp, and the watcher below switches to 15sp once text is typed and
        // back to 10sp when the field empties.
        binding.etContent.setTextSize(10f)

        // 赚钱的内容
        binding.tvMakeMoney.throttleClick {
            // The two tabs mirror each other: the chosen one turns bold and darker and shows its
            // panel while the other panel is hidden.
            binding.tvMakeMoney.setTypeface(null, Typeface.BOLD)
            binding.tvPayoutGuide.setTypeface(null, Typeface.NORMAL)
            binding.tvMakeMoney.setTextColorValue(ColorUtils.getColor(R.color.color_666666))
            binding.tvPayoutGuide.setTextColorValue(ColorUtils.getColor(R.color.color_999999))
            binding.makeMoneyContent.visibility = View.VISIBLE
            binding.payoutContent.visibility = View.GONE
        }
        // 获取规则的内容
        binding.tvPayoutGuide.throttleClick {
            binding.tvMakeMoney.setTypeface(null, Typeface.NORMAL)
            binding.tvPayoutGuide.setTypeface(null, Typeface.BOLD)
            binding.tvMakeMoney.setTextColorValue(ColorUtils.getColor(R.color.color_999999))
            binding.tvPayoutGuide.setTextColorValue(ColorUtils.getColor(R.color.color_666666))
            binding.makeMoneyContent.visibility = View.GONE
            binding.payoutContent.visibility = View.VISIBLE
        }

        // 提现记录
        binding.ivRecord.throttleClick {
            context?.let { OfficialWithdrawalRecordActivity.start(it) }
        }

        // 审核记录
        binding.masterAuditLayout.throttleClick {
            context?.let { MasterAuditActivity.start(it, 1, 3) }
        }

        // 充值
        binding.rechargeLayout.throttleClick {
            context?.let { CountRechargeActivity.start(it) }
        }

        val inputWatcher = object : SimpleTextWatcher() {
            // Typed text also gives the withdraw button the active background, and the empty case
            // restores the gray one, including after submitWithdrawal clears the field.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    binding.etContent.setTextSize(15f)
                    binding.tvWithdrawal.setBackgroundRes(R.drawable.bg_recharge_salary)
                } else {
                    binding.etContent.setTextSize(10f)
                    binding.tvWithdrawal.setBackgroundRes(R.drawable.common_ho_bg_gray_black_8dp)
                }
            }
        }
        binding.etContent.addTextChangedListener(inputWatcher)

        // Only pull-to-refresh is used, and it is loadBalance's callbacks that call finishRefresh,
        // not loadCrystalList's.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadBalance()
            loadCrystalList()
        }
    }

    override fun onResume() {
        super.onResume()

        loadBalance()
        loadCrystalList()
    }

    /**
     * Asks for 11 records so that more than 10 can be told apart from exactly 10: 11 rows show
     * "10+", 4 rows show "4", an empty list hides the badge, and a null body sets "0" and hides
     * it.
     */
    @SuppressLint("SetTextI18n")
    private fun loadCrystalList() {
        val map = HashMap<String, Any>()
        map["pageNum"] = 1
        map["pageSize"] = 11
        map["page"] = 3
        MineApi2.fetchCrystalList(map).compose(bindToLifecycle())
                .subscribe(object : ApiCallback<List<CrystalListEntity>?>() {
                    override fun onSuccess(entity: List<CrystalListEntity>?) {
                        try {
                            entity?.let {
                                val count = entity.size
                                if (count > 0) {
                                    binding.tvAuditCount.visibility = View.VISIBLE
                                    if (count > 10) {
                                        binding.tvAuditCount.text = "10+"
                                    } else {
                                        binding.tvAuditCount.text = count.toString()
                                    }
                                } else {
                                    binding.tvAuditCount.visibility = View.GONE
                                }
                                // Leaves onSuccess so the fallback below runs only when no list
                                // arrived.
                                return
                            }
                            binding.tvAuditCount.text = "0"
                            binding.tvAuditCount.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A failure leaves the badge in its previous state.
                    override fun onFail(errorCode: String, errorMsg: String) {
                    }
                })
    }

    private fun loadBalance() {
        val map = HashMap<String, Any>()
        val userId = LoginManager2.getInstance().loginEntity.id
        map["userId"] = userId
        MineApi2.fetchCrystalBalance(map).compose(bindToLifecycle())
                .subscribe(object : ApiCallback<CrystalBalanceEntity?>() {
                    override fun onSuccess(entity: CrystalBalanceEntity?) {
                        // Stays 0 when the body is null, which the withdraw check then treats as
                        // no balance.
                        var number = 0L
                        entity?.let {
                            number = it.balanceAmount ?: 0L
                            // The cached crystal balance is updated only when a response body arrived; a
                            // null body leaves the cached value unchanged.
                            RoomConfig.holder.instance.crystalBalance = number
                        }
                        binding.tvBalance.text = CoinAmountFormatter.getInstance().format(number).second
                        // The handler is replaced on every successful balance load and captures
                        // that response's number, so validation uses the balance from the latest
                        // success.
                        binding.tvWithdrawal.throttleClick {
                            val charSequence: CharSequence? = binding.etContent.text
                            val num = charSequence!!.trim().length
                            val money = binding.etContent.text!!.trim().toString()
                            // Checks run in order: no balance, empty input, amount above balance,
                            // amount below minWithdraw. For example, with a balance of 500 and a
                            // minimum of 100, an input of 50 stops at the minimum message, while
                            // 200 is submitted.
                            if (number <= 0) {
                                ToastUtils.showShort(getString(R.string.Insufficient_crystals))
                            } else {
                                if (num <= 0) {
                                    ToastUtils.showShort(getString(R.string.official_please_enter_the_withdrawal_amount))
                                } else {
                                    if (money.toLong() > number) {
                                        ToastUtils.showShort(getString(R.string.Insufficient_crystals))
                                    } else {
                                        if (money.toLong() < minWithdraw) {
                                            ToastUtils.showShort(getString(R.string.No_less_than) + minWithdraw)
                                        } else {
                                            submitWithdrawal(money)
                                        }
                                    }
                                }
                            }
                        }
                        binding.refreshLayout.finishRefresh()
                    }

                    override fun onFail(errorCode: String, errorMsg: String) {
                        binding.refreshLayout.finishRefresh()
                    }
                })
    }

    /**
     * Sends the typed amount as a string, with the logged-in user as payee and type 2; the
     * response list is not read.
     */
    fun submitWithdrawal(money: String) {
        showLoading()
        val userId = LoginManager2.getInstance().loginEntity.id
        val map = HashMap<String, Any>()
        map["amount"] = money
        map["payee"] = userId
        map["type"] = 2

        MineApi2.saveOfficialWithdrawal(map).compose(bindToLifecycle())
                .subscribe(object : ApiCallback<ArrayList<ChargingListEntity>?>() {
                    override fun onSuccess(r: ArrayList<ChargingListEntity>?) {
                        hideLoading()
                        // Clearing the field fires the watcher, which restores the small size and
                        // the gray button. loadBalance then refreshes the shown balance and
                        // rebinds the handler with the new value.
                        binding.etContent.text!!.clear()
                        loadBalance()
                        showToast(getString(R.string.submit_successfully))
                    }

                    override fun onFail(errorCode: String, errorMsg: String) {
                        // On failure the typed amount stays in the field for another attempt.
                        hideLoading()
                    }
                })
    }

    override fun initData(bundle: Bundle?) {

    }
}
