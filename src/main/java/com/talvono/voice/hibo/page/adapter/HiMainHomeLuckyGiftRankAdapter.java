/*
 * Binds the rows of a load-more lucky-gift ranking list below the top three. Each row shows flag,
 * gender, rank number, pretty ID, avatar with an optional SVGA frame, up to three medals, level
 * and SVIP icons, coin amount and noble icon. Several views are cleared or hidden before they are
 * filled so reused rows drop old data, and the avatar opens the user detail screen. All binding
 * sits in one try block, so an exception stops the row partway and is only printed.
 */
package com.talvono.voice.hibo.page.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.config.AreaManager;
import app.config.CoinAmountFormatter;

import com.talvono.common.entity.AreaEntity;
import com.talvono.common.widget.VptPrettyIdView;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.room.RoomChatRankEntity;
import com.talvono.voice.hibo.page.activity.room.HiRoomUserInfoDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

import app.room.RoomConfig;

public class HiMainHomeLuckyGiftRankAdapter extends BaseQuickAdapter<RoomChatRankEntity.RoomRankingUserVOSDTO, BaseViewHolder> implements LoadMoreModule {
    public HiMainHomeLuckyGiftRankAdapter(int layoutResId, List<RoomChatRankEntity.RoomRankingUserVOSDTO> data) {
        super(layoutResId, data);
    }

    /**
     * Exposes the adapter's context as a static helper; the anonymous click listener below passes
     * the outer instance to reach getContext.
     */
    public static Context contextOf(HiMainHomeLuckyGiftRankAdapter adapter) {
        return adapter.getContext();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RoomChatRankEntity.RoomRankingUserVOSDTO item) {
        try {
            TextView tvNum = helper.getView(R.id.tvNum);
            TextView tvName = helper.getView(R.id.tvName);
            ImageView ivLevelBg = helper.getView(R.id.ivLevelBg);
            ImageView ivSVipIcon = helper.getView(R.id.ivSVipIcon);
            ImageView ivAva = helper.getView(R.id.ivAva);
            TextView tvDiaNums = helper.getView(R.id.tvDiaNums);
            ImageView ivIconMedal = helper.getView(R.id.ivIconMedal);
            ImageView ivIconMedal2 = helper.getView(R.id.ivIconMedal2);
            ImageView ivIconMedal3 = helper.getView(R.id.ivIconMedal3);
            ImageView ivIconNoble = helper.getView(R.id.ivIconNoble);
            SVGAImageView ivTopIconBg = helper.getView(R.id.ivTopIconBg);

            TextView tvCountry = helper.getView(R.id.tvCountry);
            // The country and gender views are made visible on every bind, whatever the item
            // holds.
            tvCountry.setVisibility(View.VISIBLE);

            // An unknown country code or an empty emoji clears the flag text instead of leaving a
            // reused row's flag.
            AreaEntity areaEntity = AreaManager.getInstance().getArea(item.getRealCountryCode());
            if (areaEntity != null) {
                String emoji = areaEntity.getEmoji();
                tvCountry.setText(TextUtils.isEmpty(emoji) ? "" : emoji);
            } else {
                tvCountry.setText("");
            }


            ImageView ivGender = helper.getView(R.id.ivGender);
            ivGender.setVisibility(View.VISIBLE);

            // Only a gender of 1 shows the male icon; null or any other value shows the female
            // icon.
            if (item.getGender() != null && item.getGender() == 1) {
                ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_male);
            } else {
                ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_female);
            }
            // The shown rank is the index plus 4, since the list starts after the top three. For
            // example, index 0 shows "4".
            tvNum.setText((getData().indexOf(item) + 4) + "");

            VptPrettyIdView itemVptIdName = helper.getView(R.id.vptPrettyIdView);
            // The shared formatter builds the pretty-ID display from the pretty number data, the
            // user number and the SVIP flag.
            CoinAmountFormatter.getInstance().showPrettyId(itemVptIdName, item.getPrettyDreamNoVO(), item.getUserNumber(), item.isSvipFlag());

