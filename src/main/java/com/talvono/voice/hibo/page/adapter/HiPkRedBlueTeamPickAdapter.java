/*
 * Binds one avatar per row for the red and blue team pick list, loading the seat's icon through
 * the shared image loader.
 */
package com.talvono.voice.hibo.page.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Implementing LoadMoreModule lets BaseQuickAdapter attach its load-more footer to this list.
 */
public class HiPkRedBlueTeamPickAdapter extends BaseQuickAdapter<HiRoomChatSeatDetailDTO, BaseViewHolder> implements LoadMoreModule {

    public HiPkRedBlueTeamPickAdapter() {
        super(R.layout.item_hi_pk_red_blue_pick_item);
    }

    /**
     * 此方法在onCreateviewHolder之后调用，作用是给view设置数据。
     *
     * @param holder
     * @param item
     */
    @Override
    public void convert(@NonNull  BaseViewHolder holder, HiRoomChatSeatDetailDTO item) {
        ImageView ivUserIcon = holder.getView(R.id.ivUserIcon);

        // Without an icon the view is cleared, so a recycled row does not keep the previous
        // avatar.
        if (item != null && item.getIcon() != null) {
            ImageLoader.loadAvatar(ivUserIcon, item.getIcon());
        } else {
            ImageLoader.clear(ivUserIcon);
        }
    }
}
