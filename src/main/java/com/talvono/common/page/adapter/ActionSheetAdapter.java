package com.talvono.common.page.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.resources3.IdRes;
import app.resources3.LayoutResourceIds;

/**
 * Each item is a plain string shown as one action row.
 */
public class ActionSheetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ActionSheetAdapter() {
        super(LayoutResourceIds.item_action_sheet);
    }

    @Override 
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(IdRes.tv_action, item);
    }
}
