/*
 * Builds the home "hot" list header: it inflates a layout with one picture banner, three ranking
 * banners and two tabs, wires their clicks, and fills each banner when data arrives. A tab click
 * restyles both tabs through updateTabStyles and then reports index 0 or 1 to the optional
 * OnJoinRoomClickListener. The click areas for rank, CP and club open other screens directly. The
 * constructor registers the view as an observer of the given lifecycle, but onStateChanged does
 * nothing. Each bind method also ties its banner to that lifecycle. Call setActivity and
 * setFragmentManager before bindRoomBanner, because the picture adapter is built from those two
 * fields.
 */
package com.talvono.voice.hibo.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import app.billing.ClickListenerWrapper;
import app.room.RoomConfig;

import com.blankj.utilcode.util.ColorUtils;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.HiSendGiftRankingEntity;
import com.talvono.voice.hibo.entity.RankUserIconEntity;
import com.talvono.voice.hibo.entity.RichRank;
import com.talvono.voice.hibo.entity.cp.HiCampaignCpCumulativeEntity;
import com.talvono.voice.hibo.entity.room.HiRoomBannerEntity;
import com.talvono.voice.hibo.page.activity.CommonWebViewActivity;
import com.talvono.voice.hibo.page.activity.HiMainHomeRankActivity;
import com.talvono.voice.hibo.page.adapter.HiHomeBannerPicAdapter;
import com.talvono.voice.hibo.page.adapter.home.HomeBannerCpListAdapter;
import com.talvono.voice.hibo.page.adapter.home.HomeBannerRankingListAdapter;
import com.talvono.voice.hibo.page.adapter.home.HomeBannerWeekAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeHotNewHeaderView extends LinearLayout implements   View.OnClickListener, LifecycleEventObserver {

    /**
     * Stays null until setActivity runs; it is only read when bindRoomBanner builds the picture
     * adapter.
     */
    public Activity activity;
    public Context context;
    /**
     * All four are looked up in initView and stay null until the constructor reaches it.
     */
    public Banner rankingListBanner, bannerHome,cpBanner,weekBanner;
    public TextView tvHotRecommend, tvHotPopular;
    /**
     * Holds exactly the recommend and popular tabs in that order; initView clears the list first,
     * so calling it again does not add duplicates.
     */
    public ArrayList<TextView> tabViews = new ArrayList<>();


    public ArrayList<Integer> labelBackgrounds = new ArrayList<>();
    public LifecycleOwner lifecycleOwner;
    public FragmentManager fragmentManager;
    public ViewModelStoreOwner viewModelStoreOwner;
    public String tag;
    /**
     * May be null; both tab handlers check it before calling, so tabs still restyle without a
     * listener.
     */
    public OnJoinRoomClickListener joinRoomClickListener;

    /**
     * lifecycleOwner must be non-null, since its lifecycle is read at once. The observer is
     * registered before initView inflates the layout.
     */
    public HomeHotNewHeaderView(@NonNull Context context, LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStoreOwner, String tag) {
        super(context);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.tag = tag;
        this.lifecycleOwner.getLifecycle().addObserver(this);
        labelBackgrounds.add(R.drawable.bg_vtp_home_list_label_pink);
        labelBackgrounds.add(R.drawable.bg_vtp_home_list_label_blue);
        labelBackgrounds.add(R.drawable.bg_vtp_home_list_label_cyan);
        initView(context);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFragmentManager(FragmentManager fragmentManager){
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View v) {
    }
    /**
     * The recommend tab is reported as index 0 and the popular tab as index 1, after the styles
     * are updated.
     */
    private void onTabRecommendClick(View v) {
        updateTabStyles(tabViews, tvHotRecommend);
        if (joinRoomClickListener != null) {
            joinRoomClickListener.onTabSelected(0);
        }
    }

    private void onTabPopularClick(View v) {
        updateTabStyles(tabViews, tvHotPopular);
        if (joinRoomClickListener != null) {
            joinRoomClickListener.onTabSelected(1);
        }
    }

    private void onClubClick(View v) {
        // Opens the shared web view screen at the charts path taken from the RoomConfig singleton
        // at click time.
        CommonWebViewActivity.start(getContext(), RoomConfig.Companion.getInstance().getChartsPath());
    }

    private void onCpClick(View v) {
        CommonWebViewActivity.start(getContext(), RoomConfig.Companion.getInstance().getCpRankingPath());
    }

    private void onRankClick(View v) {
        // Always opens the ranking screen with argument 0, whatever state the banners are in.
        HiMainHomeRankActivity.start(getContext(),0);
    }

    /**
     * Compares by identity, so only the exact TextView passed in gets white text and the selected
     * background; every other tab gets the black_alpha_30 color and the grey background. Unlike
     * the bind methods, a failure here is rethrown wrapped in a RuntimeException.
     */
    public final void updateTabStyles(ArrayList<TextView> tabViews, TextView selectedTab) {
        try {
            for (TextView tab : tabViews) {
                if (tab == selectedTab) {
                    tab.setTextColor(ColorUtils.getColor(R.color.white));
                    tab.setBackgroundResource(R.drawable.bg_home_top_popular);
                } else {
                    tab.setTextColor(ColorUtils.getColor(R.color.black_alpha_30));
                    tab.setBackgroundResource(R.drawable.common_ho_bg_gray_black_50dp);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public final void initView(Context context) {
        // Attaches the layout directly under this LinearLayout, so every findViewById below needs
        // its id to exist in ly_home_hot_head.
        inflate(context, R.layout.ly_home_hot_head, this);
        bannerHome = findViewById(R.id.bannerHome);
        rankingListBanner = findViewById(R.id.rankingListBanner);
        cpBanner = findViewById(R.id.cpBanner);
        weekBanner = findViewById(R.id.weekBanner);
        tvHotRecommend = findViewById(R.id.tvHotRecommend);
        tvHotPopular = findViewById(R.id.tvHotPopular);
        tabViews.clear();
        tabViews.add(tvHotRecommend);
        tabViews.add(tvHotPopular);
        // The three ranking banners cannot be swiped by the user; only the picture banner keeps
        // touch paging.
        rankingListBanner.setUserInputEnabled(false);
        cpBanner.setUserInputEnabled(false);
        weekBanner.setUserInputEnabled(false);

        RelativeLayout rlRank = findViewById(R.id.rlRank);
        RelativeLayout rlCp = findViewById(R.id.rlCp);
        RelativeLayout rlClub = findViewById(R.id.rlClub);

        // These three areas use plain method references, while the two tabs below go through
        // ClickListenerWrapper.
        rlRank.setOnClickListener(this::onRankClick);
        rlCp.setOnClickListener(this::onCpClick);
        rlClub.setOnClickListener(this::onClubClick);

        tvHotRecommend.setOnClickListener(new ClickListenerWrapper(this::onTabRecommendClick));
        tvHotPopular.setOnClickListener(new ClickListenerWrapper(this::onTabPopularClick));
    }


    /**
     * A null list hides the banner. Any non-null list, even an empty one, shows it and sets a
     * fresh adapter, so each call replaces the earlier content.
     */
    public void bindRoomBanner(List<HiRoomBannerEntity> bannerEntities) {
        try {
            if (bannerEntities != null) {
                bannerHome.setVisibility(View.VISIBLE);
                // The lifecycle observer is added again on every bind, before the adapter and the
                // circle indicator are set.
                bannerHome.addBannerLifecycleObserver(lifecycleOwner)
                        .setAdapter(new HiHomeBannerPicAdapter(activity, bannerEntities,fragmentManager))
                        .setIndicator(new CircleIndicator(getContext()));
            } else {
                bannerHome.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null entity or a null ranking list leaves the CP banner's visibility as it was, unlike the
     * room and week banners, which are hidden on null.
     */
    public void bindCpBanner(HiCampaignCpCumulativeEntity campaignCpCumulativeEntity){
        if (campaignCpCumulativeEntity != null) {
            try {
                List<HiCampaignCpCumulativeEntity.CpRankingVOListDTO> cpRankingVOListDTOS = campaignCpCumulativeEntity.getCpRankingVOList();

                if (cpRankingVOListDTOS != null) {
                    cpBanner.setVisibility(View.VISIBLE);
                    cpBanner.addBannerLifecycleObserver(lifecycleOwner).setAdapter(new HomeBannerCpListAdapter(cpRankingVOListDTOS));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null hides the week banner; any non-null list shows it with a new adapter built from that
     * list.
     */
    public void bindWeekBanner(ArrayList<HiSendGiftRankingEntity> sendGiftRankingEntities){
        try {
            if (sendGiftRankingEntities != null) {
                weekBanner.setVisibility(View.VISIBLE);
                weekBanner.addBannerLifecycleObserver(lifecycleOwner).setAdapter(new HomeBannerWeekAdapter(sendGiftRankingEntities));
            } else {
                weekBanner.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always builds exactly three pages in the order rich, charm, room, and puts an empty list in
     * place of any null one. For example, a null charm list gives [rich, [], room], so page
     * positions stay fixed. A null entity leaves the banner unchanged.
     */
    public void bindRankBanner(RankUserIconEntity rankUserIconEntity){
        if (rankUserIconEntity != null) {
            try {
                ArrayList<ArrayList<RichRank>> userIconList = new ArrayList<>();
                ArrayList<RichRank> richRankList = rankUserIconEntity.getRichRankList();
                ArrayList<RichRank> charmRankList = rankUserIconEntity.getCharmRankList();
                ArrayList<RichRank> roomRankList = rankUserIconEntity.getRoomRankList();
                if (richRankList == null) {
                    userIconList.add(new ArrayList<>());
                } else {
                    userIconList.add(richRankList);
                }
                if (charmRankList == null) {
                    userIconList.add(new ArrayList<>());
                } else {
                    userIconList.add(charmRankList);
                }
                if (roomRankList == null) {
                    userIconList.add(new ArrayList<>());
                } else {
                    userIconList.add(roomRankList);
                }
                rankingListBanner.setVisibility(View.VISIBLE);
                rankingListBanner.addBannerLifecycleObserver(lifecycleOwner).setAdapter(new HomeBannerRankingListAdapter(userIconList));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the events the constructor subscribed to, but handles none of them.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {

    }

    // 点击回调接口
    public interface OnJoinRoomClickListener {
        /**
         * Receives 0 for the recommend tab and 1 for the popular tab.
         */
        void onTabSelected(int index);  // Tab 点击回调
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnJoinRoomClickListener(OnJoinRoomClickListener listener) {
        this.joinRoomClickListener = listener;
    }

}
