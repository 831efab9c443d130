/*
 * Binds one egg ranking row: avatar, shortened nickname, spend amount and a rank cell. The rank
 * comes from the item's position in the adapter data, with images for the first three places and a
 * number from the fourth place on.
 */
package com.talvono.voice.hibo.page.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.HoEggRankEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 砸蛋榜
 */
public class HiRoomRankEggItemAdapter extends BaseQuickAdapter<HoEggRankEntity, BaseViewHolder> implements LoadMoreModule {


    public HiRoomRankEggItemAdapter() {
        super(R.layout.item_ho_room_egg_item);
    }

    @Override
    public void convert(BaseViewHolder helper, HoEggRankEntity item) {
        TextView tvRankNum = helper.getView(R.id.tvRankNum);
        ImageView ivAva = helper.getView(R.id.ivAva);
        TextView tvNickname = helper.getView(R.id.tvNickname);
        TextView tvScore = helper.getView(R.id.tvSocre);
        String icon = item.getIcon();
        if (icon != null && icon.length() > 0) {
            ImageLoader.loadAvatar(ivAva, icon);
        }
        String nickname = item.getNickname();
        if (nickname != null) {
            // A name longer than 7 characters keeps its first 7 plus "...", so "abcdefghij" shows
            // as "abcdefg...".
            if (nickname.length() > 7) {
                tvNickname.setText(nickname.substring(0, 7) + "...");
            } else {
                tvNickname.setText(nickname);
            }
        }
        if (item.getSpendAmount() != null) {
            tvScore.setText(item.getSpendAmount() + "");
        }
        int index = getData().indexOf(item);
        // Cleared first so an image row, which shows no number, does not keep text from an earlier
        // bind.
        tvRankNum.setText("");
        // indexOf gives -1 when the item is not found, and then the cell keeps its old background
        // with empty text. Index 3 clears the background and shows 4.
        if (index != -1) {
            if (index == 0) {
                tvRankNum.setBackgroundResource(R.mipmap.ho_room_egg_rank_no1_gold);
            } else if (index == 1) {
                tvRankNum.setBackgroundResource(R.mipmap.ho_room_egg_rank_no2_sliver);
            } else if (index == 2) {
                tvRankNum.setBackgroundResource(R.mipmap.ho_room_egg_rank_no3_copper);
            } else {
                tvRankNum.setBackgroundResource(0);
                tvRankNum.setText((index + 1) + "");
            }
        }
    }
}
