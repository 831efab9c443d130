/*
 * Binds rows of a room's blacklist or mute list using the same entity type as the admin list. Each
 * row shows avatar with frame and noble badge, nickname, level and VIP icons, and up to five
 * medals. Unlike the admin list, the action icon is shown on every row, with no check against the
 * logged-in user.
 */
package com.talvono.voice.hibo.page.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvono.common.entity.HiRoomAdminEntity;
import com.talvono.common.widget.VptHeadPicFrameMedalView;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * @Des: 黑名单 或者 禁言列表
 */
public class HiRoomBlackOrSlientItemrAdapter extends BaseQuickAdapter<HiRoomAdminEntity, BaseViewHolder> implements LoadMoreModule {

    public HiRoomBlackOrSlientItemrAdapter() {
        super(R.layout.item_hi_room_black_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HiRoomAdminEntity item) {
        VptHeadPicFrameMedalView ava = helper.getView(R.id.vptAva);
        TextView nickname = helper.getView(R.id.tvNickname);
        ImageView ivDealAdmin = helper.getView(R.id.ivDealAdmin);
        ImageView iconMedal = helper.getView(R.id.ivIconMedal);
        ImageView iconMedal2 = helper.getView(R.id.ivIconMedal2);
        ImageView iconMedal3 = helper.getView(R.id.ivIconMedal3);
        ImageView iconMedal4 = helper.getView(R.id.ivIconMedal4);
        ImageView iconMedal5 = helper.getView(R.id.ivIconMedal5);
        ImageView levelIcon = helper.getView(R.id.ivLevelBg);
        ImageView ivVipLevelBg = helper.getView(R.id.ivVipLevelBg);


        // The level and VIP icons load only when their level objects are present.
        if(item.getNowLevel() != null){
            ImageLoader.load(levelIcon, item.getNowLevel().getIcon());
        }
        if(item.getVipLevel() != null){
            ImageLoader.load(ivVipLevelBg, item.getVipLevel().getIcon());
        }

        // Made visible on every bind, whatever the item.
        ivDealAdmin.setVisibility(View.VISIBLE);

        nickname.setText(item.getNickname());
        ImageLoader.loadAvatar(ava.getIvTopIcon(), item.getIcon());
        // The frame is a plain image load. A null frame clears it, so a recycled row drops the
        // previous frame.
        if (item.getHeadPictureFrame() != null) {
            ImageLoader.load(ava.getIvTopIconBg(), item.getHeadPictureFrame());
        } else {
            ava.getIvTopIconBg().setImageDrawable(null);
        }
        if (item.getNobleUserVO() != null) {
            ImageLoader.load(ava.getIvTopNoble(), item.getNobleUserVO().getNobleId());
        } else {
            ava.getIvTopNoble().setImageDrawable(null);
        }
        // Clearing the five slots first means a user with no medals, or a null list, shows blank
        // slots. For three URLs, slots 1 to 3 are filled and slots 4 and 5 stay empty.
        iconMedal.setImageDrawable(null);
        iconMedal2.setImageDrawable(null);
        iconMedal3.setImageDrawable(null);
        iconMedal4.setImageDrawable(null);
        iconMedal5.setImageDrawable(null);
        if (item.getMedalUrls() != null) {
            if (item.getMedalUrls().size() > 0) {
                ImageLoader.load(iconMedal, item.getMedalUrls().get(0));
            }
            if (item.getMedalUrls().size() > 1) {
                ImageLoader.load(iconMedal2, item.getMedalUrls().get(1));
            }
            if (item.getMedalUrls().size() > 2) {
                ImageLoader.load(iconMedal3, item.getMedalUrls().get(2));
            }
            if (item.getMedalUrls().size() > 3) {
                ImageLoader.load(iconMedal4, item.getMedalUrls().get(3));
            }
            if (item.getMedalUrls().size() > 4) {
                ImageLoader.load(iconMedal5, item.getMedalUrls().get(4));
            }
        }
    }
}
