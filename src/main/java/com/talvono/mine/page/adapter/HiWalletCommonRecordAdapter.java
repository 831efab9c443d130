package com.talvono.mine.page.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.entity.WalletCommonRecordEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.resources2.BackgroundIds;
import app.resources2.ColorRes;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import app.billing.DateUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 通用錢包記錄 adapter
 */
public class HiWalletCommonRecordAdapter extends BaseQuickAdapter<WalletCommonRecordEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Picks the currency icon for every row, not per record.
     */
    public boolean useDiamond = false;

    public HiWalletCommonRecordAdapter(boolean useDiamond) {
        super(LayoutIds.item_wallet_charm_record);
        this.useDiamond = useDiamond;
    }

    /**
     * Only rows bound after this call change, so visible rows need a notify to pick up the new
     * icon.
     */
    public void setUseDiamond(boolean enable){
        useDiamond = enable;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WalletCommonRecordEntity o) {
        TextView tvName = (TextView) baseViewHolder.getView(ViewIds.tvName);
        TextView tvTime = (TextView)baseViewHolder.getView(ViewIds.tvTime);
        TextView tvNum = (TextView) baseViewHolder.getView(ViewIds.tvNum);
        ImageView ivIcon = (ImageView)baseViewHolder.getView(ViewIds.ivIcon);

        tvName.setText(o.getChangeType());
        tvTime.setText(DateUtils.formatMinute(o.getCreateTimeTimeStamp()));
        // Only positive amounts get the "+ " prefix and red. Zero and negative amounts print as-is
        // in gray, so 5 shows "+ 5", while 0 and -5 show "0" and "-5".
        if(o.getChangeNum() > 0) {
            tvNum.setText("+ " + o.getChangeNum());
            tvNum.setTextColor(ColorUtils.getColor(ColorRes.color_FF0000));
        }else {
            tvNum.setText(o.getChangeNum()+"");
            tvNum.setTextColor(ColorUtils.getColor(ColorRes.color_666666));
        }
        // The same icon is used for all records, chosen by the adapter-wide flag.
        if(useDiamond) {
            ImageLoader.load(ivIcon, BackgroundIds.icon_vpt_room_diamond_v2);
        }else {
            ImageLoader.load(ivIcon, BackgroundIds.icon_vpt_gold_coins);
        }

    }
}
