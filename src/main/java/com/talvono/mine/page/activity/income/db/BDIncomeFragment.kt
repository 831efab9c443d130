/*
 * Shows the user's crystal income screen. Each time the fragment resumes, and on every
 * pull-to-refresh, it sends four independent requests: the balance, the crystal list count, the
 * withdrawal check and the superior contact check. Each request is tied to the lifecycle with
 * bindToLifecycle and updates its own views when it answers. The balance field links loadBalance
 * and checkWithdrawal. The withdrawal dialog reads it when the user clicks, and a successful
 * dialog triggers loadBalance again. The recharge and withdrawal buttons trade the highlighted
 * background whenever either one is clicked.
 */
package com.talvono.mine.page.activity.income.db

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import api.ApiCallback
import callback.Callback
import app.billing.clickWithTrigger as singleClick
import com.talvono.common.entity.CrystalBalanceEntity
import com.talvono.library.base.BaseFragment
import com.talvono.mine.databinding.FragmentBdMyIncomeBinding
import com.talvono.mine.entity.income.CrystalListEntity
import com.talvono.mine.entity.income.SuperiorIdEntity
import com.talvono.mine.page.activity.income.anchor.AnchorRecordActivity
import com.talvono.mine.page.activity.income.anchor.AnchorSalaryRechargeActivity
import com.talvono.mine.page.activity.income.anchor.MasterAuditActivity
import com.talvono.mine.page.dialog.income.SalaryRechargeDialog
import app.config.CoinAmountFormatter
import app.config.LoginManager2
import app.api.MineApi2
import launcher.ActivityLauncher
import com.talvono.mine.R
import app.resources2.StringIds
import app.room.RoomConfig
import app.ext.view.setBackgroundRes

class BDIncomeFragment : BaseFragment<FragmentBdMyIncomeBinding>() {

    // Last crystal balance loaded from the server
    var balance = 0L

