/*
 * Shows a phone/account and password login screen whose Login button works only while both fields
 * hold non-blank text. A tap passes the account through a debounced click, the agreement checkbox
 * and an 8-character password check before requestLogin sends the request through
 * LoginRepository.vptLoginByCode. The request map carries the account type, username, password and
 * SIM details. A successful result goes to handleLoginResult in LoginUI, and the IM account and
 * token are then stored. The NO_CHECK_APP_TOKEN_MODE preference is set to true for the request and
 * set back to false in onComplete or when the password check fails. On creation the screen also
 * requests permissions and shows a no-permission toast at most once.
 */
package com.talvono.login.page.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.LoginManager2;
import config.PermissionManager;
import factory.Factory;
import callback.Callback;
import web.WebPageUtils;
import com.talvono.voice.hibo.R;
import util.NetworkChecker;
import app.resources.StringResources;
import app.room.RoomConfig;

import api.ApiCallback;
import api.ErrorCode;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener;
import com.talvono.common.entity.LoginEntity;
import com.talvono.login.databinding.ActivityHiLoginPhoneBinding;

import login.api.LoginRepository;

import java.util.HashMap;

/**
 * 描述：手机登录
 */
public class HiLoginPhoneActivity extends LoginUI<ActivityHiLoginPhoneBinding> {

    /**
     * Flipped by togglePasswordVisibility; true while the password shows in plain text.
     */
    public boolean passwordVisible = false;
    /**
     * Kept in step by both text watchers: true only while etAccount and etPassword both hold
     * non-blank text.
     */
    public boolean loginEnabled = false;

    /**
     * Starts the screen with no extras, since nothing here reads from the intent.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, HiLoginPhoneActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_login_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // 注册入口：开启注册时显示，点击按钮携带输入的账号跳转
        Boolean registerEnabled = RoomConfig.holder.getInstance().getPhoneEmailRegisterSwitch();
        // The switch value is a Boolean that may be null, so a null check comes before unboxing;
        // null counts as disabled and hides the entry.
        if (registerEnabled != null && registerEnabled) {
            viewBinding.tvRegister.setVisibility(View.VISIBLE);
            viewBinding.tvRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The trimmed account text is handed to the register screen to prefill its
                    // field, and it may be an empty string.
                    String email = viewBinding.etAccount.getText().toString().trim();
                    VptRegisterActivity.launch(HiLoginPhoneActivity.this, email);
                }
            });

        } else {
            viewBinding.tvRegister.setVisibility(View.GONE);
        }


        //手机登录
        LoginManager2.getInstance().saveSimpleLoginTag(false);

        viewBinding.tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The forgot-password screen gets an empty string, not the typed account.
                HiForgetPwdActivity.launch(HiLoginPhoneActivity.this, "");
            }
        });

        viewBinding.tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebPageUtils.openTerms(HiLoginPhoneActivity.this);
            }
        });

        viewBinding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebPageUtils.openPrivacy(HiLoginPhoneActivity.this);
            }
        });

        //点击登录
        viewBinding.tvLogin.setOnClickListener(new OnDebouncingClickListener() {
            // The debouncing listener drops rapid repeat taps, so one tap sends at most one login
            // request.
            @Override
            public void onDebouncingClick(View view) {
                // A tap on the greyed-out button does nothing and shows no toast.
                if (!loginEnabled) {
                    return;
                }
                String account = viewBinding.etAccount.getText().toString().trim();
                // loginEnabled already requires a non-blank account, so this toast only shows if
                // the field and the flag fall out of step.
                if (StringUtils.isEmpty(account)) {
                    showToast(StringResources.please_enter_your_mobile_phone);
                    return;
                }
                if (checkAgreement()) {
                    // Type "3" makes requestLogin read etPassword and enforce the 8-character minimum
                    // before sending.
                    requestLogin(account, "3");
                }
            }
        });

        // Each tap on the eye icon flips whether the password shows in plain text.
        viewBinding.ivPasswordEye.setOnClickListener(view -> togglePasswordVisibility(view));

        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewBinding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are trimmed before the check. For example, an account of "  " with
                // password "abc" counts as empty and disables the button.
                if (s.toString().trim().length() > 0 && viewBinding.etPassword.getText().toString().trim().length() > 0) {
                    loginEnabled = true;
                    // Background _01 with #F6F6F6 text is the enabled look; background _02 with
                    // #999999 text is the disabled look.
                    viewBinding.tvLogin.setBackgroundResource(R.drawable.bg_account_login_01);
                    viewBinding.tvLogin.setTextColor(Color.parseColor("#F6F6F6"));
                } else {
                    loginEnabled = false;
                    viewBinding.tvLogin.setBackgroundResource(R.drawable.bg_account_login_02);
                    viewBinding.tvLogin.setTextColor(Color.parseColor("#999999"));
                }

            }
        });

        viewBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the watcher on etAccount, with the roles of the two fields swapped.
                if (s.toString().trim().length() > 0 && viewBinding.etAccount.getText().toString().trim().length() > 0) {
                    loginEnabled = true;
                    viewBinding.tvLogin.setBackgroundResource(R.drawable.bg_account_login_01);
                    viewBinding.tvLogin.setTextColor(Color.parseColor("#F6F6F6"));
                } else {
                    loginEnabled = false;
                    viewBinding.tvLogin.setBackgroundResource(R.drawable.bg_account_login_02);
                    viewBinding.tvLogin.setTextColor(Color.parseColor("#999999"));
                }

            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permissions are requested on every creation, and a successful result is ignored.
        PermissionManager.getInstance().requestPermissions(this, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {

            }

            @Override
            public void onFailure(@NonNull Throwable e) {
                // KEY_PERMISSION_PROMPT is saved to preferences after the first toast, so later
                // refusals stay silent until preferences are cleared.
                Boolean promptShown = SPUtils.getInstance().getBoolean("KEY_PERMISSION_PROMPT", false);
                if (!promptShown) {
                    showToast(StringUtils.getString(StringResources.No_permission));
                    SPUtils.getInstance().put("KEY_PERMISSION_PROMPT", true);
                }
            }
        });
    }

    private void togglePasswordVisibility(View view) {
        // The value returned by Factory.toggle becomes the new passwordVisible state.
        passwordVisible = Factory.toggle(passwordVisible, viewBinding.ivPasswordEye, viewBinding.etPassword);
    }


    /**
     * 检查是否同意协议
     *
     * @return 是否同意协议
     */
    public final boolean checkAgreement() {
        // Login stops here until cbAgreement is checked.
        if (viewBinding.cbAgreement.isChecked()) {
            return true;
        }
        showToast(StringResources.agree_tips);
        return false;
    }


