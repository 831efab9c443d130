/*
 * Binds one row per date of total guild income. Each row shows the date and the income formatted
 * by CoinAmountFormatter, with a null income treated as zero.
 */
package com.talvono.mine.page.adapter;

import android.widget.TextView;

import app.config.CoinAmountFormatter;

import com.talvono.mine.entity.VptMyGuildTotalIncomeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiMyGuildTotalIncomeAdapter extends BaseQuickAdapter<VptMyGuildTotalIncomeEntity, BaseViewHolder> implements LoadMoreModule {


    public HiMyGuildTotalIncomeAdapter() {
        super(R.layout.item_my_guild_total_income_list);
    }

    @Override
    public void convert(BaseViewHolder helper, VptMyGuildTotalIncomeEntity item) {
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView ivValue = helper.getView(R.id.ivValue);

        // A null date shows blank, as the member detail list does.
        if (item.getDate() != null) {
            tvDate.setText(item.getDate());
        } else {
            tvDate.setText("");
        }

        // A null income becomes 0, so the formatter always gets a number and the row shows a
        // formatted zero instead of failing.
        Integer totalIncome = item.getTotalIncome();
        totalIncome = totalIncome == null ? 0 : totalIncome;
        // Only the second element of the formatter's result is used as the text shown in the row.
        String diamondStr = CoinAmountFormatter.getInstance().format(totalIncome).getSecond();
        ivValue.setText(diamondStr);

    }

}
