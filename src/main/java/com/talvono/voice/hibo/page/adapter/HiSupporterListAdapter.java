/*
 * Binds one supporter-ranking row per item. The row's rank comes from the item's position in the
 * adapter data. The top three ranks get badge backgrounds and later ranks get a plain number. The
 * row also shows an optional SVIP icon, avatar, name, gender icon, country emoji, level, VIP and
 * noble icons, and the first medal. Every view is reset or set on each bind, so a recycled holder
 * keeps nothing from its previous row.
 */
package com.talvono.voice.hibo.page.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.vpt.VptSupporterListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.config.AreaManager;
import app.room.RoomConfig;

public class HiSupporterListAdapter extends BaseQuickAdapter<VptSupporterListBean, BaseViewHolder> {
    public HiSupporterListAdapter() {
        super(R.layout.item_hi_suporter_list);
    }

    @Override
    public void convert(BaseViewHolder helper, VptSupporterListBean item) {
        try {
            TextView tvNum = helper.getView(R.id.tvNum);
            ImageView ivAva = helper.getView(R.id.ivAva);
            TextView tvName = helper.getView(R.id.tvName);
            ImageView ivGender = helper.getView(R.id.ivGender);
            TextView tvCountry = helper.getView(R.id.tvCountry);
            ImageView ivSVipIcon = helper.getView(R.id.ivSVipIcon);
            ImageView ivLevelBg = helper.getView(R.id.ivLevelBg);
            ImageView ivVipLevelBg = helper.getView(R.id.ivVipLevelBg);
            ImageView ivIconNoblemen = helper.getView(R.id.ivIconNoble);
            ImageView ivIconMedal = helper.getView(R.id.ivIconMedal);

            // indexOf matches with equals and returns the first match, so equal items show the
            // same rank. An item not found gives -1, which falls through to the numbered branch
            // and displays "0".
            int index = getData().indexOf(item);
            // The text is cleared first because the badge branches set only a background, and a
            // reused holder may still hold a number.
            tvNum.setText("");
            if (index == 0) {
                tvNum.setBackgroundResource(R.drawable.icon_vpt_supporter_num1);
            } else if (index == 1) {
                tvNum.setBackgroundResource(R.drawable.icon_vpt_supporter_num2);
            } else if (index == 2) {
                tvNum.setBackgroundResource(R.drawable.icon_vpt_supporter_num3);
            } else {
                // Clearing the background with 0 removes a badge left from a top-three row. For
                // example, index 5 shows the text "6".
                tvNum.setBackgroundResource(0);
                tvNum.setText("" + (index + 1));
            }

            if (item.isSvipFlag()) {
                // The SVIP icon image comes from the room config singleton, not from the item, so
                // every SVIP row shows the same picture.
                ImageLoader.load(ivSVipIcon, RoomConfig.holder.getInstance().getGiftIcon());
                ivSVipIcon.setVisibility(View.VISIBLE);
            } else {
                ivSVipIcon.setVisibility(View.GONE);
            }

            tvName.setText(item.getNickname());
            ImageLoader.loadAvatar(ivAva, item.getIcon());
            int genderResId;
            // Only gender code 2 selects the female icon; any other value, including unset, shows
            // the male icon.
            if (item.getGender() == 2) {
                genderResId = R.drawable.icon_vpt_gender_female;
            } else {
                genderResId = R.drawable.icon_vpt_gender_male;
            }
            ivGender.setBackgroundResource(genderResId);
            // With no country code, or an empty or missing emoji, the country text is empty.
            if (item.getRealCountryCode() != null) {
                String emoji = AreaManager.getInstance().getArea(item.getRealCountryCode()).getEmoji();
                tvCountry.setText(TextUtils.isEmpty(emoji) ? "" : emoji);
            } else {
                tvCountry.setText("");
            }

            // Each null sub-object clears its image view so a recycled row does not keep another
            // user's icon.
            if (item.getNowRichLevel() != null) {
                ImageLoader.load(ivLevelBg, item.getNowRichLevel().getIcon());
            } else {
                ivLevelBg.setImageDrawable(null);
            }
            if (item.getNowVipLevel() != null) {
                ImageLoader.load(ivVipLevelBg, item.getNowVipLevel().getIcon());
            } else {
                ivVipLevelBg.setImageDrawable(null);
            }
            if (item.getNobleUserVO() != null) {
                ImageLoader.load(ivIconNoblemen, item.getNobleUserVO().getIconUrl());
            } else {
                ivIconNoblemen.setImageDrawable(null);
            }

            // The medal is hidden first and shown again only when at least one medal URL exists;
            // only the first URL is loaded.
            ivIconMedal.setVisibility(View.GONE);
            if (item.getMedalUrls() != null && !item.getMedalUrls().isEmpty()) {
                ivIconMedal.setVisibility(View.VISIBLE);
                ImageLoader.load(ivIconMedal, item.getMedalUrls().get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
