/*
 * Lists action sheet choices, one plain string per row, shown in the tv_action text of the item
 * layout.
 */
package com.talvono.common.page.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.common.R;

public class ActionSheetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ActionSheetAdapter() {
        super(R.layout.item_action_sheet);
    }

    @Override 
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_action, item);
    }
}
