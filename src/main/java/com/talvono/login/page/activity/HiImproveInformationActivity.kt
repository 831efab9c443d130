/*
 * Prefills nickname and gender from the LoginEntity extra, then lets the user pick a gender, a
 * birthday from a date dialog and a country, either defaulted from fetchLoginCountry or chosen in
 * SelectCountryActivity. submit checks that all four are set, sends them through saveUserInfo and
 * passes the returned LoginEntity to handleLoginResult. countryCode is shared by the server
 * default and the picker result, and the default only applies while it is still null.
 */
package com.talvono.login.page.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.ApiCallback
import com.blankj.utilcode.util.GsonUtils
import com.talvono.common.entity.AreaEntity
import com.talvono.common.entity.LoginCountryEntity
import com.talvono.common.entity.LoginEntity
import com.talvono.common.page.activity.SelectCountryActivity
import com.talvono.login.databinding.ActivityHiImproveInformationBinding
import com.talvono.voice.hibo.R
import login.api.LoginRepository
import java.util.Calendar
import java.util.Locale

/**
 * 完善资料：首次登录后填写昵称、性别、生日和国家
 */
class HiImproveInformationActivity : LoginUI<ActivityHiImproveInformationBinding>() {

    private var loginEntity: LoginEntity? = null
    /**
     * 0 means not chosen yet; 1 and 2 come from the male and female buttons.
     */
    private var gender = 0
    private var birthday: String? = null
    private var countryCode: String? = null

    override fun getLayoutId(): Int = R.layout.activity_hi_improve_information

    override fun initParams(savedInstanceState: Bundle?) {
        loginEntity = intent.getSerializableExtra("LOGIN_ENTITY") as? LoginEntity
    }

    override fun initView() {
        loginEntity?.let {
            binding.etNickname.setText(it.nickname)
            // Any other stored value selects neither button; 0 still blocks submit until a choice
            // is made.
            selectGender(it.gender)
        }
        binding.tvBack.setOnClickListener { finish() }
        binding.tvMale.setOnClickListener { selectGender(1) }
        binding.tvFemale.setOnClickListener { selectGender(2) }
        binding.tvBirthday.setOnClickListener { pickBirthday() }
        // Request code 3 here must match the check in onActivityResult.
        binding.tvCountry.setOnClickListener { SelectCountryActivity.start(this, 3, countryCode) }
        binding.tvSubmit.setOnClickListener { submit() }
        loadLoginCountry()
    }

    private fun selectGender(value: Int) {
        gender = value
        binding.tvMale.isSelected = value == 1
        binding.tvFemale.isSelected = value == 2
    }

    private fun pickBirthday() {
        val calendar = Calendar.getInstance()
        // The dialog opens on the date 18 years before today, and maxDate below makes that the
        // latest date allowed.
        calendar.add(Calendar.YEAR, -18)
        // The picker's month is zero-based, hence month + 1: 5 January 2000 arrives as 2000, 0, 5
        // and is stored as "2000-01-05". Locale.US keeps the digits Western whatever the device
        // locale.
        val dialog = DatePickerDialog(this, { _, year, month, day ->
            birthday = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
            binding.tvBirthday.text = birthday
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.maxDate = calendar.timeInMillis
        dialog.show()
    }

    private fun loadLoginCountry() {
        LoginRepository.fetchLoginCountry(HashMap()).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<LoginCountryEntity>() {
                override fun onSuccess(data: LoginCountryEntity?) {
                    // The server default only fills an empty choice, so a country picked before
                    // this response arrives is kept; a failed fetch leaves it unset.
                    if (data?.countryCode != null && countryCode == null) {
                        countryCode = data.countryCode
                        binding.tvCountry.text = data.countryName
                    }
                }

                override fun onFail(code: String, msg: String) {
                }
            })
    }

    private fun submit() {
        val nickname = binding.etNickname.text.toString().trim()
        if (nickname.isEmpty()) {
            showToast(getString(R.string.please_enter) + getString(R.string.nick_name))
            return
        }
        // Checks run in field order and stop at the first gap, showing one toast.
        if (gender == 0) {
            showToast(getString(R.string.please_select) + getString(R.string.gender))
            return
        }
        if (birthday == null) {
            showToast(getString(R.string.please_select) + getString(R.string.birthday))
            return
        }
        if (countryCode == null) {
            showToast(getString(R.string.please_select_country))
            return
        }
        val params = HashMap<String, Any>()
        params["nickname"] = nickname
        params["gender"] = gender
        // Both were checked for null just above.
        params["birthday"] = birthday!!
        params["realCountryCode"] = countryCode!!
        showLoading()
        LoginRepository.saveUserInfo(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<LoginEntity>() {
                override fun onSuccess(data: LoginEntity?) {
                    hideLoading()
                    if (data != null) {
                        handleLoginResult(data, this@HiImproveInformationActivity, false)
                    }
                }

                override fun onFail(code: String, msg: String) {
                    hideLoading()
                    showToast(msg)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick from the request started in initView is handled; JSON that parses
        // to null leaves the current country.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {
            val area = GsonUtils.fromJson(data.getStringExtra("AREA_ENTITY"), AreaEntity::class.java) ?: return
            // The area's locale field is what gets sent as realCountryCode.
            countryCode = area.locale
            binding.tvCountry.text = area.name
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, isSocial: Boolean, entity: LoginEntity) {
            val intent = Intent(context, HiImproveInformationActivity::class.java)
            intent.putExtra("LOGIN_ENTITY", entity)
            intent.putExtra("IS_SOCIAL", isSocial)
            context.startActivity(intent)
        }
    }
}
