/*
 * Shows home banners in a carousel and turns a tap into navigation. onCreateHolder builds one
 * full-size, centre-cropped image per page. onBindView either shows the bundled local banner,
 * which opens the task centre, or loads the remote image. For a remote banner, a single-click
 * handler dispatches on its skip type and skip URI to a web page, a game screen, a room, a private
 * chat or an event. Every click handler shares the Activity and FragmentManager given at
 * construction. loadJoyGame fetches game credentials from the server before opening the game.
 */
package com.talvono.voice.hibo.page.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.LoginManager2;

import com.blankj.utilcode.util.LogUtils;
import com.talvono.common.app.CommonApp;
import com.talvono.common.entity.HiGameJoyEntity;
import com.talvono.common.h5.H5Activity;
import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.page.activity.HiTaskCenterNewActivity;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.room.HiRoomBannerEntity;
import com.talvono.voice.hibo.page.activity.CommonWebViewActivity;
import com.talvono.voice.hibo.page.activity.game.GameActivitiesActivity;
import com.talvono.voice.hibo.page.activity.game.H5JoyGameActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.youth.banner.adapter.BannerAdapter;

import api.ApiCallback;

import app.call.RoomJoinHelper;

import api2.RoomApi;

import config.SingleClickListener;

import event.EventBus;

import app.room.RoomConfig;

import rx.RxHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HiHomeBannerPicAdapter extends BannerAdapter<HiRoomBannerEntity, HiHomeBannerPicAdapter.BannerImageHolder> {
    public Activity activity;
    public FragmentManager fragmentManager;

    public HiHomeBannerPicAdapter(Activity activity, List<HiRoomBannerEntity> datas, FragmentManager fragmentManager) {
        super(datas);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    //创建ViewHolder
    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page view is just this image, filling the banner, with no inflated layout.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, final HiRoomBannerEntity data, int position, int size) {
        // Local banners ignore their URL and skip fields entirely.
        if (data.isLocal()) {
            ImageLoader.load(holder.imageView, R.mipmap.ic_msg_top_bg);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HiTaskCenterNewActivity.Companion.start(activity);
                }
            });
        } else {
            ImageLoader.load(holder.imageView, data.getImageUrl());
            //点击事件
            holder.imageView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    // A null or empty skip URI makes the tap do nothing.
                    if (data.getSkipUri() != null && data.getSkipUri().length() > 0) {
                        // Malformed URIs, such as a non-numeric room id, throw in parsing. The
                        // catch below only prints the error, so the tap has no further effect.
                        try {
                            // 1为跳转系统中存在的功能，2为跳转房间或者单聊
                            if (data.getSkipType() == 1) {
                                // Only these two names are handled for type 1; any other URI is
                                // ignored.
                                if (data.getSkipUri().equals("weekly_rank")) {
                                    CommonWebViewActivity.start(activity, RoomConfig.holder.getInstance().getChartsPath());
                                } else if (data.getSkipUri().equals("gameAct")) {
                                    GameActivitiesActivity.Companion.start(activity);
                                }
                            } else if (data.getSkipType() == 2) {
                                String[] temp;
                                String delimeter = ",";
                                temp = data.getSkipUri().split(delimeter);
                                // Exactly two comma-separated parts are read as a room id and a
                                // second field. For example, "1234,abc" joins room 1234 with
                                // "abc". Any other shape, including a URI with no comma, is passed
                                // whole as the account for a private chat session.
                                if (temp != null && temp.length == 2) {
                                    RoomJoinHelper.getInstance().joinRoom(activity, Long.parseLong(temp[0]),
                                            temp[1], fragmentManager, false);
                                } else {
                                    NimUIKit.startP2PSession(NimUIKit.getContext(), data.getSkipUri());
                                }
                            } else if (data.getSkipType() == 3) {
                                H5Activity.start(activity, data.getSkipUri(), data.getName());
                            } else if (data.getSkipType() == 4) {
                                if (data.getSkipUri().equals("game_ferris_wheel")) {
                                    LogUtils.i("类别game_ferris_wheel");
                                    loadJoyGame();
                                }
                            } else if (data.getSkipType() == 5) {
                                // The type 5 checks are independent ifs, not else-ifs, so a URI
                                // matching several patterns opens every matching page.
                                if (data.getSkipUri().contains("room_cup_act")) {
                                    CommonWebViewActivity.start(activity, RoomConfig.holder.getInstance().getRoomCupPath());
                                }
                                if (data.getSkipUri().contains("universal_act_")) {
                                    String[] temp;
                                    String delimeter = "_";
                                    temp = data.getSkipUri().split(delimeter);
                                    // "universal_act_57" splits on underscores into three parts,
                                    // and 57 is appended to the template path. An extra underscore
                                    // gives more than three parts, and then nothing opens.
                                    if (temp != null && temp.length == 3) {
                                        long actId = Long.parseLong(temp[2]);
                                        CommonWebViewActivity.start(activity, RoomConfig.holder.getInstance().getUniversalTemplatePath() + actId);
                                    }
                                }
                                // Unlike its neighbours, this check needs an exact match rather
                                // than a substring.
                                if (data.getSkipUri().equals("cp_act")) {
                                    CommonWebViewActivity.start(activity, RoomConfig.holder.getInstance().getCpRankingPath());
                                }
                                if (data.getSkipUri().contains("recharge_act_")) {
                                    String[] temp;
                                    String delimeter = "_";
                                    temp = data.getSkipUri().split(delimeter);
                                    // This uses the same three-part rule as above, with the id
                                    // appended to the recharge URL.
                                    if (temp != null && temp.length == 3) {
                                        long actId = Long.parseLong(temp[2]);
                                        CommonWebViewActivity.start(activity, RoomConfig.holder.getInstance().getRechargeUrl() + actId);
                                    }
                                }
                                //火箭活动
                                if (data.getSkipUri().contains("rocketAct")) {
                                    // The payload is empty; only the key carries meaning to
                                    // listeners.
                                    EventBus.post("KEY_ROCKET_ACTIVITY_BANNER", "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Requests game 2's app key and token for the logged-in user. On success it opens that game's
     * web screen with the same id. RxHelper's schedulers are applied before subscribing. A failure
     * is ignored, so the tap then has no visible effect.
     */
    public final void loadJoyGame() {
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", 2); //摩天轮
        params.put("userId", LoginManager2.getInstance().getLoginEntity().getId());
        RoomApi.queryJoyGameInfo(params)
                .compose(RxHelper.applySchedulers())
                .subscribe(new ApiCallback<HiGameJoyEntity>() {
                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onSuccess(HiGameJoyEntity entity) {

                        // The global gameDisabled switch is checked only after the response
                        // arrives, so the request is still sent while games are off.
                        if (!CommonApp.gameDisabled) {
                            H5JoyGameActivity.start(HiHomeBannerPicAdapter.this.activity, entity.getAppKey(), entity.getToken(), "Ferris wheel", 2);
                        }

                    }
                });
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter. Its item
     * view is the single ImageView, exposed directly.
     */
    public class BannerImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerImageHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
