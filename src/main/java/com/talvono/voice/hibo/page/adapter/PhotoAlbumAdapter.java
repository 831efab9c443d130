/*
 * Binds the photo grid of a feedback form. An empty string marks the add-photo slot, which shows
 * the add icon and hides the delete button. Any other string is loaded as a photo with a visible
 * delete button. Images are drawn with 2 dp rounded corners.
 */
package com.talvono.voice.hibo.page.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PhotoAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAlbumAdapter() {
        super(R.layout.item_feedback_photos);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.feed_iv_photo);
        ImageView deleteView = helper.getView(R.id.feed_iv_delete);
        deleteView.setImageResource(R.mipmap.ic_photo_album_delete);
        // Null counts as empty here, so a null entry also renders as the add slot.
        deleteView.setVisibility(TextUtils.isEmpty(item) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(item)) {
            // dp2px returns whole pixels, which are turned into a float through a string; 2 dp at
            // density 3 gives 6.0f.
            ImageLoader.loadRounded(imageView, R.mipmap.ic_photo_album_add, Float.parseFloat(ConvertUtils.dp2px(2.0F) + ""));
        } else {
            ImageLoader.loadRounded(imageView, item, Float.parseFloat(ConvertUtils.dp2px(2.0F) + ""));
        }
    }
}