    companion object{
        /**
         * The fragment takes no parameters, so the arguments Bundle is attached empty.
         */
        fun newInstance(): BDIncomeFragment {
            val fragment = BDIncomeFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bd_my_income
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * All four loaders run again on every resume, so returning from one of the launched activities
     * shows fresh data. The requests do not depend on each other, and their responses may arrive
     * in any order.
     */
    override fun onResume() {
        super.onResume()
        loadBalance()
        loadCrystalCount()
        checkWithdrawal()
        checkSuperior()
    }
    override fun initView(view: View) {
        binding.llUpgradeRecord.singleClick{
            AnchorRecordActivity.start(context,2,2)
        }
        binding.tvRechargeSalary.singleClick{
            // Highlights recharge and greys out withdrawal. The withdrawal click inside
            // checkWithdrawal does the reverse, so the most recently clicked of the two keeps the
            // highlight.
            binding.tvRechargeSalary.setBackgroundRes(R.drawable.bg_recharge_salary)
            binding.tvWithdrawal.setBackgroundRes(R.drawable.common_ho_bg_gray_black_8dp)
            AnchorSalaryRechargeActivity.start(context)
        }


        // Plain assignment replaces every existing paint flag with the underline flag alone
        // instead of adding underline to them.
        binding.tvContact.paintFlags=Paint.UNDERLINE_TEXT_FLAG
        binding.tvChangeDiamond.singleClick{
            MasterAuditActivity.start(context,type = 0,3)
        }
        // Refresh repeats the onResume calls. Only loadBalance calls finishRefresh, so the spinner
        // stops once the balance answers, even if the other three are still pending.
        binding.mIncomeRefreshLayout.setEnableLoadMore(false)
        binding.mIncomeRefreshLayout.setOnRefreshListener {
            loadBalance()
            loadCrystalCount()
            checkWithdrawal()
            checkSuperior()
        }
    }
    /**
     * The contact link is shown only for a non-null response. Its click listener is installed
     * again on each success, so it always uses the latest superior. A missing userId is sent as
     * -1.
     */
    fun checkSuperior() {
        val map = HashMap<String, Any?>()
        map["searchValue"] = "3"
        MineApi2.contactCount(map)
            .compose(bindToLifecycle())
            .subscribe(object :
                ApiCallback<SuperiorIdEntity?>() {
                override fun onSuccess(data: SuperiorIdEntity?) {
                    data?.let { superior ->
                        binding.tvContact.visibility = View.VISIBLE
                        binding.tvContact.singleClick{
                            val intent = Intent()
                            intent.putExtra(
                                "KEY_USER_ID",
                                superior.userId ?: -1L
                            )

                            // If the fragment is detached when the link is clicked, context is
                            // null and nothing is launched.
                            context?.let {
                                ActivityLauncher.launch(
                                    it,
                                    8,
                                    intent
                                )
                            }
                        }
                    } ?: run {
                        binding.tvContact.visibility = View.GONE
                    }
                }

                // On failure the link is hidden, just as it is for a null response.
                override fun onFail(errorCode: String, errorMsg: String) {
                    binding.tvContact.visibility = View.GONE
                }
            })
    }
    /**
     * Asks for one page of up to 11 items, one more than the cap shown on the badge, so any
     * overflow can be detected. For example, 11 items show "10+", 4 items show "4", and an empty
     * or null list hides the badge and resets it to "0".
     */
    @SuppressLint("SetTextI18n")
    fun loadCrystalCount(){
        val map = HashMap<String, Any?>()
        map["pageNum"] = 1
        map["pageSize"] = 11
        map["page"] = 3
        MineApi2.fetchCrystalList(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<CrystalListEntity>?>(){
                override fun onSuccess(data: List<CrystalListEntity>?) {
                    try {
                        data?.let {
                            val size = it.size
                            if(size > 0){
                                binding.tvIncomeNum.visibility = View.VISIBLE
                                if(size > 10){
                                    binding.tvIncomeNum.text = "10+"
                                }else{
                                    binding.tvIncomeNum.text = size.toString()
                                }
                            }else{
                                binding.tvIncomeNum.text = "0"
                                binding.tvIncomeNum.visibility = View.GONE
                            }
                        }?:run{
                            binding.tvIncomeNum.text = "0"
                            binding.tvIncomeNum.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                override fun onFail(errorCode: String, errorMsg: String) {

                }
            })
    }
    /**
     * Loads the balance for the logged-in user's id. A null entity resets balance to 0 but leaves
     * RoomConfig holding its earlier value. A null balanceAmount becomes 0 and is also stored
     * there. The label shows the second element of the formatter's result.
     */
    fun loadBalance(){
        val map = HashMap<String, Any?>()
        map["userId"] = LoginManager2.getInstance().getLoginEntity().id
        MineApi2.fetchCrystalBalance(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<CrystalBalanceEntity?>(){
                override fun onSuccess(entity: CrystalBalanceEntity?) {
                    entity?.let {
                        balance = it.balanceAmount?:0L
                        RoomConfig.getInstance().balance = balance
                    }?:run{
                        balance = 0L
                    }
                    val text = CoinAmountFormatter.getInstance().format(balance).second
                    binding.tvCenterNumber.text = text

                    // Both success and failure end the refresh, so a failed request does not leave
                    // the spinner running.
                    binding.mIncomeRefreshLayout.finishRefresh()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    binding.mIncomeRefreshLayout.finishRefresh()
                }
            })
    }

    /**
     * A non-null response makes the withdrawal button open SalaryRechargeDialog with the current
     * balance and superior.number, or 0 when that number is null. A null response greys the button
     * and makes its click show a toast. The listener is replaced on every success, so the latest
     * response decides the button's behaviour.
     */
    fun checkWithdrawal(){
        val map = HashMap<String, Any?>()
        map["searchValue"] = "3"
        MineApi2.queryPromoterCode(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<SuperiorIdEntity?>(){
                override fun onSuccess(entity: SuperiorIdEntity?) {
                    entity?.let { superior ->
                        binding.tvWithdrawal.singleClick{
                            binding.tvRechargeSalary.setBackgroundRes(R.drawable.common_ho_bg_gray_black_8dp)
                            binding.tvWithdrawal.setBackgroundRes(R.drawable.bg_recharge_salary)

                            // The balance is read when the user clicks, not when this response
                            // arrives. If loadBalance later returns 500, the dialog receives 500.
                            // When the dialog reports success, the balance is reloaded.
                            SalaryRechargeDialog.newInstance(balance,3,superior.number?:0L)
                                .setCallback(object : Callback<Int>{
                                    override fun onSuccess(response: Int?) {
                                        loadBalance()
                                    }

                                    override fun onFailure(t: Throwable) {

                                    }

                                }).show(childFragmentManager,"")
                        }
                    }?:run{
                        binding.tvWithdrawal.setBackgroundRes(R.drawable.common_ho_bg_gray_black_8dp)
                        binding.tvWithdrawal.singleClick{
                            showToast(StringIds.None_Country_no_cash_withdrawal)
                        }
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {

                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
