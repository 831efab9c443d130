/*
 * Shows a two-column grid of voice chat rooms below a header view that displays the user's own
 * room, and fills it from one of three list queries chosen by tabType. refresh() resets to page 1,
 * fetches the user's room for the header and then requests the first page. The load-more listener
 * instead increments mPage and calls searchRoomsByTag, which searches by the tag code taken from
 * the arguments. Every successful list response goes through fillRoomList, which replaces the list
 * on page 1 and appends rooms with unseen ids on later pages. EventBus events switch the tab type,
 * refresh after room creation, join or create the user's room, and hide the loading indicator
 * after a join attempt. A main-thread handler schedules delayed retries for the header room and
 * the tag search, and its pending posts are cleared on every refresh and on destroy.
 */
package com.talvono.voice.hibo.page.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import event.EventBus;
import manager.RoomManager;
import app.call.RoomJoinHelper;
import api.ApiCallback;
import api2.RoomApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.blankj.utilcode.util.LogUtils;
import com.talvono.common.app.CommonApp;
import com.talvono.common.entity.HiMyVideoChatRoomEntity;
import com.talvono.common.widget.NpaGridLayoutManager;
import com.talvono.library.base.BaseFragment;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.databinding.FragmentHiHomeMeBinding;
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity;
import com.talvono.voice.hibo.page.activity.HiChatCreateRoomActivity;
import com.talvono.voice.hibo.page.adapter.HiVoiceChatRoomBigAdapter;
import com.talvono.voice.hibo.widget.HomeMeNewHeaderView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class HiHomeMeFragment extends BaseFragment<FragmentHiHomeMeBinding> {

    /**
     * Bundle key under which newInstance stores the parent tab name; initParams reads it back.
     */
    public static String FATHER_TAB_NAME_KEY = "FATHER_TAB_NAME";
    /**
     * Sent as pageSize in every list query; fillRoomList also compares each response's length
     * against it to decide whether more pages exist.
     */
    public final int mSize = 10;
    /**
     * One-based page sent as pageNum: refresh resets it to 1, load-more increments it, and the tag
     * search steps it back by one when its retries end without a loaded list.
     */
    public int mPage = 1;

    /* 一级标签 */
    public String mFatherTabName;

    /* 然后每个二级标签都有：code */
    public String mTagLebelCode;

    /**
     * Bundle key for the tag code that searchRoomsByTag sends as searchValue.
     */
    public static String SON_LABEL_CODE_KEY = "SON_LABEL_CODE";
    public HiVoiceChatRoomBigAdapter bigAdapter;

    /**
     * Backing list handed to the adapter; onItemClicked indexes it directly with the clicked
     * position.
     */
    public List<HiIndexVoiceChatRoomEntity> roomEntities = new ArrayList<>();

    public HomeMeNewHeaderView headerView;

    /**
     * Chooses the query refreshData runs: 1 latest rooms, 2 concerned rooms, 3 queryManageRooms;
     * any other value loads nothing. Only the VPT_HOME_ME_TAG_TYPE_CHANGE event changes it.
     */
    public int tabType = 1;

    /**
     * 个人房间
     */
    public HiMyVideoChatRoomEntity myRoomEntity;
    /**
     * Set true once queryMyRoom returns a room, false on a null result or failure; while false,
     * onComplete schedules another attempt.
     */
    public boolean hasMyRoom = false;
    /**
     * Counts header-room attempts made without a room; a successful result sets it back to 0, and
     * no more retries are posted once it passes 3.
     */
    public int bannerRetryCount = 0;

    /**
     * Packs both strings into the arguments Bundle, so they are available again in initParams when
     * the fragment is recreated.
     */
    public static HiHomeMeFragment newInstance(String fatherTabNamePa, String tagLebelCode) {

        Bundle args = new Bundle();
        args.putString(FATHER_TAB_NAME_KEY, fatherTabNamePa);
        args.putString(SON_LABEL_CODE_KEY, tagLebelCode);
        HiHomeMeFragment fragment = new HiHomeMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hi_home_me;
    }

    @Override
    public void initParams(@Nullable Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        if (getArguments() != null) {
            mFatherTabName = getArguments().getString(FATHER_TAB_NAME_KEY);
            // If arguments exist but lack the key, the tag code is an empty string instead of
            // null.
            mTagLebelCode = getArguments().getString(SON_LABEL_CODE_KEY, "");
        }
    }

    @Override
    public void initView(@NonNull View v) {
        // Any KEY_CLICK_JOIN_ROOM post hides the loading indicator, including the ones this
        // fragment posts when the network is down; the Boolean payload is ignored.
        EventBus.observe("KEY_CLICK_JOIN_ROOM", Boolean.class, this, isClicked -> {
            try {
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        EventBus.observe("VPT_HOME_ME_TAG_TYPE_CHANGE", Integer.class, this, typeChange -> {
            // Zero and the type already shown are ignored, so selecting the current tab again does
            // not reload the list.
            if (typeChange != 0 && typeChange != tabType) {
                // 更新 属性值
                tabType = typeChange;
                refresh();
            }
        });

        //监听创建房间流程中，房间信息编辑成功后的事件，刷新房间数据
        EventBus.observe("ROOM_CREATE_ROOM_SUCCESS", Boolean.class, this, aBoolean -> {
            if (aBoolean) {
                refresh();
            }
        });


        // 进入 房间 事件监听
        EventBus.observe("VPT_HOME_ME_JION_MY_ROOM", Integer.class, this, entranceStatus -> {
            // Status 1 joins the user's own room only if one has been loaded, with the same
            // IM-login and network checks as onItemClicked; status 2 opens the create-room screen;
            // other values do nothing.
            if (entranceStatus == 1) {
                if (myRoomEntity != null) {
                    if (getActivity() != null) {
                        if (CommonApp.imLoggedIn) {
                            if (CommonApp.networkAvailable) {
                                showLoading();
                                RoomJoinHelper.getInstance().joinRoom(getActivity(), myRoomEntity.getId(), myRoomEntity.getRoomCode(), getParentFragmentManager());
                            } else {
                                EventBus.post("KEY_CLICK_JOIN_ROOM", true);
                                showToast(getString(R.string.network_is_not_available));
                            }
                        } else {
                            showToast(getString(R.string.im_login_progress));
                        }
                    }
                }
            } else if (entranceStatus == 2) {
                // 打开创建房间页面
                if (getActivity() != null) {
                    HiChatCreateRoomActivity.start(getActivity());
                }
            }
        });

        // The header is built before the adapter, because addHeaderView needs it and
        // loadMyVideoRoom later binds the user's room into it.
        headerView = new HomeMeNewHeaderView(getActivity(), this, this);
        headerView.setActivity(getActivity());
        headerView.setFragmentManager(getParentFragmentManager());

        binding.anchorRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));
        bigAdapter = new HiVoiceChatRoomBigAdapter(getActivity(), R.layout.item_ho_index_video_chat_big, roomEntities);
        bigAdapter.addHeaderView(headerView);
        // 设置 加载监听
        bigAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the request; searchRoomsByTag captures this value
                // and steps it back if all of its retries fail. Load-more uses the tag search
                // whatever tabType is.
                mPage++;
                searchRoomsByTag();
            }
        });

        bigAdapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
        bigAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // With this off, the library does not trigger load-more by itself when the first page is
        // too short to fill the screen.
        bigAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        bigAdapter.setOnItemClickListener(itemClickListener);
        binding.anchorBigRecyclerView.setLayoutManager(new NpaGridLayoutManager(getActivity(), 2));
        binding.anchorBigRecyclerView.setAdapter(bigAdapter);
        binding.anchorBigRecyclerView.setNestedScrollingEnabled(false);
        binding.anchorRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        // 注册刷新监听
        bigAdapter.registerAdapterDataObserver(refreshObserver);
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onDestroy() {
        // Drops pending retry posts so none of them runs against a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Posts to the main looper, so delayed retries run on the UI thread where the adapter and
     * views are touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final OnItemClickListener itemClickListener = this::onItemClicked;

    private void onItemClicked(BaseQuickAdapter adapter, View viewItem, int position) {
        try {
            // The position is used directly as an index into roomEntities, and rooms without an id
            // are ignored; any exception here, such as an out-of-range position, is logged instead
            // of propagating.
            HiIndexVoiceChatRoomEntity clickedRoomEntity = roomEntities.get(position);
            if (clickedRoomEntity.getId() != null) {
                if (CommonApp.imLoggedIn) {
                    // 判断当前的网络状态
                    if (CommonApp.networkAvailable) {
                        showLoading();
                        RoomJoinHelper.getInstance().joinRoom(getActivity(), clickedRoomEntity.getId(), clickedRoomEntity.getRoomCode(), getParentFragmentManager());
                    } else {
                        // Posting this event runs the observer registered in initView, which hides
                        // the loading indicator shown for the join.
                        EventBus.post("KEY_CLICK_JOIN_ROOM", true);
                        showToast(getString(R.string.network_is_not_available));
                    }
                } else {
                    showToast(getString(R.string.im_login_progress));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("OnItemClickListener err:" + e.toString());
        }
    }

    public RecyclerView.AdapterDataObserver refreshObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            binding.anchorBigRecyclerView.setScrollEnabled(true);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
        }
    };

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The first lazy load of the fragment does a full refresh: header room plus first page.
        refresh();
    }

    public final void refreshData() {
        // Load-more stays disabled while the refresh request is in flight, so a scroll cannot
        // start a tag search at the same time; fillRoomList or onFail turns it back on.
        bigAdapter.getLoadMoreModule().setEnableLoadMore(false);
        LogUtils.i("首页首tab：：" + mTagLebelCode + "   page：" + mPage);
        if (tabType == 1) {
            loadLatestRooms();
        } else if (tabType == 2) {
            loadConcernedRooms();
        } else if (tabType == 3) {
            loadFollowedRooms();
        }
        LogUtils.i("HiHomeMeFragment realRefreshNewData mHoAnchorBigAdapter：" + bigAdapter);
    }

    public final void refresh() {
        LogUtils.i("首页首tab  refresh");
        // Cancels retries left over from an earlier round before the page is reset, so they cannot
        // fire after the new load starts.
        handler.removeCallbacksAndMessages(null);
        mPage = 1;
        loadMyVideoRoom();
        refreshData();
    }

    public final void loadMyVideoRoom() {
        // 置底Banner 数据
        RoomApi.queryMyRoom()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<HiMyVideoChatRoomEntity>() {
                    @Override
                    public void onSuccess(HiMyVideoChatRoomEntity myBannerEntity) {
                        // A null result counts as having no room, and the header is then rebound
                        // with whatever myRoomEntity already held, which may be null.
                        if (myBannerEntity != null) {
                            // 判空赋值一下
                            RoomManager.Companion.getInstance().setMyVideoChatRoom(myBannerEntity);
                            bannerRetryCount = 0;
                            myRoomEntity = myBannerEntity;
                            hasMyRoom = true;
                        } else {
                            hasMyRoom = false;
                        }
                        // 数据更新后，刷新
                        headerView.bindRoomInfo(myRoomEntity);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        hasMyRoom = false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LogUtils.i("realRefreshNewData from 444");
                        // Example: with no room found the counter goes 1, 2, 3, 4; attempts 1 to 3
                        // each post a new request after 500 ms, and at 4 the chain stops.
                        if (!hasMyRoom) {
                            bannerRetryCount++;
                            // 防止数据更新失败，刷新几次尝试下
                            if (bannerRetryCount <= 3) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtils.i("getBannerInfo from 222-111");
                                        loadMyVideoRoom();
                                    }
                                }, 500);
                            }
                        }
                    }
                });
    }

    public int tagSearchRetryCount = 0;
    public boolean listLoaded = false;

    /**
     * Applies one page of rooms to the adapter and sets the load-more state; every list query's
     * success path ends here.
     */
    public final void fillRoomList(List<HiIndexVoiceChatRoomEntity> hoAnchorListEntities) {
        LogUtils.i("HiHomeMeFragment findRoomListByTag onsucess size" + hoAnchorListEntities.size());
        LogUtils.i("首页首tab fillMeTagInfo");
        binding.anchorRefreshLayout.finishRefresh(true);
        bigAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Page 1 replaces the whole list; scrolling is disabled here and the data observer's
        // onChanged turns it on again.
        if (mPage == 1) {

            binding.anchorBigRecyclerView.setScrollEnabled(false);
            roomEntities.clear();
            LogUtils.i("mHoRoomListEntities.addAll 之前：" + roomEntities.size());
            roomEntities.addAll(hoAnchorListEntities);
            LogUtils.i("mHoRoomListEntities.addAll 之后：" + roomEntities.size());
            bigAdapter.setList(roomEntities);
            LogUtils.i("HiHomeMeFragment refresh 数据刷新 size：" + roomEntities.size());
            LogUtils.i("首页首tab fillMeTagInfo  mHoRoomListEntities数量：" + roomEntities.size() + "page 111 ：" + mPage);
            // The header's empty view is shown only when the first page comes back empty; later
            // empty pages leave it unchanged.
            if (hoAnchorListEntities.size() == 0) {
                headerView.setEmptyView(View.VISIBLE);
            } else {
                headerView.setEmptyView(View.GONE);
            }
        } else {
            LogUtils.i("首页首tab fillMeTagInfo  mHoRoomListEntities数量：" + roomEntities.size() + "page more ：" + mPage);
            LogUtils.i("首页首tab fillMeTagInfo  mHoRoomListEntities数量：" + roomEntities.size() + "page more hoAnchorListEntities，size：" + hoAnchorListEntities.size());
            // Each incoming room is appended only if no room with the same id is already in the
            // adapter's data. Example: current ids {a, b} and incoming {b, c} append only c.
            boolean isExist = false;
            List<HiIndexVoiceChatRoomEntity> currentRoomEntities = bigAdapter.getData();
            for (HiIndexVoiceChatRoomEntity newRoomEntity : hoAnchorListEntities) {
                isExist = false;
                for (HiIndexVoiceChatRoomEntity roomEntity : currentRoomEntities) {
                    if (newRoomEntity.getId().equals(roomEntity.getId())) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    bigAdapter.addData(newRoomEntity);
                }
            }
        }
        // The check uses the size of the incoming page, before duplicates are removed. For
        // example, 7 rooms lead to loadMoreEnd(true), while 10 rooms lead to loadMoreComplete()
        // even if all 10 were duplicates.
        if (hoAnchorListEntities.size() < mSize) {
            bigAdapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            bigAdapter.getLoadMoreModule().loadMoreComplete();
        }
        LogUtils.i("首页首tab fillMeTagInfo  mHoRoomListEntities数量：" + roomEntities.size());
    }


    /**
     * Loads page mPage of concerned rooms for tab type 2 and passes the result to fillRoomList.
     */
    public final void loadConcernedRooms() {
        LogUtils.i("HiHomeMeFragment refresh 执行 第二个 Concerned");
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("pageSize", mSize);
        queryMap.put("pageNum", mPage);
        RoomApi.queryConcernRoomList(queryMap)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<HiIndexVoiceChatRoomEntity>>() {

                    @Override
                    public void onSuccess(List<HiIndexVoiceChatRoomEntity> result) {
                        fillRoomList(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs on both success and failure, so finishRefresh() is never
                        // skipped.
                        binding.anchorRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // On failure the loading indicator is hidden, the refresh header finishes
                        // in its failed state, and load-more is turned back on in its failed
                        // state.
                        hideLoading();
                        binding.anchorRefreshLayout.finishRefresh(false);
                        bigAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        bigAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * Loads page mPage of the latest rooms for tab type 1; success and failure are handled as in
     * loadConcernedRooms.
     */
    public final void loadLatestRooms() {
        LogUtils.i("HiHomeMeFragment refresh 执行 第一个 MeLatest");
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("pageSize", mSize);
        queryMap.put("pageNum", mPage);
        RoomApi.queryMeLatestRooms(queryMap)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<HiIndexVoiceChatRoomEntity>>() {

                    @Override
                    public void onSuccess(List<HiIndexVoiceChatRoomEntity> result) {
                        fillRoomList(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Always ends the pull-to-refresh animation, since onSuccess and onFail
                        // may both have finished it already or not at all.
                        binding.anchorRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        hideLoading();
                        binding.anchorRefreshLayout.finishRefresh(false);
                        bigAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        bigAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }


    /**
     * Loads page mPage from queryManageRooms for tab type 3; success and failure are handled as in
     * loadConcernedRooms.
     */
    public final void loadFollowedRooms() {
        LogUtils.i("HiHomeMeFragment refresh 执行 第三个 Concerned");
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("pageSize", mSize);
        queryMap.put("pageNum", mPage);
        RoomApi.queryManageRooms(queryMap)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<HiIndexVoiceChatRoomEntity>>() {

                    @Override
                    public void onSuccess(List<HiIndexVoiceChatRoomEntity> result) {
                        fillRoomList(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        binding.anchorRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        hideLoading();
                        binding.anchorRefreshLayout.finishRefresh(false);
                        bigAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        bigAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * Requests page mPage of rooms matching the tag code; this is the request behind load-more,
     * and it retries itself on a delay while no list has been loaded.
     */
    public final void searchRoomsByTag() {
        LogUtils.i("首页首tab：findRoomListByTag");

        // 以 mTagName 为关键词 请求 房间
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("pageSize", mSize);
        queryMap.put("pageNum", mPage);
        queryMap.put("searchValue", mTagLebelCode);
        // The page is captured so that a response for a page mPage has already moved away from,
        // after a newer refresh or load-more, is ignored in all three callbacks.
        final int requestPage = mPage;
        LogUtils.i("打印findRoomListByTag   page:" + mPage + "   mTagLebelCode：" + mTagLebelCode + "   mFatherTabNameFlag：" + mFatherTabName);
        RoomApi.findRoomList(queryMap)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<HiIndexVoiceChatRoomEntity>>() {

                    @Override
                    public void onSuccess(List<HiIndexVoiceChatRoomEntity> result) {
                        if (requestPage != mPage) {
                            return;
                        }
                        LogUtils.i("首页首tab findRoomListByTag onSuccess");
                        fillRoomList(result);
                        // Success resets the retry counter and marks the list loaded, which stops
                        // onComplete from retrying.
                        tagSearchRetryCount = 0;
                        listLoaded = true;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (requestPage != mPage) {
                            return;
                        }
                        LogUtils.i("首页首tab findRoomListByTag onComplete");
                        // 如果本次请求失败，标签数据为空，说明加载失败，再次触发加载
                        if (!listLoaded && tagSearchRetryCount <= 3) {
                            tagSearchRetryCount++;
                            handler.postDelayed(() -> {
                                LogUtils.i("首页首tab findRoomListByTag onComplete 再次尝试 findRoomListByTag");
                                searchRoomsByTag();
                            }, 600);
                        } else {
                            if (!listLoaded) {
                                // Retries ended without a loaded list, so the page goes back one;
                                // for example, after page 3 fails it returns to 2, and the next
                                // load-more asks for page 3 again.
                                mPage--;
                            }
                            binding.anchorRefreshLayout.finishRefresh(false);
                        }

                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        if (requestPage != mPage) {
                            return;
                        }
                        // Clearing the flag lets onComplete for this page schedule a retry.
                        listLoaded = false;
                        LogUtils.i("首页首tab findRoomListByTag onFail：" + errMsg);
                        hideLoading();
                        binding.anchorRefreshLayout.finishRefresh(false);
                        bigAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        bigAdapter.getLoadMoreModule().loadMoreFail();

                    }
                });
    }

}
