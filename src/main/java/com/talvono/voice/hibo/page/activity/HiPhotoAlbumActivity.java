/*
 * Shows the current user's photo album as a banner of album entities above a three-column grid
 * with delete buttons and an add slot. loadAlbum fetches the photos and rebuilds albumEntities,
 * photoUrls and localPhotoUrls in reverse server order, then refreshPlaceholder puts an empty
 * string at index 0 as the add slot. Tapping that slot opens the picker, and the file is checked
 * and uploaded through OssUploader. The new entry is then added locally, and savePhotoUrl
 * registers it with the server and reloads. Deleting matches the grid URL against albumEntities,
 * asks the server to remove that id, and reloads, so the server list always ends up replacing
 * local edits.
 */
package com.talvono.voice.hibo.page.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.talvono.common.base.BaseActivity;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.databinding.ActivityHiPhotoAlbumBinding;
import com.talvono.voice.hibo.entity.HoPhotoAlbumEntity;
import com.talvono.voice.hibo.page.adapter.PhotoAlbumAdapter;
import com.talvono.voice.hibo.page.adapter.PhotoAlbumBannerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import api.ApiCallback;

import api2.RoomApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.billing.OssUploader;
import utils.ImagePicker;

import event.EventBus;

import callback.BooleanCallback;
import callback.SimpleCallback;

import app.room.RoomConfig;

import tools.SizeUtils;

