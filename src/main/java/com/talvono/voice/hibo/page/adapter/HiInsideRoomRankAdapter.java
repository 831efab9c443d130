/*
 * Binds a sectioned, load-more ranking list shown inside a room. Each section header has day and
 * week tabs and three podium slots, and normal rows hold the remaining users. convertHeader
 * restyles the tabs, hides and clears all three podium slots, then passes each entry of the header
 * item's top list to bindTopRank, which picks a slot from the entry's rank index. A tab click
 * stores the chosen period on the header item, restyles both tabs through updateTabStyle and posts
 * a rank-type value on EventBus. Both binders run inside a try block, so an exception stops that
 * row partway and is only printed.
 */
package com.talvono.voice.hibo.page.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.config.AreaManager;
import app.config.CoinAmountFormatter;
import event.EventBus;

import com.talvono.common.entity.AreaEntity;
import com.talvono.common.widget.HiRoomRank123ContentView;
import com.talvono.common.widget.VptPrettyIdView;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.room.RoomChatRankEntity;
import com.talvono.voice.hibo.page.activity.room.HiRoomUserInfoDetailActivity;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

public class HiInsideRoomRankAdapter extends BaseSectionQuickAdapter<RoomChatRankEntity.RoomRankingUserVOSDTO, BaseViewHolder> implements LoadMoreModule {
    /**
     * The header layout is used for section header items and layoutResId for normal rows;
     * setNormalLayout registers the same row layout for the non-header item type.
     */
    public HiInsideRoomRankAdapter(int sectionHeadResId, int layoutResId, List<RoomChatRankEntity.RoomRankingUserVOSDTO> data) {
        super(sectionHeadResId, layoutResId, data);
        setNormalLayout(layoutResId);
    }

