/*
 * Edits the signed-in user's profile: avatar, nickname, signature, gender, birthday and country.
 * initData and initView fill the fields and views from the LoginEntity held by LoginManager2. Each
 * editor writes back into these fields: nickname and signature arrive as event-bus strings after
 * their editor activities are started, gender comes from a dialog, birthday from a date picker,
 * country from onActivityResult, and the avatar from an image picker that feeds an OSS upload. The
 * confirm button runs saveProfile, which builds a map with buildProfileParams and sends it through
 * MineApi2.updateUserInfo. On success the screen either finishes or shows a blocking approval
 * dialog.
 */
package com.talvono.mine.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.config.AreaManager;
import app.config.LoginManager2;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.talvono.common.base.BaseActivity;
import com.talvono.common.entity.AreaEntity;
import com.talvono.common.page.activity.SelectCountryActivity;
import com.talvono.common.entity.LoginEntity;
import com.talvono.common.page.dialog.ConfirmDialog;
import com.talvono.common.page.dialog.EditGenderDialog;
import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.databinding.ActivityHiEditProfileBinding;
import com.talvono.mine.entity.HiMyPrivilegesEntity;

import com.talvono.mine.R;
import app.resources2.StringIds;

import app.api.MineApi2;

import app.billing.DateUtils;
import app.billing.OssUploader;
import utils.ImagePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import callback.BooleanCallback;
import callback.SimpleCallback;

import event.EventBus;

import api.ApiCallback;

import app.room.RoomConfig;

import log.Logger;
import tools.SizeUtils;

import app.user.UserHelper;

public class HiEditProfileActivity extends BaseActivity<ActivityHiEditProfileBinding> implements View.OnClickListener {

    /**
     * Icon URL sent as "icon" on save; initView sets it to the stored icon, and a successful
     * upload replaces it with the uploaded URL once the preview is shown.
     */
    public String iconUrl = null;

    /**
     * Last URL returned by the OSS upload, or the stored icon before any upload; loadAvatar shows
     * it when non-null.
     */
    public String uploadedIconUrl = null;
    public int gender; //1=男 2=女
    public String nickname;
    /**
     * Birthday in yyyy-MM-dd form, set only by the date picker; while it is null the save leaves
     * out the birthday key.
     */
    public String birthdayText;
    public int birthYear;
    /**
     * Zero-based like Calendar.MONTH, so the third month is 2; used to preset the date picker.
     */
    public int birthMonth;
    public int birthDay;
    public String countryCode;
    /**
     * Stays false until loadPrivileges gets allowAvatarGif == 1, so a GIF picked before that reply
     * arrives is refused.
     */
    public boolean allowGif = false;
    public String signature;

    public LoginEntity loginEntity;

