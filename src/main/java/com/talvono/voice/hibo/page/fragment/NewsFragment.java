/*
 * Shows the message pager and, outside rooms, a horizontal strip of room activities fetched from
 * the server. initView reads the arguments and builds the tabs, the activity adapter with its
 * click routing, a one-title header and the clear-messages button, then subscribes to a refresh
 * event. loadActivities runs on every resume and on each refresh event. It rebuilds the shared
 * activities list, pads it with placeholder entries marked by negative ids, and hands it to the
 * adapter. The click handler reads the same list by position and uses those ids to decide between
 * opening a page and joining a room.
 */
package com.talvono.voice.hibo.page.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvono.common.entity.HiRoomActEntity;
import com.talvono.common.page.dialog.ClearMsgDialog;
import com.talvono.common.page.dialog.ConfirmDialog;
import com.talvono.common.widget.GradientLinePagerIndicator;
import com.talvono.common.widget.ScaleTransitionPagerTitleView;
import com.talvono.library.base.LazyFragment;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.databinding.FragmentNewsBinding;
import com.talvono.voice.hibo.page.activity.room.HiRoomAcActivity;
import com.talvono.voice.hibo.page.activity.room.HiRoomMyActActivity;
import com.talvono.voice.hibo.page.adapter.HiNewsPagerAdapter;
import com.talvono.voice.hibo.page.adapter.msg.NewsRoomActivityAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import api.ApiCallback;
import api.ApiRepository;

import app.call.RoomJoinHelper;

import java.util.ArrayList;
import java.util.HashMap;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import event.EventBus;

import setChatVisible.TabSelectListener;

public class NewsFragment extends LazyFragment<FragmentNewsBinding> implements TabSelectListener {

    private final ArrayList<String> tabTitles = new ArrayList<>(2);
    private String title = null;
    private NewsRoomActivityAdapter adapter;
    /**
     * Backs the activity strip. It is rebuilt on each successful load and read by position in the
     * click handler, so its order has to match what the adapter shows. Real entries come first,
     * then placeholders with ids -1, -2 and so on, then possibly the -1001 entry.
     */
    private ArrayList<HiRoomActEntity> activities = new ArrayList<>();
    /**
     * Set to true on success and to false on failure. onComplete schedules a retry only while it
     * is false.
     */
    private boolean dataLoaded = false;
    /**
     * Counts scheduled retries. A successful load resets it to zero, which restores the full three
     * retries.
     */
    private int retryCount = 0;
    /**
     * Bound to the main looper, so delayed retries run loadActivities on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NewsFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * The dialog's choice is handled by ClearMsgCallback, which posts events and does not touch
     * any message list here.
     */
    private void onClearClick(View v) {
        ClearMsgDialog
                .newInstance(getString(R.string.make_all_read), getString(R.string.empty_all))
                .setListener(new ClearMsgCallback(this))
                .show(getChildFragmentManager(), "");
    }

    private void loadActivities() {
        HashMap<String, Object> map = new HashMap<>();
        // Requests only the first page, with three entries per page.
        map.put("pageNum",1);
        map.put("pageSize",3);
        ApiRepository.queryRoomActivities(map)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<ArrayList<HiRoomActEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<HiRoomActEntity> list) {
                        try {
                            retryCount = 0;
                            dataLoaded = true;
                            // The list is rebuilt from scratch on each success, so repeated
                            // resumes or refreshes never pile up old entries.
                            activities.clear();
                            if(list!=null){
                                activities.addAll(list);
                            }
                            int count = activities.size();
                            int desired = 3;

                            // Pads up to three slots with placeholders whose ids count down from
                            // -1. For example, one server entry gives count 1, so the loop runs
                            // twice and adds ids -1 and -2. An empty or null list gives -1, -2 and
                            // -3, and three or more entries add none.
                            for (int i = 0; i < desired - count; i++) {
                                HiRoomActEntity placeholder = new HiRoomActEntity();
                                placeholder.setActId(-1-i);
                                activities.add(placeholder);
                            }
                            // 加载一个活动列表用
                            if(list!=null && !list.isEmpty()){
                                // The -1001 entry is appended only when real entries exist. One
                                // server entry therefore ends up as [entry, -1, -2, -1001], while
                                // an empty list never gets this entry.
                                HiRoomActEntity obj = new HiRoomActEntity();
                                obj.setActId(-1001L);
                                activities.add(obj);
                            }

                            // Any exception thrown while rebuilding or handing over the list is
                            // printed and not rethrown.
                            adapter.setList(activities);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // retry up to three times while nothing has been loaded
                        if (!dataLoaded) {
                            // Each time onComplete sees no successful load, it schedules another
                            // call 500 ms later until retryCount passes 3. The first three such
                            // rounds each retry, the fourth schedules nothing, and only a success
                            // resets the count.
                            retryCount++;
                            if (retryCount <= 3) {
                                handler.postDelayed(() -> loadActivities(), 500);
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // Marks the last attempt as failed, so that onComplete, if it runs
                        // afterwards, schedules a retry.
                        dataLoaded = false;
                    }
                });
    }

    /**
     * The event's boolean value is ignored, so any post reloads the strip.
     */
    private void onRefreshRequested(Boolean aBoolean) {
        loadActivities();
    }



