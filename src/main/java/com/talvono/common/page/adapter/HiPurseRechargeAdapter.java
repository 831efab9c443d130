/*
 * Binds one recharge package tile using the same order of kinds and the same write-back defaults
 * as the purse list tile, but with a simpler look. Chosen tiles get the theme background and white
 * name text, and other tiles get a light background and black text. The bonus line tvNum is made
 * visible at the start of every bind and hidden only for a plain package with no bonus, so a
 * recycled tile that hid it shows it again.
 */
package com.talvono.common.page.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.talvono.common.entity.HiChargeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.talvono.common.R;
import app.resources3.StringResources;

public class HiPurseRechargeAdapter extends BaseQuickAdapter<HiChargeEntity, BaseViewHolder> implements LoadMoreModule {

    public HiPurseRechargeAdapter() {
        super(R.layout.item_hi_purse_recharge);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HiChargeEntity item) {
        if (item == null){
            return;
        }
        // Sets the name colour for the chosen state first; the recharge-dealer, free-coin and
        // match branches then override it with their own colour.
        if (item.isCheckChoose()){
            helper.setBackgroundResource(R.id.llBg, R.drawable.common_btn_theme2_bg_8dp);
            helper.setTextColor(R.id.tvNickName, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundResource(R.id.llBg, R.drawable.bg_recharge_efe9f0_8);
            helper.setTextColor(R.id.tvNickName, ColorUtils.getColor(R.color.black));
        }
        if (item.getDiamondNum() == null){
            item.setDiamondNum(0);
        }
        if (item.getPrice() == null){
            item.setPrice(10000.0);
        }
        helper.setVisible(R.id.tvNum, true);
        if (item.getNewUserOnly()){
            helper.setText(R.id.tvNum,StringResources.new_user_only );
            helper.setText(R.id.tvPrice, "$"+item.getPrice());
            LogUtils.i("111hoChargeEntity.getPrice():"+item.getPrice());
            // Base plus bonus coins, with a null bonus counting as 0; for example 300 and 30 show
            // "330".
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
            // Only the bare coin count is shown here, with no unit text.
            helper.setText(R.id.tvNickName,item.getDiamondNum().toString());
            if (item.getGiveDiamondNum() != null && item .getGiveDiamondNum() != 0){
                helper.setVisible(R.id.tvNum, true);
                helper.setText(R.id.tvNum, "+"+item.getGiveDiamondNum());
            } else {
                helper.setText(R.id.tvNum,"");
                helper.setVisible(R.id.tvNum, false);
            }
            LogUtils.i("222hoChargeEntity.getPrice():"+item.getPrice());
            // The price text is "$" plus the Double as it is, so 0.99 shows "$0.99".
            helper.setText(R.id.tvPrice,"$"+item.getPrice());
        }
    }
}
