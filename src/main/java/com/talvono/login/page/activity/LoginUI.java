/*
 * Base for login screens that routes a login result. When getNeedCompleteData() is 1, the app
 * token is kept under a temporary key and the profile completion screen opens. Otherwise the
 * entity is saved, IM login starts, and the temporary token is cleared.
 */
package com.talvono.login.page.activity;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.billing.LoginManager;
import callback.Callback;
import app.config.LoginManager2;
import launcher.ActivityLauncher;

import com.blankj.utilcode.util.SPUtils;
import com.talvono.common.base.BaseActivity;
import com.talvono.common.entity.LoginEntity;
import com.netease.nimlib.sdk.auth.LoginInfo;

public abstract class LoginUI<B extends ViewDataBinding> extends BaseActivity<B> {
    /**
     * If IM login succeeds, the app token is stored and ActivityLauncher starts with 1; if it
     * fails, the exception message is shown.
     */
    public void loginNim(LoginEntity entity) {
        LoginManager.INSTANCE.loginIm(entity, false, new Callback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo data) {
                hideLoading();
                SPUtils.getInstance().put("VPT_SP_APP_TOKEN_INFO", entity.getAppToken());
                ActivityLauncher.start(LoginUI.this, 1);
            }

            @Override
            public void onFailure(@NonNull Throwable e) {
                hideLoading();
                showToast(e.getMessage());
            }
        });
    }

    public void handleLoginResult(LoginEntity entity, Activity activity, boolean isSocial) {
        // In the profile branch the entity is not saved through LoginManager2 and IM login does
        // not start.
        if (entity.getNeedCompleteData() == 1) {
            SPUtils.getInstance().put("VPT_SP_APP_TOKEN_TEMP_FILL_PROFILE", entity.getAppToken());
            HiImproveInformationActivity.launch(this, false, entity);
        } else {
            LoginManager2.getInstance().saveLoginEntity(entity);
            loginNim(entity);
            SPUtils.getInstance().put("VPT_SP_APP_TOKEN_TEMP_FILL_PROFILE", "");
        }
    }
}
