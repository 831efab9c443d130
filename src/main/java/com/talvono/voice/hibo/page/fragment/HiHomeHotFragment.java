/*
 * Drives a paged two-column grid of voice chat rooms under a header view that shows a banner, a
 * rank strip, a CP cumulative strip and a weekly gift ranking. refresh() resets to page 1, starts
 * the four header requests and the room list request for the active tab, and each request retries
 * itself on a delay while its loaded flag is still false in onComplete. Room pages reach
 * handleRoomListResult, which replaces the list on page 1 and appends rooms with new ids on later
 * pages, then decides from the page size whether more pages exist. Further pages load either from
 * the refresh layout's load-more callback or from the outer NestedScrollView nearing its bottom,
 * both going through loadNextPage().
 */
package com.talvono.voice.hibo.page.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.talvono.common.app.CommonApp;
import com.talvono.common.widget.GridSpaceItemDecoration;
import com.talvono.common.widget.NpaGridLayoutManager;
import com.talvono.library.base.BaseFragment;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.databinding.FragmentHiHomeHotBinding;
import com.talvono.voice.hibo.entity.HiSendGiftRankingEntity;
import com.talvono.voice.hibo.entity.RankUserIconEntity;
import com.talvono.voice.hibo.entity.cp.HiCampaignCpCumulativeEntity;
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity;
import com.talvono.voice.hibo.entity.room.HiRoomBannerEntity;
import com.talvono.voice.hibo.page.adapter.HiHomeHotAdapter;
import com.talvono.voice.hibo.widget.HomeHotNewHeaderView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import api.ApiCallback;

import api2.RoomApi;

import app.call.RoomJoinHelper;

import manager.RoomManager;

import cache.SearchCache;

