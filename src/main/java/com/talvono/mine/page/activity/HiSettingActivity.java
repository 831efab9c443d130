/*
 * Settings screen that shows the app version with its channel, opens the account binding, block
 * list, privacy and terms pages, keeps the gifts-and-games notification switch in
 * SharedPreferences and asks for confirmation before logging out. Each time the screen resumes, it
 * queries the account list and shows a hint on the bind-account entry while the list has fewer
 * than two entries. Tapping the version entry three times within two seconds turns on
 * LibApp.debugMode.
 */
package com.talvono.mine.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.CompoundButton;

import app.config.LoginManager2;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvono.common.base.BaseActivity;
import com.talvono.common.page.dialog.ConfirmDialog;
import com.talvono.library.app.LibApp;
import com.talvono.mine.databinding.ActivityHiSettingBinding;
import com.talvono.mine.entity.LoginAccountListEntity;

import web.WebPageUtils;

import com.talvono.mine.R;
import app.resources2.StringIds;
import app.resources3.Constants2;

import app.api.MineApi2;

import channel.ChannelUtil;

import api.ApiCallback;

import app.billing.ClickListenerWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public class HiSettingActivity extends BaseActivity<ActivityHiSettingBinding> {

    /**
     * Times of the last three version taps, oldest first; all start as zero.
     */
    public long[] clickTimes = new long[3];

    public static void start(Context context) {
        context.startActivity(new Intent(context, HiSettingActivity.class));
    }

    @Override
    public void initView() {
        setStatusBarLight(true);
        // The version name and the channel reported by ChannelUtil, joined by a space.
        binding.itemVersion.getItemRightText().setText(AppUtils.getAppVersionName() + " " + ChannelUtil.getChannel(this));
        binding.itemVersion.setOnClickListener(this::onVersionClick);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A view keeps only one click listener, so this replaces the anonymous one above; both end
        // the activity.
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.itemBindAccount.setOnClickListener(this::onBindAccountClick);
        binding.itemBlackList.setOnClickListener(this::onBlackListClick);
        binding.tvSignOut.setOnClickListener(this::onSignOutClick);
        binding.itemPrivacy.setOnClickListener(new ClickListenerWrapper(this::onPrivacyClick));
        binding.itemTerms.setOnClickListener(new ClickListenerWrapper(this::onTermsClick));
        // The switch defaults to on when the key has never been written.
        boolean isGiftsGamesNotification = SPUtils.getInstance()
                .getBoolean("IS_GIFTS_GAMES_NOTIFICATION", true);
        binding.itemGiftsNotification.getItemRightSwitch().setChecked(isGiftsGamesNotification);
        // Each toggle is written at once under the key that is read above.
        binding.itemGiftsNotification.getItemRightSwitch()
                .setOnCheckedChangeListener(HiSettingActivity::onGiftsNotificationChanged);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_setting;
    }

    public final void refreshAccountEntry() {
        MineApi2.getMyAccountList(new HashMap<>())
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<ArrayList<LoginAccountListEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<LoginAccountListEntity> data) {
                        // A null list counts like an empty one. INVISIBLE keeps the tip's space,
                        // so the row does not shift when it hides.
                        if (data == null || data.size() < 2) {
                            binding.viewBindAccountTip.setVisibility(View.VISIBLE);
                        } else {
                            binding.viewBindAccountTip.setVisibility(View.INVISIBLE);
                        }
                    }

                    // On failure the tip keeps the visibility it already had.
                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the bind-account screen updates the tip.
        refreshAccountEntry();
    }

    public static void onGiftsNotificationChanged(CompoundButton buttonView, boolean isChecked) {
        SPUtils.getInstance()
                .put("IS_GIFTS_GAMES_NOTIFICATION", isChecked);
    }

    private void onTermsClick(View v) {
        WebPageUtils.openTerms(this);
    }

    private void onPrivacyClick(View v) {
        WebPageUtils.openPrivacy(this);
    }

    private void onSignOutClick(View v) {
        // Logout happens only through onLogoutConfirmed, and only after a positive answer.
        ConfirmDialog.newInstance(getString(StringIds.sign_out_msg))
                .setListener(HiSettingActivity::onLogoutConfirmed)
                .show(getSupportFragmentManager(), "");
    }

    public static void onLogoutConfirmed(boolean isOk) {
        // Cancelling the dialog leaves the session as it is.
        if (isOk) {
            LogUtils.i("test logout 444");
            LoginManager2.getInstance().logout();
        }
    }

    private void onBlackListClick(View v) {
        HiFriendFansFollowerListActivity.start(
                this, Constants2.USER_RELATION_TYPE_BLACK_LIST, StringUtils.getString(StringIds.black_list),
                false);
    }

    private void onBindAccountClick(View v) {
        HiBindAccountActivity.Companion.start(this);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onVersionClick(View v) {
        // 三次点击在 2 秒内时打开调试标志
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.elapsedRealtime();
        // The oldest of the three stored taps must fall within 2000 ms of now. Example: taps at
        // 1000, 1800 and 2600 ms leave clickTimes[0] = 1000, and 1000 >= 600, so debug mode turns
        // on. A fourth tap at 4000 checks 1800 >= 2000, which fails. Nothing here turns the flag
        // off again.
        if (clickTimes[0] >= (SystemClock.elapsedRealtime() - 2000)) {
            LibApp.debugMode = true;
        }
    }
}
