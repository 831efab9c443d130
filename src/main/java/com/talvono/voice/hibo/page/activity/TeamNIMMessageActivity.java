/*
 * Team chat screen built on the NIM UIKit TeamMessageActivity: it binds a custom toolbar, builds a
 * UserEntity for the session account and keeps it current from remote user info and online-state
 * events. Each resume reloads the user info and the chat group, and a member-change event reloads
 * the group with type 1 so the online count and member list are refreshed and rebroadcast. App
 * EventBus listeners for withdrawal requests, blocking, kick-outs, member taps and tracking are
 * added in onCreate with this activity as owner. SDK observers are added in onCreate and removed
 * in onDestroy through the same registerObservers method. Dialog results come back through the
 * small Callback classes of this package, which call static accessors here.
 */
package com.talvono.voice.hibo.page.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.LoginManager2;
import app.config.OnlineStateCache;
import app.config.OnlineStateSubscriber;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talvono.common.app.CommonApp;
import com.talvono.common.entity.user.UserEntity;
import com.talvono.library.dialog.HoTeamMessageDialog;
import com.talvono.library.entity.SubstituteEntity;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.room.HiChatGroupEntity;
import com.talvono.voice.hibo.page.dialog.room.HoTeamUserInfoDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.bean.HiIChatGroupMemberEntity;
import com.netease.nim.uikit.bean.NIMUserInfoExt;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import api.ApiCallback;
import api.ApiRepository;

import api2.RoomApi;

import app.billing.EventNames;
import app.billing.TrackingLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import dialog.LoadingDialog;

import event.EventBus;

import rx.RxHelper;

import callback.Callback;
import callback.SimpleCallback;

import com.blankj.utilcode.util.GsonUtils;

import ui.StatusBarHelper;

public class TeamNIMMessageActivity extends TeamMessageActivity {

