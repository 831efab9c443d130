/*
 * Shows which login accounts are bound. initData asks MineApi2 for the account list and fills the
 * Google, Facebook and phone rows from it, and any type that is absent shows a placeholder string.
 * A failed request only shows the server message as a toast and leaves the rows as the layout set
 * them.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import api.ApiCallback
import app.api.MineApi2
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHoBindAccountBinding
import com.talvono.mine.entity.LoginAccountListEntity

class HiBindAccountActivity : BaseActivity<ActivityHoBindAccountBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_ho_bind_account

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun initData() {
        MineApi2.getMyAccountList(HashMap()).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<LoginAccountListEntity>>() {
                override fun onSuccess(data: ArrayList<LoginAccountListEntity>?) {
                    // A null list is treated as empty, so all three rows then show the
                    // placeholder.
                    val accounts = data ?: ArrayList()
                    binding.tvGoogleAccount.text = accountOf(accounts, "1")
                    binding.tvFacebookAccount.text = accountOf(accounts, "5")
                    binding.tvPhoneAccount.text = accountOf(accounts, "3")
                }

                override fun onFail(code: String, msg: String) {
                    showToast(msg)
                }
            })
    }

    /**
     * Takes the first entry whose type equals the code; for example, type "5" fills the Facebook
     * row. A matching entry with a null username also falls back to the placeholder.
     */
    private fun accountOf(accounts: List<LoginAccountListEntity>, loginAccountType: String): String =
        accounts.firstOrNull { it.loginAccountType == loginAccountType }?.username ?: getString(R.string.bind_account_none)

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HiBindAccountActivity::class.java))
        }
    }
}