    /**
     * Launches this screen with the entity as an intent extra under KEY_LOGIN_ENTITY.
     */
    public static void start(Context context, LoginEntity loginEntity) {
        final Intent intent = new Intent(context, HiEditProfileActivity.class);
        intent.putExtra("KEY_LOGIN_ENTITY", loginEntity);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_edit_profile;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            // When the entity is null every field keeps its default and no privileges request is
            // made.
            loginEntity = LoginManager2.getInstance().getLoginEntity();
            if (loginEntity != null) {
                if (!StringUtils.isEmpty(loginEntity.getNickname())) {
                    nickname = loginEntity.getNickname();
                }
                if (!StringUtils.isEmpty(loginEntity.getIcon())) {
                    ImageLoader.load(binding.savSelf.getSivAvatar(), loginEntity.getIcon());
                }
                // Birth fields default to today so the picker has a start date; initView replaces
                // them when a stored birthday parses.
                final Calendar calendar = Calendar.getInstance();
                birthYear = calendar.get(Calendar.YEAR);
                birthMonth = calendar.get(Calendar.MONTH);
                birthDay = calendar.get(Calendar.DAY_OF_MONTH);
                gender = loginEntity.getGender();
                signature = loginEntity.getPersonalProfile();
                // Turns a null signature into an empty string so the text view and the save map
                // never get null.
                signature = (TextUtils.isEmpty(signature)) ? "" : signature;
                countryCode = loginEntity.getRealCountryCode();
                // An unknown code shows an empty label rather than the raw code.
                final AreaEntity areaEntity = app.config.AreaManager.getInstance().getArea(countryCode);
                binding.tvCountry.setText((areaEntity != null) ? areaEntity.getName() : "");
                // Starts the asynchronous privilege check that can enable GIF avatars.
                loadPrivileges();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        try {
            binding.ivBack.setOnClickListener(this::onBackClick);
            setTransparentStatusBar(true);
            binding.tvNickname.setText(nickname);

            // If this is null, the getBirthday call throws and the outer catch skips the rest of
            // the setup, including the click listeners.
            loginEntity = LoginManager2.getInstance().getLoginEntity();

            // The stored birthday is a string of epoch milliseconds; a non-numeric value makes
            // Long.parseLong throw here, outside the inner try, so the outer catch ends the setup.
            if (loginEntity.getBirthday() != null) {
                String birthday = app.billing.DateUtils.formatDay(Long.parseLong(loginEntity.getBirthday()));
                try {
                    String year = app.billing.DateUtils.formatMillis(Long.parseLong(loginEntity.getBirthday()), "yyyy");
                    String month = app.billing.DateUtils.formatMillis(Long.parseLong(loginEntity.getBirthday()), "MM");
                    String day = app.billing.DateUtils.formatMillis(Long.parseLong(loginEntity.getBirthday()), "dd");
                    // Empty parts fall back to "0" so parseInt does not throw.
                    if (TextUtils.isEmpty(year)) {
                        year = "0";
                    }
                    if (TextUtils.isEmpty(month)) {
                        month = "0";
                    }
                    if (TextUtils.isEmpty(day)) {
                        day = "0";
                    }
                    birthYear = Integer.parseInt(year);
                    birthMonth = Integer.parseInt(month) - 1;// Calendar 的月份从 0 开始
                    birthDay = Integer.parseInt(day);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (birthday != null) {
                    binding.tvBirthday.setText(birthday);
                }
            }
            try {
                // Only 1 and 2 get a label; any other value leaves the gender text as laid out.
                if (loginEntity.getGender() == 1) {
                    binding.tvGender.setText(getString(StringIds.sex_male));//男
                } else if (loginEntity.getGender() == 2) {
                    binding.tvGender.setText(getString(StringIds.sex_female));//女
                }
                binding.tvSignature.setText(signature);
                binding.editBtnConfirm.setOnClickListener(this);
                loadAvatar(true);
                // Both URLs start as the stored icon, so saving without a new upload sends it
                // again, and saveProfile's empty check passes when one exists.
                iconUrl = uploadedIconUrl = loginEntity.getIcon();

                binding.savSelf.getIvChoose().setBackgroundResource(R.drawable.icon_avatar_album);

                binding.savSelf.getSivAvatar().setOnClickListener(this::onAvatarClick);
                binding.tvNickname.setOnClickListener(this::onNicknameClick);
                // The nickname editor's result arrives as a String on this event key and is
                // handled by onNicknameChanged.
                EventBus.observe("VPT_EVENT_USER_INFO_ALTER_NAME", String.class, this, this::onNicknameChanged);
                binding.rlSignature.setOnClickListener(this::onSignatureClick);
                EventBus.observe("VPT_EVENT_USER_INFO_ALTER_SIGNATURE", String.class, this, this::onSignatureChanged);
                binding.tvGender.setOnClickListener(this::onGenderClick);
                binding.tvBirthday.setOnClickListener(this::onBirthdayClick);
                // Request code 3 is the one onActivityResult matches to read the chosen country.
                binding.tvCountry.setOnClickListener(v -> SelectCountryActivity.start(this, 3, countryCode));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows uploadedIconUrl when it is non-null; the argument does not change the result.
     */
    public final void loadAvatar(boolean force) {
        if (uploadedIconUrl != null) {
            ImageLoader.load(binding.savSelf.getSivAvatar(), uploadedIconUrl);
        }
    }

    public final void uploadAvatar(final String path) {// 上传头像
        RoomConfig.Companion companion = RoomConfig.Companion;
        // An image mode of 0 stops the upload with an update-version toast.
        if (companion.getInstance().getImageMode() == 0) {
            showToast(getString(StringIds.updated_version));
            return;
        }
        // The GIF check is a substring test on the path, so any path containing ".gif" is refused
        // while allowGif is false.
        if (!allowGif && path.contains(".gif")) {
            showToast(StringIds.you_can_not_gifs);
            return;
        }
        Logger.debug("文件大小size：" + FileUtils.getSize(path));
        // The size from SizeUtils.toMb is compared with getTimeout as a limit, and a limit of -1
        // or less turns the check off. With a limit of 5, a 6.2 file is refused with a toast
        // naming 5.
        final double length = SizeUtils.toMb(FileUtils.getFileByPath(path).length());
        Logger.debug("文件大小v：" + length);
        Logger.debug("文件大小-配置：" + companion.getInstance().getTimeout());
        if (companion.getInstance().getTimeout() > -1 && length > companion.getInstance().getTimeout()) {
            showToast(getString(StringIds.picture_restrictions, "" + companion.getInstance().getTimeout()));
            return;
        }
        showLoading();
        Logger.info("oos 待上传文件地址：" + path);
        // Uploads under the hibo/user/icon folder; on failure only the loading view is dismissed,
        // so iconUrl keeps its earlier value and no toast is shown.
        OssUploader.uploadFile(this, path, "hibo/user/icon", new BooleanCallback<String>() {
            @Override
            public void onSuccess(@NonNull String s) {
                dismissLoading();
                Logger.info("oos 上传成功：" + s);
                showToast(StringIds.upload_success);
                // The returned URL is stored at once, but iconUrl, which the save sends, changes
                // only in showAvatar on the UI thread.
                uploadedIconUrl = s;
                runOnUiThread(() -> showAvatar(path));
            }

            @Override
            public void onFail(String msg) {
                dismissLoading();
                Logger.info("图片上传失败：" + msg);
            }

            private void showAvatar(String path) {
                // The preview loads the local file path, not the uploaded URL.
                ImageLoader.load(binding.savSelf.getSivAvatar(), path);
                iconUrl = uploadedIconUrl;
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onNicknameClick(View view) {
        // Passes the entity's nickname, which onNicknameChanged keeps in step with edits.
        HiAlterNameActivity.start(this, loginEntity.getNickname());

    }

    /**
     * Null payloads are ignored; a name updates the field read by the save, the entity from
     * LoginManager2 and the label.
     */
    private void onNicknameChanged(String name) {
        if (name != null) {
            nickname = name;
            loginEntity.setNickname(name);
            binding.tvNickname.setText(name);
        }
    }

    private void onSignatureClick(View view) {
        HiAlterSignatureActivity.start(this, loginEntity.getPersonalProfile());
    }

    /**
     * Same pattern as onNicknameChanged: null is ignored, otherwise the field, the entity and the
     * label are updated.
     */
    private void onSignatureChanged(String signature) {
        if (signature != null) {
            this.signature = signature;
            loginEntity.setSignature(signature);
            binding.tvSignature.setText(signature);
        }
    }

    private void onGenderClick(View view) {
        // The dialog replies through GenderSelectCallback, which writes the gender field.
        EditGenderDialog.newInstance()
                .setGenderCallback(new GenderSelectCallback())
                .show(getSupportFragmentManager(), "");
    }

    private void onBirthdayClick(View view) {
        showBirthdayPicker();
    }

    private void onAvatarClick(View view) {
        pickAvatar();
    }

    /**
     * The picked path goes straight to uploadAvatar, which applies the mode, GIF and size checks.
     */
    public final void pickAvatar() {
        ImagePicker.pick(this, new SimpleCallback<String>() {
            @Override
            public void onSuccess(String path) {
                HiEditProfileActivity.this.uploadAvatar(path);
            }
        });
    }

    public final void showApprovalDialog() {
        // Hides the cancel button and passes false to setCancelable2; a confirm reaching
        // onApprovalDone finishes the screen.
        ConfirmDialog.newInstance("Submitted for approval, please wait...")
                .setCancelButtonHidden(true)
                .setCancelable2(false)
                .setListener(this::onApprovalDone)
                .show(getSupportFragmentManager(), "");
    }

    private void onApprovalDone(boolean isConfirm) {
        if (isConfirm) finish();
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before any action; in initView only edit_btn_confirm is given this
        // listener.
        hideKeyboard();
        final int id = v.getId();
        if (id == R.id.sav_self) {
            onSaveSelfClick();
        } else if (id == R.id.edit_btn_confirm) {
            saveProfile();
        }
    }

    public final void onSaveSelfClick() {
        pickAvatar();
    }

    public final void saveProfile() {
        // Stops with a toast when ObjectUtils.isEmpty holds for both the pending icon and the stored one.
        if (ObjectUtils.isEmpty(iconUrl) && ObjectUtils.isEmpty(loginEntity.getIcon())) {
            showToast(getString(StringIds.please_upload_your_profile_picture_first));
            return;
        }
        // Loading is dismissed in either of submitProfile's callbacks.
        showLoading();
        final HashMap<String, Object> params = buildProfileParams();
        if (params.size() > 0) {
            submitProfile(params);
        } else {
            finish();
        }
    }

    public final void loadPrivileges() {
        // A failed request is ignored, leaving allowGif false.
        MineApi2.getMyUserPrivileges().compose(getLifecycleProvider()).subscribe(new ApiCallback<HiMyPrivilegesEntity>() {
            @Override
            public void onSuccess(HiMyPrivilegesEntity data) {
                if (data != null && data.getAllowAvatarGif() == 1) {
                    allowGif = true;
                }
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    /**
     * Icon, nickname and birthday go in only when non-empty. Gender, realCountryCode and
     * personalProfile are always put, the country code even when null. For example, with a stored
     * icon, no new upload, an unchanged name and no date picked, the map holds icon, nickname,
     * gender, realCountryCode and personalProfile, with no birthday key.
     */
    public HashMap<String, Object> buildProfileParams() {
        final HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(iconUrl)) {
            params.put("icon", iconUrl);
        }
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        params.put("gender", gender);
        if (!TextUtils.isEmpty(birthdayText)) {
            params.put("birthday", birthdayText);
        }
        params.put("realCountryCode", countryCode);
        // Also writes the empty string back to the field, not just to the map.
        if (TextUtils.isEmpty(signature)) {
            signature = "";
        }
        params.put("personalProfile", signature);
        return params;
    }

    public final void submitProfile(HashMap<String, Object> params) {
        // A failure only dismisses the loading view, so the screen stays open with the edits.
        MineApi2.updateUserInfo(params)
                .compose(getLifecycleProvider())
                .subscribe(new ApiCallback<Void>() {
                    @Override
                    public void onFail(String code, String msg) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(Void data) {
                        dismissLoading();
                        // Both events are posted before the approval check, so they go out whether
                        // or not the dialog follows.
                        EventBus.post("REQUEST_LOGIN_INFO", "");
                        EventBus.post("EVENT_MY_USER_DETAIL", "");
                        // UserHelper.needsApproval chooses between the blocking approval dialog
                        // and closing at once.
                        if (UserHelper.needsApproval(loginEntity)) {
                            showApprovalDialog();
                        } else {
                            finish();
                        }
                    }
                });
    }

    public final void showBirthdayPicker() {
        // The range runs from 80 years before today to 18 years before today, on today's month and
        // day; in year N that is N-80 through N-18.
        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 80);

        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) - 18);

        // Preset from the birth fields; birthMonth is already zero-based, so it is set without
        // adjustment.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, birthYear);
        selectedDate.set(Calendar.MONTH, birthMonth);
        selectedDate.set(Calendar.DAY_OF_MONTH, birthDay);

        int confirmColor = ColorUtils.getColor(R.color.color_0DD1A8);
        // Locale.US keeps the digits ASCII in the yyyy-MM-dd text that is sent as the birthday.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> onBirthdaySelected(sdf, date, v))
                .setRangDate(minDate, maxDate)
                .setDecorView((RelativeLayout) findViewById(R.id.rl_root))
                .setTitleText("Birthday")
                .setTitleColor(ColorUtils.getColor(R.color.black))
                .setCancelText(getString(StringIds.cancel))
                .setCancelColor(confirmColor)
                .setSubmitText(getString(StringIds.confirm))
                .setSubmitColor(confirmColor)
                .setSubCalSize(16)
                .setTextColorCenter(ColorUtils.getColor(R.color.black))
                .setItemVisibleCount(3)
                .setContentTextSize(22)
                .setDate(selectedDate)
                .setLabel("", "", "", "", "", "")
                .setBgColor(-1)
                .setTitleBgColor(-1)
                .isCyclic(true)
                .build()
                .show();
    }

    /**
     * Stores the pick as Calendar parts for the next opening and as text for the save; a pick in
     * the third month gives birthMonth 2 and "03" in the text.
     */
    private void onBirthdaySelected(SimpleDateFormat sdf, Date date, View v) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        birthYear = calendar.get(Calendar.YEAR);
        birthMonth = calendar.get(Calendar.MONTH);
        birthDay = calendar.get(Calendar.DAY_OF_MONTH);
        birthdayText = sdf.format(date);
        binding.tvBirthday.setText(birthdayText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with data are read; request code 3 carries the chosen area as JSON under
        // AREA_ENTITY.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 3) {//选择国家
                final AreaEntity entity = com.blankj.utilcode.util.GsonUtils.fromJson(data.getStringExtra("AREA_ENTITY"), AreaEntity.class);
                if (entity == null) return;
                // The country code comes from the area's getLocale value; a null parse result
                // returns early and keeps the old country.
                countryCode = entity.getLocale();
                binding.tvCountry.setText(entity.getName());
            }
        }
    }

    /**
     * Takes the dialog's choice: any value is stored in gender for the save, but only 1 and 2
     * update the entity and the label.
     */
    public class GenderSelectCallback extends SimpleCallback<Integer> {

        @Override
        public void onSuccess(Integer gender) {
            super.onSuccess(gender);
            HiEditProfileActivity.this.gender = gender;
            if (gender == 1) {
                loginEntity.setGender(1);
                binding.tvGender.setText(getString(StringIds.sex_male));//男
            }
            if (gender == 2) {
                loginEntity.setGender(2);
                binding.tvGender.setText(getString(StringIds.sex_female));//女
            }
        }

        @Override
        public void onFailure(@NonNull Throwable t) {
            super.onFailure(t);
        }
    }

}
