/*
 * Binds each sign-in mission entry to one day cell, choosing the cell background, the yes/no
 * badge, the lock and the gift image from the entry's status and allowSign values. Each bind first
 * puts the cell into one default state and then changes only what differs, so a recycled cell
 * never keeps the look of the entry it showed before.
 */
package com.talvono.mine.page.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvono.common.entity.vpt.VptSignEntity;
import com.talvono.library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

/**
 * 簽到 子項
 */
public class HiNewSignAdapter extends BaseQuickAdapter<VptSignEntity.MissionListDTO, BaseViewHolder> {
    /**
     * No list is passed here, so the adapter starts empty and rows appear only after items are
     * given to the base adapter.
     */
    public HiNewSignAdapter() {
        super(R.layout.item_new_sign);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VptSignEntity.MissionListDTO o) {
        LinearLayout itemView=baseViewHolder.getView(R.id.llItemView);
        TextView tvDay=baseViewHolder.getView(R.id.tvDay);
        ImageView iv_can_sign_bot_bg=baseViewHolder.getView(R.id.ivCanSignBotBg);
        ImageView iv_gift=baseViewHolder.getView(R.id.ivGift);
        ImageView iv_yes_or_no=baseViewHolder.getView(R.id.ivYesOrNo);
        ImageView iv_lock=baseViewHolder.getView(R.id.ivLock);
        //天數
        tvDay.setText(o.getMissionName().toString());

        //1:簽到成功，2:未簽到
        itemView.setBackgroundResource(R.drawable.bg_sign_can_not_sign);
        // These are the defaults for a day that is already decided: non-signable background,
        // bottom highlight hidden, badge shown and lock hidden.
        iv_can_sign_bot_bg.setVisibility(View.GONE);
        iv_yes_or_no.setVisibility(View.VISIBLE);
        iv_lock.setVisibility(View.GONE);
        // Status 1 shows the yes badge and status 2 the no badge, and both put the entry's own
        // image in the gift slot. Any other status counts as undecided and goes on to the
        // allowSign check.
        if (o.getMissionStatus()==1){
            iv_yes_or_no.setBackgroundResource(R.drawable.icon_new_sign_yes);
            ImageLoader.load(iv_gift,o.getBgImageUrl());
        }else if (o.getMissionStatus()==2){
            iv_yes_or_no.setBackgroundResource(R.drawable.icon_new_sign_no);
            ImageLoader.load(iv_gift,o.getBgImageUrl());
        }else {
            //1:可以簽到，其他:不可簽到
            ImageLoader.load(iv_gift,R.drawable.icon_new_sign_gift);
            // allowSign 1 marks a cell that can be signed now, with the highlighted background,
            // the bottom strip and no badge. Any other value hides the badge and shows the lock
            // over the default gift.
            if (o.getAllowSign()==1){
                iv_can_sign_bot_bg.setVisibility(View.VISIBLE);
                itemView.setBackgroundResource(R.drawable.bg_sign_can_sign);
                iv_yes_or_no.setVisibility(View.GONE);
                iv_lock.setVisibility(View.GONE);
            }else {
                iv_yes_or_no.setVisibility(View.GONE);
                iv_lock.setVisibility(View.VISIBLE);
            }
        }

    }
}
