/*
 * Renders gift wall cells: a gift's small image on a white or gold background, with an optional "X
 * <count>" label. The owner sets the two public flags through the setters, and every bind reads
 * them, so they apply to all cells. Changing a flag only affects rows bound after the change.
 */
package com.talvono.voice.hibo.page.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.vpt.VptGiftWallEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiRoomGiftWallAdapter extends BaseQuickAdapter<VptGiftWallEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * When true, each cell shows its gift count. When false, the count view is hidden.
     */
    public boolean showGiftNum;

    //是否需要白色背景
    public boolean whiteBackground;


    public HiRoomGiftWallAdapter() {
        super(R.layout.item_room_gift_wall);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VptGiftWallEntity item) {
        RelativeLayout rlBg = helper.getView(R.id.rlBg);
        ImageView ivIcon = helper.getView(R.id.gift_iv_icon);
        AppCompatTextView tvNum = helper.getView(R.id.gift_tv_num);
        if(whiteBackground){
            rlBg.setBackgroundResource(R.drawable.bg_personal_gift_white);
        }else{
            rlBg.setBackgroundResource(R.drawable.bg_personal_gift_gold_color);
        }
        ImageLoader.load(ivIcon, item.getGiftSmallImg());
        if (showGiftNum) {
            tvNum.setVisibility(View.VISIBLE);
            // A count of 5 renders as "X 5".
            tvNum.setText("X " + item.getNum());
        } else {
            tvNum.setVisibility(View.GONE);
        }
    }

    public void setShowGiftNum(boolean showGiftNum) {
        this.showGiftNum = showGiftNum;
    }

    public void setWhiteBackground(boolean whiteBackground) {
        this.whiteBackground = whiteBackground;
    }
}
