/*
 * An anchor's income screen: it shows a crystal balance, switches between two guide panels and
 * wires three withdrawal buttons whose look and behavior depend on server replies. onResume sends
 * four requests. Pull-to-refresh repeats three of them and skips the recycle-coin request. Each
 * request is bound to the activity lifecycle and writes into the view binding from its callback.
 * The balance field is the shared state: loadBalance fills it, and the agent-withdrawal dialog
 * reads it at click time, so the dialog gets whatever the last balance reply stored.
 */
package com.talvono.mine.page.activity.income.anchor

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import app.api.MineApi2
import callback.Callback
import app.billing.clickWithTrigger as throttleClick
import com.blankj.utilcode.util.ColorUtils
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.CrystalBalanceEntity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityAnchorIncomeBinding
import com.talvono.mine.entity.income.RecycleCoinEntity
import com.talvono.mine.entity.income.SuperiorIdEntity
import com.talvono.mine.page.dialog.income.SalaryRechargeDialog
import app.config.CoinAmountFormatter
import app.config.LoginManager2
import launcher.ActivityLauncher
import api.ApiCallback
import app.room.RoomConfig
import app.billing.clickWithTrigger as click
import app.ext.view.setBackgroundRes
import app.ext.view.setTextColorValue

class AnchorIncomeActivity : BaseActivity<ActivityAnchorIncomeBinding>() {

    /**
     * Starts at 0 and stays 0 until the first balance reply. A null reply also resets it to 0.
     */
    private var balance: Long = 0L