    @Override
    public void selectTab(int position) {
        binding.newsViewPager.setCurrentItem(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from the pages the strip opens.
        loadActivities();
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        boolean showSign = true;
        boolean isRoom = false;
        if (bundle != null) {
            showSign = bundle.getBoolean("showSign", true);
            isRoom = bundle.getBoolean("isRoom", false);
        }
        tabTitles.add(getString(R.string.main_tab_messages));
        // In a room, a second all-servers tab is added and the activity strip is hidden. Elsewhere
        // only the message tab is shown and the strip is visible.
        if (isRoom) {
            tabTitles.add(getString(R.string.news_tab_all_servers));
            binding.llRoomActivity.setVisibility(View.GONE);
        } else {
            binding.llRoomActivity.setVisibility(View.VISIBLE);
        }
        adapter = new NewsRoomActivityAdapter();
        // The horizontal layout places the padded entries side by side in one row.
        binding.activityRoom.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.activityRoom.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // position indexes this fragment's activities list, so it must be the list
                    // last passed to the adapter for the lookup to match the tapped item.
                    HiRoomActEntity act = activities.get(position);
                    if (getActivity() != null ) {
                        // A placeholder is any negative id except the -1001 sentinel, which is
                        // excluded here and handled in the else branch. For example, id -2 starts
                        // HiRoomMyActActivity with 0, -1001 starts HiRoomAcActivity, and a
                        // non-negative id joins that entry's room.
                        if (act.getActId() < 0 && act.getActId()!=-1001L) {
                            // 地步的3个没有数据的填充
                            HiRoomMyActActivity.start(getActivity(),0);
                        } else {
                            // 这里是活动的数据
                            if(act.getActId()==-1001L){
                                HiRoomAcActivity.start(getActivity());

                            }else{
                                // Only entries that are neither placeholders nor the sentinel
                                // reach this call, and it uses their room id and room code.
                                RoomJoinHelper.getInstance().joinRoom(getActivity(), act.getRoomId(), act.getRoomCode(), getParentFragmentManager());
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Takes the same argument flags, so the pages follow the same isRoom choice as the titles.
        this.binding.newsViewPager.setAdapter(new HiNewsPagerAdapter(getChildFragmentManager(), showSign, isRoom));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GradientLinePagerIndicator indicator = new GradientLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setYOffset(17.0F);
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 18.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setColors(Color.parseColor("#FF3496"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(tabTitles.get(index));
                titleView.setTextSize(17);
                titleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                titleView.setOnClickListener(v -> selectPage(index, v));
                return titleView;
            }

            private void selectPage(int page, View v) {
                binding.newsViewPager.setCurrentItem(page);
            }
        });
        this.binding.newsTab.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with pager swipes, while title taps move the pager
        // through selectPage.
        ViewPagerHelper.bind(this.binding.newsTab, this.binding.newsViewPager);

        // A second navigator with one fixed title, no click listener and no pager binding. It only
        // draws the styled header in llTitle.
        CommonNavigator commonNavigator1 = new CommonNavigator(getContext());
        commonNavigator1.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GradientLinePagerIndicator indicator = new GradientLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setYOffset(25.0F);
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 18.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setColors(Color.parseColor("#FF3496"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(getString(R.string.home_activity_list));
                titleView.setTextSize(17);
                titleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                return titleView;
            }
        });
        binding.llTitle.setNavigator(commonNavigator1);
        this.binding.ivClearMsg.setOnClickListener(this::onClearClick);
        // The fragment is passed as the owner of this observation. Each post of KEY_REFRESH_NEWS
        // calls loadActivities again through onRefreshRequested.
        EventBus.observe("KEY_REFRESH_NEWS", boolean.class, this, this::onRefreshRequested);
    }

    @Override
    public void onTabChanged(int position) {

    }

    /**
     * Static nested listener that holds the fragment explicitly and acts on the option chosen in
     * ClearMsgDialog.
     */
    public static class ClearMsgCallback implements ClearMsgDialog.OnOptionListener {
        private final NewsFragment fragment;

        public ClearMsgCallback(NewsFragment fr) {
            this.fragment = fr;
        }

        @Override
        public void onOptionSelected(boolean markAllRead) {
            // true posts the mark-all-read event at once. false asks for confirmation before
            // anything is posted.
            if (markAllRead) {
                // mark all unread messages as read
                EventBus.post("MSG_MAKE_ALL_UNREAD_AS_READ", true);
            } else {
                System.out.println("========清空所有会话==========");
                // Deleting every conversation goes through a second confirmation, and only a
                // positive answer leads to the delete-all event.
                ConfirmDialog.newInstance(fragment.getString(R.string.clear_all_conversations_sure))
                        .setListener(NewsFragment.ClearMsgCallback::notifyDeleteAllContacts)
                        .show(fragment.getChildFragmentManager(), "");
            }
        }

        /**
         * Static, so it can serve as the confirm listener without the fragment. A negative answer
         * does nothing.
         */
        public static void notifyDeleteAllContacts(boolean positive) {
            if (positive) {
                EventBus.post("MSG_MAKE_ALL_DELETE_ALL_CONTACT", true);
            }
        }
    }

}
