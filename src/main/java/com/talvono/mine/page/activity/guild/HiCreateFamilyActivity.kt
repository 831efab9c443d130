/*
 * Collects a family name, an announcement and a WhatsApp contact, and submits them as a new guild.
 * Tapping create first checks the name, then asks for confirmation in a CreateFamilyDialog. Only
 * after the user confirms does createFamily send the request, and on success the screen closes.
 */
package com.talvono.mine.page.activity.guild

import android.content.Context
import android.content.Intent
import api.ApiCallback
import app.api.MineApi2
import app.billing.clickWithTrigger as onClick
import app.resources2.StringIds
import callback.Callback
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiCreateFamilyBinding
import com.talvono.mine.page.dialog.family.CreateFamilyDialog

class HiCreateFamilyActivity : BaseActivity<ActivityHiCreateFamilyBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_hi_create_family

    override fun initView() {
        setStatusBarLight(true)
        binding.ivBack.onClick { finish() }
        binding.tvCreate.onClick {
            // The name is captured here at tap time. The announcement and WhatsApp fields are read
            // later in createFamily, after the dialog is confirmed.
            val name = binding.etName.text.toString().trim()
            // A blank or whitespace-only name stops here with a toast, before any dialog appears.
            if (name.isEmpty()) {
                showToast(getString(StringIds.family_please_enter_family_name))
                return@onClick
            }
            CreateFamilyDialog.create(getString(StringIds.family_create_tip), null, getString(StringIds.family_pay_to_create))
                .setCallback(object : Callback<String> {
                    override fun onSuccess(s: String) {
                        createFamily(name)
                    }

                    // Dismissing or failing the dialog does nothing, so no request is sent.
                    override fun onFailure(throwable: Throwable) {
                    }
                })
                .show(supportFragmentManager, "")
        }
    }

    private fun createFamily(name: String) {
        // The loading indicator is cleared on both the success and the failure path.
        showLoading()
        val params = hashMapOf<String, Any?>()
        params["guildName"] = name
        params["announcement"] = binding.etNotice.text.toString().trim()
        params["whatsapp"] = binding.etWhatsapp.text.toString().trim()
        MineApi2.createCompany(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Any?>() {
                override fun onSuccess(data: Any?) {
                    hideLoading()
                    showToast(getString(StringIds.submit_successfully))
                    finish()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                    showToast(errorMsg)
                }
            })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HiCreateFamilyActivity::class.java))
        }
    }
}
