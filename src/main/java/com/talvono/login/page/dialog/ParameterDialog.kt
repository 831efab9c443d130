/*
 * Shows a read-only list of "name: value" lines: app version name, stored device id, language and
 * push token, and the current default time zone id.
 */
package com.talvono.login.page.dialog

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.talvono.library.base.BaseDialog
import com.talvono.login.databinding.DialogParameterBinding
import com.talvono.voice.hibo.R
import java.util.TimeZone

/**
 * 参数：显示请求头所带的设备和应用参数
 */
class ParameterDialog : BaseDialog<DialogParameterBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_parameter

    override fun initView() {
        val sp = SPUtils.getInstance()
        // Missing preferences show blank for device id and language but the word "empty" for the
        // push token.
        binding.tvParameter.text = listOf(
            "app-version: " + AppUtils.getAppVersionName(),
            "deviceId: " + sp.getString("VPT_SP_APP_DEVICEID", ""),
            "language: " + sp.getString("SP_LANGUAGE", ""),
            "pushToken: " + sp.getString("SP_KEY_PUSH_TOKEN", "empty"),
            "timeZoneId: " + TimeZone.getDefault().id,
        ).joinToString("\n")
    }

    override fun initData() {
    }
}
