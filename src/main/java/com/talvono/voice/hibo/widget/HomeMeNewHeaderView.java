/*
 * Builds the "me" page header and fills its card in one of two modes: data from a room entity, or,
 * when no room is passed, the logged-in user's profile with the create button shown. Tab text
 * views and their indicator views sit in two lists that line up by index, and updateTabSelection
 * walks them together. Click handlers are attached in bindRoomInfo rather than in initView, so the
 * header only responds to clicks after the first bind. The constructor subscribes the view to the
 * given lifecycle, whose callback is empty.
 */
package com.talvono.voice.hibo.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import app.billing.ClickListenerWrapper;
import app.config.AreaManager;
import app.config.LoginManager2;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.talvono.common.app.CommonApp;
import com.talvono.common.entity.AreaEntity;
import com.talvono.common.entity.HiMyVideoChatRoomEntity;
import com.talvono.common.entity.LoginEntity;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;

import java.util.ArrayList;

import event.EventBus;

/**
 * Header for the "me" page: room card, three tabs with indicators, and a create-room button. Tab
 * changes and room clicks go out on EventBus, not through a listener.
 */
public class HomeMeNewHeaderView extends LinearLayout implements View.OnClickListener, LifecycleEventObserver {

    public Activity activity;
    public Context context;
    public ImageView onlineIcon, roomPic,createRoomButton,officialAccountIcon;
    public TextView latestTab,concernedTab,managerTab,roomName,roomInfo,countryFlag,roomValue;
    public LinearLayout roomValueLayout,dataPurpleLayout;
    public TextView  netErrorRefresh;


    /**
     * Lines up by index with tabIndicators: latest, concerned, manager.
     */
    public ArrayList<TextView> tabViews = new ArrayList<>();
    public ArrayList<View> tabIndicators = new ArrayList<>();

    public ArrayList<Integer> labelBackgrounds = new ArrayList<>();
    public LifecycleOwner lifecycleOwner;
    public FragmentManager fragmentManager;
    public ViewModelStoreOwner viewModelStoreOwner;

