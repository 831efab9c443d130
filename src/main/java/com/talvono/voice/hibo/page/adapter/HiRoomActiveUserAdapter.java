/*
 * Binds room active-user rows: avatar with frame and noble badge, nickname, gender, country emoji,
 * pretty ID, three level icons, up to five medals, an SVIP icon and an official-account badge.
 * Each row reads one HiRoomAdminEntity inside convert. It also looks up app-wide singletons: the
 * official-account ID set, the area table, the room config and the pretty-ID formatter. Tapping
 * the official badge goes through ClickListenerWrapper to the static showOfficialAccountTip, which
 * shows a short toast.
 */
package com.talvono.voice.hibo.page.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.config.AreaManager;
import app.config.CoinAmountFormatter;
import app.room.RoomConfig;
import app.billing.ClickListenerWrapper;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvono.common.app.CommonApp;
import com.talvono.common.entity.AreaEntity;
import com.talvono.common.entity.HiRoomAdminEntity;
import com.talvono.common.widget.VptHeadPicFrameMedalView;
import com.talvono.common.widget.VptPrettyIdView;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * @Des: 房间活跃用户列表
 */
public class HiRoomActiveUserAdapter extends BaseQuickAdapter<HiRoomAdminEntity, BaseViewHolder> implements LoadMoreModule {

    public HiRoomActiveUserAdapter() {
        super(R.layout.item_hi_room_active_user_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HiRoomAdminEntity item) {
        VptHeadPicFrameMedalView ava = helper.getView(R.id.vptAva);
        TextView nickname = helper.getView(R.id.tvNickname);
        VptPrettyIdView prettyIdNo = helper.getView(R.id.prettyIdNo);
        ImageView ivGender = helper.getView(R.id.ivGender);
        TextView tvCountryIcon = helper.getView(R.id.ivCountryIcon);
        ImageView ivSVipIcon = helper.getView(R.id.ivSVipIcon);
        ImageView ivOfficialAccount = helper.getView(R.id.ivOfficialAccount);

        //官方账号
        ivOfficialAccount.setVisibility(View.GONE);
        // The badge is hidden first and shown only on a match, so a recycled row does not keep
        // another user's badge. The user number is compared as a string against the official ID
        // set, and an empty set skips the lookup.
        if (CommonApp.officialAccountIds.size() > 0 && CommonApp.officialAccountIds.contains(item.getUserNumber().toString())) {
            ivOfficialAccount.setVisibility(View.VISIBLE);
            //点击提示官方账号
            ivOfficialAccount.setOnClickListener(new ClickListenerWrapper(v -> {
                showOfficialAccountTip(v);
            }));
        }

        // The SVIP icon image is not per user; it comes from the room config's getGiftIcon. The
        // flag only decides whether it is visible.
        if (item.isSvipFlag()) {
            ivSVipIcon.setVisibility(View.VISIBLE);
            ImageLoader.load(ivSVipIcon, RoomConfig.holder.getInstance().getGiftIcon());
        } else {
            ivSVipIcon.setVisibility(View.GONE);
        }

        // Gender 1 gets the male icon; every other value, including 0, falls to the female icon.
        if (item.getGender() == 1) {
            ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_male);
        } else {
            ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_female);
        }

        // The text is reset before the lookup, so an empty country code leaves the field blank
        // instead of showing a previous row's emoji.
        tvCountryIcon.setText("");
        if (!TextUtils.isEmpty(item.getRealCountryCode())) {
            // The country code is resolved through the AreaManager table. A code with no entry
            // yields null, and the text stays empty.
            AreaEntity areaEntity = AreaManager.getInstance().getArea(item.getRealCountryCode());
            if (areaEntity != null) {
                String emoji = areaEntity.getEmoji();
                tvCountryIcon.setText(TextUtils.isEmpty(emoji) ? "" : emoji);
            }
        }
        // A user number of 0 skips the pretty-ID call. Otherwise the formatter gets the
        // pretty-number data, the plain number and the SVIP flag.
        if (item.getUserNumber() != 0) {
            CoinAmountFormatter.getInstance().showPrettyId(prettyIdNo, item.getPrettyDreamNoVO(), item.getUserNumber(), item.isSvipFlag());
        }

        LinearLayout layout = helper.getView(R.id.llMedal);
        ImageView iconMedal = helper.getView(R.id.ivIconMedal);
        ImageView iconMedal2 = helper.getView(R.id.ivIconMedal2);
        ImageView iconMedal3 = helper.getView(R.id.ivIconMedal3);
        ImageView iconMedal4 = helper.getView(R.id.ivIconMedal4);
        ImageView iconMedal5 = helper.getView(R.id.ivIconMedal5);
        ImageView ivLevelIcon = helper.getView(R.id.ivLevelBg);
        ImageView ivLevelCharmBgIcon = helper.getView(R.id.ivLevelCharmBgIcon);
        ImageView ivVipLevelBg = helper.getView(R.id.ivVipLevelBg);

        // Each of the three level icons is loaded only when its level object is present.
        if (item.getNowLevel() != null){
            ImageLoader.load(ivLevelIcon, item.getNowLevel().getIcon());
        }
        if (item.getCharmLevel() != null) {
            ImageLoader.load(ivLevelCharmBgIcon, item.getCharmLevel().getIcon());
        }
        if (item.getVipLevel() != null) {
            ImageLoader.load(ivVipLevelBg, item.getVipLevel().getIcon());
        }
        nickname.setText(item.getNickname());
        ImageLoader.loadAvatar(ava.getIvTopIcon(), item.getIcon());
        // The head frame is loaded as an SVGA animation, with the frame value passed as both
        // source arguments and the nickname last. Without a frame, the drawable is cleared.
        if (item.getHeadPictureFrame() != null) {
            String nicknameStr = item.getNickname();
            ImageLoader.loadSvga(ava.getIvTopIconBg(), item.getHeadPictureFrame(), item.getHeadPictureFrame(), nicknameStr);
        } else {
            ava.getIvTopIconBg().setImageDrawable(null);
        }
        // The noble badge image comes from the noble ID. Without a noble record, the drawable is
        // cleared.
        if (item.getNobleUserVO() != null) {
            ImageLoader.load(ava.getIvTopNoble(), item.getNobleUserVO().getNobleId());
        } else {
            ava.getIvTopNoble().setImageDrawable(null);
        }
        // There are five fixed medal slots, and slot i is visible only when the list has more than
        // i entries. So three URLs show slots 1 to 3 and hide 4 and 5. URLs past the fifth are not
        // read, and a null list hides the whole medal row.
        if (item.getMedalUrls() != null) {
            layout.setVisibility(View.VISIBLE);
            iconMedal.setVisibility(item.getMedalUrls().size() > 0 ? View.VISIBLE : View.GONE);
            iconMedal2.setVisibility(item.getMedalUrls().size() > 1 ? View.VISIBLE : View.GONE);
            iconMedal3.setVisibility(item.getMedalUrls().size() > 2 ? View.VISIBLE : View.GONE);
            iconMedal4.setVisibility(item.getMedalUrls().size() > 3 ? View.VISIBLE : View.GONE);
            iconMedal5.setVisibility(item.getMedalUrls().size() > 4 ? View.VISIBLE : View.GONE);
            // The loads repeat the size checks of the visibility lines, so no get call reaches
            // past the end of the list.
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
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * 官方账号按钮的事件监听
     * @param v
     */
    public static void showOfficialAccountTip(View v) {
        // Shows the localized official-account string as a short toast.
        ToastUtils.showShort(StringUtils.getString(R.string.official_account));
    }
}