    companion object {
        fun start(context: Context?) {
            // Returns early on a null context, so no intent is built.
            if (context == null) return
            val intent = Intent(context, AnchorIncomeActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_anchor_income

    override fun initView() {
        setStatusBarLight(true)

        // Assigning the flag replaces every other paint flag on these views rather than adding the
        // underline to them.
        binding.tvMakeMoney.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvPayoutGuide.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        binding.ivBack.click { finish() }

        binding.ivRecord.throttleClick {
            AnchorRecordActivity.start(this, 2)
        }

        binding.tvRechargeSalary.throttleClick {
            // The highlight is set before the salary screen opens. Nothing in onResume resets it,
            // so it still shows when the user comes back.
            highlightTab(1)
            AnchorSalaryRechargeActivity.start(this)
        }

        // Keeps the two guide tabs exclusive. The tapped tab turns bold in color_666666 and shows
        // its layout. The other turns normal in color_999999 and hides its layout.
        binding.tvMakeMoney.throttleClick {
            binding.tvMakeMoney.setTypeface(null, Typeface.BOLD)
            binding.tvPayoutGuide.setTypeface(null, Typeface.NORMAL)

            binding.tvMakeMoney.setTextColorValue(ColorUtils.getColor(R.color.color_666666))
            binding.tvPayoutGuide.setTextColorValue(ColorUtils.getColor(R.color.color_999999))

            binding.layoutMakeMoney.visibility = android.view.View.VISIBLE
            binding.layoutPayoutGuide.visibility = android.view.View.GONE
        }

        binding.tvPayoutGuide.throttleClick {
            binding.tvMakeMoney.setTypeface(null, Typeface.NORMAL)
            binding.tvPayoutGuide.setTypeface(null, Typeface.BOLD)

            binding.tvMakeMoney.setTextColorValue(ColorUtils.getColor(R.color.color_999999))
            binding.tvPayoutGuide.setTextColorValue(ColorUtils.getColor(R.color.color_666666))

            binding.layoutMakeMoney.visibility = android.view.View.GONE
            binding.layoutPayoutGuide.visibility = android.view.View.VISIBLE
        }

        binding.tvSuperior.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // Only loadBalance calls finishRefresh, so the refresh spinner stops when the balance
        // request ends, whether it succeeds or fails.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadBalance()
            loadAgentStatus()
            loadSuperiorId()
        }
    }

    /**
     * Runs on every return to the foreground, so the click handlers set in the callbacks below are
     * registered again on each reply.
     */
    override fun onResume() {
        super.onResume()
        loadBalance()
        loadAgentStatus()
        loadSuperiorId()
        loadRecycleCoins()
    }

    fun setBalance(newBalance: Long){
        balance = newBalance
    }

    fun getBalance():Long{
        return balance
    }

    /**
     * A button gets bg_recharge_salary when its index matches and the gray background otherwise.
     * For example, highlightTab(2) highlights only tvAgentWithdrawal, and an index such as 0 grays
     * all three.
     */
    fun highlightTab(index: Int){
        val salaryRechargeIsTab = (index == 1)
        binding.tvRechargeSalary.setBackgroundRes(if(salaryRechargeIsTab) R.drawable.bg_recharge_salary else R.drawable.common_ho_bg_gray_black_8dp)
        val agentWithdrawalIsTab = (index == 2)
        binding.tvAgentWithdrawal.setBackgroundRes(if(agentWithdrawalIsTab) R.drawable.bg_recharge_salary else R.drawable.common_ho_bg_gray_black_8dp)
        val shippingWithdrawalIsTab = (index == 3)
        binding.tvShippingWithdrawal.setBackgroundRes(if(shippingWithdrawalIsTab) R.drawable.bg_recharge_salary else R.drawable.common_ho_bg_gray_black_8dp)
    }

    fun loadSuperiorId(){
        val params = hashMapOf<String, Any>("searchValue" to "1")
        // A null entity or a failed call hides the superior link. If the entity has a null userId,
        // the intent carries -1L.
        MineApi2.contactCount(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<SuperiorIdEntity> (){
            override fun onSuccess(entity:SuperiorIdEntity?) {
                if(entity == null){
                    binding.tvSuperior.visibility = View.GONE
                }else{
                    binding.tvSuperior.visibility = View.VISIBLE
                    binding.tvSuperior.throttleClick(block = {
                        val intent = Intent().apply { putExtra("KEY_USER_ID", entity.userId?:-1L) }
                        ActivityLauncher.launch(
                            this@AnchorIncomeActivity,
                            8,
                            intent
                        )
                    })
                }
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                binding.tvSuperior.visibility = View.GONE
            }
        })
    }

    private fun loadBalance() {
        val params = hashMapOf<String, Any>("userId" to LoginManager2.instance.loginEntity.id)
        MineApi2.fetchCrystalBalance(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<CrystalBalanceEntity>(){
            override fun onSuccess(entity:CrystalBalanceEntity?) {
                if(entity == null){
                    setBalance(0)
                }else {
                    // A null balanceAmount is stored as 0.
                    setBalance(entity.balanceAmount ?: 0L)
                    // The shared crystal balance is written only for a non-null entity. A null response
                    // shows 0 locally but leaves the crystal balance as it was.
                    RoomConfig.instance.crystalBalance = this@AnchorIncomeActivity.getBalance()
                }
                // The formatter returns a pair, and its second value is the text shown. It runs
                // even when the entity is null, so a null reply displays the formatted 0.
                val text = CoinAmountFormatter.getInstance().format(getBalance()).second
                binding.tvBalance.text = text
                binding.refreshLayout.finishRefresh()
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                binding.refreshLayout.finishRefresh()
            }
        })
    }

    fun loadAgentStatus(){
        val params = hashMapOf<String, Any>("searchValue" to "1")
        // A null entity means the user is no agent. The button is then grayed, and tapping it only
        // shows a toast.
        MineApi2.queryPromoterCode(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<SuperiorIdEntity> (){
            override fun onSuccess(entity:SuperiorIdEntity?) {
                if(entity == null){
                    binding.tvAgentWithdrawal.setBackgroundRes(R.drawable.common_ho_bg_gray_black_8dp)
                    binding.tvAgentWithdrawal.throttleClick(block = { showToast(R.string.None_Agent_no_cash_withdrawal) })
                }else{
                    // Reads getBalance() when tapped, not when this reply arrives. The dialog also
                    // gets 1 and the entity's number, or 0 if the number is null.
                    binding.tvAgentWithdrawal.throttleClick(block = {
                        highlightTab(2)
                        SalaryRechargeDialog.newInstance(getBalance(), 1, entity.number ?: 0L)
                            .setCallback(object : Callback<Int> {
                                override fun onSuccess(integer:Int?) {
                                    // After a successful dialog the balance is fetched again so
                                    // the displayed amount matches. A dialog failure changes
                                    // nothing.
                                    loadBalance()
                                }
                                override fun onFailure(throwable: Throwable){}
                            })
                            .show(supportFragmentManager, "")
                    })
                }
            }

            // On failure the button keeps whatever background and click handler it had before.
            override fun onFail(errorCode: String, errorMsg: String) {
            }
        })
    }

    fun loadRecycleCoins() {
        MineApi2.recycleCoin().compose(bindToLifecycle()).subscribe(object : ApiCallback<List<RecycleCoinEntity>>(){
            override fun onSuccess(entity: List<RecycleCoinEntity>?) {
                // A null list leaves the button unchanged. An empty list hides it, but its click
                // handler is still set.
                if (entity != null){
                    val isEmpty = entity.isEmpty()
                    binding.tvShippingWithdrawal.visibility = if(isEmpty) View.GONE else View.VISIBLE
                    binding.tvShippingWithdrawal.throttleClick(block = {
                        highlightTab(3)
                        ChargingIncomeActivity.start(this@AnchorIncomeActivity)
                    })
                }
            }

            // On failure the button keeps the visibility from the layout or from the previous
            // reply.
            override fun onFail(errorCode: String, errorMsg: String) {
            }
        })
    }
}
