/*
 * Runs a one-to-one chat screen on top of the NIM UIKit P2P session activity and adds app-specific
 * behaviour around it. The title is chosen from the session id: official notices, customer service
 * and agency service (each gated by the inherited tag), or the peer's name cut to ten characters.
 * In onCreate it registers NIM observers and app EventBus listeners, and it detaches the observers
 * in onDestroy with the same method and a false flag. It builds a default UserEntity for the peer.
 * loadUserInfo then fills it from the remote NIM profile and the online-state cache, and queries
 * friendship into SPUtils.
 */
package com.talvono.voice.hibo.page.activity;

import android.os.Bundle;
import android.text.TextUtils;

import app.config.OnlineStateCache;
import app.config.OnlineStateSubscriber;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvono.common.app.CommonApp;
import com.talvono.common.entity.user.UserEntity;
import com.talvono.common.widget.TitleView;
import com.talvono.library.entity.SubstituteEntity;
import com.talvono.voice.hibo.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.bean.NIMUserInfoExt;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import api.ApiCallback;
import api.ApiRepository;

import app.billing.EventNames;
import app.billing.TrackingLog;

import app.resources3.UrlConfig;

import app.room.RoomConfig;

import com.blankj.utilcode.util.GsonUtils;

import rx.RxHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import dialog.LoadingDialog;

import event.EventBus;

import callback.Callback;
import callback.SimpleCallback;

import ui.StatusBarHelper;

public class NIMMessageActivity extends P2PMessageActivity {

    /**
     * Created lazily by showLoading or showLoadingSafely, only hidden by hideLoading so it can be
     * shown again, and dismissed in onDestroy.
     */
    private LoadingDialog loadingDialog;

    private TitleView titleView;
    /**
     * Built with defaults in onCreate, then overwritten by loadUserInfo and onlineStateCallback;
     * other code reads it through getUserEntity.
     */
    private UserEntity userEntity;

