/*
 * Collects an account, a password and a confirmation for registration and submits them as a type
 * "3" request to LoginRepository.vptLoginByCode. Text watchers copy trimmed text into fields, and
 * validateInput checks those fields in a fixed order. The button's onClick calls submitRegister
 * only when that check passes. A successful result goes to handleLoginResult like the phone login
 * screen. The area code shown starts from the device's default locale and can be replaced by
 * request code 3 returning AREA_ENTITY JSON.
 */
package com.talvono.login.page.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.config.AreaManager;
import factory.Factory;
import com.talvono.voice.hibo.R;
import app.resources.StringResources;
import watcher.SimpleTextWatcher;
import com.blankj.utilcode.util.GsonUtils;

import api.ApiCallback;

import com.blankj.utilcode.util.SPUtils;
import com.talvono.common.entity.AreaEntity;
import com.talvono.common.entity.LoginEntity;
import com.talvono.login.databinding.ActivityVptPhoneRegisterBinding;

import login.api.LoginRepository;

import java.util.HashMap;
import java.util.Locale;

/**
 * VPT 手机号注册页（注册账号）
 */
public class VptRegisterActivity extends LoginUI<ActivityVptPhoneRegisterBinding> implements View.OnClickListener {

    /**
     * These flags track plain-text display for the password and confirmation fields, flipped
     * through Factory.toggle.
     */
    public boolean passwordVisible = false;
    public boolean rePasswordVisible = false;

    /**
     * email holds the account field's text: first the intent extra, then the trimmed text after
     * each edit.
     */
    public String email;
    /**
     * password and rePassword are trimmed copies used only by validateInput; submitRegister reads
     * etPassword again without trimming.
     */
    public String password;
    public String rePassword;

    public AreaEntity area;
    public String country = null;

    public static void launch(Context context,@NonNull String email) {
        Intent intent = new Intent(context, VptRegisterActivity.class);
        intent.putExtra("email",email);
        context.startActivity(intent);
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        // initView uses this value to prefill etEmail.
        email = getIntent().getStringExtra("email");
    }

    @Override
    public void initView() {
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // setText runs before the watcher is attached, so email keeps the intent value until the
        // user edits the field.
        viewBinding.etEmail.setText(email);
        viewBinding.etEmail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                email = editable.toString().trim();
            }
        });

        viewBinding.etPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                password = editable.toString().trim();
            }
        });

        viewBinding.etRePassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                rePassword = editable.toString().trim();
            }
        });


        viewBinding.registerBtnRegister.setOnClickListener(this);

        viewBinding.ivPasswordEye.setOnClickListener(view -> {
            togglePasswordVisibility(view);
        });


        viewBinding.ivRePasswordEye.setOnClickListener(view -> {
            toggleRePasswordVisibility(view);
        });


        // The default locale's country, for example "US", is used to look up the area whose code
        // is shown.
        country = Locale.getDefault().getCountry();
        area = AreaManager.getInstance().getArea(country);

        // Concatenating with "" yields a String, so setText receives text rather than a possible
        // resource id.
        viewBinding.tvAreaCode.setText(""+area.getCode());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 3:
                    String areaJsonStr = data.getStringExtra("AREA_ENTITY");
                    AreaEntity areaEntity = GsonUtils.fromJson(areaJsonStr, AreaEntity.class);
                    // If the JSON does not parse to an entity, the country and the shown area code
                    // stay as they were.
                    if (areaEntity == null) {
                        return;
                    }
                    // 记录所选地区
                    country = areaEntity.getLocale();
                    // 拼接区号显示
                    viewBinding.tvAreaCode.setText(""+areaEntity.getCode());
            }
        }
    }

    private void togglePasswordVisibility(View view) {
        passwordVisible = Factory.toggle(passwordVisible, viewBinding.ivPasswordEye, viewBinding.etPassword);
    }

    private void toggleRePasswordVisibility(View view) {
        rePasswordVisible = Factory.toggle(rePasswordVisible, viewBinding.ivRePasswordEye, viewBinding.etRePassword);
    }

    /** 校验输入（邮箱->密码->确认密码） */
    public final boolean validateInput() {
        // Checks run in order and stop at the first failure with its toast. For example, password
        // "abc" stops at the length rule before the confirmation is looked at.
        if (TextUtils.isEmpty(email)) {
            showToast(getString(StringResources.please_enter_your_mobile_phone));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(StringResources.please_enter_password);
            return false;
        }
        // Length is counted after trimming, so "  abc12  " counts as 5 and fails.
        if (password.length() < 8) {
            showToast(StringResources.password_length_is_at_least_8_characters);
            return false;
        }
        if (TextUtils.isEmpty(rePassword)) {
            showToast(StringResources.please_enter_re_password);
            return false;
        }
        // TextUtils.equals compares content, and it also treats two nulls as equal.
        if (!TextUtils.equals(password, rePassword)) {
            showToast(StringResources.password_inconsistency);
            return false;
        }
        return true;
    }

    /** 校验通过后以账号和密码调用登录接口 */
    public final void submitRegister() {
        // The loading indicator shows before the password length check below.
        showLoading();
        String tel = viewBinding.etEmail.getText().toString().trim();
        // 手机号登录
        SPUtils.getInstance().put("NO_CHECK_APP_TOKEN_MODE", true);
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("loginAccountType", "3");
        stringObjectHashMap.put("username", tel);

        String pwd = viewBinding.etPassword.getText().toString();
        // Same 8-character rule as the phone login screen, but on untrimmed text, so surrounding
        // spaces are sent even though validation ignored them.
        if (TextUtils.isEmpty(pwd) || pwd.length() <= 7) {
            showToast(StringResources.pwd_lengtg_can_not_less_8);
            return;
        }
        stringObjectHashMap.put("password", pwd);

        // Same endpoint and success handling as the phone login screen, without SIM fields. onFail
        // only hides the loading indicator and shows no message.
        LoginRepository.vptLoginByCode(stringObjectHashMap).compose(getLifecycleProvider()).subscribe(
                new ApiCallback<LoginEntity>() {

                    @Override
                    public void onSuccess(LoginEntity data) {
                        hideLoading();
                        handleLoginResult(data, VptRegisterActivity.this, false);
                        SPUtils.getInstance().put("VPT_SP_APP_YXACCID_INFO", data.getYxAccid());
                        SPUtils.getInstance().put("VPT_SP_APP_YX_TOKEN_WY_INFO", data.getImToken());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        SPUtils.getInstance().put("NO_CHECK_APP_TOKEN_MODE", false);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                    }
                }
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vpt_phone_register;
    }

    @Override
    public void onClick(View v) {
        // Register button clicks arrive here through setOnClickListener(this).
        int id = v.getId();
        // Only the register button id is handled.
        if (id == R.id.register_btn_register) {
            if (validateInput()) {
                submitRegister();
            }
        }
    }
}
