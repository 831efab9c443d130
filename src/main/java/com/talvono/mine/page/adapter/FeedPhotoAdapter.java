/*
 * Shows the photo slots of the feedback form. Each item is an image path or URL, and an empty
 * string stands for the add-photo slot. Filled slots show a rounded thumbnail with a delete icon.
 * The empty slot shows the add-image drawable and no delete icon.
 */
package com.talvono.mine.page.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.talvono.library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.resources2.DrawableIds;
import com.talvono.mine.R;

public class FeedPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FeedPhotoAdapter() {
        super(R.layout.item_feedback_photos);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView feed_iv_photo = helper.getView(R.id.feed_iv_photo);
        ImageView feed_iv_delete = helper.getView(R.id.feed_iv_delete);
        // TextUtils.isEmpty is true for both null and "", so either value renders as the add slot.
        feed_iv_delete.setVisibility(TextUtils.isEmpty(item)?View.GONE:View.VISIBLE);
        if (TextUtils.isEmpty(item)){
            feed_iv_photo.setImageResource(DrawableIds.ic_add_image);
        }else {
            // The 1dp corner radius is converted to whole pixels and then turned into a float
            // through its string form. At density 3, for example, 3 becomes 3.0f.
            ImageLoader.loadRounded(feed_iv_photo,item, Float.parseFloat(ConvertUtils.dp2px(1.0f)+""));
        }

    }
}