    /**
     * Binds one normal ranking row; the base adapter calls it for each non-header position.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, RoomChatRankEntity.RoomRankingUserVOSDTO item) {
        try {
            TextView tvNum = helper.getView(R.id.tvNum);
            TextView tvName = helper.getView(R.id.tvName);

            ImageView ivWealthIcon = helper.getView(R.id.ivWealthIcon);
            ImageView ivCharmIcon = helper.getView(R.id.ivCharmIcon);
            ImageView ivVipIcon = helper.getView(R.id.ivVipIcon);
            ImageView ivAva = helper.getView(R.id.ivAva);
            TextView tvDiaNums = helper.getView(R.id.tvDiaNums);
            ImageView ivIconMedal = helper.getView(R.id.ivIconMedal);
            ImageView ivIconMedal2 = helper.getView(R.id.ivIconMedal2);
            ImageView ivIconMedal3 = helper.getView(R.id.ivIconMedal3);
            ImageView ivIconNoble = helper.getView(R.id.ivIconNoble);

            TextView tvCountry = helper.getView(R.id.tvCountry);
            VptPrettyIdView vptPrettyIdView = helper.getView(R.id.vptPrettyIdView);
            View vLine = helper.getView(R.id.vLine);
            SVGAImageView svgaUserIcon = helper.getView(R.id.svgaUserIcon);

            // Hides the divider only for the last entry of the data list; with 10 entries, only
            // the item at index 9 hides vLine.
            if (getItemPosition(item) == getData().size() - 1) {
                vLine.setVisibility(View.GONE);
            } else {
                vLine.setVisibility(View.VISIBLE);
            }
            // A null or empty frame URL hides the SVGA frame with INVISIBLE, which still keeps its
            // layout space.
            String headPictureFrame = item.getHeadPictureFrame();
            if (!TextUtils.isEmpty(headPictureFrame)) {
                ImageLoader.loadSvga(svgaUserIcon, headPictureFrame, headPictureFrame, item.getNickname());
                svgaUserIcon.setVisibility(View.VISIBLE);
            } else {
                svgaUserIcon.setVisibility(View.INVISIBLE);
            }
            // The shared formatter fills the pretty-ID widget from the pretty number data, the
            // plain user number and the SVIP flag.
            CoinAmountFormatter.getInstance().showPrettyId(vptPrettyIdView, item.getPrettyDreamNoVO(), item.getUserNumber(), item.isSvipFlag());

            // The country code is looked up as an area, and that area's emoji becomes the flag
            // text; an unknown code or an empty emoji clears the text, so a reused row keeps no
            // earlier flag.
            AreaEntity areaEntity = AreaManager.getInstance().getArea(item.getRealCountryCode());
            if (areaEntity != null) {
                String emoji = areaEntity.getEmoji();
                tvCountry.setText(TextUtils.isEmpty(emoji) ? "" : emoji);
            } else {
                tvCountry.setText("");
            }

            ImageView ivGender = helper.getView(R.id.ivGender);
            // Gender is a nullable boxed value: only 1 selects the male icon, and null or any
            // other value shows the female icon.
            if (item.getGender() != null && item.getGender() == 1) {
                ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_male);
            } else {
                ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_female);
            }
            // The rank text is the item's position in the data list plus 3, so index 0 shows "3"
            // and index 5 shows "8"; indexOf returns the first equal entry.
            tvNum.setText((getData().indexOf(item) + 3) + "");

            LinearLayout llDiamondValue = helper.getView(R.id.llDiamondValue);
            LinearLayout llLevelMedalCountry = helper.getView(R.id.llLevelMedalCountry);
            ImageView ivValueIcon = helper.getView(R.id.ivValueIcon);
            ivValueIcon.setBackgroundResource(R.drawable.icon_vpt_gold_coins);
            tvName.setText(item.getNickname());
            llLevelMedalCountry.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(ivAva, item.getIcon());
            // The listener is replaced on each bind and captures this row's item, so a reused row
            // opens the correct user's detail screen.
            ivAva.setOnClickListener(v -> openUserDetail(item,v));
            // Medals 2 and 3 are hidden first and shown only when the list is long enough; with
            // two URLs, medals 1 and 2 load and medal 3 stays hidden.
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
            // Wealth, charm and VIP icons load only when the matching level object is present; a
            // null level skips that image.
            if (item.getRichLevel() != null) {
                ImageLoader.load(ivWealthIcon, item.getRichLevel().getIcon());
            }
            if (item.getCharmLevel() != null) {
                ImageLoader.load(ivCharmIcon, item.getCharmLevel().getIcon());
            }
            if (item.getVipLevel() != null) {
                ImageLoader.load(ivVipIcon, item.getVipLevel().getIcon());
            }
            llDiamondValue.setVisibility(View.VISIBLE);
            // The quantity arrives as a string and is parsed to an int for the formatter, whose
            // second value is the displayed text. A non-numeric or out-of-range quantity throws
            // NumberFormatException, so the noble icon below is not loaded for that row.
            tvDiaNums.setText(
                    CoinAmountFormatter.getInstance().format(Integer.parseInt(item.getQuantity())).getSecond()
            );
            if (item.getNobleUserVO() != null) {
                ImageLoader.load(ivIconNoble, item.getNobleUserVO().getIconUrl());
            }
        } catch (Exception e) {
            // Any exception is printed, and the row keeps whatever was bound up to that point.
            e.printStackTrace();
        }
    }

    /**
     * Binds a section header: tab styling first, then a full reset of the podium, then one
     * bindTopRank call per entry in the top list.
     */
    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull RoomChatRankEntity.RoomRankingUserVOSDTO item) {
        try {
            RelativeLayout rlBigBg = helper.getView(R.id.rlBigBg);
            TextView tvTabDay = helper.getView(R.id.tvTabDay);
            TextView tvTabWeek = helper.getView(R.id.tvTabWeek);

            // The header item holds the selected period. 1 highlights the day tab and 2 the week
            // tab; any other value leaves both tabs styled as they were.
            int timeTypeD_W_M = item.getTimeTypeD_W_M();
            if (timeTypeD_W_M == 1) {
                updateTabStyle(timeTypeD_W_M,tvTabDay, tvTabWeek, rlBigBg);
            } else if (timeTypeD_W_M == 2) {
                updateTabStyle(timeTypeD_W_M,tvTabWeek, tvTabDay, rlBigBg);
            }
            // These listeners capture this header item, so a click changes the same item that the
            // next convertHeader reads.
            tvTabDay.setOnClickListener(v->selectDayTab(item, tvTabDay, tvTabWeek, rlBigBg,v));
            tvTabWeek.setOnClickListener(v->selectWeekTab(item, tvTabWeek, tvTabDay, rlBigBg,v));

            // Every podium view is hidden and every image cleared before binding. A slot with no
            // matching entry stays empty: a list holding only rank indexes 0 and 1 leaves the
            // third slot hidden.
            View ivNum1IconBg = helper.getView(R.id.ivNum1IconBg);
            ivNum1IconBg.setVisibility(View.VISIBLE);
            ImageView ivNum1Icon = helper.getView(R.id.ivNum1Icon);
            ivNum1Icon.setVisibility(View.GONE);
            ImageView ivNum1Noble = helper.getView(R.id.ivNum1Noble);
            ivNum1Noble.setVisibility(View.GONE);
            HiRoomRank123ContentView rankTop1 = helper.getView(R.id.rankTop1);
            rankTop1.setVisibility(View.GONE);
            HiRoomRank123ContentView rankTop2 = helper.getView(R.id.rankTop2);
            rankTop2.setVisibility(View.GONE);
            HiRoomRank123ContentView rankTop3 = helper.getView(R.id.rankTop3);
            rankTop3.setVisibility(View.GONE);
            ivNum1Icon = helper.getView(R.id.ivNum1Icon);
            ImageView ivSecondIcon = helper.getView(R.id.ivSecondIcon);
            ImageView ivThirdIcon = helper.getView(R.id.ivThirdIcon);
            ivSecondIcon.setVisibility(View.GONE);
            ivThirdIcon.setVisibility(View.GONE);
            helper.getView(R.id.ivSecondNum1Noble).setVisibility(View.GONE);
            helper.getView(R.id.ivThirdNum1Noble).setVisibility(View.GONE);

            HiRoomRank123ContentView itemHeaderRankTop1 = helper.getView(R.id.rankTop1);
            // An image resource id of 0 removes the current drawable, so no avatar from an earlier
            // bind remains.
            ivNum1Icon.setImageResource(0);
            itemHeaderRankTop1.clear();
            HiRoomRank123ContentView itemHeaderRankTop2 = helper.getView(R.id.rankTop2);
            ivSecondIcon.setImageResource(0);
            itemHeaderRankTop2.clear();
            HiRoomRank123ContentView itemHeaderRankTop3 = helper.getView(R.id.rankTop3);
            ivThirdIcon.setImageResource(0);
            itemHeaderRankTop3.clear();
            // A null or empty top list leaves the podium fully hidden. Entries are bound in list
            // order, so if two entries share a rank index, the later one overwrites that slot.
            if (item.getTop13List() != null) {
                if (item.getTop13List().size() > 0) {
                    List<RoomChatRankEntity.RoomRankingUserVOSDTO> top13List = item.getTop13List();
                    if (top13List.size() > 0) {
                        for (RoomChatRankEntity.RoomRankingUserVOSDTO roomRankingUserVOSDTO : top13List) {
                            bindTopRank(helper, roomRankingUserVOSDTO);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the user detail activity from the adapter's context with the row's user ID.
     */
    private void openUserDetail(RoomChatRankEntity.RoomRankingUserVOSDTO item, View it) {
        HiRoomUserInfoDetailActivity.start(getContext(), item.getUserId());

    }

    /**
     * Stores period 1 on the header item before restyling, so a later rebind of the header keeps
     * the day tab selected; subscribers to the rank-type event receive 101.
     */
    private void selectDayTab(RoomChatRankEntity.RoomRankingUserVOSDTO item, TextView selectView, TextView normalView, RelativeLayout bigBg, View it) {
        item.setTimeTypeD_W_M(1);
        updateTabStyle(1,selectView, normalView, bigBg);
        EventBus.post("VPT_EVENT_MAIN_RANK_TYPE", 101);

    }

    /**
     * Stores period 2 on the header item, highlights the week tab and posts 102 on the rank-type
     * event; the header item keeps the week choice for later binds.
     */
    private void selectWeekTab(RoomChatRankEntity.RoomRankingUserVOSDTO item, TextView selectView, TextView normalView, RelativeLayout bigBg, View it) {
        item.setTimeTypeD_W_M(2);
        updateTabStyle(2,selectView,normalView, bigBg);
        EventBus.post("VPT_EVENT_MAIN_RANK_TYPE", 102);

    }

    /**
     * Fills one podium slot chosen by the entry's rank index: 0 uses the first content view,
     * avatar and noble image, 1 uses the second slot's views, and 2 the third's. For any other
     * index all three targets are null, so the first call on them throws and the catch ends the
     * call without changing the podium.
     */
    public final void bindTopRank(@NonNull BaseViewHolder helper, RoomChatRankEntity.RoomRankingUserVOSDTO item) {
        try {
            HiRoomRank123ContentView itemHeaderHomeRank123Tv;
            ImageView itemHeaderHomeRankUserIconBg;
            ImageView itemHeaderHomeRankNobleIv;
            if (item.getRankIndex() == 0) {
                itemHeaderHomeRank123Tv = helper.getView(R.id.rankTop1);
                itemHeaderHomeRankUserIconBg = helper.getView(R.id.ivNum1Icon);
                itemHeaderHomeRankNobleIv = helper.getView(R.id.ivNum1Noble);
            } else if (item.getRankIndex() == 1) {//第二名
                itemHeaderHomeRank123Tv = helper.getView(R.id.rankTop2);
                itemHeaderHomeRankUserIconBg = helper.getView(R.id.ivSecondIcon);
                itemHeaderHomeRankNobleIv = helper.getView(R.id.ivSecondNum1Noble);
            } else if (item.getRankIndex() == 2) {//第三名
                itemHeaderHomeRank123Tv = helper.getView(R.id.rankTop3);
                itemHeaderHomeRankUserIconBg = helper.getView(R.id.ivThirdIcon);
                itemHeaderHomeRankNobleIv = helper.getView(R.id.ivThirdNum1Noble);
            } else {
                itemHeaderHomeRankNobleIv = null;
                itemHeaderHomeRank123Tv = null;
                itemHeaderHomeRankUserIconBg = null;
            }
            // Shows the content view that convertHeader hid during its reset.
            itemHeaderHomeRank123Tv.setVisibility(View.VISIBLE);
            //设置富豪等级
            if (item.getRichLevel() != null) {
                ImageLoader.load(itemHeaderHomeRank123Tv.getIvWealthIcon(), item.getRichLevel().getIcon());
            }
            if (item.getCharmLevel() != null) {
                ImageLoader.load(itemHeaderHomeRank123Tv.getIvCharmIcon(), item.getCharmLevel().getIcon());
            }
            //设置vip等级
            if (item.getVipLevel() != null) {
                ImageLoader.load(itemHeaderHomeRank123Tv.getIvVipIcon(), item.getVipLevel().getIcon());
            }
            CoinAmountFormatter.getInstance().showPrettyId(itemHeaderHomeRank123Tv.getVptPrettyIdView(), item.getPrettyDreamNoVO(), item.getUserNumber(), item.isSvipFlag());
            // Only a known area sets the flag text; with no area the text is left unchanged.
            TextView ivTopCountryIcon = itemHeaderHomeRank123Tv.getIvTopCountryIcon();
            AreaEntity areaEntity = AreaManager.getInstance().getArea(item.getRealCountryCode());
            if (areaEntity != null) {
                String emoji = areaEntity.getEmoji();
                ivTopCountryIcon.setText(TextUtils.isEmpty(emoji) ? "" : emoji);
            }

            ImageView ivValueIcon = itemHeaderHomeRank123Tv.getIvValueIcon();
            ivValueIcon.setBackgroundResource(R.drawable.icon_vpt_gold_coins);
            // Hides the top-header frame inside the content view for every podium entry.
            itemHeaderHomeRank123Tv.getFrTopHeader().setVisibility(View.GONE);

            //设置贵族等级
            if (item.getNobleUserVO() != null) {
                // The separate noble image beside the avatar is shown with the entry's icon, or
                // hidden when the entry has no noble data.
                itemHeaderHomeRankNobleIv.setVisibility(View.VISIBLE);
                ImageLoader.load(itemHeaderHomeRankNobleIv, item.getNobleUserVO().getIconUrl());
            } else {
                itemHeaderHomeRankNobleIv.setVisibility(View.GONE);

            }
            //设置用户名
            itemHeaderHomeRank123Tv.getTvTopNickName().setText(item.getNickname());
            // A click opens the detail screen only when a user ID is present; any failure while
            // starting it is printed and not rethrown from the listener.
            itemHeaderHomeRankUserIconBg.setOnClickListener(v -> {
                try {
                    if (item != null && item.getUserId() != null) {
                        HiRoomUserInfoDetailActivity.start(getContext(), item.getUserId());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            });
            // Shows the avatar again, since the reset in convertHeader hid it.
            itemHeaderHomeRankUserIconBg.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(itemHeaderHomeRankUserIconBg, item.getIcon());

            itemHeaderHomeRank123Tv.getLlTopGenderAndCountry().setVisibility(View.VISIBLE);
            itemHeaderHomeRank123Tv.getLlTopLevelAndMedal().setVisibility(View.VISIBLE);
            itemHeaderHomeRank123Tv.getIvTopNoble().setVisibility(View.VISIBLE);
            if (item.getGender() != null && item.getGender() == 1) {
                itemHeaderHomeRank123Tv.getIvTopGenderIcon().setBackgroundResource(R.drawable.icon_vpt_gender_male);
            } else {
                itemHeaderHomeRank123Tv.getIvTopGenderIcon().setBackgroundResource(R.drawable.icon_vpt_gender_female);
            }

            // The content view's own noble image is set visible above in every case, but gets an
            // icon only when noble data exists.
            if (item.getNobleUserVO() != null) {
                ImageLoader.load(itemHeaderHomeRank123Tv.getIvTopNoble(), item.getNobleUserVO().getIconUrl());
            }


            itemHeaderHomeRank123Tv.getLlDiaNum().setVisibility(View.VISIBLE);
            itemHeaderHomeRank123Tv.getIvValueIcon().setVisibility(View.VISIBLE);

            // Parses the quantity string in the same way as the normal rows; a bad value throws
            // and the catch ends binding for this slot.
            itemHeaderHomeRank123Tv.getTvTopDiaNums().setText(
                    CoinAmountFormatter.getInstance().format(Integer.parseInt(item.getQuantity())).getSecond()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Styles a pair of tabs. currentType 1 or 2 picks the whole header's background image and the
     * selected tab's text colour; any other value keeps the previous background and colour. The
     * selected tab's background and the unselected tab's background and colour are set for every
     * type. Callers pass the clicked tab as tvSelect, so one method serves both tabs.
     */
    public final void updateTabStyle(int currentType, TextView tvSelect, TextView tvUnselect, RelativeLayout rlBg) {
        if (currentType == 1) {
            rlBg.setBackgroundResource(R.mipmap.ic_roon_ranking_weekly);
            tvSelect.setTextColor(Color.parseColor("#0CD0A8"));
        } else if (currentType == 2) {
            rlBg.setBackgroundResource(R.mipmap.ic_roon_ranking_monthly);
            tvSelect.setTextColor(Color.parseColor("#AA63FD"));
        }

        tvSelect.setBackgroundResource(R.drawable.bg_home_rank_weekly_selected);
        tvUnselect.setBackgroundResource(R.color.transparent);
        tvUnselect.setTextColor(Color.parseColor("#99FFFFFF"));
    }
}
