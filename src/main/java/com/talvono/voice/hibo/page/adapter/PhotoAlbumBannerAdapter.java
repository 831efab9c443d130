/*
 * Feeds a banner carousel with album photos. Each page is a full-size, centre-cropped ImageView
 * created in code rather than inflated from a layout, and binding loads the entry's image URL into
 * it.
 */
package com.talvono.voice.hibo.page.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.entity.HoPhotoAlbumEntity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class PhotoAlbumBannerAdapter extends BannerAdapter<HoPhotoAlbumEntity, PhotoAlbumBannerAdapter.ImageViewHolder> {


    /**
     * Only the photo list is passed to the banner base class; the other arguments are not stored.
     */
    public PhotoAlbumBannerAdapter(Activity activity, List<HoPhotoAlbumEntity> lstFile, FragmentManager fm) {
        super(lstFile);
    }

    @Override
    public void onBindView(ImageViewHolder holder, HoPhotoAlbumEntity banner, int position, int size) {
        ImageLoader.load(holder.imageView, banner.getImageUrl());
    }


    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Both dimensions are set to MATCH_PARENT so each page fills the banner area.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    /**
     * Keeps a direct reference to the page's ImageView so binding needs no view lookup.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }


}
