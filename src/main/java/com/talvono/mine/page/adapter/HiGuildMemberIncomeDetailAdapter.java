/*
 * Binds one row per daily income log of a guild member. The row shows the date, the income
 * formatted by CoinAmountFormatter, the mic time and the active days. Each getter may return null
 * or empty, and the code replaces that with a blank or a zero instead of failing.
 */
package com.talvono.mine.page.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import app.config.CoinAmountFormatter;

import com.talvono.mine.entity.VptGuildMemberIncomeLogEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiGuildMemberIncomeDetailAdapter extends BaseQuickAdapter<VptGuildMemberIncomeLogEntity, BaseViewHolder> implements LoadMoreModule {
    public HiGuildMemberIncomeDetailAdapter() {
        super(R.layout.item_guild_member_income_details_list);
    }

    @Override
    public void convert(BaseViewHolder helper, VptGuildMemberIncomeLogEntity item) {
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView ivValue = helper.getView(R.id.ivValue);
        TextView tvHour = helper.getView(R.id.tvHour);
        TextView tvActiveDay = helper.getView(R.id.tvActiveDay);

        String date = item.getDate();
        // A null or empty date shows as blank text.
        tvDate.setText(TextUtils.isEmpty(date) ? "" : date);

        Integer totalIncome = item.getTotalIncome();

        // A null income is treated as 0 before formatting, so format always receives a number.
        totalIncome = totalIncome == null ? 0 : totalIncome;
        // format returns a pair-like value, and only its second element is used as the display
        // string.
        String diamondStr = CoinAmountFormatter.getInstance().format(totalIncome).getSecond();
        ivValue.setText(diamondStr);

        String micTime = item.getMicTime();
        // An empty or null mic time shows "0".
        tvHour.setText(TextUtils.isEmpty(micTime) ? "0" : micTime);

        Integer activeDay = item.getActiveDay();
        // Appending "" gives a String, so setText does not treat the number as a resource id.
        tvActiveDay.setText((activeDay == null ? 0 : activeDay) + "");

    }
}
