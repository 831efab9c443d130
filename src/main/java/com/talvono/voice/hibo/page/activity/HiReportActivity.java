/*
 * Runs a report screen where the user files a complaint against a room or a user. The user picks
 * one of four categories, can type text, and can attach up to three images. Each image is checked,
 * uploaded, and then added to two index-aligned lists: local paths for display and remote URLs for
 * the request. An empty string at the end of both lists stands for the "add image" tile. On
 * submit, the category, text and comma-joined URLs go to RoomApi.saveUserServiceRecord, and the
 * screen closes on success.
 */
package com.talvono.voice.hibo.page.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvono.common.base.BaseActivity;
import com.talvono.mine.page.adapter.FeedPhotoAdapter;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.databinding.ActivityReportBinding;

import api.ApiCallback;

import api2.RoomApi;

import utils.ImagePicker;
import app.billing.OssUploader;

import app.room.RoomConfig;

import watcher.SimpleTextWatcher;

import callback.BooleanCallback;
import callback.SimpleCallback;

import tools.SizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class HiReportActivity extends BaseActivity<ActivityReportBinding> implements View.OnClickListener {
    /**
     * Both ids come from the launch intent and default to 0 when the extra is absent; submitReport
     * reports the room when roomId is above 0 and the user otherwise.
     */
    private long userId;
    private long roomId;
    /**
     * Values 1 to 4 match the four category views in onClick; the default of 1 agrees with the
     * initial highlight set in initView.
     */
    private int feedbackType = 1;
    /**
     * Holds the trimmed text and stays null until the text is first edited, so a report with
     * images only sends a null content.
     */
    private String content;
    private FeedPhotoAdapter photoAdapter;
    /**
     * localPaths and imageUrls must always have the same length and order, because removePhoto
     * deletes the same index from both.
     */
    private final List<String> localPaths = new ArrayList<>();
    private final List<String> imageUrls = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initParams(Bundle bundle) {
        userId = getIntent().getLongExtra("userId",0);
        roomId = getIntent().getLongExtra("roomId",0);
    }

    @Override
    public void initData() {
        refreshPlaceholder();
    }

    @Override
    public void initView() {
        setStatusBarLight(true);

        binding.reportTvCount.setText(String.format(Locale.US, "%d/%d", 0, 200));
        binding.reportEtContent.addTextChangedListener(contentWatcher);
        binding.reportBtnSubmit.setOnClickListener(this);
        binding.tvBackIcon.setOnClickListener(this);
        binding.tvPoliticalSensitivity.setOnClickListener(this);
        binding.tvViolentPornography.setOnClickListener(this);
        binding.tvAdvertisingHarassment.setOnClickListener(this);
        binding.tvOther.setOnClickListener(this);
        // The first category is highlighted at start to match feedbackType = 1.
        highlightType(binding.tvPoliticalSensitivity, binding.tvViolentPornography, binding.tvAdvertisingHarassment, binding.tvOther);

        binding.feedRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new FeedPhotoAdapter();
        binding.feedRecyclerView.setAdapter(photoAdapter);
        photoAdapter.setNewInstance(localPaths);
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the placeholder entry, whose path is empty, opens the picker; tapping a real
            // photo does nothing.
            if (TextUtils.isEmpty(photoAdapter.getData().get(position))) {
                pickImage();
            }
        });
        photoAdapter.addChildClickViewIds(R.id.feed_iv_delete);
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.feed_iv_delete) {
                removePhoto(position, photoAdapter.getData().get(position));
            }
        });
    }

    /**
     * Appends the "" placeholder to both lists at once so indexes stay aligned, and only while
     * there is no placeholder yet and fewer than three entries.
     */
    private void addPlaceholderIfNeeded() {
        if (!localPaths.contains("") && localPaths.size() < 3) {
            localPaths.add("");
            imageUrls.add("");
            photoAdapter.notifyItemRangeChanged(0, localPaths.size());
        }
    }

    /**
     * Removes the first "" from each list, which is the single trailing placeholder.
     */
    private void removePlaceholder() {
        if (localPaths.contains("")) {
            localPaths.remove("");
            imageUrls.remove("");
            photoAdapter.notifyItemRangeChanged(0, localPaths.size());
        }
    }

    /**
     * Drops the same index from both lists, then refreshPlaceholder brings the add tile back, e.g.
     * three photos become two photos plus a placeholder.
     */
    private void removePhoto(int position, String localPath) {
        localPaths.remove(position);
        imageUrls.remove(position);
        photoAdapter.notifyItemRemoved(position);
        refreshPlaceholder();
    }

    /**
     * runOnUiThread keeps the list and adapter changes on the main thread, whichever thread the
     * upload callback arrives on.
     */
    private void onImageUploaded(String url, String localPath) {
        runOnUiThread(() -> addPhotoPair(localPath, url));
    }

    /**
     * Inserts at size - 1, just before the trailing placeholder, so one must be present; this
     * holds because picking only starts from that tile. For example, ["a",""] becomes
     * ["a","b",""], and ["a","b",""] becomes ["a","b","c",""], which refreshPlaceholder cuts to
     * three photos.
     */
    private void addPhotoPair(String localPath, String url) {
        localPaths.add(localPaths.size() - 1, localPath);
        photoAdapter.notifyItemRangeChanged(0, localPaths.size());
        imageUrls.add(imageUrls.size() - 1, url);
        refreshPlaceholder();
    }

    /**
     * More than three entries can only mean three photos plus the placeholder, so the placeholder
     * goes; otherwise one is added if missing.
     */
    private void refreshPlaceholder() {
        if (localPaths.size() > 3) removePlaceholder();
        else addPlaceholderIfNeeded();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.report_btn_submit) {
            submitReport();
        } else if (v.getId() == R.id.tvBackIcon) {
            finish();
        } else if (v.getId() == R.id.tvPoliticalSensitivity) {
            feedbackType = 1;
            highlightType(binding.tvPoliticalSensitivity, binding.tvViolentPornography, binding.tvAdvertisingHarassment, binding.tvOther);
        } else if (v.getId() == R.id.tvViolentPornography) {
            feedbackType = 2;
            highlightType(binding.tvViolentPornography, binding.tvPoliticalSensitivity, binding.tvAdvertisingHarassment, binding.tvOther);
        } else if (v.getId() == R.id.tvAdvertisingHarassment) {
            feedbackType = 3;
            highlightType(binding.tvAdvertisingHarassment, binding.tvPoliticalSensitivity, binding.tvViolentPornography, binding.tvOther);
        } else if (v.getId() == R.id.tvOther) {
            feedbackType = 4;
            highlightType(binding.tvOther, binding.tvPoliticalSensitivity, binding.tvViolentPornography, binding.tvAdvertisingHarassment);
        }
    }

    /**
     * The first argument gets the selected background and white text, and the other three are
     * dimmed.
     */
    private void highlightType(TextView selected, TextView unselected1, TextView unselected2,TextView unselected3) {
        selected.setBackgroundResource(R.drawable.bg_report_selected);
        unselected1.setBackgroundResource(R.drawable.bg_report_not_selected);
        unselected2.setBackgroundResource(R.drawable.bg_report_not_selected);
        unselected3.setBackgroundResource(R.drawable.bg_report_not_selected);
        selected.setTextColor(Color.parseColor("#FFFFFF"));
        unselected1.setTextColor(Color.parseColor("#50101014"));
        unselected2.setTextColor(Color.parseColor("#50101014"));
        unselected3.setTextColor(Color.parseColor("#50101014"));
    }

    private final TextWatcher contentWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            content = s.toString().trim();
            // The counter shows the untrimmed length, so leading or trailing spaces count toward
            // the counter but are not kept in content.
            int currentLength = s.toString().length();
            binding.reportTvCount.setText(String.format(Locale.US, "%d/%d", currentLength, 200));
        }
    };

    private void pickImage() {
        ImagePicker.pick(this, new SimpleCallback<String>() {
            @Override
            public void onSuccess(String localPath) {
                uploadImage(localPath);
            }
        });
    }

    private void uploadImage(String path) {
        // When the configured tab is 0, uploading is refused with a toast and nothing is added.
        if (RoomConfig.Companion.getInstance().getTab() == 0){
            showToast(getString(R.string.updated_version));
            return;
        }
        // The file length in bytes is converted by SizeUtils.toMb before it is compared with the
        // configured limit.
        double imageSize = SizeUtils.toMb(FileUtils.getFileByPath(path).length());
        // A getTimeout() value of -1 or lower disables this check. Otherwise the size from
        // SizeUtils.toMb must not exceed it.
        if (RoomConfig.Companion.getInstance().getTimeout() > -1 && imageSize > RoomConfig.Companion.getInstance().getTimeout()) {
            showToast(getString(R.string.picture_restrictions, "" + RoomConfig.Companion.getInstance().getTimeout()));
            return;
        }
        showLoading();
        // Files go to the "hibo/user/feedback" folder. On failure the loading view is hidden and
        // the photo lists stay unchanged.
        OssUploader.uploadFile(this, path, "hibo/user/feedback", new BooleanCallback<String>() {
            @Override
            public void onSuccess(@NonNull String url) {
                hideLoading();
                onImageUploaded(url, path);
            }

            @Override
            public void onFail(String msg) {
                hideLoading();
            }
        });
    }

    private void submitReport() {
        // the list always holds an empty placeholder, so look for a real image
        boolean hasImage = false;
        for (String url : imageUrls) {
            if (!TextUtils.isEmpty(url)) {
                hasImage = true;
                break;
            }
        }
        // A report needs either non-blank text or at least one uploaded image.
        if (TextUtils.isEmpty(content) && !hasImage) {
            showToast(getString(R.string.report_content));
            return;
        }
        showLoading();
        // Each URL is prefixed with a comma and the first comma is then removed, e.g. ["a","b",""]
        // gives ",a,b" and then "a,b"; the placeholder is skipped as empty.
        String images = "";
        for (String url : imageUrls) {
            if (!TextUtils.isEmpty(url)) images = images + "," + url;
        }
        images = images.replaceFirst(",", "");
        if (images.endsWith(",")) images = images.substring(0, images.length() - 1);

        HashMap<String, Object> params = new HashMap<>(5);
        if (roomId > 0) {
            params.put("objectType", 2);
            params.put("objectId", roomId);
        } else {
            params.put("objectType", 1);
            params.put("objectId", userId);
        }
        params.put("feedbackType", feedbackType);
        params.put("content", content);
        params.put("images", images);

        // On success the screen closes; on failure only the loading view is hidden, so the user
        // can submit again.
        RoomApi.saveUserServiceRecord(params).compose(bindToLifecycle()).subscribe(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                hideLoading();
                showToast(StringUtils.getString(R.string.report_success));
                finish();
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
            }
        });
    }

    /**
     * Pass a roomId above 0 to report a room, or 0 with a userId to report a user.
     */
    public static void launch(Context context, long userId, long roomId) {
        Intent intent = new Intent(context, HiReportActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("roomId",roomId);
        context.startActivity(intent);
    }
}
