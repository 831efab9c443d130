/*
 * Builds the menu rows of the "me" page. Each MeItemEntity gives an icon resource, a name and a
 * flag for the red badge.
 */
package com.talvono.mine.page.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvono.mine.model.MeItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiMeAdapter extends BaseQuickAdapter<MeItemEntity, BaseViewHolder> implements LoadMoreModule {

    public HiMeAdapter() {
        super(R.layout.item_hi_me);

    }

    @Override
    public void convert(BaseViewHolder helper, MeItemEntity item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        ImageView viewNewPurchase = helper.getView(R.id.viewNewPurchase);
        TextView tvName = helper.getView(R.id.tvName);
        // getIds is used directly as a drawable resource id and is set as the view background, not
        // as its image.
        ivLogo.setBackgroundResource(item.getIds());
        tvName.setText(item.getName());
        // INVISIBLE instead of GONE keeps the badge's space, so rows stay aligned whether or not
        // the badge shows.
        if (item.isRed()) {
            viewNewPurchase.setVisibility(View.VISIBLE);
        } else {
            viewNewPurchase.setVisibility(View.INVISIBLE);
        }
    }


}
