/*
 * Lets a user set a new password for an account passed in by launch. A submit tap runs
 * validateInput and, only if it passes, submitPassword, which sends the account and password to
 * LoginRepository and hands a successful LoginEntity to handleLoginResult before storing two IM
 * values. A preference flag is raised for the duration of the request.
 */
package com.talvono.login.page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.ApiCallback
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.entity.LoginEntity
import com.talvono.login.databinding.ActivityHiForgetPwdBinding
import com.talvono.voice.hibo.R
import factory.Factory
import login.api.LoginRepository

/**
 * 忘记密码
 */
class HiForgetPwdActivity : LoginUI<ActivityHiForgetPwdBinding>() {

    /**
     * Current visibility of each password field; Factory.toggle returns the new state, which is
     * stored so the next tap flips from it.
     */
    private var passwordVisible = false
    private var rePasswordVisible = false

    override fun getLayoutId(): Int = R.layout.activity_hi_forget_pwd

    override fun initView() {
        binding.tvBack.setOnClickListener { finish() }
        // Both the label and the editable field start from the "account" extra; launching without
        // it leaves them empty.
        binding.tvAccount.text = intent.getStringExtra("account")
        binding.etAccount.setText(intent.getStringExtra("account"))
        binding.ivPasswordEye.setOnClickListener {
            passwordVisible = Factory.toggle(passwordVisible, binding.ivPasswordEye, binding.etPassword)
        }
        binding.ivRePasswordEye.setOnClickListener {
            rePasswordVisible = Factory.toggle(rePasswordVisible, binding.ivRePasswordEye, binding.etRePassword)
        }
        binding.tvSubmit.setOnClickListener {
            if (validateInput()) {
                submitPassword()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    private fun validateInput(): Boolean {
        val account = binding.etAccount.text.toString().trim()
        val password = binding.etPassword.text.toString().trim()
        val rePassword = binding.etRePassword.text.toString().trim()
        if (account.isEmpty()) {
            showToast(getString(R.string.please_enter_your_mobile_phone))
            return false
        }
        if (password.isEmpty()) {
            showToast(R.string.please_enter_password)
            return false
        }
        // Length is counted after trimming, so "abc def " counts as 7 and is rejected.
        if (password.length < 8) {
            showToast(R.string.password_length_is_at_least_8_characters)
            return false
        }
        if (rePassword.isEmpty()) {
            showToast(R.string.please_enter_re_password)
            return false
        }
        // The match check uses the untrimmed texts, so "password1" and "password1 " pass every
        // earlier check but are reported as inconsistent.
        if (binding.etPassword.text.toString() != binding.etRePassword.text.toString()) {
            showToast(R.string.password_inconsistency)
            return false
        }
        return true
    }

    private fun submitPassword() {
        showLoading()
        // Set before the request and cleared in onComplete.
        SPUtils.getInstance().put("NO_CHECK_APP_TOKEN_MODE", true)
        val params = HashMap<String, Any?>()
        params["loginAccountType"] = "3"
        params["username"] = binding.etAccount.text.toString().trim()
        // Unlike username, the password is sent untrimmed, as typed.
        params["password"] = binding.etPassword.text.toString()
        LoginRepository.vptLoginByCode(params).compose(getLifecycleProvider())
            .subscribe(object : ApiCallback<LoginEntity>() {
                override fun onSuccess(data: LoginEntity) {
                    hideLoading()
                    // Runs before the two values below are stored, so this call cannot read them
                    // from preferences yet.
                    handleLoginResult(data, this@HiForgetPwdActivity, false)
                    SPUtils.getInstance().put("VPT_SP_APP_YXACCID_INFO", data.yxAccid)
                    SPUtils.getInstance().put("VPT_SP_APP_YX_TOKEN_WY_INFO", data.imToken)
                }

                override fun onComplete() {
                    super.onComplete()
                    SPUtils.getInstance().put("NO_CHECK_APP_TOKEN_MODE", false)
                }

                override fun onFail(code: String, msg: String) {
                    hideLoading()
                    showToast(msg)
                }
            })
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, account: String) {
            context.startActivity(Intent(context, HiForgetPwdActivity::class.java).putExtra("account", account))
        }
    }
}