            LinearLayout llDiamondValue = helper.getView(R.id.llDiamondValue);
            LinearLayout llLevelMedalCountry = helper.getView(R.id.llLevelMedalCountry);
            ImageView tvNobleForNobleMode = helper.getView(R.id.tvNobleForNobleMode);
            ImageView ivValueIcon = helper.getView(R.id.ivValueIcon);
            ivValueIcon.setBackgroundResource(R.drawable.icon_vpt_gold_coins);
            tvName.setText(item.getNickname());
            // Without a frame URL the SVGA view becomes INVISIBLE, which keeps its layout space.
            String headPictureFrame = item.getHeadPictureFrame();
            if (!TextUtils.isEmpty(headPictureFrame)) {
                ImageLoader.loadSvga(ivTopIconBg, headPictureFrame, headPictureFrame, item.getNickname());
                ivTopIconBg.setVisibility(View.VISIBLE);

            } else {
                ivTopIconBg.setVisibility(View.INVISIBLE);

            }
            llLevelMedalCountry.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(ivAva, item.getIcon());
            // A new listener is set on each bind and captures this row's item, so a reused row
            // opens the right user.
            ivAva.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HiRoomUserInfoDetailActivity.start(contextOf(HiMainHomeLuckyGiftRankAdapter.this), item.getUserId());
                }
            });
            // The first medal is cleared and the other two hidden before loading, so a row with no
            // medal list shows none; three URLs load all three medals and one URL loads only the
            // first.
            ImageLoader.clear(ivIconMedal);
            ivIconMedal2.setVisibility(View.GONE);
            ivIconMedal3.setVisibility(View.GONE);
            if (item.getMedalUrls() != null) {
                List<String> medalUrls = item.getMedalUrls();
                if (medalUrls.size() > 0) {
                    ImageLoader.load(ivIconMedal, item.getMedalUrls().get(0));
                }
                if (medalUrls.size() > 1) {
                    ivIconMedal2.setVisibility(View.VISIBLE);
                    ImageLoader.load(ivIconMedal2, item.getMedalUrls().get(1));
                }
                if (medalUrls.size() > 2) {
                    ivIconMedal3.setVisibility(View.VISIBLE);
                    ImageLoader.load(ivIconMedal3, item.getMedalUrls().get(2));
                }
            }
            // The level icon loads only when the item has a current level object.
            if (item.getNowLevel() != null) {
                ImageLoader.load(ivLevelBg, item.getNowLevel().getIcon());
            }
            // SVIP users show an icon whose URL comes from the shared room config holder, not from
            // the item; other users have the icon hidden.
            if (item.isSvipFlag()) {
                ivSVipIcon.setVisibility(View.VISIBLE);
                ImageLoader.load(ivSVipIcon, RoomConfig.holder.getInstance().getGiftIcon());
            } else {
                ivSVipIcon.setVisibility(View.GONE);
            }
            llDiamondValue.setVisibility(View.VISIBLE);
            // The noble-mode image is always hidden in this list.
            tvNobleForNobleMode.setVisibility(View.GONE);
            // The amount text and noble image are cleared first, so if parsing the quantity
            // throws, the row shows no amount or noble icon left from an earlier bind.
            tvDiaNums.setText("");
            ImageLoader.clear(ivIconNoble);
            // The quantity string is parsed to an int for the formatter, and its second value is
            // the text shown; a non-numeric or out-of-range value throws before the noble icon is
            // loaded.
            tvDiaNums.setText(
                    CoinAmountFormatter.getInstance().format(Integer.parseInt(item.getQuantity())).getSecond()
            );
            if (item.getNobleUserVO() != null) {
                ImageLoader.load(ivIconNoble, item.getNobleUserVO().getIconUrl());
            }
        } catch (Exception e) {
            // Exceptions from binding are printed and not rethrown, so one bad item does not stop
            // the list from scrolling.
            e.printStackTrace();
        }


    }
}