import event.EventBus;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HiHomeHotFragment extends BaseFragment<FragmentHiHomeHotBinding> {
    /**
     * Bundle keys used by newInstance to store the parent tab name and child label code, and by
     * initParams to read them back.
     */
    public static String ARG_FATHER_TAB_NAME = "FATHER_TAB_NAME";
    public static String ARG_SON_LABEL_CODE = "SON_LABEL_CODE";

    /**
     * Sent as "roomLabel" in both room list requests and passed to the header view; defaults to an
     * empty string when the argument is absent.
     */
    public String sonLabelCode;
    public String fatherTabName;
    public HomeHotNewHeaderView headerView;

    public final OnItemClickListener onItemClickListener = this::onItemClicked;
    public final int pageSize = 10;
    /**
     * 1-based page index shared by both room list sources; refresh and tab changes reset it to 1,
     * loadNextPage increments it, and a request that gives up on a later page steps it back.
     */
    public int pageNum = 1;

    /**
     * Set by handleRoomListResult from the size of the last page, and cleared by onScrollChanged
     * before it asks for the next page so one scroll gesture triggers at most one request.
     */
    public boolean hasMore = false;

    public HiHomeHotAdapter hotAdapter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public List<HiIndexVoiceChatRoomEntity> roomEntities = new ArrayList<>();

    /**
     * Each flag turns true on its section's first success and is read in onComplete to decide
     * whether to retry; only onFail sets it back to false.
     */
    public boolean bannerLoaded = false;
    public boolean rankLoaded = false;
    public boolean giftRankingLoaded = false;
    public boolean cpCumulativeLoaded = false;

    /**
     * 0 selects the tag-based room list (loadRoomListByTag); any other header tab position selects
     * loadAssociatedRoomList.
     */
    public int tabType = 0;
    /**
     * Room id taken once from SearchCache when empty; handleRoomListResult compares each loaded
     * room's id against it.
     */
    public String targetRoomId = "";
    public boolean roomListLoaded = false;
    /**
     * Incremented by each room list request; a callback whose captured number differs from the
     * current value belongs to an older request and is ignored, e.g. when the user switches tabs
     * while page 1 is still loading.
     */
    private int roomRequestSeq = 0;

    /**
     * Reset to 0 only when a room list succeeds, so the next request after a give-up starts from
     * the value left behind.
     */
    public int roomRetryCount = 0;      // 列表重试

    /**
     * Each section retries while its counter, after being incremented, is at most 3, giving up to
     * three retries; a success resets it to 0.
     */
    public int bannerRetryCount = 0;    // banner 重试
    public int rankRetryCount = 0;      // rank 重试
    public int giftRetryCount = 0;      // 周榜 重试
    public int cpRetryCount = 0;        // cp 重试

    public HiHomeHotFragment() {
    }

    /**
     * Arguments go through a Bundle so the values survive the fragment being recreated and are
     * read back in initParams.
     */
    public static HiHomeHotFragment newInstance(String fatherTab, String sonCode) {
        Bundle args = new Bundle();
        args.putString(ARG_FATHER_TAB_NAME, fatherTab);
        args.putString(ARG_SON_LABEL_CODE, sonCode);
        HiHomeHotFragment fragment = new HiHomeHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hi_home_hot;
    }

    @Override
    public void initParams(@Nullable Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        if (getArguments() != null) {
            fatherTabName = getArguments().getString(ARG_FATHER_TAB_NAME);
            sonLabelCode = getArguments().getString(ARG_SON_LABEL_CODE, "");
        }
    }

    @Override
    public void initView(@NonNull View view) {
        // The loading indicator shown by onItemClicked is hidden when a "KEY_CLICK_JOIN_ROOM"
        // event reaches onJoinRoomResult.
        EventBus.observe("KEY_CLICK_JOIN_ROOM", Boolean.class, this, this::onJoinRoomResult);

        headerView = new HomeHotNewHeaderView(getContext(), this, this, sonLabelCode);
        headerView.setFragmentManager(getParentFragmentManager());
        headerView.setActivity(getActivity());
        // Switching header tabs only reloads the room list, not the header sections; selecting the
        // tab already shown does nothing.
        headerView.setOnJoinRoomClickListener(new HomeHotNewHeaderView.OnJoinRoomClickListener() {
            @Override
            public void onTabSelected(int position) {
                if (tabType != position) {
                    // Page 1 makes handleRoomListResult replace the grid with the other source's
                    // rooms instead of appending to it.
                    pageNum = 1;
                    tabType = position;
                    showLoading();
                    if (tabType == 0) {
                        loadRoomListByTag();
                    } else {
                        loadAssociatedRoomList();
                    }
                }
            }
        });

        binding.anchorRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
        binding.anchorRefreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);
        // Kept off until handleRoomListResult sees a full page.
        binding.anchorRefreshLayout.setEnableLoadMore(false);

        hotAdapter = new HiHomeHotAdapter(getActivity(), R.layout.item_ho_index_video_chat_big, roomEntities);
        // The header view becomes the adapter's header row, so it scrolls together with the room
        // grid.
        hotAdapter.addHeaderView(headerView);
        hotAdapter.setOnItemClickListener(onItemClickListener);

        final NpaGridLayoutManager layoutManager = new NpaGridLayoutManager(getActivity(), 2);
        binding.anchorBigRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the outer NestedScrollView does all the scrolling, which is
        // why paging is also watched through its scroll listener.
        binding.anchorBigRecyclerView.setNestedScrollingEnabled(false);
        binding.anchorBigRecyclerView.setAdapter(hotAdapter);
        binding.anchorRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // Registered so the grid's scrolling, which handleRoomListResult turns off before a page 1
        // reload, is turned back on once notifyDataSetChanged reaches onChanged.
        hotAdapter.registerAdapterDataObserver(adapterDataObserver);

        binding.anchorBigRecyclerView.addItemDecoration(
                new GridSpaceItemDecoration(2, 0, SizeUtils.dp2px(6.0F)));
        binding.mineScrollView.setOnScrollChangeListener(this::onScrollChanged);
    }

    public RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Re-enables scrolling that handleRoomListResult disables before it replaces the page
            // 1 data.
            binding.anchorBigRecyclerView.setScrollEnabled(true);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
        }
    };

    /**
     * Looks the room up in roomEntities by the clicked position; any exception, such as a position
     * outside the list, is caught and only printed.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        try {
            HiIndexVoiceChatRoomEntity entity = roomEntities.get(position);
            if (entity.getId() == null || getActivity() == null) {
                return;
            }
            // Joining stops early with a toast while the IM login is not finished.
            if (!CommonApp.imLoggedIn) {
                showToast(getString(R.string.im_login_progress));
                return;
            }
            if (CommonApp.networkAvailable) {
                showLoading();
                RoomJoinHelper.getInstance().joinRoom(getActivity(),
                        entity.getId(), entity.getRoomCode(), getParentFragmentManager());
            } else {
                // Without a network, posting this event runs onJoinRoomResult, which hides any
                // loading indicator still showing before the toast appears.
                EventBus.post("KEY_CLICK_JOIN_ROOM", true);
                showToast(getString(R.string.network_is_not_available));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one page of rooms for the current label code, using page size 10 and the current
     * pageNum.
     */
    public final void loadRoomListByTag() {
        LogUtils.i("首页首tab：findRoomListByTag");
        HashMap<String, Object> query = new HashMap<>();
        query.put("pageSize", pageSize);
        query.put("pageNum", pageNum);
        query.put("roomLabel", sonLabelCode);

        LogUtils.i("打印findRoomListByTag   page:" + pageNum
                + "   mTagLebelCode：" + sonLabelCode + "   mFatherTabNameFlag：" + fatherTabName);
        // Capturing the sequence number here lets every callback below drop results from a request
        // that a newer one has replaced.
        final int requestSeq = ++roomRequestSeq;
        RoomApi.findRoomListPaged(query)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<HiIndexVoiceChatRoomEntity>>() {
                    @Override
                    public void onSuccess(List<HiIndexVoiceChatRoomEntity> value) {
                        if (requestSeq != roomRequestSeq) {
                            return;
                        }
                        hideLoading();
                        LogUtils.i("首页首tab findRoomListByTag onSuccess");
                        if (value != null) {
                            // A null body skips the list update, but the request still counts as
                            // loaded and the refresh layout is still finished.
                            handleRoomListResult(value);
                        }
                        binding.anchorRefreshLayout.finishRefresh();
                        binding.anchorRefreshLayout.finishLoadMore();
                        roomRetryCount = 0;
                        roomListLoaded = true;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LogUtils.i("首页首tab findRoomListByTag onComplete");
                        if (requestSeq != roomRequestSeq) {
                            return;
                        }
                        // Retries are decided here: trace from roomRetryCount 0 with no success,
                        // where counts 1, 2, 3 and 4 each post a retry after 600 ms and the call
                        // that sees 4 gives up, so up to four retries follow the first request.
                        if (roomListLoaded || roomRetryCount > 3) {
                            // On giving up on a later page, pageNum steps back so the next
                            // load-more asks for that same page again; e.g. a failed page 3 leaves
                            // pageNum at 2.
                            if (!roomListLoaded && pageNum > 1) {
                                pageNum--;
                            }
                            binding.anchorRefreshLayout.finishLoadMore();
                            binding.anchorRefreshLayout.finishRefresh();
                            return;
                        }
                        roomRetryCount++;
                        handler.postDelayed(() -> retry(), 600);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if (requestSeq != roomRequestSeq) {
                            return;
                        }
                        roomListLoaded = false;
                        LogUtils.i("首页首tab findRoomListByTag onFail：" + msg);
                        hideLoading();
                        binding.anchorRefreshLayout.finishRefresh();
                        binding.anchorRefreshLayout.finishLoadMore();
                        // Marks the adapter's load-more module as failed in addition to closing
                        // the refresh layout's header and footer.
                        hotAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    // Calls the loader again, which takes a new sequence number, so the retry
                    // replaces the request that failed.
                    private void retry() {
                        LogUtils.i("首页首tab findRoomListByTag onComplete 再次尝试 findRoomListByTag");
                        loadRoomListByTag();
                    }
                });
    }

    /**
     * Same flow as loadRoomListByTag, including the sequence check and retry schedule, but fetches
     * through RoomApi.findRoomList for the non-zero header tab.
     */
    public final void loadAssociatedRoomList() {
        LogUtils.i("首页首tab：associatedPartition");
        HashMap<String, Object> query = new HashMap<>();
        query.put("pageSize", pageSize);
        query.put("pageNum", pageNum);
        query.put("roomLabel", sonLabelCode);
        LogUtils.i("打印associatedPartition   page:" + pageNum
                + "   mTagLebelCode：" + sonLabelCode + "   mFatherTabNameFlag：" + fatherTabName);
        final int requestSeq = ++roomRequestSeq;
        RoomApi.findRoomList(query)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<HiIndexVoiceChatRoomEntity>>() {
                    @Override
                    public void onSuccess(List<HiIndexVoiceChatRoomEntity> value) {
                        if (requestSeq != roomRequestSeq) {
                            return;
                        }
                        LogUtils.i("首页首tab findRoomListByTag onSuccess");
                        hideLoading();
                        if (value != null) {
                            handleRoomListResult(value);
                        }
                        binding.anchorRefreshLayout.finishRefresh();
                        binding.anchorRefreshLayout.finishLoadMore();
                        roomRetryCount = 0;
                        roomListLoaded = true;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LogUtils.i("首页首tab findRoomListByTag onComplete");
                        if (requestSeq != roomRequestSeq) {
                            return;
                        }
                        if (roomListLoaded || roomRetryCount > 3) {
                            if (!roomListLoaded && pageNum > 1) {
                                pageNum--;
                            }
                            binding.anchorRefreshLayout.finishLoadMore();
                            binding.anchorRefreshLayout.finishRefresh();
                            return;
                        }
                        roomRetryCount++;
                        handler.postDelayed(() -> retry(), 600);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if (requestSeq != roomRequestSeq) {
                            return;
                        }
                        roomListLoaded = false;
                        LogUtils.i("首页首tab findRoomListByTag onFail：" + msg);
                        hideLoading();
                        binding.anchorRefreshLayout.finishRefresh();
                        binding.anchorRefreshLayout.finishLoadMore();
                        hotAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    private void retry() {
                        LogUtils.i("首页首tab findRoomListByTag onComplete 再次尝试 findRoomListByTag");
                        loadAssociatedRoomList();
                    }
                });
    }

    /**
     * Applies one page of rooms: syncs the search target, replaces or extends the grid depending
     * on pageNum, and sets hasMore and load-more from the page size.
     */
    public final void handleRoomListResult(List<HiIndexVoiceChatRoomEntity> rooms) {
        LogUtils.i("首页首tab HiHomeHotFragment findRoomListByTag onsucess size" + rooms.size());
        LogUtils.i("首页首tab page" + pageNum);

        String searchRoomId = SearchCache.getRoomId();
        // The search room id is adopted only while targetRoomId is empty, so a target set earlier
        // keeps priority over later cache values.
        if (targetRoomId.isEmpty() && searchRoomId.length() > 0) {
            targetRoomId = searchRoomId;
        }
        for (HiIndexVoiceChatRoomEntity entity : rooms) {
            // getId() is unboxed here, so a room with a null id would throw; the id is compared to
            // the target as a decimal string.
            long roomId = entity.getId();
            if (SearchCache.isEnabled()) {
                if (targetRoomId.equals("" + roomId)) {
                    // Search mode turns off once the target room shows up in a loaded page while
                    // the cache holds an index other than -1.
                    if (SearchCache.getIndex() != -1 && roomId != -1) {
                        SearchCache.setEnabled(false);
                    }
                }
            }
        }

        // Page 1 replaces everything and copies the same rooms into RoomManager's shared room
        // list; later pages only extend the adapter and leave that shared list unchanged.
        if (pageNum == 1) {
            // Scrolling stays off until the adapter observer's onChanged runs after
            // notifyDataSetChanged below.
            binding.anchorBigRecyclerView.setScrollEnabled(false);
            roomEntities.clear();
            RoomManager.Companion.getInstance().getRoomList().clear();
            RoomManager.Companion.getInstance().getRoomList().addAll(rooms);
            roomEntities.addAll(rooms);
            hotAdapter.setList(roomEntities);
            hotAdapter.notifyDataSetChanged();
        } else {
            // For later pages, each incoming room is compared by id against every room already in
            // the adapter and added only when no match exists, so rooms that shift between pages
            // are not shown twice.
            List<HiIndexVoiceChatRoomEntity> list = hotAdapter.getData();
            for (HiIndexVoiceChatRoomEntity entity : rooms) {
                boolean isExist = false;
                for (HiIndexVoiceChatRoomEntity room : list) {
                    if (entity.getId().equals(room.getId())) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    hotAdapter.addData(entity);
                }
            }
        }

        // A short page ends paging: with page size 10, a page of 7 rooms turns load-more off,
        // while exactly 10 keeps it on even if the next page turns out empty.
        if (rooms.size() < pageSize) {
            hasMore = false;
            binding.anchorRefreshLayout.setEnableLoadMore(false);
        } else {
            hasMore = true;
            binding.anchorRefreshLayout.setEnableLoadMore(true);
        }
        LogUtils.i("首页首tab fillMeTagInfo  mHoRoomListEntities数量：" + roomEntities.size());
    }

    /**
     * Loads the header banner with fixed query values and hands the list to the header view;
     * retries up to three times 500 ms apart while bannerLoaded is false in onComplete.
     */
    public final void loadBanners() {
        HashMap<String, Object> query = new HashMap<>();
        query.put("searchValue", "2");
        query.put("position", "1");
        RoomApi.getAppPicByType(query)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<ArrayList<HiRoomBannerEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<HiRoomBannerEntity> value) {
                        bannerLoaded = true;
                        bannerRetryCount = 0;
                        headerView.bindRoomBanner(value);
                        LogUtils.i("首页首tab getBannerInfo onSuccess");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LogUtils.i("getBannerInfo from onComplete");
                        // Once bannerLoaded is true it stays true unless onFail runs, so
                        // onComplete schedules a retry only in that case.
                        if (!bannerLoaded) {
                            bannerRetryCount += 1;
                            if (bannerRetryCount <= 3) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtils.i("getBannerInfo from 222-111");
                                        loadBanners();
                                    }
                                }, 500);
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        bannerLoaded = false;
                        LogUtils.i("首页首tab getBannerInfo onFail");
                    }
                });
    }

    /**
     * Loads the rank strip with an empty query and retries it on the same three-tries, 500 ms
     * schedule as the banner.
     */
    public final void loadRankUserIcon() {
        HashMap<String, Object> query = new HashMap<>();
        RoomApi.getRankUserIcon(query)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<RankUserIconEntity>() {
                    @Override
                    public void onSuccess(RankUserIconEntity value) {
                        rankRetryCount = 0;
                        rankLoaded = true;
                        headerView.bindRankBanner(value);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (!rankLoaded) {
                            rankRetryCount += 1;
                            if (rankRetryCount <= 3) {
                                handler.postDelayed(() -> retry(), 500);
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        rankLoaded = false;
                    }

                    private void retry() {
                        loadRankUserIcon();
                    }
                });
    }

    /**
     * Loads the CP cumulative data for the header, retrying up to three times 500 ms apart while
     * cpCumulativeLoaded is false in onComplete.
     */
    public final void loadCpCumulative() {
        RoomApi.queryCpAccumulate()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<HiCampaignCpCumulativeEntity>() {
                    @Override
                    public void onSuccess(HiCampaignCpCumulativeEntity bean) {
                        cpRetryCount = 0;
                        cpCumulativeLoaded = true;
                        headerView.bindCpBanner(bean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (!cpCumulativeLoaded) {
                            cpRetryCount += 1;
                            if (cpRetryCount <= 3) {
                                handler.postDelayed(() -> retry(), 500);
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        cpCumulativeLoaded = false;
                    }

                    private void retry() {
                        loadCpCumulative();
                    }
                });
    }

    /**
     * Requests the top 3 entries of the weekly gift ranking for the header, with the same
     * three-tries, 500 ms retry schedule.
     */
    public final void loadGiftRanking() {
        HashMap<String, Object> query = new HashMap<>();
        query.put("topSize", 3);
        query.put("weekType", 1);
        RoomApi.querySendGiftRanking(query)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<ArrayList<HiSendGiftRankingEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<HiSendGiftRankingEntity> bean) {
                        giftRetryCount = 0;
                        giftRankingLoaded = true;
                        headerView.bindWeekBanner(bean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (!giftRankingLoaded) {
                            giftRetryCount += 1;
                            if (giftRetryCount <= 3) {
                                handler.postDelayed(() -> retry(), 500);
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        giftRankingLoaded = false;
                    }

                    private void retry() {
                        loadGiftRanking();
                    }
                });
    }

    /**
     * Advances the page and fetches it from the source that matches the current header tab;
     * handleRoomListResult appends it because pageNum is now above 1.
     */
    public void loadNextPage() {
        pageNum++;
        if (tabType == 0) {
            loadRoomListByTag();
        } else {
            loadAssociatedRoomList();
        }
    }

    /**
     * Reloads all four header sections and page 1 of the current tab's room list at once; the
     * sections load independently and may finish in any order.
     */
    public final void refresh() {
        LogUtils.i("首页首tab  refresh");
        pageNum = 1;
        LogUtils.i("HiHomeHotFragment refresh 执行");
        loadBanners();
        loadRankUserIcon();
        loadCpCumulative();
        loadGiftRanking();
        if (tabType == 0) {
            loadRoomListByTag();
        } else {
            loadAssociatedRoomList();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        refresh();
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        refresh();
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    /**
     * Second paging trigger besides the refresh layout's footer, based on how close the outer
     * scroll view is to the end of its content.
     */
    private void onScrollChanged(NestedScrollView view, int l, int t, int oldl, int oldt) {
        int scrollViewHeight = view.getMeasuredHeight();
        // getChildAt(0) is the scroll view's single content child, whose full height is measured
        // against the visible height.
        int scrollContentHeight = view.getChildAt(0).getMeasuredHeight()
                - scrollViewHeight - SizeUtils.dp2px(260.0F);
        // The threshold is the content height minus the viewport height minus SizeUtils.dp2px(260.0F). For
        // example, with content 3000, viewport 1000 and a margin value of 700, loading starts once
        // t reaches 1300.
        if (t >= scrollContentHeight) {
            // hasMore is cleared before the load so later scroll events during the same request do
            // not start more requests; handleRoomListResult sets it again from the next page's
            // size.
            if (hasMore) {
                hasMore = false;
                loadNextPage();
            }
        }
    }

    /**
     * The event's Boolean value is not read; any post hides the loading indicator, and an
     * exception from hiding it is caught and printed.
     */
    private void onJoinRoomResult(Boolean success) {
        try {
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
