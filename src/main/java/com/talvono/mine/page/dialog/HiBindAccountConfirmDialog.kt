/*
 * Collects a phone number and a password typed twice to bind an account, with an eye icon for each
 * password field that switches it between masked and plain text. Submitting runs validateInput,
 * which shows a toast at the first failing check. Otherwise it stores the trimmed phone number and
 * password in resultMap, and only then is the map passed to the callback and the dialog dismissed.
 * The close text and close image dismiss without calling the callback.
 */
package com.talvono.mine.page.dialog

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import callback.Callback
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogHiBindAccountBinding
import resources.R
import app.billing.clickWithTrigger as onClick

class HiBindAccountConfirmDialog : BaseDialog<DialogHiBindAccountBinding>() {
    //密码是否可见
    private var passwordVisible = false
    /**
     * Kept separately from passwordVisible so each eye icon toggles only its own field.
     */
    private var passwordAgainVisible = false
    private var callback: Callback<HashMap<String, String>>? = null
    /**
     * The same map instance is reused across submits and handed to the callback; phoneNum and
     * password are overwritten on each successful validation.
     */
    private val resultMap = HashMap<String, String>()

    companion object {
        /**
         * new instance
         */
        fun newInstance(): HiBindAccountConfirmDialog {
            return HiBindAccountConfirmDialog()
        }
    }

    //可见密码按钮的点击
    private fun togglePasswordVisible(v: View) {
        // The helper returns the new state, which must be stored back because the Boolean argument
        // is passed by value.
        passwordVisible = applyPasswordVisibility(
            passwordVisible,
            binding.ivPwdShowOrHide,
            binding.etVptPwd
        )
    }

    //可见密码按钮的点击
    private fun toggleAgainPasswordVisible(v: View) {
        passwordAgainVisible = applyPasswordVisibility(
            passwordAgainVisible,
            binding.ivPwdShowOrHideAgain,
            binding.etVptPwdAgain
        )
    }

    /**
     * Flips one field. Given true (currently visible), it masks the field, shows the hide icon and
     * returns false. Given false, it shows plain text, shows the show icon and returns true.
     */
    private fun applyPasswordVisibility(
        passwordVisible: Boolean,
        passwordToggle: ImageView,
        passwordEdit: EditText
    ): Boolean {
        val isPasswordVisible: Boolean
        if (passwordVisible) {
            isPasswordVisible = false
            passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
            passwordToggle.setBackgroundResource(R.drawable.icon_vpt_password_hide)
        } else {
            isPasswordVisible = true
            passwordEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
            passwordToggle.setBackgroundResource(R.drawable.icon_vpt_password_show)
        }
        // Puts the cursor after the last character, so typing continues at the end after the
        // switch.
        passwordEdit.setSelection(passwordEdit.text.length)

        return isPasswordVisible
    }

    /*校验输入的密码，手机号不为空且长度正确*/
    private fun validateInput(): Boolean {
        //账户
        val account = binding.phoneEdit.text?.toString()?.trim()
        // isNullOrEmpty also smart-casts account to a non-null String, which lets it be stored in
        // resultMap later.
        if (account.isNullOrEmpty()) {
            showToast(getString(R.string.please_enter_your_mobile_phone))
            return false
        }
        //密码
        val password = binding.etVptPwd.text?.toString()?.trim()
        if (password.isNullOrEmpty()) {
            showToast(R.string.please_enter_password)
            return false
        }
        // Length is measured after trimming, so " abc12345 " counts as 8 characters and passes.
        if (password.length < 8) {
            showToast(R.string.password_length_is_at_least_8_characters)
            return false
        }
        //重复密码
        val passwordAgain = binding.etVptPwdAgain.text?.trim()
        // passwordAgain stays a trimmed CharSequence without toString, and TextUtils.equals below
        // compares its characters with the password String.
        if (passwordAgain.isNullOrEmpty()) {
            showToast(R.string.please_enter_re_password)
            return false
        }
        if (!TextUtils.equals(password, passwordAgain)) {
            showToast(R.string.password_inconsistency)
            return false
        }
        // Reached only when every check passes; the stored values are the trimmed ones.
        resultMap["phoneNum"] = account
        resultMap["password"] = password
        return true
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_bind_account
    /**
     * Close and submit handlers are attached here, while the eye toggles are attached in initView.
     */
    override fun initData() {
        //取消
        binding.closeText.onClick {
            dismiss()
        }
        binding.closeImage.onClick {
            dismiss()
        }
        //提交
        binding.submitText.onClick {
            // The callback gets the map and the dialog closes only when every check passes, so a
            // failed check leaves the input to correct.
            if (validateInput()) {
                callback?.onSuccess(resultMap)
                dismiss()
            }
        }
    }

    override fun initView() {
        //可见密码按钮的点击
        binding.ivPwdShowOrHide.setOnClickListener(this::togglePasswordVisible);
        binding.ivPwdShowOrHideAgain.setOnClickListener(this::toggleAgainPasswordVisible);
    }

    /**
     * set callback
     */
    fun setCallback(callback: Callback<HashMap<String, String>>): HiBindAccountConfirmDialog {
        // Returns this so the call can be chained after newInstance.
        this.callback = callback
        return this
    }
}