    /**
     * lifecycleOwner must be non-null because its lifecycle is read at once; initView runs last,
     * after the observer is registered.
     */
    public HomeMeNewHeaderView(@NonNull Context context, LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStoreOwner) {
        super(context);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModelStoreOwner = viewModelStoreOwner;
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
    private void onLatestTabClick(View v) {
        updateTabSelection(tabViews, latestTab); // 更新标题样式
        EventBus.post("VPT_HOME_ME_TAG_TYPE_CHANGE", 1); // 最新
    }

    private void onConcernedTabClick(View v) {
        updateTabSelection(tabViews, concernedTab); // 更新标题样式
        EventBus.post("VPT_HOME_ME_TAG_TYPE_CHANGE", 2); // 关注
    }

    private void onManagerTabClick(View v) {
        updateTabSelection(tabViews, managerTab); // 更新标题样式
        EventBus.post("VPT_HOME_ME_TAG_TYPE_CHANGE", 3); // 管理
    }
    /**
     * Static, so it can be passed as a method reference without an instance. The room card and the
     * create button post the same key, with 1 for the card and 2 for create.
     */
    public static void onMyRoomCardClick(View v) {
        EventBus.post("VPT_HOME_ME_JION_MY_ROOM", 1);
    }

    public static void onCreateRoomClick(View v) {
        EventBus.post("VPT_HOME_ME_JION_MY_ROOM", 2);
    }

    /**
     * Only shows a short toast with the official_account string; nothing is posted.
     */
    public static void onOfficialAccountClick(View v) {
        ToastUtils.showShort(StringUtils.getString(R.string.official_account));
    }


    /**
     * Reads tabIndicators.get(i) for each tab index, so the indicator list must be at least as
     * long as the tab list. An IndexOutOfBoundsException would be caught and printed after the
     * earlier tabs were already restyled. Selection is by identity with the passed view.
     */
    public final void updateTabSelection(ArrayList<TextView> tabViews, TextView selectedTab) {
        try {
            for (int i = 0; i < tabViews.size(); i++) {
                TextView tab = tabViews.get(i);
                View indicator = tabIndicators.get(i); // 获取对应的指示器

                if (tab == selectedTab) {
                    tab.setTextColor(Color.parseColor("#0CD0A8")); // 选中颜色
                    indicator.setVisibility(View.VISIBLE);        // 显示指示器
                } else {
                    tab.setTextColor(ColorUtils.getColor(R.color.black_alpha_30)); // 未选中颜色
                    indicator.setVisibility(View.INVISIBLE);       // 隐藏指示器
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends to tabViews and tabIndicators without clearing them; both grow by three together, so
     * indices stay paired.
     */
    public final void initView(Context context) {
        inflate(context, R.layout.ly_home_me_head, this);
        onlineIcon = findViewById(R.id.ivOnline);
        latestTab = findViewById(R.id.tvMeLatest);
        concernedTab = findViewById(R.id.tvMeConcerned);
        managerTab = findViewById(R.id.tvMeManager);
        roomPic = findViewById(R.id.ivMeRoomPic);
        countryFlag = findViewById(R.id.tvCountryMe);
        roomName = findViewById(R.id.tvMeRoomName);
        roomInfo = findViewById(R.id.tvMeRoomInfo);
        roomValue = findViewById(R.id.tvMeRoomValue);

        createRoomButton = findViewById(R.id.ivMeCreateRoom);
        officialAccountIcon = findViewById(R.id.ivOfficialAccount);
        roomValueLayout = findViewById(R.id.llMeRoomValue);
        dataPurpleLayout = findViewById(R.id.llMeDataPurple);
        netErrorRefresh = findViewById(R.id.tvNetErrRefresh);


        View indicatorLatest = findViewById(R.id.vLatest);
        View indicatorConcerned = findViewById(R.id.vConcerned);
        View indicatorManager = findViewById(R.id.vManager);
        tabViews.add(latestTab);
        tabViews.add(concernedTab);
        tabViews.add(managerTab);
        tabIndicators.add(indicatorLatest);
        tabIndicators.add(indicatorConcerned);
        tabIndicators.add(indicatorManager);

        // The online icon is loaded once from a local drawable and no bind method changes it.
        ImageLoader.load(onlineIcon, R.drawable.ic_online2);
    }
    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE for the refresh text.
     */
    public void setEmptyView(int visibility) {
        netErrorRefresh.setVisibility(visibility);
    }

    /**
     * A non-null entity selects room mode: cover, name, synopsis and popularity are shown, and the
     * create button is hidden. Null selects profile mode, which reads the login entity. Both modes
     * set the country flag.
     */
    public void bindRoomInfo(HiMyVideoChatRoomEntity entity) {

        // New wrapped listeners replace the old ones on every call; until the first call, the
        // tabs, the room card and the create button have no handlers.
        latestTab.setOnClickListener(new ClickListenerWrapper(this::onLatestTabClick));
        concernedTab.setOnClickListener(new ClickListenerWrapper(this::onConcernedTabClick));
        managerTab.setOnClickListener(new ClickListenerWrapper(this::onManagerTabClick));
        dataPurpleLayout.setOnClickListener(new ClickListenerWrapper(HomeMeNewHeaderView::onMyRoomCardClick));
        createRoomButton.setOnClickListener(new ClickListenerWrapper(HomeMeNewHeaderView::onCreateRoomClick));
        if (entity!=null){
            // Where StringUtils.isEmpty returns true, the image or text left by an earlier bind stays.
            if (!StringUtils.isEmpty(entity.getCoverImg())) {
                ImageLoader.load(roomPic, entity.getCoverImg());
            }
            if (!StringUtils.isEmpty(entity.getRoomName())) {
                roomName.setText(entity.getRoomName());
            }
            // Unlike the cover and name, an empty synopsis actively hides roomInfo rather than
            // keeping older text.
            if ( !StringUtils.isEmpty(entity.getRoomSynopsis())) {
                roomInfo.setVisibility(View.VISIBLE);
                roomInfo.setText(entity.getRoomSynopsis());
            } else {
                roomInfo.setVisibility(View.GONE);
            }
            // Zero is shown as "0"; a negative popularity keeps the previous text.
            if (entity.getPopularity() >= 0) {
                roomValue.setText(entity.getPopularity() + "");
            }
            // If getLoginEntity returns null, getRealCountryCode throws, the catch prints it, and
            // the flag keeps its old text. An area without an emoji clears the flag text to "".
            try {
                AreaManager areaManager = AreaManager.getInstance();
                LoginManager2 appMgr = LoginManager2.getInstance();
                String nationalCode = appMgr.getLoginEntity().getRealCountryCode();
                AreaEntity areaEntity = areaManager.getArea(nationalCode);
                if (areaEntity != null) {
                    String emoji = areaEntity.getEmoji();
                    if (TextUtils.isEmpty(emoji)) {
                        emoji = "";
                    }
                    countryFlag.setText(emoji);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // In room mode the create button is hidden and the popularity row is shown.
            createRoomButton.setVisibility(View.GONE);
            roomValueLayout.setVisibility(View.VISIBLE);


        }else {
            // A null login entity skips the picture, the name and the ID, but the flag lookup
            // below still runs.
            LoginEntity loginEntity = LoginManager2.getInstance().getLoginEntity();
            if (loginEntity!=null){
                if (!StringUtils.isEmpty(loginEntity.getIcon())) {
                    ImageLoader.load(roomPic, loginEntity.getIcon());
                }
                if (!StringUtils.isEmpty(loginEntity.getNickname())) {
                    roomName.setText(loginEntity.getNickname());
                }
                // A user number of 0 counts as absent, and roomInfo is hidden. In that case the
                // official icon's visibility is not touched.
                if (loginEntity.getUserNumber() != 0) {
                    roomInfo.setVisibility(View.VISIBLE);
                    roomInfo.setText("ID:" + loginEntity.getUserNumber());
                    // The icon is hidden first and shown only when the number, as a string, is in
                    // officialUserNumbers; for example, 123 is matched as "123".
                    officialAccountIcon.setVisibility(View.GONE);
                    if (CommonApp.officialUserNumbers.size() > 0 && CommonApp.officialUserNumbers.contains(loginEntity.getUserNumber() + "")) {
                        officialAccountIcon.setVisibility(View.VISIBLE);
                        officialAccountIcon.setOnClickListener(new ClickListenerWrapper(HomeMeNewHeaderView::onOfficialAccountClick));
                    }
                } else {
                    roomInfo.setVisibility(View.GONE);
                }
            }
            // Repeats the room-mode flag lookup, with the same null and empty-emoji handling.
            try {
                AreaManager areaManager = AreaManager.getInstance();
                LoginManager2 appMgr = LoginManager2.getInstance();
                String nationalCode = appMgr.getLoginEntity().getRealCountryCode();
                AreaEntity areaEntity = areaManager.getArea(nationalCode);
                if (areaEntity != null) {
                    String emoji = areaEntity.getEmoji();
                    if (TextUtils.isEmpty(emoji)) {
                        emoji = "";
                    }
                    countryFlag.setText(emoji);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // In profile mode the create button is shown and the popularity row is hidden, the
            // reverse of room mode.
            createRoomButton.setVisibility(View.VISIBLE);
            roomValueLayout.setVisibility(View.GONE);

        }



    }


    /**
     * Receives the lifecycle events registered in the constructor but acts on none of them.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {

    }

}
