/*
 * Binds a room's top-user row as an avatar plus an optional VIP icon, with load-more support from
 * the list library.
 */
package com.talvono.voice.hibo.page.adapter;

import android.view.View;
import android.widget.ImageView;

import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.room.HiRoomUserEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiTopRoomUserAdapter extends BaseQuickAdapter<HiRoomUserEntity, BaseViewHolder> implements LoadMoreModule {

    public HiTopRoomUserAdapter() {
        super(R.layout.item_hi_room_top_user_list);
    }

    @Override
    public void convert(BaseViewHolder helper, HiRoomUserEntity item) {
        ImageLoader.loadAvatar(helper.getView(R.id.ivAvatar), item.getAvatar());
        ImageView ivVip = helper.getView(R.id.ivVip);
        // A null icon URL hides the VIP view. Otherwise the view is shown before the image loads,
        // so recycled holders never keep a stale visibility state.
        if (item.getIconUrl() != null) {
            ivVip.setVisibility(View.VISIBLE);
            ImageLoader.load(ivVip, item.getIconUrl());
        } else {
            ivVip.setVisibility(View.GONE);
        }
    }
}
