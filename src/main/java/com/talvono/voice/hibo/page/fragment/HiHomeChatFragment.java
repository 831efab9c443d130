/*
 * Builds the voice-chat home screen: a ViewPager of tab pages driven by a MagicIndicator
 * navigator, a horizontal list of region entries, and a floating bubble for a minimized room.
 * initTabs seeds the Me and Hot pages and requests the home tags. The tag response appends a page
 * for each "game" tag, turns every other tag into a region entry, and then starts the daily chain
 * of a recommended-room check and the sign-in dialogs. EventBus observers set up in initData and
 * initView drive the unread dot, the bubble, token renewal, crystal box rooms and the idle-mic
 * timer. Delayed work goes through a MessageHandler on the main looper, which reaches back in
 * through the static bridge methods.
 */
package com.talvono.voice.hibo.page.fragment;

import manager.RoomManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.talvono.common.entity.HiSignCheckInSuccessEntity;
import com.talvono.common.entity.vpt.VptSignEntity;
import com.talvono.common.widget.GradientLinePagerIndicator;
import com.talvono.common.widget.ScaleTransitionPagerTitleView;
import com.talvono.library.base.BaseFragment;
import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.page.activity.HiTaskCenterNewActivity;
import com.talvono.mine.page.dialog.HiSignNewConfirmOrShowDialog;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.databinding.FragmentHiHomeChatBinding;
import com.talvono.voice.hibo.entity.MinimizeEventEntity;
import com.talvono.voice.hibo.entity.room.CrystalBurstRoomEntity;
import com.talvono.voice.hibo.entity.vpt.VptHomeTagEntity;
import com.talvono.voice.hibo.entity.vpt.VptRecommendRoomEntity;
import com.talvono.voice.hibo.page.activity.HiMsgActivity;
import com.talvono.voice.hibo.page.activity.HiVideoChatSearchRoomActivity;
import com.talvono.voice.hibo.page.activity.room.HiRoomAcActivity;
import com.talvono.voice.hibo.page.activity.room.HiRoomActivity;
import com.talvono.voice.hibo.page.adapter.HiAnchorBigViewPagerAdapter;
import com.talvono.voice.hibo.page.adapter.HomeRegionAdapter;
import com.talvono.voice.hibo.page.activity.RegionRoomListActivity;
import com.talvono.voice.hibo.entity.RegionEntity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.talvono.voice.hibo.page.dialog.HiRoomRecommendNewDialog;

import api.ApiCallback;
import api.ApiRepository;

import api2.RoomApi;

import billing.BillingHelper;
import call.CallHelper;
import app.call.RoomJoinHelper;
import app.room.RoomConfig;
import app.voice.room.RoomHelper;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import event.EventBus;

import callback.Callback;
import callback.SimpleCallback;

import x1.AnimUtils;

public class HiHomeChatFragment extends BaseFragment<FragmentHiHomeChatBinding> {
    /**
     * mFragments and mTitles are parallel lists, so the title at index i labels the page at index
     * i. The pager adapter receives them in initTabs and the navigator reads them live, so every
     * change must touch both lists before the notify calls in bindHomeTagList.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();
    public ArrayList<String> mTitles = new ArrayList<>();
    public HiAnchorBigViewPagerAdapter mPagerAdapter;
    public CommonNavigator mNavigator;
    /**
     * Crystal box rooms collected by addPrizeRoom while the user is in a room. They are handed to
     * HiRoomActivity.enterRoom when the bubble is tapped and emptied afterwards; resetMiniRoom
     * also empties them.
     */
    public final ArrayList<CrystalBurstRoomEntity> roomEntities = new ArrayList<>();

    public boolean isVoiceChatTag = false;

    /**
     * Region entries built from the non-game tags; initTabs attaches this adapter to the rvRegion
     * list, and bindHomeTagList only ever adds to it.
     */
    public final HomeRegionAdapter regionAdapter = new HomeRegionAdapter();

    /**
     * The static bridges below forward to this fragment's members so the anonymous observers,
     * MessageHandler and KickConfirmCallback can reach them through an explicit instance. Every
     * bindingFor* variant returns the same binding, typed as ViewDataBinding, so callers cast it
     * back to FragmentHiHomeChatBinding.
     */
    public static boolean isHomePageHidden(HiHomeChatFragment fragment) {
        return fragment.isPageHidden();
    }

