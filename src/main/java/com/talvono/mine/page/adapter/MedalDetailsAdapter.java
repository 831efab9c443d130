/*
 * Lists medal detail images one after another and shows the llPoint view after every medal except
 * the last.
 */
package com.talvono.mine.page.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.entity.VptMedalDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

public class MedalDetailsAdapter extends BaseQuickAdapter<VptMedalDetailEntity, BaseViewHolder> {
    public MedalDetailsAdapter() {
        super(R.layout.item_medal_details);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VptMedalDetailEntity vptMedalDetailEntity) {
        ImageView ivMedal = baseViewHolder.getView(R.id.edit_iv_photo);
        LinearLayout llPoint = baseViewHolder.getView(R.id.llPoint);
        ImageLoader.load(ivMedal, vptMedalDetailEntity.getIconUrl());
        // The position comes from finding the entity in the data list. Only the last index hides
        // llPoint, so with three medals the first two show it and the third hides it.
        if (getItemPosition(vptMedalDetailEntity) == getData().size() - 1) {
            llPoint.setVisibility(View.GONE);
        } else {
            llPoint.setVisibility(View.VISIBLE);
        }
    }
}