    public ImageView backIcon;
    public TextView nameText;
    public TextView numberText;
    public LinearLayout msgLayout;
    /**
     * Built in onCreate with the session account, status 2 and the default video price;
     * fetchUserInfo and onlineStatusCallback later overwrite its fields.
     */
    public UserEntity chatUser;
    /**
     * Last group returned by loadGroupInfo; null until the first successful load.
     */
    public HiChatGroupEntity groupEntity;
    /**
     * Created lazily by showLoadingSafely and reused for every later show.
     */
    public LoadingDialog loadingDialog;
    /**
     * Supplies the layout in which initToolBar looks up its view ids.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_nim_team_message;
    }


    @Override
    public void initToolBar() {
        // The back icon finishes the screen and the message area opens the clear-history dialog;
        // both handlers are private methods bound by method reference.
        backIcon = findViewById(R.id.tvBackIcon);
        nameText=findViewById(R.id.tvName);
        numberText=findViewById(R.id.tvNumber);
        msgLayout=findViewById(R.id.llMsg);
        backIcon.setOnClickListener(this::onBackClick);
        msgLayout.setOnClickListener(this::showClearHistoryDialog);


    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setDarkMode(getWindow(), true);
        refreshView();
        refreshOnlineState();
        registerObservers(true);
        registerActions();
        // The initial status 2 and default video price stay until fetchUserInfo's response or the
        // online-state callback replaces them.
        chatUser = new UserEntity();
        chatUser.setYxAccid(sessionId);
        chatUser.setStatus(2);
        chatUser.setVideoPrice(CommonApp.defaultVideoPrice);

        // Per-session flags are reset to false each time the screen is created; their keys end in
        // the session id, so account abc gets SP_IS_FRIEND_abc.
        SPUtils.getInstance().put("SP_IS_FRIEND_" + sessionId, false);
        SPUtils.getInstance().put("SP_IS_DC_USER_" + sessionId, false);
        SPUtils.getInstance().put("VPT_MYSELF_AS_DC", false);
        // Also called from onResume, which follows onCreate, so a fresh open sends two user info
        // requests.
        fetchUserInfo();

        // The question-answer listener is added only for a session that the custom proxy reports
        // as customer service; customization and its proxy are both checked for null first.
        if (customization != null && customization.getCustomProxy() != null) {
            if (sessionId != null && customization.getCustomProxy().isCustomerService(sessionId)) {
                EventBus.observe("EVENT_QUESTION_ANSWER", String.class, this, this::onQuestionAnswer);
            }
        }
        // The count is wrapped in full-width parentheses, so 12 shows as （12）; loadOnlineMembers
        // with type 1 rewrites this text.
        numberText.setText("（"+chatGroupMember+"）");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal passes the same final observer fields that were registered, so the SDK sees the
        // same references.
        registerObservers(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchUserInfo();
        // Type 0 refreshes the title and groupEntity but leaves the member count text untouched.
        loadGroupInfo(0);
    }


    public final void fetchUserInfo() {
        NimUserInfoCache.getInstance().getUserInfoFromRemote(guildId,
                new RequestCallbackWrapper<NimUserInfo>() {
                    @Override
                    public void onResult(int code,
                                         NimUserInfo nimUserInfo,
                                         Throwable throwable) {

                        // A non-200 code or null info leaves chatUser unchanged.
                        if (code != 200 ||
                                nimUserInfo == null) {
                            return;
                        }

                        // The avatar is set before the extension is parsed, so it is kept even
                        // when the extension JSON yields null.
                        chatUser.setIcon(nimUserInfo.getAvatar());
                        NIMUserInfoExt userInfoEx = GsonUtils.fromJson(nimUserInfo.getExtension(),
                                NIMUserInfoExt.class);
                        if (userInfoEx == null) {
                            return;
                        }

                        chatUser.setUserId(userInfoEx.getUserId());
                        // The id is also copied into the inherited userId field.
                        userId = userInfoEx.getUserId();
                        chatUser.setUserType(userInfoEx.getUserType());
                        chatUser.setVideoPrice(userInfoEx.getVideoPrice());

                        // A cached online-state event takes priority over the status in the
                        // extension; the extension value is used only when the cache has no event
                        // for this session.
                        Event event =
                                OnlineStateCache.getEvent(sessionId);
                        int status = event == null ?
                                userInfoEx.getOnlineStatus() :
                                event.getEventValue();
                        chatUser.setStatus(status);

                        // Subscribes to state changes for the session account so
                        // onlineStatusCallback can update the status later.
                        OnlineStateSubscriber.getInstance().subscribeOnlineState(
                                Collections.singletonList(chatUser.getYxAccid()));
                    }
                });
    }

    // type 1 also refreshes the online member count
    public final void loadGroupInfo(int type) {
        // Fetches the group through RxHelper's schedulers, then chains into loadOnlineMembers with
        // the group's guild id and the same type.
        RoomApi.getChatGroup()
                .compose(RxHelper.applySchedulers())
                .subscribe(
                        new ApiCallback<HiChatGroupEntity>() {
                            @Override
                            public void onSuccess(HiChatGroupEntity group) {
                                if(group!=null) {
                                    // Exceptions from setting the title or starting the member
                                    // request are printed and swallowed; if setText throws,
                                    // groupEntity keeps its previous value because it is assigned
                                    // afterwards.
                                    try {
                                        nameText.setText(group.getGuildName());
                                        groupEntity=group;
                                        loadOnlineMembers(group.getGuildId(),type);



                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                }

                            }

                            // A failed request leaves the title and groupEntity as they were.
                            @Override
                            public void onFail(String errorCode, String errorMsg) {

                            }
                        }
                );
    }
    public final void loadOnlineMembers(Long guildId,int type) {
        HashMap<String, Object> parameter = new HashMap<>();
        // The guild id is sent under the key searchValue.
        parameter.put("searchValue", guildId);
        RoomApi.getGroupOnlineUser(parameter)
                .compose(RxHelper.applySchedulers())
                .subscribe(
                        new ApiCallback<HiIChatGroupMemberEntity>() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onSuccess(HiIChatGroupMemberEntity chatGroupMember) {
                                    // The response is used only when it and its list are non-null,
                                    // and only type 1 acts on it by setting the count text and
                                    // posting the whole entity as GROUP_ON_LINE_USER_LIST; with
                                    // type 0 the result is discarded.
                                    if(chatGroupMember!=null&&chatGroupMember.getList()!=null){
                                        if(type==1){
                                            numberText.setText("（"+chatGroupMember.getCount()+"）");
                                            EventBus.post("GROUP_ON_LINE_USER_LIST",chatGroupMember);
                                        }
                                    }
                            }

                            @Override
                            public void onFail(String errorCode, String errorMsg) {

                            }
                        }
                );
    }


    /**
     * One method handles both directions so registration and removal stay symmetrical; the
     * online-state listener is added or removed only while the UIKit reports online state enabled.
     */
    public final void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
        if (NimUIKit.enableOnlineState()) {
            NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateObserver, register);
        }
        OnlineStateSubscriber.getInstance().updateCallback(onlineStatusCallback, register);
    }

    public final Observer<CustomNotification> customNotificationObserver = message -> {
    };
    /**
     * Refreshes only when the changed accounts include this session's account.
     */
    public final UserInfoObserver userInfoObserver = accounts -> {
        if (!accounts.contains(sessionId)) {
            return;
        }

        refreshView();
    };
    public final ContactChangedObserver contactObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {

        }

        @Override
        public void onDeletedFriends(List<String> accounts) {

        }

        @Override
        public void onAddUserToBlackList(List<String> accounts) {

        }

        @Override
        public void onRemoveUserFromBlackList(List<String> accounts) {

        }
    };


    public final OnlineStateChangeObserver onlineStateObserver = new OnlineStateChangeObserver() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // Changes for other accounts are ignored.
            if (!accounts.contains(sessionId)) {
                return;
            }
            refreshOnlineState();
        }
    };

    public void refreshOnlineState() {

    }
    /**
     * A null payload is ignored; otherwise its type, amount and target user id go to
     * initiateWithdrawal.
     */
    private void handleWithdrawal(SubstituteEntity em){
        if(em!=null){
            initiateWithdrawal(em.getType(),em.getAmount(),em.getTargetUserId());
        }
    }

    private void onMessageBlocked(String id){
        // Closes the screen only when the blocked id equals this session's id; TextUtils.equals
        // also treats two nulls as equal.
        if(TextUtils.equals(sessionId,id)){
            finish();
        }
    }
    /**
     * Reports the result only through the bus: true on success, the server error message on
     * failure.
     */
    public void initiateWithdrawal(int type,long amount,long targetUserId){
        // The values are sent to createDiamondOrder under the keys type, amount and targetUserId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type",type);
        params.put("amount",amount);
        params.put("targetUserId",targetUserId);
        ApiRepository.createDiamondOrder(params)
                .compose(RxHelper.applySchedulers())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        EventBus.post("INITIATE_WITHDRAWAL_SUCCESS",true);

                    }
                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        EventBus.post("INITIATE_WITHDRAWAL_FAIL",errorMsg);
                    }
                });
    }

    public static void handleCallClick(Boolean data) {
        // Only a true payload logs the call-click key; false is dropped.
        if (data) {
            TrackingLog.logKey(EventNames.clickCallEvent);
        }
    }

    public static void handleChatConnected(Boolean data) {
        // Only a true payload logs the call-answer key.
        if (data) {
            TrackingLog.logKey(EventNames.callAnswerEvent);
        }
    }

    private void onBlockedKickOut(String accidId){
        // Acts only when the kicked id equals the logged-in user's id in string form, so id 1001
        // matches "1001"; it then stores SP_IS_MUTE and shows dialog type 3, whose success closes
        // the screen through MuteKickCallback.
        if(accidId.equals(String.valueOf(LoginManager2.getInstance().getLoginEntity().getId()))){
            SPUtils.getInstance().put("SP_IS_MUTE",true);
            HoTeamMessageDialog.newInstance(3)
                    .setCallback(new MuteKickCallback(this))
                    .show(getSupportFragmentManager(),"");
        }
    }
    
    private void onBlockedKickOutDialog(String accidId){
        // Unlike onBlockedKickOut, this shows the type 3 dialog without comparing the id and
        // without setting the mute flag; success closes the screen through KickDialogCallback.
        HoTeamMessageDialog.newInstance(3)
                .setCallback(new KickDialogCallback(this))
                .show(getSupportFragmentManager(),"");
    }

    private void showTeamUserInfo(HiIChatGroupMemberEntity.ListDTO item){
        // The dialog returns a user id to BanUserCallback, which sends it to banFromGroup.
        HoTeamUserInfoDialog.newInstance(item.getId(),item.getYxAccid())
                .setCallback(new BanUserCallback(this))
                .show(getSupportFragmentManager(), "");
    }
    /**
     * Sends the user id under searchValue to kickOutGroup; the Boolean result is not inspected, so
     * any success response shows the banned toast.
     */
    public final void banFromGroup(long aid){
        HashMap<String, Object> kickOutBanParam = new HashMap<>();
        kickOutBanParam.put("searchValue", aid);
        RoomApi.kickOutGroup(kickOutBanParam)
                .compose(RxHelper.applySchedulers())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        ToastUtils.showShort(getString(R.string.has_been_banned));
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {

                    }
                });
    }

    // Accessors used by the dialog callbacks of this package
    public static String getClearHistorySessionId(TeamNIMMessageActivity activity) {
        return activity.sessionId;
    }

    public static String getClearedSessionId(TeamNIMMessageActivity activity) {
        return activity.sessionId;
    }

    /**
     * Static entry used by BanUserCallback; the Long from the callback is unboxed to long here.
     */
    public static void banUserFromGroup(TeamNIMMessageActivity activity, long userId) {
        activity.banFromGroup(userId);
    }


    /**
     * Registered and removed through registerObservers; when the reported accounts include this
     * session, copies the cached event value into chatUser's status.
     */
    public final Callback<List<String>> onlineStatusCallback = new SimpleCallback<List<String>>() {
        @Override
        public void onSuccess(List<String> accounts) {
            if (accounts.contains(sessionId)) {
                Event event =
                        OnlineStateCache.getEvent(sessionId);
                chatUser.setStatus(event.getEventValue());
            }
        }
    };


    private void onMemberChanged(String unused){
        // The payload is ignored; any member change reloads the group with type 1 so the count
        // text and the member list broadcast are refreshed.
        loadGroupInfo(1);
    }


    public UserEntity getChatUser() {
        return chatUser;
    }


    public final void registerActions() {
        // Every listener here is registered with this activity as owner; registerActions is called
        // once, from onCreate.
        EventBus.observe("INITIATE_WITHDRAWAL", SubstituteEntity.class, this, this::handleWithdrawal);
        EventBus.observe("MSG_BLOCKED", String.class, this, this::onMessageBlocked);
        EventBus.observe("POINT_Ho_Message_ClickCall", Boolean.class, this, TeamNIMMessageActivity::handleCallClick);
        EventBus.observe("MSG_SUCCESS_AND_CONNECT_SUCCESS_CHAT", Boolean.class, this,
                TeamNIMMessageActivity::handleChatConnected);

        EventBus.observe("MSG_BLOCKED_KICK_OUT", String.class, this,
                this::onBlockedKickOut);

        EventBus.observe("MSG_BLOCKED_KICK_OUT_DIALOG", String.class, this,
                this::onBlockedKickOutDialog);

        // A tapped member opens the user info dialog through showTeamUserInfo.
        EventBus.observe("GET_TEAM_USER_INFO", HiIChatGroupMemberEntity.ListDTO.class, this,
                this::showTeamUserInfo);

        EventBus.observe("GROUP_CHAT_MEMBER_CHANGER", String.class, this,
                this::onMemberChanged);

    }


    private void onBackClick(View view){
        finish();
    }
    private void showClearHistoryDialog(View view){
        HoTeamMessageDialog.newInstance(0)
                .setCallback(new ClearHistoryCallback(this))
                .show(getSupportFragmentManager(),"");
    }

    private void onQuestionAnswer(String question) {
        // Forwards the answer text to the message fragment's input panel; the listener exists only
        // for customer-service sessions.
        messageFragment.inputPanel.sendKeFuAndswer(question);
    }

    public void showLoadingSafely() {
        // Returns without showing anything once the activity is destroyed.
        if (isDestroyedCompatible()) {
            return;
        }

        if (loadingDialog == null) {
            // The second null check inside the lock keeps two concurrent callers from each
            // creating a dialog, so at most one LoadingDialog exists per activity.
            synchronized (this) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                }
            }
        }

        // runOnUiThread runs the show immediately when already on the UI thread and otherwise
        // posts it there, so callers on other threads can use this method.
        runOnUiThread(this::showLoadingDialog);
    }
    private void showLoadingDialog() {
        loadingDialog.show();
    }
    public void hideLoading() {
        // Dismisses the dialog so its window is not leaked; the next show reuses the instance.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void refreshView() {

    }

}