    public static void dismissMiniRoom(HiHomeChatFragment fragment) {
        fragment.resetMiniRoom();
    }

    public static ViewDataBinding bindingForCloseButton(HiHomeChatFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding bindingForMiniView(HiHomeChatFragment fragment) {
        return fragment.binding;
    }

    /**
     * Returns the live list itself, so a caller's clear() empties the fragment's own prize rooms.
     */
    public static ArrayList getRoomEntities(HiHomeChatFragment fragment) {
        return fragment.roomEntities;
    }

    public static ViewDataBinding bindingForMiniHide(HiHomeChatFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding bindingForMiniAvatar(HiHomeChatFragment fragment) {
        return fragment.binding;
    }

    public static ArrayList getFragments(HiHomeChatFragment fragment) {
        return fragment.mFragments;
    }

    public static ArrayList getTitles(HiHomeChatFragment fragment) {
        return fragment.mTitles;
    }

    public static ViewDataBinding bindingForNavigator(HiHomeChatFragment fragment) {
        return fragment.binding;
    }

    public static void bindHomeTags(HiHomeChatFragment fragment, ArrayList vptHomeTagEntities) {
        fragment.bindHomeTagList(vptHomeTagEntities);
    }

    public static void showRecommendRoom(HiHomeChatFragment fragment) {
        fragment.loadRecommendRoom();
    }

    public static void loadHomeTags(HiHomeChatFragment fragment) {
        fragment.loadHomeTagsData();
    }

    public static void onTaskFlowDone(HiHomeChatFragment fragment) {
        fragment.onTaskSkipped();
    }

    public static Handler getHandler(HiHomeChatFragment fragment) {
        return fragment.handler;
    }

    public static ViewDataBinding bindingForMiniShow(HiHomeChatFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding bindingForMiniAnimationStart(HiHomeChatFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding bindingForTimer(HiHomeChatFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding bindingForCover(HiHomeChatFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding bindingForProgressColor(HiHomeChatFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding bindingForProgressStart(HiHomeChatFragment fragment) {
        return fragment.binding;
    }

    public String pageTitle = "语聊首页";

    /**
     * Bound to the main looper, so every delayed message is handled on the UI thread.
     * MessageHandler keeps this fragment to act on, and this same instance queues ROOM_MIC_CHECK,
     * KICK_ROOM_REQUEST and TAGS_REQUEST.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new MessageHandler(HiHomeChatFragment.this, Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hi_home_chat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        LogUtils.i(pageTitle, "initData 执行");
        //初始化
        EventBus.observe("REFRESH_UNREAD_COUNT", Integer.class, this, this::updateUnreadBadge);
    }

    @Override
    public void initView(@NonNull View view) {
        LogUtils.i(pageTitle, "initView 执行");
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        if (mTitles == null) {
            mTitles = new ArrayList<>();
        }
        System.out.println("=====首页数据=======onResume==isVoiceChatTag==" + isVoiceChatTag);
        System.out.println("=====首页数据=======onResume==mFragments==" + mFragments.size());
        System.out.println("=====首页数据=======onResume==mTitles==" + mTitles.size());
        // Tabs are built only while the page list is empty; otherwise the existing page lists,
        // adapter and navigator fields are left as they are.
        if (mFragments.size() == 0) {
            //语聊首页
            initTabs();
        }
        binding.activityIconView.setOnClickListener(this::openRoomAc);
        binding.searchIconView.setOnClickListener(this::openVideoSearch);
        binding.msgIconView.setOnClickListener(this::openMessages);
        //不活跃踢出倒计时
        EventBus.observe("ROOM_CLOSE_MIC_TIMER_START", Boolean.class, this, this::onMicTimerToggle);

        //主动退出
        EventBus.observe("ROOM_CHAT_NORMAL_EXIT_ROOM", Boolean.class, this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                aBoolean.booleanValue();
            }
        });
        //被踢
        EventBus.observe("KICKED_OUT_OF_ROOM", Boolean.class, this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // resetMiniRoom also leaves the room and drops the prize rooms; any exception from
                // it is printed rather than thrown out of the observer.
                try {
                    dismissMiniRoom(HiHomeChatFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //小窗口
        EventBus.observe("ROOM_CHAT_MINIMIZE_ENTITY", MinimizeEventEntity.class, this, new Observer<MinimizeEventEntity>() {
            @Override
            public void onChanged(MinimizeEventEntity entity) {
                // A non-null entity shows the bubble and stores a minimized flag plus the entity
                // as JSON in SPUtils; resetMiniRoom leaves these two keys as they are. A null
                // entity tears the bubble down through resetMiniRoom, which also leaves the room.
                if (entity != null) {
                    //设置正在小窗口模式中
                    SPUtils.getInstance().put("VPT_MIN_MODE_IN_ROOM_OUT", true);
                    String roomEntity = GsonUtils.toJson(entity);
                    SPUtils.getInstance().put("VPT_MIN_MODE_IN_ROOM_OUT_ROOM_ENTITY", roomEntity);
                    binding.roomMinLayout.setVisibility(View.VISIBLE);
                    // Clearing the running animation before AnimUtils starts a new one means a
                    // repeated minimize event restarts the avatar animation.
                    binding.roomMinAvatarView.clearAnimation();
                    AnimUtils.startAnimation(binding.roomMinAvatarView, 10000L);
                    ImageLoader.load(binding.roomMinAvatarView, entity.miniCoverImg);
                    binding.minWaveView.setColor(-65536);
                    binding.minWaveView.start();
                    // Both listeners are set again on each event, so the bubble always opens the
                    // room from the most recent entity.
                    binding.roomMinCloseView.setOnClickListener(this::onCloseClick);
                    binding.roomMinLayout.setOnClickListener(v -> onMiniRoomClick(entity, v));
                } else {
                    dismissMiniRoom(HiHomeChatFragment.this);
                }
            }

            private void onCloseClick(View v) {
                dismissMiniRoom(HiHomeChatFragment.this);
            }

            // Both branches pass the same arguments except the password: a non-empty miniRoomPwd
            // is forwarded, while a null or empty one is sent as "". The prize room list is passed
            // in and then cleared, so the same prize rooms are not passed again on a later tap.
            private void onMiniRoomClick(MinimizeEventEntity entity, View v) {
                //房密码
                String roomPwd = entity.miniRoomPwd;
                if (roomPwd != null && roomPwd.length() > 0) {
                    HiRoomActivity.enterRoom(
                            getActivity(),
                            entity.miniRoomID,
                            entity.miniIsMyRoom,
                            entity.miniRoomPwd,
                            entity,
                            false,
                            getRoomEntities(HiHomeChatFragment.this)
                    );
                } else {
                    HiRoomActivity.enterRoom(
                            getActivity(),
                            entity.miniRoomID,
                            entity.miniIsMyRoom,
                            "",
                            entity,
                            false,
                            getRoomEntities(HiHomeChatFragment.this)
                    );
                }
                //清空宝箱
                getRoomEntities(HiHomeChatFragment.this).clear();
            }
        });
        //刷新token
        EventBus.observe("VPT_RE_NEW_TOKEN", String.class, this, HiHomeChatFragment::refreshVptToken);
        //隐藏小窗口
        EventBus.observe("OPEN_ROOM_PAGE_CLOSE_MINI_VIEW", Boolean.class, this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Unlike resetMiniRoom, this only hides the bubble and stops its animation; it
                // neither leaves the room nor clears the prize rooms.
                if (aBoolean) {
                    ((FragmentHiHomeChatBinding) bindingForMiniHide(HiHomeChatFragment.this)).roomMinLayout.setVisibility(View.GONE);
                    ((FragmentHiHomeChatBinding) bindingForMiniAvatar(HiHomeChatFragment.this)).roomMinAvatarView.clearAnimation();
                }
            }
        });
        //宝箱
        EventBus.observe("CRYSTAL_BOX_PRIZE", CrystalBurstRoomEntity.class, this, this::addPrizeRoom);

    }

    /**
     * Each launcher checks getActivity() because a click can arrive while the fragment is not
     * attached, and in that case it does nothing.
     */
    private void openRoomAc(View view) {
        if (getActivity() != null) {
            HiRoomAcActivity.start(getActivity());
        }
    }

    private void openVideoSearch(View view) {
        if (getActivity() != null) {
            HiVideoChatSearchRoomActivity.launch(getActivity());
        }
    }

    private void openMessages(View view) {
        if (getActivity() != null) {
            HiMsgActivity.Companion.start(getActivity());
        }
    }

    /**
     * The configured selected index is used as a minute count, so index 3 gives 3 * 60 * 1000 =
     * 180000 ms. Removing the pending check first keeps at most one check queued, so each true
     * event restarts the countdown. A true event with an index of 0 or below neither schedules nor
     * cancels anything.
     */
    private void onMicTimerToggle(Boolean shouldEnable) {
        //在麦上时按配置的分钟数后检查
        if (shouldEnable) {
            int rtcValue = RoomConfig.holder.getInstance().getSelectedIndex();
            if (rtcValue > 0) {
                //踢
                this.handler.removeMessages(MessageHandler.ROOM_MIC_CHECK);
                // Casting to long before multiplying keeps the whole product in long arithmetic
                // rather than int.
                this.handler.sendEmptyMessageDelayed(MessageHandler.ROOM_MIC_CHECK, (long) rtcValue * 60 * 1000);
            }
        } else {
            this.handler.removeMessages(MessageHandler.ROOM_MIC_CHECK);
        }
    }

    /**
     * Requests a new token only when the user is in a room and both the user entity and its id are
     * non-null; otherwise the call does nothing.
     */
    public static void refreshVptToken(String token) {
        if (RoomManager.Companion.getInstance().isInRoom()) {
            if (RoomManager.Companion.getInstance().getUserEntity() != null) {
                Long userId = RoomManager.Companion.getInstance().getUserEntity().getId();
                if (userId != null) {
                    RoomHelper.getInstance().requestAgoraToken(userId);
                }
            }
        }
    }

    /**
     * A null entity is ignored. In a room the entity is appended, with no duplicate check; outside
     * a room the list is cleared and the new entity is dropped, so rooms from an earlier stay do
     * not carry over.
     */
    private void addPrizeRoom(CrystalBurstRoomEntity entity) {
        if (entity != null) {
            if (RoomManager.Companion.getInstance().isInRoom()) {
                roomEntities.add(entity);
            } else {
                roomEntities.clear();
            }
        }
    }

    /**
     * Shared teardown for the kicked-out event, a null minimize event, the bubble's close button
     * and the KICK_ROOM_REQUEST message; it leaves the room before hiding the bubble.
     */
    public final void resetMiniRoom() {
        RoomManager.Companion.getInstance().leaveRoom();
        binding.roomMinLayout.setVisibility(View.GONE);
        binding.roomMinAvatarView.clearAnimation();
        roomEntities.clear();
    }

    public final void onTaskSkipped() {
    }

    /**
     * A null list or a failed request schedules TAGS_REQUEST after 1000 ms, and MessageHandler
     * reloads only while a login entity exists. Retries therefore repeat once a second until one
     * succeeds or the user is logged out. A successful load appends to the current tabs and
     * regions rather than replacing them.
     */
    public final void loadHomeTagsData() {
        RoomApi.getIndexVoiceHomeTags()
                .compose(HiHomeChatFragment.this.bindToLifecycle())
                .subscribe(new ApiCallback<ArrayList<VptHomeTagEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<VptHomeTagEntity> data) {
                        try {
                            if (data != null) {
                                bindHomeTags(HiHomeChatFragment.this, data);
                            } else {
                                getHandler(HiHomeChatFragment.this).sendEmptyMessageDelayed(MessageHandler.TAGS_REQUEST, 1000);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        getHandler(HiHomeChatFragment.this).sendEmptyMessageDelayed(MessageHandler.TAGS_REQUEST, 1000);
                    }
                });
    }

    /**
     * Two passes run over the same list. The first adds a page for each tag whose code is "game",
     * after Me and Hot; the second turns every other tag into a region entry. With tags game/Games
     * and music/Music, the tabs become Me, Hot, Games and the region row shows Music. The first
     * pass calls equals on the code, so every tag needs a non-null code.
     */
    public final void bindHomeTagList(ArrayList<VptHomeTagEntity> data) {
        binding.netErrRefreshText.setVisibility(View.GONE);
        for (int i = 0; i < data.size(); i++) {
            VptHomeTagEntity vptHomeTagEntity = data.get(i);
            if (vptHomeTagEntity.getLabelCode().equals("game")) {
                mTitles.add(vptHomeTagEntity.getLabelName());
                mFragments.add(HiHomeGameFragment.newInstance());
            }
        }
        for (VptHomeTagEntity tag : data) {
            if (!"game".equals(tag.getLabelCode())) {
                RegionEntity region = new RegionEntity();
                region.setName(tag.getLabelName());
                region.setRoomLabel(tag.getLabelCode());
                regionAdapter.addData(region);
            }
        }
        // Both lists are complete before these notify calls, so the navigator's count and the
        // adapter's page count agree. The daily task chain starts only after a successful tag
        // bind.
        mNavigator.notifyDataSetChanged();
        mPagerAdapter.notifyDataSetChanged();
        checkDailyTasks();
    }

    /**
     * Any positive count shows the dot; zero or a negative count hides it.
     */
    public final void updateUnreadBadge(int count) {
        if (count > 0) {
            binding.msgRedDotView.setVisibility(View.VISIBLE);
        } else
            binding.msgRedDotView.setVisibility(View.GONE);
    }

    private void onTabClick(int newPosition, View v) {
        binding.anchorViewPager.setCurrentItem(newPosition);
    }

    /**
     * Resets both lists before adding the two fixed pages. The navigator adapter reads the lists
     * through the static accessors on each call, so pages added later by bindHomeTagList show up
     * after notifyDataSetChanged. The region list is wired here as well, and the tag request at
     * the end is what fills both the extra tabs and the regions.
     */
    public final void initTabs() {
        mTitles.clear();
        mFragments.clear();
        mTitles.add(getString(R.string.me));
        mTitles.add(getString(R.string.hot));
        mFragments.add(HiHomeMeFragment.newInstance("Me", "lab_me"));
        mFragments.add(HiHomeHotFragment.newInstance("Hot", "hot"));
        mPagerAdapter = new HiAnchorBigViewPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        binding.anchorViewPager.setAdapter(mPagerAdapter);
        mNavigator = new CommonNavigator(getContext());
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows the page list, so mTitles must hold at least as many entries,
                // or get(index) in getTitleView throws.
                return getFragments(HiHomeChatFragment.this) == null ? 0 : getFragments(HiHomeChatFragment.this).size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText((CharSequence) getTitles(HiHomeChatFragment.this).get(index));
                titleView.setTextSize(17);
                titleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                titleView.setNormalColor(Color.parseColor("#b3FFFFFF"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                // Each title view captures its own index, so tapping it moves the pager to that
                // page.
                titleView.setOnClickListener(v -> onTabClick(index, v));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GradientLinePagerIndicator indicator = new GradientLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setYOffset(25f);
                indicator.setLineHeight(UIUtil.dip2px(context, 0.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 0.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0.0));
                indicator.setColors(Color.parseColor("#FFD0D0"), Color.parseColor("#E18DFF"), Color.parseColor("#594BF9"));
                return indicator;
            }
        });
        binding.indicatorHome.setNavigator(mNavigator);
        RecyclerView regionList = binding.getRoot().findViewById(R.id.rvRegion);
        regionList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        regionList.setAdapter(regionAdapter);
        // The click passes the tapped RegionEntity, whose name and label come from a tag in
        // bindHomeTagList.
        regionAdapter.setOnItemClickListener((adapter, view, position) -> RegionRoomListActivity.start(requireActivity(), regionAdapter.getItem(position)));
        ViewPagerHelper.bind(binding.indicatorHome, binding.anchorViewPager);
        // This is set to the page count at this moment, which is 2; pages appended later by
        // bindHomeTagList do not change it.
        binding.anchorViewPager.setOffscreenPageLimit(mFragments.size());
        // Index 1 is the Hot page, since Me is added first.
        binding.anchorViewPager.setCurrentItem(1);
        loadHomeTagsData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.i("--->HoHomeFragment onHiddenChanged:" + hidden);
    }

    /**
     * The CallHelper check is asynchronous, and the sign-in step below does not wait for it. A
     * false status resets CallHelper and shows the recommended-room dialog; a true status or a
     * failure does nothing. The sign-in step runs only when BillingHelper is enabled.
     */
    public final void checkDailyTasks() {
        CallHelper.getInstance().checkStatus(new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (!result) {
                    //重置
                    CallHelper.getInstance().reset();
                    showRecommendRoom(HiHomeChatFragment.this);
                }
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {

            }
        });
        if (BillingHelper.instance.isEnabled()) {
            loadSignStatus();
        } else {
            onTaskSkipped();
        }
    }

    /**
     * A non-null result shows the recommendation dialog on the parent fragment manager. A true
     * choice joins the room with its id and room code, while a false choice, a failure or a null
     * entity does nothing.
     */
    public final void loadRecommendRoom() {
        RoomApi.queryVptRecommendRoom()
                .compose(HiHomeChatFragment.this.bindToLifecycle())
                .subscribe(new ApiCallback<VptRecommendRoomEntity>() {
                    @Override
                    public void onSuccess(VptRecommendRoomEntity entity) {
                        if (entity != null) {
                            try {
                                HiRoomRecommendNewDialog.newInstance(entity)
                                        .setCallback(new SimpleCallback<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean result) {
                                                if (result) {
                                                    RoomJoinHelper.getInstance()
                                                            .joinRoom(getActivity(), entity.getId(), entity.getRoomCode(), getParentFragmentManager());
                                                }
                                            }

                                            @Override
                                            public void onFailure(@NonNull Throwable throwable) {

                                            }
                                        })
                                        .show(HiHomeChatFragment.this.getParentFragmentManager(), "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * Shows the sign-in confirm dialog only if the mission list has a day that is both today and
     * signable. That dialog's callback opens the result dialog, and the result dialog's callback
     * ends the flow. A null entity, a null or empty list, no signable day and a failed request
     * each end the flow at once through onTaskFlowDone.
     */
    public final void loadSignStatus() {
        ApiRepository.getVptSignList()
                .compose(HiHomeChatFragment.this.bindToLifecycle())
                .subscribe(new ApiCallback<VptSignEntity>() {
                    @Override
                    public void onSuccess(VptSignEntity entity) {
                        if (entity != null) {
                            List<VptSignEntity.MissionListDTO> missionListDTO = entity.getMissionList();

                            if (missionListDTO != null && !missionListDTO.isEmpty()) {
                                //打卡周期
                                boolean canSignToday = false;
                                // The loop keeps scanning after a match; one mission with isToday
                                // and allowSign both 1 is enough. For missions {0,1} and {1,1} the
                                // flag becomes true, and for {1,0} alone it stays false.
                                for (int i = 0; i < missionListDTO.size(); i++) {
                                    VptSignEntity.MissionListDTO mis = missionListDTO.get(i);

                                    Integer isToday = mis.getIsToday();
                                    // Null fields become 0, and comparing the Integer with the int
                                    // literal 1 unboxes it, so this is a value comparison.
                                    isToday = isToday == null ? 0 : isToday;

                                    Integer allowSign = mis.getAllowSign();
                                    allowSign = allowSign == null ? 0 : allowSign;

                                    if (isToday == 1 && allowSign == 1) {
                                        canSignToday = true;
                                    }
                                }
                                if (canSignToday) {
                                    try {
                                        HiSignNewConfirmOrShowDialog.newInstance(true, "", 0, 0)
                                                .setSignCallback(new Callback<HiSignCheckInSuccessEntity>() {
                                                    @Override
                                                    public void onSuccess(HiSignCheckInSuccessEntity result) {
                                                        // A null check-in result or a dialog failure stops
                                                        // here without calling onTaskFlowDone.
                                                        if (result != null) {
                                                            try {
                                                                // The sign count comes from the outer list response,
                                                                // not from the check-in result.
                                                                HiSignNewConfirmOrShowDialog.newInstance(false, result.getAwardImageUrl(), result.getAwardNum(), entity.getSignNum())
                                                                        .setShowCallback(new Callback<Boolean>() {
                                                                            @Override
                                                                            public void onSuccess(Boolean result) {
                                                                                // A false choice opens the task center if the
                                                                                // fragment is attached; the flow ends after either
                                                                                // choice.
                                                                                if (!result) {
                                                                                    if (getActivity() != null) {
                                                                                        //任务中心
                                                                                        HiTaskCenterNewActivity.Companion.start(getActivity());
                                                                                    }
                                                                                }
                                                                                onTaskFlowDone(HiHomeChatFragment.this);
                                                                            }

                                                                            @Override
                                                                            public void onFailure(@NonNull Throwable throwable) {

                                                                            }
                                                                        })
                                                                        .show(HiHomeChatFragment.this.getChildFragmentManager(), "");
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(@NonNull Throwable throwable) {

                                                    }
                                                })
                                                .show(HiHomeChatFragment.this.getChildFragmentManager(), "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    onTaskFlowDone(HiHomeChatFragment.this);
                                }
                            } else {
                                onTaskFlowDone(HiHomeChatFragment.this);
                            }
                        } else {
                            onTaskFlowDone(HiHomeChatFragment.this);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        onTaskFlowDone(HiHomeChatFragment.this);
                    }
                });
    }

}