    /**
     * 登录请求
     *
     * @param username          输入的用户名/邮箱/手机号
     * @param loginAccountType  登录方式，为 "3" 时需要密码
     */
    public final void requestLogin(String username, String loginAccountType) {
        // The flag is set before any checks, so each exit afterwards must reset it: the password
        // failure below resets it directly, and a sent request resets it in onComplete.
        SPUtils.getInstance().put("NO_CHECK_APP_TOKEN_MODE", true);
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("loginAccountType", loginAccountType);
        stringObjectHashMap.put("username", username);
        // Only type "3" reads and checks the password; other types send the username without one.
        if (loginAccountType == "3") {
            String pwd = viewBinding.etPassword.getText().toString();
            // The password is not trimmed, and length <= 7 rejects anything under 8 characters.
            // For example, "abc1234" (7) is refused and "abc12345" (8) is sent.
            if (TextUtils.isEmpty(pwd) || pwd.length() <= 7) {
                showToast(StringResources.pwd_lengtg_can_not_less_8);
                SPUtils.getInstance().put("NO_CHECK_APP_TOKEN_MODE", false);
                return;
            }
            stringObjectHashMap.put("password", pwd);
        }
        // isSim is always sent, while the SIM country code and operator name are added only when a
        // SIM is present.
        stringObjectHashMap.put("isSim", NetworkChecker.hasSim(this));
        if (NetworkChecker.hasSim(this)) {
            stringObjectHashMap.put("simCountryIso", NetworkChecker.getSimCountryIso(this));
            stringObjectHashMap.put("simOperatorName", NetworkChecker.getSimOperatorName(this));
        }
        // The loading indicator shown here is hidden in onSuccess or in onFail.
        showLoading();
        // The call is composed with the lifecycle provider from the base activity before
        // subscribing.
        LoginRepository.vptLoginByCode(stringObjectHashMap).compose(getLifecycleProvider()).subscribe(
                new ApiCallback<LoginEntity>() {

                    @Override
                    public void onSuccess(LoginEntity data) {
                        hideLoading();
                        // handleLoginResult chooses between profile completion and IM login, and
                        // the IM account id and token are then saved under their preference keys.
                        handleLoginResult(data, HiLoginPhoneActivity.this, false);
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
                        // Only the password-error code shows the server message; any other failure
                        // just hides the loading indicator.
                        if ((code).equals(ErrorCode.PWD_ERROR.getCode())) {
                            showToast(msg);
                        }
                    }
                }
        );
    }
}
