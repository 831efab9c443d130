/*
 * Binds one language cell. Selected cells get the selected background and a dark title, and other
 * cells get the unselected background and a white title; both branches set the background and the
 * colour.
 */
package com.talvono.common.page.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.talvono.common.entity.LanguageListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.common.R;

public class VptSelectLanguageAdapter extends BaseQuickAdapter<LanguageListEntity, BaseViewHolder> {

    public VptSelectLanguageAdapter() {
        super(R.layout.item_select_language);
    }

    @Override
    public void convert(BaseViewHolder helper, LanguageListEntity item) {
        String name = item.getName();
        // Null and empty names both end up as an empty title, so the text is always set on a
        // recycled cell.
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        helper.setText(R.id.tvTitle, name);
        LinearLayout llBig = helper.getView(R.id.llBig);
        if (item.isSelected()) {
            llBig.setBackgroundResource(R.drawable.bg_country_selected);
            helper.setTextColor(R.id.tvTitle, Color.parseColor("#333333"));
        } else {
            helper.setTextColor(R.id.tvTitle, Color.parseColor("#FFFFFF"));
            llBig.setBackgroundResource(R.drawable.bg_country_unselected);
        }
    }
}
