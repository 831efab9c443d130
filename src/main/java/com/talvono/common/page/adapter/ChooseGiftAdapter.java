package com.talvono.common.page.adapter;

import android.view.View;

import com.talvono.common.entity.GiftEntity;
import com.talvono.common.widget.GiftItemView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.talvono.common.R;

public class ChooseGiftAdapter extends BaseQuickAdapter<List<GiftEntity>, BaseViewHolder> {


    public ChooseGiftAdapter() {
        super(R.layout.item_choose_gift);
    }

    @Override
    public void convert(BaseViewHolder helper, List<GiftEntity> item) {

        // Each row holds a list of gifts and binds them into eight fixed GiftItemView slots.
        int[] gids ={R.id.giv_item_1, R.id.giv_item_2, R.id.giv_item_3, R.id.giv_item_4, R.id.giv_item_5, R.id.giv_item_6, R.id.giv_item_7, R.id.giv_item_8};
        for (int i = 0; i < gids.length; i++) {
            GiftItemView v = helper.getView(gids[i]);
            // Slots past the end of the list become INVISIBLE and keep their space; for example a
            // list of 5 fills slots 0 to 4 and blanks 5 to 7, and gifts past the eighth are not
            // shown.
            if (i < item.size()){
                v.setGiftEntity(item.get(i));
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.INVISIBLE);
            }
        }
    }
}
