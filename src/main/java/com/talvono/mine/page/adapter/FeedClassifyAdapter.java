/*
 * Shows feedback categories as selectable chips. Each row's text, selected state and background
 * come from the model's isSelected flag.
 */
package com.talvono.mine.page.adapter;

import android.widget.TextView;

import com.talvono.mine.model.FeedClassifyModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.resources2.DrawableIds;
import com.talvono.mine.R;

public class FeedClassifyAdapter extends BaseQuickAdapter<FeedClassifyModel,BaseViewHolder> {


    public FeedClassifyAdapter() {
        super(R.layout.item_feedback_classify);
    }

    @Override
    public void convert(BaseViewHolder holder, FeedClassifyModel item) {
        TextView feedTvClassify = holder.getView(R.id.feed_tv_classify);
        feedTvClassify.setText(item.getClassifyName());
        // Setting the selected state and an explicit background in both branches resets recycled
        // rows. Toggling a category only shows up once the model is changed and the row is bound
        // again.
        feedTvClassify.setSelected(item.isSelected());
        if (item.isSelected()) {
            feedTvClassify.setBackgroundResource(DrawableIds.ic_feedback_selector);
        } else {

            feedTvClassify.setBackgroundResource(DrawableIds.ic_feedback_unselected);
        }
    }
}
