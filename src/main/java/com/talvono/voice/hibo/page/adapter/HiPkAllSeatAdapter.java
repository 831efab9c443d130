/*
 * Binds one seat row in a PK team picker: a shortened nickname, the avatar, and an add or chosen
 * marker picked from the seat's team-choice flag.
 */
package com.talvono.voice.hibo.page.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiPkAllSeatAdapter extends BaseQuickAdapter<HiRoomChatSeatDetailDTO, BaseViewHolder> implements LoadMoreModule {

    public HiPkAllSeatAdapter() {
        super(R.layout.item_hi_pk_all_seat_item);
    }

    /**
     * 此方法在onCreateviewHolder之后调用，作用是给view设置数据。
     *
     * @param holder
     * @param item
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, HiRoomChatSeatDetailDTO item) {
        ImageView micUserIcon = holder.getView(R.id.ivMicUserIcon);
        ImageView ivDealIcon = holder.getView(R.id.ivDealIcon);
        TextView tvName = holder.getView(R.id.tvName);

        if (item != null) {
            if (!StringUtils.isEmpty(item.getNickname())) {
                String nickName = item.getNickname();
                // Names over 10 characters are cut to their first 7 plus "...", so a 12-character
                // name shows as 10 characters. A name of exactly 10 characters is left whole.
                if (item.getNickname().length() > 10) {
                    nickName = item.getNickname().substring(0, 7) + "...";
                }
                tvName.setText(nickName);
            } else {
                // Empty fields clear the text, and an empty icon clears the image, so a recycled
                // row does not keep the previous seat's name or avatar.
                tvName.setText("");
            }

            if (!StringUtils.isEmpty(item.getIcon())) {
                ImageLoader.loadAvatar(micUserIcon, item.getIcon());
            } else {
                ImageLoader.clear(micUserIcon);
            }
            // Both branches set the marker image, so every bound row follows the current choice
            // flag.
            if (item.getPkTeamIsChoose()) {
                ImageLoader.load(ivDealIcon, R.drawable.icon_vpt_pk_mic_choose);
            } else {
                ImageLoader.load(ivDealIcon, R.drawable.icon_vpt_pk_mic_add);
            }
        }
    }
}
