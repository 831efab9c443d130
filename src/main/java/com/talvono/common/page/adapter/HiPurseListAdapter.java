/*
 * Binds one coin package tile in a purse list. It picks the tile background from the chosen flag
 * and the price, then fills the name, count and price text for the first matching kind: new-user
 * offer, recharge-dealer link, free coins, random match or plain package. A missing coin count or
 * price is written back into the item as 0 or 10000.0, so later binds and other readers of the
 * same item see those defaults. LoadMoreModule enables the adapter library's load-more support.
 */
package com.talvono.common.page.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.talvono.common.entity.HiChargeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.talvono.common.R;
import app.resources3.StringResources;

public class HiPurseListAdapter extends BaseQuickAdapter<HiChargeEntity, BaseViewHolder> implements LoadMoreModule {

    public HiPurseListAdapter() {
        super(R.layout.item_hi_purse_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HiChargeEntity item) {
        if (item == null){
            return;
        }
        // Runs before the null-price default below, so a null price picks the ordinary chosen or
        // unchosen drawable rather than the price-1 variant.
        if (item.isCheckChoose()){
            if (item.getPrice() != null && item.getPrice() == 1){
                helper.setBackgroundResource(R.id.llBg, R.drawable.bg_purse_bg_unchoose_02);
            } else {
                helper.setBackgroundResource(R.id.llBg, R.drawable.bg_purse_bg_choose);
            }
        } else {
            if (item.getPrice() != null && item.getPrice() == 1){
                helper.setBackgroundResource(R.id.llBg, R.drawable.bg_purse_bg_unchoose_01);
            } else {
                helper.setBackgroundResource(R.id.llBg, R.drawable.bg_purse_bg_unchoose);
            }
        }
        if (item.getDiamondNum() == null){
            item.setDiamondNum(0);
        }
        if (item.getPrice() == null){
            item.setPrice(10000.0);
        }
        // The branch order decides which kind wins when several flags are set, and the new-user
        // check comes first.
        if (item.getNewUserOnly()){
            helper.setText(R.id.tvNum,StringResources.new_user_only );
            helper.setText(R.id.tvPrice, "$"+item.getPrice());
            LogUtils.i("111hoChargeEntity.getPrice():"+item.getPrice());
            // Shows base plus bonus coins, counting a null bonus as 0; for example 100 and 20 show
            // "120".
            helper.setText(R.id.tvNickName, ""+(item.getDiamondNum()+(item.getGiveDiamondNum() == null ? 0 : item.getGiveDiamondNum())));
        }else if (item.getReChargeDC()){
            helper.setText(R.id.tvNickName,StringResources.more);
            helper.setText(R.id.tvNum,StringResources.large_discount );
            helper.setTextColor(R.id.tvNickName, ColorUtils.getColor(R.color.color_8D67E8));
            helper.setText(R.id.tvPrice, StringResources.go);
        }else if (item.getFreeSend()){
            helper.setText(R.id.tvNickName,StringResources.free_coins);
            helper.setText(R.id.tvNum,"+ "+item.getDiamondNum() );
            helper.setTextColor(R.id.tvNickName, ColorUtils.getColor(R.color.color_8D67E8));
            helper.setText(R.id.tvPrice, StringResources.get);
        }else if (item.getIsMatchMode()){
            helper.setText(R.id.tvNickName,"Random");
            helper.setText(R.id.tvNum,"Match" );
            helper.setTextColor(R.id.tvNickName, ColorUtils.getColor(R.color.color_E8C896));
            helper.setText(R.id.tvPrice, "Go");
        }else {
            // A price of exactly 1 gets the pink price colour, and any other price gets the amber
            // one.
            if (item.getPrice() == 1){
                helper.setTextColor(R.id.tvPrice, Color.parseColor("#EB00FF"));
            } else {
                helper.setTextColor(R.id.tvPrice, Color.parseColor("#FBB61B"));
            }
            helper.setText(R.id.tvNickName,item.getDiamondNum()+" Coins");
            // The rlNum badge shows only for a non-zero bonus; for example a bonus of 50 shows
            // "+50".
            if (item.getGiveDiamondNum() != null && item .getGiveDiamondNum() != 0){
                helper.findView(R.id.rlNum).setVisibility(View.VISIBLE);
                helper.setText(R.id.tvNum, "+"+item.getGiveDiamondNum());
            } else {
                helper.setText(R.id.tvNum,"");
                helper.findView(R.id.rlNum).setVisibility(View.GONE);
            }
            LogUtils.i("222hoChargeEntity.getPrice():"+item.getPrice());
            // The Double is appended as it is, so 4.99 shows "$4.99" and the default shows
            // "$10000.0".
            helper.setText(R.id.tvPrice,"$"+item.getPrice());
        }
    }
}
