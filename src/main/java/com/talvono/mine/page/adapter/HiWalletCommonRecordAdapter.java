/*
 * Shows wallet change records with the change type, the time formatted to minutes, a signed amount
 * and a currency icon. The useDiamond flag chooses that icon for every row.
 */
package com.talvono.mine.page.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.entity.WalletCommonRecordEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

import app.billing.DateUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 通用錢包記錄 adapter
 */
public class HiWalletCommonRecordAdapter extends BaseQuickAdapter<WalletCommonRecordEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * true shows the diamond icon and false the gold coin icon. After setUseDiamond, rows already
     * on screen keep their old icon until they are bound again.
     */
    public boolean useDiamond = false;

    public HiWalletCommonRecordAdapter(boolean useDiamond) {
        super(R.layout.item_wallet_charm_record);
        this.useDiamond = useDiamond;
    }

    public void setUseDiamond(boolean enable){
        useDiamond = enable;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WalletCommonRecordEntity o) {
        TextView tvName = (TextView) baseViewHolder.getView(R.id.tvName);
        TextView tvTime = (TextView)baseViewHolder.getView(R.id.tvTime);
        TextView tvNum = (TextView) baseViewHolder.getView(R.id.tvNum);
        ImageView ivIcon = (ImageView)baseViewHolder.getView(R.id.ivIcon);

        tvName.setText(o.getChangeType());
        tvTime.setText(DateUtils.formatMinute(o.getCreateTimeTimeStamp()));
        // Only positive amounts get an explicit "+ " and the first colour, so 20 shows as "+ 20".
        // Zero and negative amounts print as they are in the second colour, so -5 shows as "-5"
        // and 0 as "0".
        if(o.getChangeNum() > 0) {
            tvNum.setText("+ " + o.getChangeNum());
            tvNum.setTextColor(ColorUtils.getColor(R.color.color_FF0000));
        }else {
            tvNum.setText(o.getChangeNum()+"");
            tvNum.setTextColor(ColorUtils.getColor(R.color.color_666666));
        }
        if(useDiamond) {
            ImageLoader.load(ivIcon, R.drawable.icon_vpt_room_diamond_v2);
        }else {
            ImageLoader.load(ivIcon, R.drawable.icon_vpt_gold_coins);
        }

    }
}