    /**
     * Ignores every notification it receives; it is attached and detached through
     * observeCustomNotification in registerObservers.
     */
    Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
        }
    };

    /**
     * Profile changes to other accounts are skipped; only a change to this session's account
     * redraws the title.
     */
    UserInfoObserver userInfoObserver = new UserInfoObserver() {
        @Override
        public void onUserInfoChanged(List<String> accounts) {
            if (!accounts.contains(sessionId)) {
                return;
            }
            refreshTitle();
        }
    };

    /**
     * Any friend or blacklist change, for any account, redraws the title.
     */
    ContactChangedObserver contactObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            refreshTitle();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            refreshTitle();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            refreshTitle();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            refreshTitle();
        }
    };

    /**
     * Only online-state changes that include this session's account reach refreshOnlineState.
     */
    OnlineStateChangeObserver onlineStateObserver =
            new OnlineStateChangeObserver() {
                @Override
                public void onlineStateChange(Set<String> accounts) {
                    if (!accounts.contains(sessionId)) {
                        return;
                    }
                    refreshOnlineState();
                }
            };

    public void refreshOnlineState() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_nim_message;
    }

    //设置标题view
    @Override
    protected void initToolBar() {
        // refreshTitle uses titleView without a null check, so this lookup has to run before the
        // first refreshTitle call in onCreate.
        titleView = (TitleView) findViewById(R.id.message_title_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setDarkMode(getWindow(), true);
        // 添加标题栏
        refreshTitle();
        // 初始化线上状态
        refreshOnlineState();
        // 注册监听事件
        registerObservers(true);
        registerEventListeners();
        // The defaults (status 2 and the app-wide default video price) stay in place until
        // loadUserInfo gets a parsable profile extension.
        userEntity = new UserEntity();
        userEntity.setYxAccid(sessionId);
        userEntity.setStatus(2);
        userEntity.setVideoPrice(CommonApp.defaultVideoPrice);
        // These flags are reset to false for each new session; queryFriendship later sets the
        // friend flag to true only on a positive answer.
        SPUtils.getInstance().put("SP_IS_FRIEND_" + sessionId, false);
        SPUtils.getInstance().put("SP_IS_DC_USER_" + sessionId, false);
        SPUtils.getInstance().put("VPT_MYSELF_AS_DC", false);
        loadUserInfo();
        // Only sessions that the custom proxy marks as customer service listen for
        // EVENT_QUESTION_ANSWER.
        if (customization != null) {
            if (customization.getCustomProxy() != null && sessionId != null) {
                final boolean customerService = customization.getCustomProxy().isCustomerService(sessionId);
                if (customerService) {
                    EventBus.observe("EVENT_QUESTION_ANSWER", String.class, this, this::onQuestionAnswer);
                }
            }
        }
    }

    private void registerEventListeners() {
        EventBus.observe("INITIATE_WITHDRAWAL", SubstituteEntity.class, this, this::initiateWithdrawal);
        EventBus.observe("MSG_BLOCKED", String.class, this, this::finishIfBlocked);
        EventBus.observe("POINT_Ho_Message_ClickCall", Boolean.class, NIMMessageActivity.this, NIMMessageActivity::onCustomerClickCall);
        EventBus.observe("MSG_SUCCESS_AND_CONNECT_SUCCESS_CHAT", Boolean.class, NIMMessageActivity.this, NIMMessageActivity::onChatConnected);
    }

    /**
     * A null payload is ignored; otherwise its type, amount and target user are passed to
     * submitWithdrawal.
     */
    private void initiateWithdrawal(SubstituteEntity params) {
        if (params != null) {
            submitWithdrawal(params.getType(), params.getAmount(), params.getTargetUserId());
        }
    }

    /**
     * Closes the chat only when the blocked id equals this session's account.
     */
    private void finishIfBlocked(String id) {
        if (TextUtils.equals(sessionId, id)) {
            finish();
        }
    }

    /**
     * Records the click-call tracking key only when the posted value is true.
     */
    private static void onCustomerClickCall(Boolean value) {
        if (value) {
            TrackingLog.logKey(EventNames.clickCallEvent);
        }
    }

    private static void onChatConnected(Boolean value) {
        if (value) {
            TrackingLog.logKey(EventNames.callAnswerEvent);
        }
    }

    /**
     * Hands the answer text to the input panel of the inherited message fragment.
     */
    private void onQuestionAnswer(String message) {
        messageFragment.inputPanel.sendKeFuAndswer(message);
    }

    /**
     * Must run on the UI thread, because it may create and show a dialog; showLoading posts it
     * there with runOnUiThread.
     */
    public void showLoadingSafely() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    /**
     * Titles longer than ten characters are cut, e.g. "abcdefghijkl" becomes "abcdefghij..."; ten
     * characters or fewer pass through unchanged.
     */
    private static String truncateTitle(String title) {
        return title.length() > 10 ? title.substring(0, 10) + "..." : title;
    }

    /**
     * The result is only broadcast: INITIATE_WITHDRAWAL_SUCCESS with true, or
     * INITIATE_WITHDRAWAL_FAIL with the server message. This activity shows nothing itself.
     */
    public void submitWithdrawal(int type, long amount, long targetUserId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("amount", amount);
        params.put("targetUserId", targetUserId);
        ApiRepository.createDiamondOrder(params)
                .compose(RxHelper.applySchedulers())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {

                        EventBus.post("INITIATE_WITHDRAWAL_SUCCESS", true);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                        EventBus.post("INITIATE_WITHDRAWAL_FAIL", msg);
                    }
                });
    }

    /**
     * Checks run in a fixed order: notice ids first, then the customer-service id with tag 668,
     * then the agency id with tag 669, and finally the peer's display name.
     */
    private void refreshTitle() {
        if (sessionId.equals(UrlConfig.getNoticeId()) || sessionId.equals(UrlConfig.getPublicNoticeId())) {
            titleView.setTitle(StringUtils.getString(R.string.official_notice));
            return;
        }

        final String serviceId = RoomConfig.Companion.getInstance().getCustomerServiceId();
        if (serviceId != null && sessionId.equals(serviceId) && tag == 668) {
            titleView.setTitle(StringUtils.getString(R.string.customer_service));
            return;
        }

        final String agencyServiceId = RoomConfig.Companion.getInstance().getAgencyServiceId();
        if (agencyServiceId != null && sessionId.equals(agencyServiceId) && tag == 669) {
            titleView.setTitle(StringUtils.getString(R.string.agency_customer_service));
            return;
        }

        titleView.setTitle(truncateTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P)));
    }

    /**
     * Does nothing once the activity is destroyed. The dialog is created at most once under a
     * lock, and showing it is posted to the UI thread.
     */
    public void showLoading() {
        if (isDestroyedCompatible()) {
            return;
        }
        if (loadingDialog == null) {
            synchronized (this) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                }
            }
        }
        runOnUiThread(this::showLoadingSafely);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes false so that every observer attached in onCreate is detached.
        registerObservers(false);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Fetches the peer's profile remotely and copies the avatar onto userEntity. Everything else
     * comes from the JSON extension, so a failed call, null data or an unparsable extension leaves
     * the rest at its defaults.
     */
    private void loadUserInfo() {
        NimUserInfoCache.getInstance().getUserInfoFromRemote(sessionId, new RequestCallbackWrapper<NimUserInfo>() {
            @Override
            public void onResult(int code, NimUserInfo data, Throwable throwable) {
                if (code == ResponseCode.RES_SUCCESS && data != null) {
                    userEntity.setIcon(data.getAvatar());
                    NIMUserInfoExt ext = GsonUtils.fromJson(data.getExtension(), NIMUserInfoExt.class);

                    if (ext != null) {
                        userEntity.setUserId(ext.getUserId());
                        // Assigns the inherited userId field as well, and then uses it for the
                        // friendship lookup.
                        userId = ext.getUserId();
                        queryFriendship(userId);

                        userEntity.setUserType(ext.getUserType());
                        userEntity.setVideoPrice(ext.getVideoPrice());

                        // A cached online-state event takes precedence over the status stored in
                        // the profile extension.
                        Event peerOnlineStateEvent = OnlineStateCache.getEvent(sessionId);
                        if (peerOnlineStateEvent == null) {
                            userEntity.setStatus(ext.getOnlineStatus());
                        } else {
                            userEntity.setStatus(peerOnlineStateEvent.getEventValue());
                        }

                        // Subscribes to the peer's online state; later updates arrive through
                        // onlineStateCallback.
                        OnlineStateSubscriber.getInstance().subscribeOnlineState(Collections.singletonList(userEntity.getYxAccid()));
                    }
                }
            }
        });
    }

    /**
     * Relation type 2 is checked for the peer. The flag is first written false and then true only
     * when the server returns true, and a failed call leaves the stored value unchanged.
     */
    private void queryFriendship(long userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("relationType", 2);
        params.put("targetUserId", userId);
        ApiRepository.queryUserHasState(params)
                .compose(RxHelper.applySchedulers())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {

                        SPUtils.getInstance().put("SP_IS_FRIEND_" + sessionId, false);
                        if(data != null && data) {
                            SPUtils.getInstance().put("SP_IS_FRIEND_" + sessionId, data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * The same flag goes to every observer, so one call with true attaches them all and one with
     * false detaches them; the online-state listener is included only when NimUIKit enables online
     * state.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
        if (NimUIKit.enableOnlineState()) {
            NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateObserver, register);
        }
        // onlineStateCallback is attached and detached together with the other observers.
        OnlineStateSubscriber.getInstance().updateCallback(onlineStateCallback, register);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onCreate also calls loadUserInfo, the first start fetches the profile twice, and
        // every return to the screen fetches it again.
        loadUserInfo();
    }

    /**
     * Updates the peer's status from the online-state cache when a notified id list includes this
     * session.
     */
    private Callback<List<String>> onlineStateCallback = new SimpleCallback<List<String>>() {
        @Override
        public void onSuccess(List<String> ids) {

            if (ids.contains(sessionId)) {
                Event event = OnlineStateCache.getEvent(sessionId);
                userEntity.setStatus(event.getEventValue());
            }
        }
    };

    public UserEntity getUserEntity() {
        return userEntity;
    }
}
