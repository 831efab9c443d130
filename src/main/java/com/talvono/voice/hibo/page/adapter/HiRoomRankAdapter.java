/*
 * Binds a sectioned room ranking. Header entities draw the top three users and the day/week tabs,
 * and normal rows draw each further user with rank number, level, avatar, formatted quantity,
 * medal, noble badge, country flag and gender. rankType is fixed at construction and chooses the
 * header backgrounds and the event code a tab click posts. The header entity carries the selected
 * time type and the top list, and a tab click writes its choice back to it. Both bind paths print
 * any exception and leave the row partly bound.
 */
package com.talvono.voice.hibo.page.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.config.AreaManager;
import app.config.CoinAmountFormatter;

import com.blankj.utilcode.util.ColorUtils;
import com.talvono.common.entity.AreaEntity;
import com.talvono.common.widget.VptRank123ContentView;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.room.RoomChatRankEntity;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import event.EventBus;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiRoomRankAdapter extends BaseSectionQuickAdapter<RoomChatRankEntity.RoomRankingUserVOSDTO, BaseViewHolder> implements LoadMoreModule {
    /**
     * Read by both header paths and, through getRankType, by the tab listeners. convertHeader also
     * gives values 2 and 3 their own background.
     */
    public int rankType;//0-土豪 1-魅力

    /**
     * The list passed in becomes the adapter data, with header and normal entities mixed in it.
     * setNormalLayout applies layoutResId to the non-header rows.
     */
    public HiRoomRankAdapter(FragmentActivity activity, int sectionHeadResId, int layoutResId, List<RoomChatRankEntity.RoomRankingUserVOSDTO> chatRankRsp23DTOList, int rankType) {
        super(sectionHeadResId, layoutResId, chatRankRsp23DTOList);
        this.rankType = rankType;
        setNormalLayout(layoutResId);

    }


    /**
     * Binds a normal row. Level, medal, noble and country are each loaded only when their data is
     * present, and only the first medal URL is used.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, RoomChatRankEntity.RoomRankingUserVOSDTO item) {
        // Any exception is printed and the rest of the row is skipped. An example is a quantity
        // that Integer.parseInt rejects.
        try {
            TextView tvNum = helper.getView(R.id.tvNum);
            TextView tvName = helper.getView(R.id.tvName);
            TextView tvLevel = helper.getView(R.id.tvLevel);
            ImageView ivLevelBg = helper.getView(R.id.ivLevelBg);
            ImageView ivAva = helper.getView(R.id.ivAva);
            TextView tvDiaNums = helper.getView(R.id.tvDiaNums);
            ImageView ivIconMedal = helper.getView(R.id.ivIconMedal);
            ImageView ivIconNoble = helper.getView(R.id.ivIconNoble);

            // The number is the item's index in getData() plus 3, so an item at index 1 shows 4.
            // indexOf returns the first equal entry, so equal items share one number.
            tvNum.setText(getData().indexOf(item) + 3 + "");

            tvName.setText(item.getNickname());
            // 等级
            if (item.getNowLevel() != null) {
                // Without a nowLevel, the level text and badge are not touched.
                tvLevel.setText(item.getNowLevel().getUserLevel() + "");
                ImageLoader.load(ivLevelBg, item.getNowLevel().getIcon());
            }

            // 头像
            ImageLoader.loadAvatar(ivAva, item.getIcon());

            // 钻石
            tvDiaNums.setText(CoinAmountFormatter.getInstance().format(Integer.parseInt(item.getQuantity())).getSecond());
            // 勋章

            if (item.getMedalUrls() != null && !item.getMedalUrls().isEmpty()) {
                ImageLoader.load(ivIconMedal, item.getMedalUrls().get(0));

            }

            // 贵族
            if (item.getNobleUserVO() != null) {
                ImageLoader.load(ivIconNoble, item.getNobleUserVO().getIconUrl());
            }

            ImageView ivCountry = helper.getView(R.id.ivCountry);
            // 国家图标
            AreaEntity areaEntity = AreaManager.getInstance().getArea(item.getRealCountryCode());
            // When no area is found for the code, the flag view is not touched.
            if (areaEntity != null) {
                ImageLoader.load(ivCountry, areaEntity.getIcon());
            }

            // 性别
            ImageView ivGender = helper.getView(R.id.ivGender);
            // Only gender 1 gets the male icon. Every other value, 0 and null included, gets the
            // female icon.
            if (item.getGender() != null && item.getGender() == 1) {
                ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_male);
            } else {
                ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_female);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the header from one entity that holds the selected time type and the top list. Every
     * top slot and the large number-one views are hidden first, and bindTopRankItem then shows
     * only the slots that have an entry, so with two entries the third slot stays hidden.
     */
    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull RoomChatRankEntity.RoomRankingUserVOSDTO roomRankingUserVOSDTO) {

        try {
            RelativeLayout rlBigBg = helper.getView(R.id.rlBigBg);
            // Values 0 to 3 each pick a background, and any other rankType leaves it unchanged.
            if (rankType == 0) {
                rlBigBg.setBackgroundResource(R.drawable.icon_vpt_rank_top_indica_red_bottom);
            } else if (rankType == 1) {
                rlBigBg.setBackgroundResource(R.drawable.icon_vpt_rank_top_indica_green_bottom);
            } else if (rankType == 2) {
                rlBigBg.setBackgroundResource(R.drawable.icon_vpt_rank_top_indica_blue_bottom);
            } else if (rankType == 3) {
                rlBigBg.setBackgroundResource(R.drawable.icon_vpt_rank_top_indica_purple_bottom);
            }

            final TextView tvTabDay = helper.getView(R.id.tvTabDay);
            final TextView tvTabWeek = helper.getView(R.id.tvTabWeek);
            // Time type 0 highlights Day and 1 highlights Week. Other values leave both tabs as
            // they were.
            if (roomRankingUserVOSDTO.getTimeTypeD_W_M() == 0) {
                highlightTab(tvTabDay, tvTabWeek);
            } else if (roomRankingUserVOSDTO.getTimeTypeD_W_M() == 1) {
                highlightTab(tvTabWeek, tvTabDay);
            }

            // The click first stores time type 0 on the header entity so the next bind highlights
            // the same tab, then restyles the tabs at once, then posts a code chosen by rankType.
            // For example, rankType 1 posts 1001, and rankType 2 or 3 posts nothing.
            tvTabDay.setOnClickListener(v -> {
                roomRankingUserVOSDTO.setTimeTypeD_W_M(0);
                updateTabs(HiRoomRankAdapter.this, tvTabDay, tvTabWeek);
                if (getRankType(HiRoomRankAdapter.this) == 0) {
                    EventBus.post("VPT_EVENT_IN_ROOM_RANK_TIME_TYPE", 1000);
                } else if (getRankType(HiRoomRankAdapter.this) == 1) {
                    EventBus.post("VPT_EVENT_IN_ROOM_RANK_TIME_TYPE", 1001);
                }
            });

            // Works like the Day tab, but stores time type 1 and posts 2000 or 2001.
            tvTabWeek.setOnClickListener(v -> {
                roomRankingUserVOSDTO.setTimeTypeD_W_M(1);
                updateTabs(HiRoomRankAdapter.this, tvTabWeek, tvTabDay);
                if (getRankType(HiRoomRankAdapter.this) == 0) {
                    EventBus.post("VPT_EVENT_IN_ROOM_RANK_TIME_TYPE", 2000);
                } else if (getRankType(HiRoomRankAdapter.this) == 1) {
                    EventBus.post("VPT_EVENT_IN_ROOM_RANK_TIME_TYPE", 2001);
                }
            });

            //top1
            helper.getView(R.id.ivNum1IconBg).setVisibility(View.GONE);
            helper.getView(R.id.ivNum1Icon).setVisibility(View.GONE);
            helper.getView(R.id.ivNum1Noble).setVisibility(View.GONE);
            helper.getView(R.id.rankTop1).setVisibility(View.GONE);

            //top2
            helper.getView(R.id.rankTop2).setVisibility(View.GONE);
            //top3
            helper.getView(R.id.rankTop3).setVisibility(View.GONE);

            // Each entry is placed by its own rankIndex, not by its position in this list.
            List<RoomChatRankEntity.RoomRankingUserVOSDTO> top13List = roomRankingUserVOSDTO.getTop13List();
            if (top13List.size() > 0) {
                for (RoomChatRankEntity.RoomRankingUserVOSDTO data : top13List) {
                    bindTopRankItem(helper, data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the top slot picked by rankIndex 0, 1 or 2 and makes it visible. Index 0 also fills
     * the shared number-one views outside the slot (avatar, background, noble badge, country flag)
     * and hides the slot's own header frame in their place. Indexes 1 and 2 show the slot header
     * with the num2 or num3 background.
     */
    public final void bindTopRankItem(@NonNull BaseViewHolder helper, RoomChatRankEntity.RoomRankingUserVOSDTO data) {
        VptRank123ContentView rankView = null;
        if (data.getRankIndex() == 0) {
            rankView = helper.getView(R.id.rankTop1);
        } else if (data.getRankIndex() == 1) {
            rankView = helper.getView(R.id.rankTop2);
        } else if (data.getRankIndex() == 2) {
            rankView = helper.getView(R.id.rankTop3);
        }

        rankView.setVisibility(View.VISIBLE);

        ImageView ivNum1IconBg = helper.getView(R.id.ivNum1IconBg);
        ImageView ivNum1Icon = helper.getView(R.id.ivNum1Icon);
        ImageView ivNum1Noble = helper.getView(R.id.ivNum1Noble);
        if (data.getRankIndex() == 0) {
            ivNum1IconBg.setVisibility(View.VISIBLE);
            ivNum1Icon.setVisibility(View.VISIBLE);
            ivNum1Noble.setVisibility(View.VISIBLE);
            rankView.getFrTopHeader().setVisibility(View.INVISIBLE);


            ImageView ivTopCountryIcon = helper.getView(R.id.ivTopCountryIcon);
            // 国家图标
            AreaEntity areaEntity = AreaManager.getInstance().getArea(data.getRealCountryCode());
            if (areaEntity != null) {
                ImageLoader.load(ivTopCountryIcon, areaEntity.getIcon());
            }

            // Only rankType 0 and 1 set a number-one background, and other values leave it
            // unchanged.
            if (rankType == 0) {
                ivNum1IconBg.setBackgroundResource(R.drawable.icon_vpt_rank_num1_rich_bg);
            } else if (rankType == 1) {
                ivNum1IconBg.setBackgroundResource(R.drawable.icon_vpt_rank_num1_charm_bg);
            }
            ImageLoader.loadAvatar(ivNum1Icon, data.getIcon());
            // 贵族
            if (data.getNobleUserVO() != null) {
                ivNum1Noble.setVisibility(View.VISIBLE);
                ImageLoader.load(ivNum1Noble, data.getNobleUserVO().getIconUrl());
            } else {
                ivNum1Noble.setVisibility(View.GONE);
            }
        } else {
            rankView.getFrTopHeader().setVisibility(View.VISIBLE);
        }

        if (data.getRankIndex() == 1) {
            rankView.getIvTopIconBg().setBackgroundResource(R.drawable.icon_vpt_rank_num2_bg);
            ImageLoader.loadAvatar(rankView.getIvTopIcon(), data.getIcon());
        }
        if (data.getRankIndex() == 2) {
            rankView.getIvTopIconBg().setBackgroundResource(R.drawable.icon_vpt_rank_num3_bg);
            ImageLoader.loadAvatar(rankView.getIvTopIcon(), data.getIcon());
        }

        rankView.getTvTopNickName().setText(data.getNickname());

        // 性别
        if (data.getGender() != null && data.getGender() == 1) {
            rankView.getIvTopGenderIcon().setBackgroundResource(R.drawable.icon_vpt_gender_male);
        } else {
            rankView.getIvTopGenderIcon().setBackgroundResource(R.drawable.icon_vpt_gender_female);
        }

        // 等级
        if (data.getNowLevel() != null) {
            rankView.getTvTopTopLevel().setText(data.getNowLevel().getUserLevel() + "");
            ImageLoader.load(rankView.getIvLevelBg(), data.getNowLevel().getIcon());
        }

        // 勋章
        if (data.getMedalUrls() != null) {
            // The second and third medal views are hidden before being shown again by count, so
            // two URLs show medals one and two and the third stays hidden.
            List<String> medalUrls = data.getMedalUrls();
            rankView.getIvTopIconMedal2().setVisibility(View.GONE);
            rankView.getIvTopIconMedal3().setVisibility(View.GONE);
            if (medalUrls.size() > 0) {
                ImageLoader.load(rankView.getIvTopIconMedal(), data.getMedalUrls().get(0));
            }
            if (medalUrls.size() > 1) {
                rankView.getIvTopIconMedal2().setVisibility(View.VISIBLE);
                ImageLoader.load(rankView.getIvTopIconMedal2(), data.getMedalUrls().get(1));
            }
            if (medalUrls.size() > 2) {
                rankView.getIvTopIconMedal3().setVisibility(View.VISIBLE);
                ImageLoader.load(rankView.getIvTopIconMedal3(), data.getMedalUrls().get(2));
            }
        }


        // 贵族
        if (data.getNobleUserVO() != null) {
            // Below, the quantity string is parsed as an int and the second part of the
            // formatter's result becomes the text. A value that does not parse throws into
            // convertHeader's catch, so entries after it in the top list are not bound.
            ImageLoader.load(rankView.getIvTopNoble(), data.getNobleUserVO().getIconUrl());
        }

        // 钻石数
        rankView.getTvTopDiaNums().setText(CoinAmountFormatter.getInstance().format(Integer.parseInt(data.getQuantity())).getSecond());

    }

    /**
     * Both tabs are always set, one with the selected background and black text and the other
     * transparent with white text, so the pair never shows two selected.
     */
    public final void highlightTab(TextView selectedTab, TextView unselectedTab) {
        selectedTab.setBackgroundResource(R.drawable.common_vpt_white_cor20_alp100);
        selectedTab.setTextColor(ColorUtils.getColor(R.color.black));

        unselectedTab.setBackgroundResource(R.color.transparent);
        unselectedTab.setTextColor(ColorUtils.getColor(R.color.white));
    }


    /**
     * Static helper the tab click lambdas call with the adapter passed in explicitly. It does the
     * same as calling highlightTab on that adapter.
     */
    public static void updateTabs(HiRoomRankAdapter adapter, TextView selectedTab, TextView unselectedTab) {
        adapter.highlightTab(selectedTab, unselectedTab);
    }

    /**
     * Returns rankType of the given adapter, which lets the click lambdas read it through a static
     * call.
     */
    public static int getRankType(HiRoomRankAdapter adapter) {
        return adapter.rankType;
    }
}
