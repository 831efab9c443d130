/*
 * Binds one recharge seller row: avatar, name, country flag, id, badge flags, notice, bucketed
 * sales figures, formatted totals, success rate and a balance band, plus a button that opens a
 * one-to-one chat. Each optional field falls back to a fixed text, so a recycled row does not keep
 * the previous seller's values. The whole bind runs inside one try block.
 */
package com.talvono.common.page.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.AreaManager;
import app.config.CoinAmountFormatter;
import app.room.RoomConfig;

import com.talvono.common.entity.AreaEntity;
import com.talvono.common.entity.DcRechargeEntity;
import com.talvono.library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;

import com.talvono.common.R;

public class HiDcRechargeAdapter extends BaseQuickAdapter<DcRechargeEntity, BaseViewHolder> {

    public HiDcRechargeAdapter() {
        super(R.layout.item_hi_dc_recharge);
    }

    /**
     * Stores the row's user id through the room config holder's setBalance call, then opens a NIM
     * peer-to-peer session with the row's chat account; the view argument is not read.
     */
    private void startP2PChat(DcRechargeEntity item, View v){
        RoomConfig.holder.getInstance().setBalance(item.getUserId());

        NimUIKit.startP2PSession(getContext(), item.getYxAccid());
    }

    @Override
    public void convert(BaseViewHolder helper, DcRechargeEntity item) {
        // An exception anywhere in the bind is printed, and the views after the failing line keep
        // what they showed before.
        try {

            ImageView ivAva = helper.getView(R.id.ivAva);
            TextView tvName = helper.getView(R.id.tvName);
            ImageView ivCountry = helper.getView(R.id.ivCountryIcon);

            TextView tvNum = helper.getView(R.id.tvNum);
            TextView tvSendMsg = helper.getView(R.id.tvSendMsg);
            TextView tvId = helper.getView(R.id.tvId);
            TextView tvGmvOfSeven = helper.getView(R.id.tvGmvOfSeven);
            TextView tvGmvOfTotal = helper.getView(R.id.tvGmvOfTotal);
            TextView tvDate = helper.getView(R.id.tvDate);
            TextView tvTotalDiamond = helper.getView(R.id.tvTotalDiamond);
            TextView tvTotalOrder = helper.getView(R.id.tvTotalOrder);
            TextView tvSuccessRate = helper.getView(R.id.tvSuccessRate);
            TextView tvNotice = helper.getView(R.id.tvNotice);
            LinearLayout llRecycle = helper.getView(R.id.llRecycle);
            ImageView ivOfficialFlag = helper.getView(R.id.ivOfficialFlag);

            // Only a flag of exactly 1 shows the official badge; any other value hides it with
            // GONE.
            if (item.getOfficialFlag() == 1){
                ivOfficialFlag.setVisibility(View.VISIBLE);
            } else {
                ivOfficialFlag.setVisibility(View.GONE);
            }


            if (item.getNotice() != null){
                tvNotice.setText(item.getNotice());
            } else {
                tvNotice.setText("");
            }
            // Only supplier level 1 shows the llRecycle block; every other level removes it from
            // the layout.
            if (item.getSupplierLevel() == 1){
                llRecycle.setVisibility(View.VISIBLE);
            } else {
                llRecycle.setVisibility(View.GONE);
            }
            tvId.setText("id: "+item.getDreamNo());
            Long gmvOfSeven = item.getGmvOfSeven();
            // Buckets: below 10000 shows "<10k$", 10000 to 49999 shows ">10k$", 50000 to 99999
            // shows ">50k$", and 100000 and above shows ">100k$". For example 75000 gives ">50k$",
            // and null counts as the lowest bucket.
            if (gmvOfSeven != null){
                if (gmvOfSeven < 10000){
                    tvGmvOfSeven.setText("<10k$");
                } else if (gmvOfSeven < 50000){
                    tvGmvOfSeven.setText(">10k$");
                } else if (gmvOfSeven < 100000){
                    tvGmvOfSeven.setText(">50k$");
                } else {
                    tvGmvOfSeven.setText(">100k$");
                }
            } else {
                tvGmvOfSeven.setText("<10k$");
            }
            Long gmvOfTotal = item.getGmvOfTotal();
            // The same bucket scale as the seven-day figure, applied to the total.
            if (gmvOfTotal != null){
                if (gmvOfTotal < 10000){
                    tvGmvOfTotal.setText("<10k$");
                } else if (gmvOfTotal < 50000){
                    tvGmvOfTotal.setText(">10k$");
                } else if (gmvOfTotal < 100000){
                    tvGmvOfTotal.setText(">50k$");
                } else {
                    tvGmvOfTotal.setText(">100k$");
                }
            } else {
                tvGmvOfTotal.setText("<10k$");
            }

            String date = item.getDate();
            if (date != null){
                tvDate.setText(date);
            } else {
                tvDate.setText("");
            }
            Long totalDiamond = item.getTotalDiamond();
            // A null total shows "0"; otherwise the text is the second part of the formatter's
            // result.
            if (totalDiamond == null){
                tvTotalDiamond.setText("0");
            } else {
                tvTotalDiamond.setText(CoinAmountFormatter.getInstance().format(totalDiamond).getSecond());
            }
            Long totalOrder = item.getTotalOrder();
            if (totalOrder == null){
                tvTotalOrder.setText("0");
            } else {
                tvTotalOrder.setText(CoinAmountFormatter.getInstance().format(totalOrder).getSecond());
            }
            String successRate = item.getSuccessRate();
            // A missing success rate shows "0%" instead of leaving the old row's rate.
            if (successRate != null){
                tvSuccessRate.setText(successRate);
            } else {
                tvSuccessRate.setText("0%");
            }
            ImageLoader.loadAvatar(ivAva, item.getIcon());
            tvName.setText(item.getNickname());

            AreaEntity countryItem = AreaManager.getInstance().getArea(item.getRealCountryCode());
            // An unknown country code clears ivCountry, so a recycled row shows no flag.
            if (countryItem != null){
                ImageLoader.load(ivCountry, countryItem.getIcon());
            } else {
                ImageLoader.clear(ivCountry);
            }

            // Rebound on every bind, so a recycled row opens the chat for the seller it now shows.
            tvSendMsg.setOnClickListener(v -> {
                startP2PChat(item, v);
            });

            // Zero and anything below 1000000 both show "<1m"; for example 999999 shows "<1m" and
            // 1000000 shows ">1m".
            if (item.getBalanceAmount() != 0){
                if (item.getBalanceAmount() >= 1000000){
                    tvNum.setText(">1m");
                }else {
                    tvNum.setText("<1m");
                }
            } else {
                tvNum.setText("<1m");
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
