/*
 * Binds room admin rows: avatar with frame and noble badge, nickname, wealth and VIP level icons,
 * up to five medals, and an admin action icon. The action icon is hidden on the row whose user ID
 * equals the logged-in user's ID from LoginManager2, and shown on every other row.
 */
package com.talvono.voice.hibo.page.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.config.LoginManager2;

import com.talvono.common.entity.HiRoomAdminEntity;
import com.talvono.common.widget.VptHeadPicFrameMedalView;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiRoomAdminItemAdapter extends BaseQuickAdapter<HiRoomAdminEntity, BaseViewHolder> implements LoadMoreModule {

    public HiRoomAdminItemAdapter() {
        super(R.layout.item_vpt_room_admin_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HiRoomAdminEntity item) {
        VptHeadPicFrameMedalView ava = helper.getView(R.id.vptAva);
        TextView nickname = helper.getView(R.id.tvNickname);
        ImageView ivWealthLevelBg = helper.getView(R.id.ivWealthLevelBg);
        ImageView ivVipLevelBg = helper.getView(R.id.ivVipLevelBg);
        ImageView ivDealAdmin = helper.getView(R.id.ivDealAdmin);
        ImageView iconMedal = helper.getView(R.id.ivIconMedal);
        ImageView iconMedal2 = helper.getView(R.id.ivIconMedal2);
        ImageView iconMedal3 = helper.getView(R.id.ivIconMedal3);
        ImageView iconMedal4 = helper.getView(R.id.ivIconMedal4);
        ImageView iconMedal5 = helper.getView(R.id.ivIconMedal5);

        // Both visibility branches are set, so a recycled row follows the user now bound rather
        // than the one shown before.
        if(LoginManager2.getInstance().getLoginEntity().getId() == item.getUserId()){
            ivDealAdmin.setVisibility(View.GONE);
        }else{
            ivDealAdmin.setVisibility(View.VISIBLE);
        }

        nickname.setText(item.getNickname());
        ImageLoader.loadAvatar(ava.getIvTopIcon(), item.getIcon());
        // The frame is loaded here as a plain image, not as the SVGA animation used in the
        // active-user list. A null frame clears the drawable.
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
        // The wealth and VIP icons are loaded only when their level objects are present.
        if (item.getNowLevel() != null){
            ImageLoader.load(ivWealthLevelBg, item.getNowLevel().getIcon());
        }

        if (item.getVipLevel() != null){
            ImageLoader.load(ivVipLevelBg, item.getVipLevel().getIcon());
        }

        // All five medal slots are cleared before loading, so a row with fewer medals shows empty
        // slots instead of images left from a recycled row. With two URLs, only slots 1 and 2 get
        // images.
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
            // A sixth or later URL is never read.
            if (item.getMedalUrls().size() > 4) {
                ImageLoader.load(iconMedal5, item.getMedalUrls().get(4));
            }
        }
    }
}
