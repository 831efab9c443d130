/*
 * Binds each bill record to one row of item_billing in a paged list. convert writes the creation
 * time, a description looked up from the bill type, and the total amount. Implementing
 * LoadMoreModule lets the BaseQuickAdapter load-more feature attach to this adapter.
 */
package com.talvono.mine.page.adapter;

import account.LoginEntityHandler;

import billing.BillTypeFormatter;

import app.config.LoginManager2;

import com.blankj.utilcode.util.TimeUtils;
import com.talvono.mine.entity.BillEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class BillingAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> implements LoadMoreModule {

    public BillingAdapter() {
        super(R.layout.item_billing);
    }

    @Override
    public void convert(BaseViewHolder helper, BillEntity item) {
        // This runs once for every row bound, and it is passed the current login entity. Nothing
        // it returns feeds this row's views.
        LoginEntityHandler.handle(LoginManager2.getInstance().getLoginEntity());
        // A new formatter is built on each bind. The pattern gives a dot-separated date and a
        // 24-hour time with seconds. Locale.US keeps the output the same whatever the device
        // locale is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US);
        // setText returns the holder, so the three fields are filled in one chain.
        helper
                .setText(R.id.bill_tv_time,TimeUtils.millis2String(item.getCreateTime(),dateFormat))
                .setText(R.id.billing_tv_desc, BillTypeFormatter.getDescription(item.getType()))
                .setText(R.id.bill_tv_amount,item.getTotalNum());

    }
}