public class HiPhotoAlbumActivity extends BaseActivity<ActivityHiPhotoAlbumBinding> {
    /**
     * Passes no extras; the activity fetches everything itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HiPhotoAlbumActivity.class);
        context.startActivity(intent);
    }

    /**
     * Kept index-aligned with photoUrls, because deletes remove the same position from both lists.
     * It holds local file paths for freshly uploaded photos and server URLs for loaded ones.
     */
    public final List<String> localPhotoUrls = new ArrayList<>();
    public final List<String> photoUrls = new ArrayList<>();
    public PhotoAlbumAdapter albumAdapter;
    /**
     * The same list instance is handed to the banner adapter in initView and is then only mutated
     * in place, so replacing it would leave the banner showing a stale list.
     */
    public List<HoPhotoAlbumEntity> albumEntities;
    public PhotoAlbumBannerAdapter bannerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_photo_album;
    }

    @Override
    public void initData() {
        // Only starts the request; the grid and banner fill in when the response arrives.
        loadAlbum();

    }

    /**
     * Only the empty add slot reacts to a tap; taps on real photos do nothing.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (TextUtils.isEmpty(albumAdapter.getData().get(position))) {
            showPhotoPicker();
        }
    }

    private void onDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.feed_iv_delete) {
            deletePhoto(position, albumAdapter.getData().get(position));
        }
    }

    /**
     * Appends at the end, so the notified index is the new last one; for example, the slot plus
     * two photos gives a size of 4, which notifies index 3.
     */
    private void addPhotoEntry(String localPath, String photoUrl) {
        localPhotoUrls.add(localPath);
        photoUrls.add(photoUrl);
        albumAdapter.notifyItemInserted(photoUrls.size() - 1);
        refreshPlaceholder();
    }

    /**
     * The URL is sent under the key searchValue. Both outcomes reload, so the local lists resync
     * with the server; success also posts an event so other screens refresh.
     */
    public final void savePhotoUrl(String photoUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("searchValue", photoUrl);
        RoomApi.addPhoto(map).compose(bindToLifecycle()).subscribe(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                loadAlbum();
                EventBus.post("VPT_REFRESH_PHOTO_ALBUM", 1);
            }

            @Override
            public void onFail(String code, String error) {
                loadAlbum();
            }
        });
    }


    public final void addPlaceholder() {
        // An empty entry is the "add photo" slot, shown while fewer than 6 photos exist
        if (!localPhotoUrls.contains("") && localPhotoUrls.size() < 6) {
            localPhotoUrls.add(0, "");
            photoUrls.add(0, "");
            albumAdapter.notifyItemInserted(0);
        }

    }

    /**
     * Compares URLs ignoring case. Every matching entity is removed and a server delete is issued
     * for each one, all using the same grid position.
     */
    public final void deletePhoto(int position, String url) {

        for (Iterator<HoPhotoAlbumEntity> iterator = albumEntities.iterator(); iterator.hasNext(); ) {
            HoPhotoAlbumEntity entity = iterator.next();
            String entityUrl = entity.getImageUrl();
            if (entityUrl != null && entityUrl.equalsIgnoreCase(url)) {
                iterator.remove();
                bannerAdapter.notifyDataSetChanged();
                deletePhotoOnServer(position, entity.getId());
            }
        }
    }

    @Override
    public void initView() {
        setStatusBarLight(false);
        // Reuses an existing list so the banner adapter and loadAlbum share one instance.
        if (albumEntities == null) {
            albumEntities = new ArrayList<>();
        }
        binding.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HiPhotoAlbumActivity.this.finish();

            }
        });

        bannerAdapter = new PhotoAlbumBannerAdapter(this, albumEntities, getSupportFragmentManager());
        binding.bannerView.addBannerLifecycleObserver(this).setAdapter(bannerAdapter);
        // The loop time is set to 5000 ms even though auto-loop is off.
        binding.bannerView.isAutoLoop(false);
        binding.bannerView.setLoopTime(5000L);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        albumAdapter = new PhotoAlbumAdapter();
        binding.recyclerView.setAdapter(albumAdapter);
        // The grid is given photoUrls itself; later code mutates that list and then notifies the
        // adapter.
        albumAdapter.setNewInstance(photoUrls);
        albumAdapter.setOnItemClickListener((adapter, view, position) -> HiPhotoAlbumActivity.this.onItemClick(adapter, view, position));
        // The delete icon id must be registered for the child click listener to fire on it.
        albumAdapter.addChildClickViewIds(R.id.feed_iv_delete);
        albumAdapter.setOnItemChildClickListener((adapter, view, position) -> HiPhotoAlbumActivity.this.onDeleteClick(adapter, view, position));


    }

    public final void loadAlbum() {
        Map<String, Object> map = new HashMap<>();
        RoomApi.getPhotos(map)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<HoPhotoAlbumEntity>>() {
                    @Override
                    public void onSuccess(List<HoPhotoAlbumEntity> data) {
                        try {
                            // All three lists are cleared before rebuilding, and the banner is
                            // told at once so it does not keep pointing at removed entries.
                            photoUrls.clear();
                            localPhotoUrls.clear();
                            albumEntities.clear();
                            bannerAdapter.notifyDataSetChanged();
                            if (data != null && data.size() > 0) {
                                // Walks backwards, so server order [A, B, C] becomes [C, B, A],
                                // and after the slot is added the grid shows ["", C, B, A].
                                for (int i = data.size() - 1; i >= 0; i--) {
                                    albumEntities.add(data.get(i));
                                    photoUrls.add(data.get(i).getImageUrl());
                                    localPhotoUrls.add(data.get(i).getImageUrl());
                                }
                            }
                            // Counts only real photos, because albumEntities never holds the empty
                            // slot.
                            binding.tvTitle.setText("" + albumEntities.size());
                            refreshPlaceholder();
                            albumAdapter.notifyDataSetChanged();
                            bannerAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // The lists may be left partly rebuilt if an exception is thrown
                            // mid-way.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String code, String error) {

                    }
                });
    }

    public final void refreshPlaceholder() {
        // The slot itself is counted. Five photos plus the slot gives 6, so addPlaceholder runs
        // but changes nothing. Six photos with no slot stay at 6, and no slot is added because
        // addPlaceholder needs fewer than 6. An upload that makes six photos plus the slot gives
        // 7, which removes the slot.
        if (localPhotoUrls.size() > 6) {
            removePlaceholder();
        } else {
            addPlaceholder();
        }
    }

    public final void uploadPhoto(String photoPath) {
        // When the shared RoomConfig instance reports tab 0, the upload is refused with the
        // updated_version message.
        if (RoomConfig.holder.getInstance().getTab() == 0) {
            showToast(getString(R.string.updated_version));
            return;
        }
        // The size from SizeUtils.toMb is compared against the value of getTimeout(), and a
        // negative value skips the check. For example, a limit of 5 and a file of 6.2 is refused,
        // with 5 shown in the message.
        long size = FileUtils.getFileByPath(photoPath).length();
        double fileSize = SizeUtils.toMb(size);
        if (RoomConfig.holder.getInstance().getTimeout() > -1 && fileSize > RoomConfig.holder.getInstance().getTimeout()) {
            showToast(getString(R.string.picture_restrictions, RoomConfig.holder.getInstance().getTimeout() + ""));
            return;
        }
        // Both upload callbacks hide this loading indicator again.
        showLoading();
        OssUploader.uploadFile(this, photoPath, "hibo/user/album", new BooleanCallback<String>() {
            @Override
            public void onFail(String errMsg) {
                hideLoading();
            }

            @Override
            public void onSuccess(@NonNull String url) {
                // The entry is added locally first; savePhotoUrl then reloads, replacing the local
                // path with the server list.
                hideLoading();
                onPhotoUploaded(url, photoPath);
                savePhotoUrl(url);
            }
        });
    }


    public final void deletePhotoOnServer(int position, Long photoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("searchValue", photoId);
        RoomApi.removePhoto(map).compose(bindToLifecycle()).subscribe(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                loadAlbum();
                // Runs after the reload request has started, so the grid drops the row
                // immediately, and the reload's response later rebuilds all lists.
                localPhotoUrls.remove(position);
                photoUrls.remove(position);
                albumAdapter.notifyItemRemoved(position);
                EventBus.post("VPT_REFRESH_PHOTO_ALBUM", 1);

            }

            @Override
            public void onFail(String code, String error) {
                loadAlbum();
            }
        });
    }

    /**
     * List.remove(Object) drops the first empty entry; notifying position 0 relies on
     * addPlaceholder always inserting the slot there.
     */
    public final void removePlaceholder() {
        if (localPhotoUrls.contains("")) {
            localPhotoUrls.remove("");
            photoUrls.remove("");
            albumAdapter.notifyItemRemoved(0);
        }
    }

    public final void showPhotoPicker() {
        // The picked file path goes straight into the checks and upload in uploadPhoto.
        ImagePicker.pick(this, new SimpleCallback<String>() {
            @Override
            public void onSuccess(String s) {
                uploadPhoto(s);
            }
        });
    }

    public final void onPhotoUploaded(String url, String photoPath) {
        // Posted with runOnUiThread so the list change and the adapter notify happen on the main
        // thread, whichever thread the upload callback runs on.
        runOnUiThread(() -> addPhotoEntry(photoPath, url));
    }

}
