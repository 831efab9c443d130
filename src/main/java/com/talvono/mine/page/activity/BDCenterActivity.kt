/*
 * Screen where the user enters a union leader's id, nickname, WhatsApp contact and an optional
 * member list, then sends them to the server. initView wires the back icon to close the screen and
 * a throttled submit button to submitForm. submitForm checks the required fields and sends one
 * request composed with bindToLifecycle. On success it posts a refresh event and clears the form;
 * on failure it shows the server's message.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import api.ApiCallback
import app.api.MineApi2
import app.billing.clickWithTrigger as clickThrottled
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityBdCenterBinding
import app.billing.clickWithTrigger as onClick
import event.EventBus
import input.InputLimits

class BDCenterActivity : BaseActivity<ActivityBdCenterBinding>() {

    companion object {

        /**
         * Starts the screen with a plain intent and no extras, so the form always opens empty.
         */
        fun start(context: Context) {
            val intent = Intent(context, BDCenterActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bd_center
    }

    override fun initView() {
        setStatusBarLight(true)
        // The leader id field only accepts digits and commas
        InputLimits.limitChars(getBinding().edUnionLeaderId, charArrayOf('1', '2', '3', '4', '5', '6', '7', '8', '9', '0', ','))


        getBinding().ivBackIcon.onClick {
            finish()
        }
        getBinding().btnSubmit.clickThrottled {
            submitForm()
        }
    }

    /**
     * Reads all four fields trimmed and stops at the first empty required field with a toast.
     * Otherwise it shows the loading indicator and sends the values under fixed keys.
     */
    private fun submitForm() {
        val guildId = getBinding().edUnionLeaderId.text.toString().trim()
        val guildName = getBinding().edUnionLeaderNickname.text.toString().trim()
        // Each line holds one member number, and the lines are joined with commas, e.g. "101\n102"
        // becomes "101,102". Trimming first drops a trailing newline. This field has no empty
        // check.
        val dreamNos = getBinding().edUnionMember.text.toString().trim().replace("\n", ",")
        val whatapp = getBinding().etUnionLeaderWhatsapp.text.toString().trim()

        if (guildId.isEmpty()) {
            showToast(getString(R.string.please_enter_the_union_leader_id))
            return
        }
        if (guildName.isEmpty()) {
            showToast(getString(R.string.please_enter_the_union_leader_nickname))
            return
        }
        if (whatapp.isEmpty()) {
            showToast(getString(R.string.please_enter_the_union_leader_whatsapp))
            return
        }

        showLoading()
        val params = HashMap<String, Any>()
        params["guildId"] = guildId
        params["guildName"] = guildName
        params["dreamNos"] = dreamNos
        params["whatapp"] = whatapp

        MineApi2.saveGuild(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Any?>() {
                override fun onSuccess(data: Any?) {
                    dismissLoading()
                    showToast(getString(R.string.submit_successfully))
                    // The event is posted before the fields are cleared, so listeners on this key
                    // can reload the BD center data.
                    EventBus.post("KEY_REFRESH_BD_CENTER",true)
                    getBinding().edUnionLeaderId.setText("")
                    getBinding().edUnionLeaderNickname.setText("")
                    getBinding().edUnionMember.setText("")
                    getBinding().etUnionLeaderWhatsapp.setText("")
                }
                override fun onFail(errorCode: String, errorMsg: String) {
                    dismissLoading()
                    // Loading is dismissed first, then the server's message is shown. An empty
                    // message falls back to the generic failure string.
                    if (errorMsg.isNotEmpty()) {
                        showToast(errorMsg)
                    } else {
                        showToast(getString(R.string.submission_failed))
                    }
                }
            })

    }
}
