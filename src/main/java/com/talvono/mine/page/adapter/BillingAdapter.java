package com.talvono.mine.page.adapter;

import account.LoginEntityHandler;

import billing.BillTypeFormatter;

import app.config.LoginManager2;

import com.blankj.utilcode.util.TimeUtils;
import com.talvono.mine.entity.BillEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Locale;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Binds one bill per row: creation time, a description derived from the bill type, and the total
 * amount.
 */
public class BillingAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> implements LoadMoreModule {

    public BillingAdapter() {
        super(LayoutIds.item_billing);
    }

    @Override
    public void convert(BaseViewHolder helper, BillEntity item) {
        LoginEntityHandler.handle(LoginManager2.getInstance().getLoginEntity());
        // A new formatter is made on each bind because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII on every device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US);
        helper
                .setText(ViewIds.bill_tv_time,TimeUtils.a(item.getCreateTime(),dateFormat))
                .setText(ViewIds.billing_tv_desc, BillTypeFormatter.getDescription(item.getType()))
                .setText(ViewIds.bill_tv_amount,item.getTotalNum());

    }
}
