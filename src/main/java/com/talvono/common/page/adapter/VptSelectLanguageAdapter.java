package com.talvono.common.page.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.talvono.common.entity.LanguageListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.resources3.Drawables;
import app.resources3.IdRes;
import app.resources3.LayoutResourceIds;

public class VptSelectLanguageAdapter extends BaseQuickAdapter<LanguageListEntity, BaseViewHolder> {

    public VptSelectLanguageAdapter() {
        super(LayoutResourceIds.item_select_language);
    }

    @Override
    public void convert(BaseViewHolder helper, LanguageListEntity item) {
        String name = item.getName();
        // A null or empty name shows as an empty string.
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        helper.setText(IdRes.tvTitle, name);
        LinearLayout llBig = helper.getView(IdRes.llBig);
        // The colors are the reverse of the country cells: selected is #333333, unselected is
        // white.
        if (item.isSelected()) {
            llBig.setBackgroundResource(Drawables.bg_country_selected);
            helper.setTextColor(IdRes.tvTitle, Color.parseColor("#333333"));
        } else {
            helper.setTextColor(IdRes.tvTitle, Color.parseColor("#FFFFFF"));
            llBig.setBackgroundResource(Drawables.bg_country_unselected);
        }
    }
}
