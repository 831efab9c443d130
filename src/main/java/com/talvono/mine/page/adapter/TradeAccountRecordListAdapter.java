/*
 * Renders trade account recharge records: a status label with its colour and icon, the order id,
 * the recharging user's pretty id, the amount, and the creation and cancellation times. Before
 * anything is shown, a missing id, amount, creation time or order state is written back into the
 * entity as zero. Those zeros stay in the entity, so any later code that reads it sees 0 and not
 * null.
 */
package com.talvono.mine.page.adapter;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import app.config.CoinAmountFormatter;
import app.util.TextFormatter;

import com.blankj.utilcode.util.StringUtils;
import com.talvono.common.widget.VptPrettyIdView;
import com.talvono.mine.entity.TradeListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;
import app.resources2.StringIds;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class TradeAccountRecordListAdapter extends BaseQuickAdapter<TradeListEntity, BaseViewHolder> implements LoadMoreModule {

  public TradeAccountRecordListAdapter() {
    super(R.layout.item_trade_account_record_list);
  }

  @Override
  public void convert(BaseViewHolder baseViewHolder, TradeListEntity tradeListEntity) {
    // The replacements happen in place so that the integer comparisons and string building below
    // never unbox a null.
    if (tradeListEntity.getId() == null) {
      tradeListEntity.setId(0L);
    }
    if (tradeListEntity.getRechargeAmount() == null) {
      tradeListEntity.setRechargeAmount(0);
    }
    if (tradeListEntity.getCreateTime() == null) {
      tradeListEntity.setCreateTime(0L);
    }
    if (tradeListEntity.getOrderState() == null) {
      tradeListEntity.setOrderState(0);
    }
    // States 1 to 4 mean waiting for payment, waiting for confirmation, completed and cancelled,
    // and states 1 and 2 share the blue style. Any other value, including a null replaced by 0,
    // sets no status text, colour or icon, so the view keeps what it showed before.
    if (tradeListEntity.getOrderState() == 1) {
      // 待付款
      baseViewHolder.setText(R.id.tv_status, StringUtils.getString(StringIds.wait_pay));
      baseViewHolder.setTextColor(R.id.tv_status, ContextCompat.getColor(this.getContext(), R.color.color_withdraw_blue_618CFF));
      baseViewHolder.setImageDrawable(R.id.iv_ball, AppCompatResources.getDrawable(this.getContext(), R.drawable.withdraw_ball_blue));
    } else if (tradeListEntity.getOrderState() == 2) {
      // 待确认
      baseViewHolder.setText(R.id.tv_status, StringUtils.getString(StringIds.wait_confirmation));
      baseViewHolder.setTextColor(R.id.tv_status, ContextCompat.getColor(this.getContext(), R.color.color_withdraw_blue_618CFF));
      baseViewHolder.setImageDrawable(R.id.iv_ball, AppCompatResources.getDrawable(this.getContext(), R.drawable.withdraw_ball_blue));
    } else if (tradeListEntity.getOrderState() == 3) {
      // 已完成
      baseViewHolder.setText(R.id.tv_status, StringUtils.getString(StringIds.completed));
      baseViewHolder.setTextColor(R.id.tv_status, ContextCompat.getColor(this.getContext(), R.color.white));
      baseViewHolder.setImageDrawable(R.id.iv_ball, AppCompatResources.getDrawable(this.getContext(), R.drawable.icon_ho_wallet_record_completed));
    } else if (tradeListEntity.getOrderState() == 4) {
      // 已取消
      baseViewHolder.setText(R.id.tv_status, StringUtils.getString(StringIds.cancelled));
      baseViewHolder.setTextColor(R.id.tv_status, ContextCompat.getColor(this.getContext(), R.color.color_withdraw_orange_FBBA64));
      baseViewHolder.setImageDrawable(R.id.iv_ball, AppCompatResources.getDrawable(this.getContext(), R.drawable.withdraw_ball_orange));
    }

    baseViewHolder.setText(R.id.tv_orderid, tradeListEntity.getId() + "");
    VptPrettyIdView viewById = baseViewHolder.findView(R.id.vptPrettyIdView);
    // Showing the pretty id is handed to CoinAmountFormatter, which gets the pretty-id object, the
    // recharge user number and the SVIP flag.
    CoinAmountFormatter.getInstance().showPrettyId(viewById, tradeListEntity.getPrettyDreamNoVO(), tradeListEntity.getRechargeUserNumber(), tradeListEntity.isSvipFlag());

    baseViewHolder.setText(R.id.tv_diamond, tradeListEntity.getRechargeAmount() + "");
    // Each time value is turned into a string before TextFormatter formats it. A creation time
    // that was null has already become 0 above, so it is formatted from "0".
    baseViewHolder.setText(R.id.tv_time, TextFormatter.format(tradeListEntity.getCreateTime() + ""));
    baseViewHolder.setText(R.id.tv_canellation_time, TextFormatter.format(tradeListEntity.getUpdateTime() + ""));

  }
}
