package com.talvono.common.page.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.talvono.common.entity.HiChargeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.resources3.Colors;
import app.resources3.Drawables;
import app.resources3.IdRes;
import app.resources3.LayoutResourceIds;
import app.resources3.StringResources;

/**
 * Same branch order as HiPurseListAdapter; selection only swaps the background and the name color.
 */
public class HiPurseRechargeAdapter extends BaseQuickAdapter<HiChargeEntity, BaseViewHolder> implements LoadMoreModule {

    public HiPurseRechargeAdapter() {
        super(LayoutResourceIds.item_hi_purse_recharge);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HiChargeEntity item) {
        if (item == null){
            return;
        }
        // Special branches below may override the name color set here.
        if (item.isCheckChoose()){
            helper.setBackgroundResource(IdRes.llBg, Drawables.common_btn_theme2_bg_8dp);
            helper.setTextColor(IdRes.tvNickName, ColorUtils.getColor(Colors.white));
        } else {
            helper.setBackgroundResource(IdRes.llBg, Drawables.bg_recharge_efe9f0_8);
            helper.setTextColor(IdRes.tvNickName, ColorUtils.getColor(Colors.black));
        }
        // Null defaults are written back into the item; the toString below relies on the count
        // being non-null.
        if (item.getDiamondNum() == null){
            item.setDiamondNum(0);
        }
        if (item.getPrice() == null){
            item.setPrice(10000.0);
        }
        if (item.getNewUserOnly()){
            helper.setText(IdRes.tvNum,StringResources.new_user_only );
            helper.setText(IdRes.tvPrice, "$"+item.getPrice());
            LogUtils.i("111hoChargeEntity.getPrice():"+item.getPrice());
            // Shows base plus bonus coins; for example, 100 + 20 shows "120".
            helper.setText(IdRes.tvNickName, ""+(item.getDiamondNum()+item.getGiveDiamondNum()));
        }else if (item.getReChargeDC()){
            helper.setText(IdRes.tvNickName,StringResources.more);
            helper.setText(IdRes.tvNum,StringResources.large_discount );
            helper.setTextColor(IdRes.tvNickName, ColorUtils.getColor(Colors.color_8D67E8));
            helper.setText(IdRes.tvPrice, StringResources.go);
        }else if (item.getFreeSend()){
            helper.setText(IdRes.tvNickName,StringResources.free_coins);
            helper.setText(IdRes.tvNum,"+ "+item.getDiamondNum() );
            helper.setTextColor(IdRes.tvNickName, ColorUtils.getColor(Colors.color_8D67E8));
            helper.setText(IdRes.tvPrice, StringResources.get);

        }else if (item.getIsMatchMode()){
            helper.setText(IdRes.tvNickName,"Random");
            helper.setText(IdRes.tvNum,"Match" );
            helper.setTextColor(IdRes.tvNickName, ColorUtils.getColor(Colors.color_E8C896));
            helper.setText(IdRes.tvPrice, "Go");
        }else {
            helper.setText(IdRes.tvNickName,item.getDiamondNum().toString());
            if (item.getGiveDiamondNum() != null && item .getGiveDiamondNum() != 0){
                // Toggles tvNum itself, not a container, and only for a non-null, non-zero bonus.
                helper.setVisible(IdRes.tvNum, true);
                helper.setText(IdRes.tvNum, "+"+item.getGiveDiamondNum());
            } else {
                helper.setText(IdRes.tvNum,"");
                helper.setVisible(IdRes.tvNum, false);
            }
            LogUtils.i("222hoChargeEntity.getPrice():"+item.getPrice());
            // Double concatenation prints e.g. 10000.0 as "$10000.0".
            helper.setText(IdRes.tvPrice,"$"+item.getPrice());
        }
    }
}
