/*
 * Binds a user's top supporters. The layout of each row is chosen by the index stored in the item,
 * not by its adapter position. Indexes 0 to 2 show a medal-style background image. Indexes 3 and 4
 * instead show a framed "TOP" label, and every row loads the supporter's avatar.
 */
package com.talvono.voice.hibo.page.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.vpt.VptUserinfoSupportEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiUserInfoSupportAdapter extends BaseQuickAdapter<VptUserinfoSupportEntity, BaseViewHolder> implements LoadMoreModule {

    public HiUserInfoSupportAdapter() {
        super(R.layout.item_user_info_support_item);
    }

    @Override
    public void convert(BaseViewHolder helper, VptUserinfoSupportEntity item) {
        ImageView ivSupportBg = helper.getView(R.id.ivSupportBg);
        ImageView ivSupportAva = helper.getView(R.id.ivSupportAva);
        FrameLayout flSupportTopBg = helper.getView(R.id.flSupportTopBg);
        TextView tvSupportTopNum = helper.getView(R.id.tvSupportTopNum);
        // For the top three, the image background is shown and the TOP frame and label are hidden.
        // Each branch sets all three visibilities so a recycled holder cannot keep the other
        // style.
        if (item.getIndex() == 0) {
            flSupportTopBg.setVisibility(View.GONE);
            tvSupportTopNum.setVisibility(View.GONE);
            ivSupportBg.setVisibility(View.VISIBLE);
            ivSupportBg.setBackgroundResource(R.mipmap.ic_personal_center_supporters_1);
        } else if (item.getIndex() == 1) {
            ivSupportBg.setBackgroundResource(R.mipmap.ic_personal_center_supporters_2);
            flSupportTopBg.setVisibility(View.GONE);
            tvSupportTopNum.setVisibility(View.GONE);
            ivSupportBg.setVisibility(View.VISIBLE);
        } else if (item.getIndex() == 2) {
            ivSupportBg.setBackgroundResource(R.mipmap.ic_personal_center_supporters_3);
            flSupportTopBg.setVisibility(View.GONE);
            tvSupportTopNum.setVisibility(View.GONE);
            ivSupportBg.setVisibility(View.VISIBLE);
        } else if (item.getIndex() == 3) {
            flSupportTopBg.setVisibility(View.VISIBLE);
            tvSupportTopNum.setVisibility(View.VISIBLE);
            ivSupportBg.setVisibility(View.GONE);
            tvSupportTopNum.setText("TOP" + (item.getIndex() + 1));
            flSupportTopBg.setBackgroundResource(R.drawable.bg_support_top4);
        } else if (item.getIndex() == 4) {
            ivSupportBg.setVisibility(View.GONE);
            flSupportTopBg.setVisibility(View.VISIBLE);
            tvSupportTopNum.setVisibility(View.VISIBLE);
            tvSupportTopNum.setText("TOP" + (item.getIndex() + 1));
            flSupportTopBg.setBackgroundResource(R.drawable.bg_support_top5);
        }
        ImageLoader.loadAvatar(ivSupportAva,item.getUrl());

    }
}
