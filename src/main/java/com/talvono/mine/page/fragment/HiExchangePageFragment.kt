/*
 * Exchange tab with two actions on one amount field. Exchange checks the amount against balance,
 * taken from the account entry of type 2 in fetchUserAccounts; transfer checks it against
 * crystalBalance, which changes only when a "CHECK_DIAMOND_BALANCE" event arrives. Each action
 * asks for confirmation in a dialog, then sends the amount; success clears the field, posts
 * "MSG_RECHARGE_SUCCESS" and reloads balances. Balances also reload on every onResume.
 */
package com.talvono.mine.page.fragment

import android.view.View
import api.ApiCallback
import api.ApiRepository
import app.api.MineApi2
import app.billing.ProxyQuery
import app.billing.clickWithTrigger as throttleClick
import app.config.LoginManager2
import callback.Callback
import com.talvono.library.base.BaseFragment
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentHiExchangePageBinding
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.mine.page.dialog.CharmExchangeDialog
import com.talvono.mine.page.dialog.HiCharmExchangeComfirmDialog
import event.EventBus

class HiExchangePageFragment : BaseFragment<FragmentHiExchangePageBinding>() {

    /**
     * Stays 0 until the accounts load, so exchange rejects any amount before then.
     */
    private var balance = 0L
    /**
     * Stays 0 until the first event, so transfer rejects any amount before then.
     */
    private var crystalBalance = 0L

    override fun getLayoutId(): Int = R.layout.fragment_hi_exchange_page

    override fun initView(view: View) {
        EventBus.observe("CHECK_DIAMOND_BALANCE", Long::class.java, this) {
            // A null event value counts as 0.
            crystalBalance = it ?: 0L
            binding.tvCrystalBalance.text = crystalBalance.toString()
        }

        binding.tvExchange.throttleClick {
            val num = readNum(balance, getString(R.string.insufficient_balance)) ?: return@throttleClick
            // The amount checked here is the one sent; the callback runs exchange only when the
            // dialog reports 1, and any other value does nothing.
            CharmExchangeDialog.newInstance(num.toString())
                .setCallback(Callback<Int> { if (it == 1) exchange(num) })
                .show(childFragmentManager, "")
        }

        binding.tvTransfer.throttleClick {
            val num = readNum(crystalBalance, getString(R.string.crystal_balance_insufficient)) ?: return@throttleClick
            // The callback's string is ignored; any callback from this dialog runs the transfer.
            HiCharmExchangeComfirmDialog.newInstance(num.toString())
                .setCallback(Callback<String> { transfer(num) })
                .show(childFragmentManager, "")
        }
    }

    override fun onResume() {
        super.onResume()
        loadBalances()
    }

    /**
     * The entered amount, or null after a toast when it is empty, zero or above [limit].
     */
    private fun readNum(limit: Long, overMsg: String): Long? {
        // Text that does not parse, such as "abc", becomes 0, and negatives like "-5" also fail
        // the first check; "50" against a limit of 30 fails the second.
        val num = binding.etNum.text.toString().trim().toLongOrNull() ?: 0L
        if (num <= 0L) {
            showToast(getString(R.string.enter_the_number_of_exchanges))
            return null
        }
        if (num > limit) {
            showToast(overMsg)
            return null
        }
        return num
    }

    private fun loadBalances() {
        MineApi2.fetchUserAccounts(HashMap<String, Any>()).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<HiTradeTypeEntity>>() {
                override fun onSuccess(data: ArrayList<HiTradeTypeEntity>) {
                    for (entity in data) {
                        // If several entries have type 2 the last one wins; if none does, balance
                        // and its text keep their previous values.
                        if (entity.accountType != null && entity.accountType == 2) {
                            balance = (entity.balanceAmount ?: 0).toLong()
                            binding.tvBalance.text = balance.toString()
                        }
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
        // With no login entry the balance queries use 0L as the user id.
        val userId = LoginManager2.getInstance().loginEntity?.id ?: 0L
        ProxyQuery.getInstance().queryCrystalBalance(userId)
        ProxyQuery.getInstance().queryDiamondBalance(userId)
    }

    private fun exchange(num: Long) {
        val params = HashMap<String, Any?>()
        params["amount"] = num
        ApiRepository.exchangeCharisma(params).compose(bindToLifecycle()).subscribe(exchangeCallback())
    }

    private fun transfer(num: Long) {
        val params = HashMap<String, Any?>()
        params["amount"] = num
        ApiRepository.transferCrystal(params).compose(bindToLifecycle()).subscribe(exchangeCallback())
    }

    /**
     * Builds a new callback for each call; exchange and transfer share it.
     */
    private fun exchangeCallback() = object : ApiCallback<Void?>() {
        override fun onSuccess(data: Void?) {
            binding.etNum.setText("")
            showToast(getString(R.string.exchange_succeeded))
            EventBus.post("MSG_RECHARGE_SUCCESS", true)
            // Reloading after success keeps both limits in step with the new balances.
            loadBalances()
        }

        override fun onFail(errorCode: String, errorMsg: String) {
            showToast(errorMsg)
        }
    }
}
