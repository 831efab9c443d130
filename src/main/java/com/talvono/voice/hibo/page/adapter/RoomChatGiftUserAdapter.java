/*
 * Binds each seat entry into an avatar cell for choosing gift recipients. Every bind loads the
 * avatar and then picks one of four badge backgrounds from two inputs: whether the seat is chosen,
 * and whether its identity type equals 1. The highlight image is made INVISIBLE rather than GONE,
 * so chosen and unchosen cells keep the same size.
 */
package com.talvono.voice.hibo.page.adapter;

import android.view.View;
import android.widget.ImageView;

import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RoomChatGiftUserAdapter extends BaseQuickAdapter<HiRoomChatSeatDetailDTO, BaseViewHolder> {

    public RoomChatGiftUserAdapter() {
        super(R.layout.item_room_chat_gift_user);
    }

    @Override
    public void convert(BaseViewHolder helper, HiRoomChatSeatDetailDTO item) {
        ImageView ivBg = helper.getView(R.id.ivBg);
        ImageView ivUserIcon = helper.getView(R.id.ivUserIcon);
        ImageView tvUserNum = helper.getView(R.id.tvUserNum);
        ImageLoader.loadAvatar(ivUserIcon, item.getIcon());
        if (item.getIsChoose()) {
            ivBg.setVisibility(View.VISIBLE);
            // The null check comes before the comparison because unboxing a null identity type
            // would throw. A null value, or any value other than 1, falls through to the default
            // badge.
            if (item.getIdentityType() != null && item.getIdentityType() == 1) {
                tvUserNum.setBackgroundResource(R.drawable.icon_flag_flag_choose1);
            } else {
                tvUserNum.setBackgroundResource(R.drawable.icon_flag_flag_choose);
            }
        } else {
            ivBg.setVisibility(View.INVISIBLE);
            if (item.getIdentityType() != null && item.getIdentityType() == 1) {
                tvUserNum.setBackgroundResource(R.drawable.icon_flag_flag_normal1);
            } else {
                tvUserNum.setBackgroundResource(R.drawable.icon_flag_flag_normal);
            }

        }

    }
}
