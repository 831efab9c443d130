/*
 * Runs a team chat screen. It reads the session from the fragment arguments, builds the message
 * list and input panels, and sends outgoing messages through several steps before the IM SDK gets
 * them: a send gate, an optional paid-send step, @-member push options and robot conversion.
 * Incoming messages and read receipts arrive through SDK observers that parseIntent registers and
 * onDestroy removes. A side member list, a transfer button and its dialog talk to the rest of the
 * app through string-keyed EventBus events. The dialog's balance comes from RoomConfig, and the
 * target user id comes from a remote user lookup that is retried one second later whenever it
 * fails. parseIntent needs rootView from onCreateView, so it runs from onActivityCreated.
 */
package com.netease.nim.uikit.business.session.fragment;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvono.library.dialog.HoSubstituteDialog;
import com.talvono.library.entity.SubstituteEntity;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.bean.HiIChatGroupMemberEntity;
import com.netease.nim.uikit.bean.NIMUserInfoExt;
import com.netease.nim.uikit.business.ait.AitManager;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.business.session.actions.VideoAction;
import com.netease.nim.uikit.business.session.adapter.TeamMemberAdapter;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.CustomProxy;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.InputPanelTeam;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelExTeam;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.room.RoomConfig;
import event.EventBus;
import callback.Callback;
import com.blankj.utilcode.util.GsonUtils;

/**
 * 消息收发模块
 */
public class MessageTeamFragment extends TFragment implements ModuleProxy {
    public static final String TAG = "MessageActivity";

    // 聊天对象
    public String sessionId; // 群id

    public SessionTypeEnum sessionType; // 会话类型

    /**
     * Read from the "isSubstitute" argument, default false. When true, the transfer dialog opens
     * at startup with the ticket balance. It also takes part in choosing the button label, the
     * balance source and the transfer type.
     */
    public Boolean isSubstitute = false;

    // modules
    public MessageListPanelExTeam messageListPanel;

    /**
     * Created once in parseIntent and reused through reload when parseIntent runs again.
     */
    public InputPanelTeam inputPanel;

    /**
     * Stays null unless the UIKit options enable @ mentions, so every use of it checks for null
     * first.
     */
    public AitManager aitManager;
    private Container container;
    private View rootView;
    /**
     * Starts at 0 and is set from the user extension in fetchUserInfo. The dialog's newInstance
     * gets the value the field holds at that moment, while the balance callbacks read the field
     * only when they fire.
     */
    private long mUserId;

    private SessionCustomization customization;
    /**
     * Single-thread scheduler used only by lookUpAgain for the one-second retry. onDestroyView
     * shuts it down and sets it to null, after which no further retries are scheduled.
     */
    private ScheduledExecutorService mScheduledExecutorService = Executors.newScheduledThreadPool(1);
    private TextView tvRecyclingDiamonds;

    /**
     * Kept so that the INITIATE_WITHDRAWAL_SUCCESS event can dismiss whichever dialog is currently
     * showing.
     */
    private HoSubstituteDialog hoSubstituteDialog;
    /**
     * Registered and unregistered with the SDK in registerObservers. It hands each received batch
     * to onMessageIncoming.
     */
    public Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    onMessageIncoming(messages);
                }
            };
    /**
     * Created lazily on the first queryMemberList call. While it is null, the member RecyclerView
     * has not been set up.
     */
    private TeamMemberAdapter teamMemberAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the panels built in parseIntent look up views inside rootView, which
        // exists only after onCreateView.
        parseIntent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The @ manager sees the result before the input panel does. It may be null when @ support
        // is off.
        if (aitManager != null) {
            aitManager.onActivityResult(requestCode, resultCode, data);
        }

        inputPanel.onActivityResult(requestCode, resultCode, data);
    }

    public boolean onBackPressed() {
        // Returns true when the input panel used the back press to collapse itself, so the host
        // can skip its own back handling.
        return inputPanel.collapse(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated root so parseIntent, queryMemberList and the transfer button can find
        // their views in it.
        return rootView = inflater.inflate(R.layout.nim_message_team_fragment, container, false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the list panel first, then unregisters the SDK observers that feed it, then
        // releases the input and @ state.
        this.messageListPanel.onDestroy();
        registerObservers(false);
        if (inputPanel != null)
            inputPanel.onDestroy();

        if (aitManager != null) {
            aitManager.reset();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // shutdownNow cancels any pending retry. Setting the field to null makes lookUpAgain
            // skip scheduling, since a shut-down executor would reject new tasks.
            if (mScheduledExecutorService != null && !mScheduledExecutorService.isShutdown()) {
                mScheduledExecutorService.shutdownNow();
            }
            mScheduledExecutorService = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInputPanelExpand() {
        messageListPanel.scrollToBottom();
    }


    @Override
    public void onItemFooterClick(IMMessage message) {
        // Only acts when @ support exists and the list is in session mode. The clicked message's
        // attachment is read as a RobotAttachment, and that robot is inserted as a mention at the
        // input cursor.
        if (aitManager == null) {
            return;
        }
        if (messageListPanel.isSessionMode()) {
            RobotAttachment attachment = (RobotAttachment) message.getAttachment();
            UserInfo robot = NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(attachment.getFromRobotAccount());
            aitManager.insertAitRobot(robot.getAccount(), robot.getName(), inputPanel.getEditSelectionStart());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Tells the SDK that no conversation is open while this screen is paused. onResume sets
        // this team again.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None); // 退出聊天界面
        inputPanel.onPause();
        this.messageListPanel.onPause();
    }

    @Override
    public void onReplyMessage(IMMessage anchor) {
        inputPanel.setReplyMessage(anchor);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.messageListPanel.onResume();
        // Re-fetches the peer user id on every resume, which can start the one-second retry loop
        // if the lookup fails.
        fetchUserInfo();
        // 设置当前会话
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
        if (getActivity() != null) {
            // Makes the hardware volume keys adjust the voice-call stream while the chat is
            // visible.
            getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        }
    }

    public void refreshMessageList() {
        messageListPanel.refreshMessageList();
    }

    @Override
    public void sendMessage(final IMMessage message, RequestCallback<Boolean> requestCallback) {
        // Free path: review mode, non-users, VIP users and customer-service sessions send
        // immediately, and the callback gets the result of sendMessage(IMMessage), which is always
        // true. Everyone else goes through msgCharging.
        CustomProxy customProxy = customization.getCustomProxy();

        if (customProxy.isReview() || !customProxy.isUser() || customProxy.isVip() || customProxy.isCustomerService(sessionId)) {
            boolean send = sendMessage(message);
            if (requestCallback != null) {
                requestCallback.onSuccess(send);
            }
        } else {
            msgCharging(message, requestCallback);
        }

    }

    /**
     * Shows loading and asks the custom proxy to approve the send. The message is sent only in the
     * proxy's onSuccess. On failure, a toast shows the throwable's message, the error is forwarded
     * to the caller's onException, and the message is never sent.
     */
    private void msgCharging(IMMessage message, RequestCallback<Boolean> requestCallback) {
        showLoading();
        customization.getCustomProxy().sendMessage(this, sessionId, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                hideLoading();
                boolean send = sendMessage(message);
                if (requestCallback != null) {
                    requestCallback.onSuccess(send);
                }
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                hideLoading();
                showToast(t.getMessage());
                if (requestCallback != null) {
                    requestCallback.onException(t);
                }
            }
        });
    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }

    @Override
    public boolean isLongClickEnabled() {
        // Long-press on list items is disabled while a voice recording is in progress.
        return !inputPanel.isRecording();
    }

    // 是否允许发送消息
    public boolean isAllowSendMessage(final IMMessage message) {
        // The decision is left entirely to the session customization, which therefore must be
        // present whenever a message is sent.
        return customization.isAllowSendMessage(message);
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        // @-member push options are added first, then the message may be replaced by a robot
        // message, and the result is sent with push content and any reply anchor.
        if (isAllowSendMessage(message)) {
            appendTeamMemberPush(message);
            message = changeToRobotMsg(message);
            appendPushConfigAndSend(message);
        } else {
            // A blocked message is not sent. A local success-status tip with the "cannot be sent"
            // text is saved without notification and shown in its place.
            message = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
            message.setContent(getString(R.string.message_cannot_be_send));
            message.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
        }

        // 更新ui
        messageListPanel.onMsgSend(message);

        if (aitManager != null) {
            // Clears the collected @ members and robot after every send, so the next message
            // starts with no mentions.
            aitManager.reset();
        }

        // Returns true whether the message was sent or blocked.
        return true;
    }

    private void appendPushConfig(IMMessage message) {
        CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
        // Without a provider, the message keeps the SDK's default push text and payload. Empty
        // content and a null payload are also left unset.
        if (customConfig == null) {
            return;
        }
        String content = customConfig.getPushContent(message);
        Map<String, Object> payload = customConfig.getPushPayload(message);
        if (!TextUtils.isEmpty(content)) {
            message.setPushContent(content);
        }
        if (payload != null) {
            message.setPushPayload(payload);
        }
    }

    private void appendPushConfigAndSend(final IMMessage message) {
        appendPushConfig(message);

        MsgService msgService = NIMClient.getService(MsgService.class);

        // The pending reply anchor is read once here. It is cleared at the end of this method
        // after either branch, so it applies to exactly one outgoing message.
        IMMessage replyMessage = inputPanel.getReplyMessage();

        if (replyMessage == null) {
            msgService.sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                }

                @Override
                public void onFailed(int code) {
                    // Only the blacklist code gets special handling. Other failure codes and
                    // exceptions are ignored here.
                    sendFailWithBlackList(code, message);
                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        } else {
            msgService.replyMessage(message, replyMessage, false).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    // After a successful reply, refreshes the list item named by the thread's
                    // client message id so it reflects the new reply.
                    String replyMessageId = message.getThreadOption().getThreadMsgIdClient();
                    messageListPanel.refreshMessageItem(replyMessageId);
                }

                @Override
                public void onFailed(int code) {
                    sendFailWithBlackList(code, message);
                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        }

        inputPanel.resetReplyMessage();
    }

    /**
     * Forces a push to every @-mentioned member, using the message text as the push content.
     * Nothing is added when @ support is off, the session is not a team, or no member was
     * mentioned.
     */
    private void appendTeamMemberPush(IMMessage message) {
        // 只处理群组
        if (aitManager == null) {
            return;
        }
        if (sessionType == SessionTypeEnum.Team) {
            List<String> aitTeamMember = aitManager.getAitTeamMember();
            if (aitTeamMember == null || aitTeamMember.isEmpty()) {
                return;
            } else {
                MemberPushOption memberPushOption = new MemberPushOption();
                memberPushOption.setForcePush(true);
                memberPushOption.setForcePushContent(message.getContent());
                memberPushOption.setForcePushList(aitTeamMember);
                message.setMemberPushOption(memberPushOption);
            }
        }
    }

    // 检查消息发送是否被对方拉入黑名单
    private void sendFailWithBlackList(int code, IMMessage msg) {
        // 7101: 被对方拉入黑名单
        if (code == ResponseCode.RES_IN_BLACK_LIST) {
            // 如果被对方拉入黑名单，发送的消息前不显示重发红点
            msg.setStatus(MsgStatusEnum.success);
            // Persists the changed status before refreshing, so the list reloads the message
            // without a resend marker.
            NIMClient.getService(MsgService.class).updateIMMessageStatus(msg);
            messageListPanel.refreshMessageList();
            // 同时，本地插入被对方拉黑tip
            if (getActivity() == null) {
                return;
            }
            // The tip's text comes from the activity, so the tip is only added while the fragment
            // is attached.
            IMMessage tip = MessageBuilder.createTipMessage(msg.getSessionId(), msg.getSessionType());
            tip.setContent(getActivity().getString(R.string.black_list_send_tip));
            tip.setStatus(MsgStatusEnum.success);
            CustomMessageConfig config = new CustomMessageConfig();
            // The tip does not raise the unread count. It is saved with notification enabled,
            // unlike the blocked-message tip in sendMessage.
            config.enableUnreadCount = false;
            tip.setConfig(config);
            NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
        }
    }

    /**
     * Video and image actions always come first, followed by any actions from the customization in
     * their given order.
     */
    public List<BaseAction> getActionList() {
        List<BaseAction> actions = new ArrayList<>();

        actions.add(new VideoAction());
        actions.add(new ImageAction());

        if (customization != null && customization.actions != null) {
            actions.addAll(customization.actions);
        }

        return actions;
    }

    /**
     * ***************************** 已读回执观察者 ***************************
     */
    private final Observer<List<MessageReceipt>> messageReceiptObserver =
            new Observer<List<MessageReceipt>>() {
                // Lets the list panel update its read-receipt display for each batch of receipts.
                @Override
                public void onEvent(List<MessageReceipt> messageReceipts) {
                    // 已读回执事件处理
                    messageListPanel.receiveReceipt();
                }
            };

    /**
     * ************************* 观察者 **********************************
     */

    private void registerObservers(boolean register) {
        // The same method registers or unregisters depending on the flag. The receipt observer is
        // covered only when the options enable receipt handling, so the option must not change
        // between the two calls.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        if (NimUIKitImpl.getOptions().shouldHandleReceipt) {
            service.observeMessageReceipt(messageReceiptObserver, register);
        }
    }

    private void onMessageIncoming(List<IMMessage> messages) {
        // A null or empty batch is ignored. Otherwise the list appends the messages and then sends
        // a read receipt for the now-visible session.
        if (CommonUtil.isEmpty(messages)) {
            return;
        }
        messageListPanel.onIncomingMessage(messages);
        // 发送已读回执
        messageListPanel.sendReceipt();
    }

    /**
     * Needs non-null arguments with an "account" session id. The session type is always set to
     * Team, whatever the caller passed. Existing panels are reloaded instead of rebuilt, so
     * calling this again keeps their views.
     */
    private void parseIntent() {
        Bundle arguments = getArguments();
        sessionId = arguments.getString("account");
        sessionType = SessionTypeEnum.Team;
        IMMessage anchor = (IMMessage) arguments.getSerializable("anchor");
        isSubstitute = arguments.getBoolean("isSubstitute", false);
        customization = (SessionCustomization) arguments.getSerializable("customization");
        // The container carries this fragment as the module proxy, so the panels call back into
        // sendMessage, shouldCollapseInputPanel and the other proxy methods.
        container = new Container(getActivity(), sessionId, sessionType, this, true);

        // Shows an initial member list when one is passed in. Later lists arrive through the
        // GROUP_ON_LINE_USER_LIST event.
        HiIChatGroupMemberEntity hiIChatGroupMemberEntity = getArguments().getParcelable("HiIChatGroupMemberEntity");
        if (hiIChatGroupMemberEntity != null) {
            queryMemberList(hiIChatGroupMemberEntity);
        }

        if (messageListPanel == null) {
            messageListPanel = new MessageListPanelExTeam(container, rootView, anchor, false, false);
        } else {
            messageListPanel.reload(container, anchor);
        }

        if (inputPanel == null) {
            inputPanel = new InputPanelTeam(container, rootView, getActionList(), sessionId);
            inputPanel.setCustomization(customization);
        } else {
            inputPanel.reload(container, customization);
        }
        // Must run after inputPanel exists, because it attaches the @ text watcher to the panel.
        initAitManager();
        // Robot mode is on only when the session id itself is a robot account.
        inputPanel.switchRobotMode(NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(sessionId) != null);

        registerObservers(true);

        if (customization != null) {
            messageListPanel.setChattingBackground(customization.backgroundUri, customization.backgroundColor);
            messageListPanel.setCustomization(customization);
            messageListPanel.setFragment(this);
        }
        // Each observer is tied to this fragment as owner. This event closes the hosting activity.
        EventBus.observe("KEY_TRANSFER_ORDER_RECORD1", String.class, this, data -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        EventBus.observe("INITIATE_WITHDRAWAL_SUCCESS", Boolean.class, this, data -> {
            if (hoSubstituteDialog != null) {
                hoSubstituteDialog.dismiss();
            }
            showToast(getString(R.string.submission_successfully));
        });

        EventBus.observe("INITIATE_WITHDRAWAL_FAIL", String.class, this, data -> {
            if (!TextUtils.isEmpty(data)) {
                showToast(data);
            } else {
                showToast(getString(R.string.submission_failed));
            }
        });

        // Lets other screens show or hide this fragment's loading indicator: true shows it, false
        // hides it.
        EventBus.observe("KEY_IM_SHOWLOADING", Boolean.class, this, data -> {
            if (data) {
                showLoading();
            } else {
                hideLoading();
            }
        });

        // The button starts hidden. Status 1 without substitute mode shows "Recycling crystal".
        // Otherwise, a ready room shows "Initiate transfer". With status 0 and ready false, it
        // stays hidden.
        tvRecyclingDiamonds = rootView.findViewById(R.id.tvRecyclingDiamonds);
        tvRecyclingDiamonds.setVisibility(View.GONE);
        if (RoomConfig.Companion.getInstance().getStatus() == 1 && !isSubstitute) {
            tvRecyclingDiamonds.setText("Recycling crystal");
            tvRecyclingDiamonds.setVisibility(View.VISIBLE);
        } else if (RoomConfig.Companion.getInstance().getReady()) {
            tvRecyclingDiamonds.setText("Initiate transfer");
            tvRecyclingDiamonds.setVisibility(View.VISIBLE);
        }

        // Clearing history rebuilds or reloads the list panel with the original anchor, so it
        // requeries the cleared conversation.
        EventBus.observe("CLEAR_CHATTING_HISTORY", String.class, this, data -> {
            if (messageListPanel == null) {
                messageListPanel = new MessageListPanelExTeam(container, rootView, anchor, false, false);
            } else {
                messageListPanel.reload(container, anchor);
            }
        });

        // Null lists are ignored. Non-null lists replace the side member list's contents.
        EventBus.observe("GROUP_ON_LINE_USER_LIST", HiIChatGroupMemberEntity.class, this, data -> {
            if (data != null) {
                queryMemberList(data);
            }
        });
        tvRecyclingDiamonds.setOnClickListener(v -> {
            String integerStr = RoomConfig.Companion.getInstance().getBackground();
            String ticket = RoomConfig.Companion.getInstance().getTicket();

            // Empty values fall back to "0". For example, status 1, not substitute and an empty
            // background give a balance of 0 for the dialog.
            integerStr = TextUtils.isEmpty(integerStr) ? "0" : integerStr;
            ticket = TextUtils.isEmpty(ticket) ? "0" : ticket;

            String balance = RoomConfig.Companion.getInstance().getStatus() == 1 && !isSubstitute ? integerStr : ticket;
            hoSubstituteDialog = HoSubstituteDialog.Companion.newInstance(Integer.parseInt(balance), mUserId, isSubstitute)
                    .setBalanceCallback(new Callback<Long>() {
                        @Override
                        public void onSuccess(Long amount) {
                            SubstituteEntity substituteEntity = new SubstituteEntity();
                            substituteEntity.setAmount(amount);
                            // The same condition is checked again when the amount comes back:
                            // status 1 without substitute mode posts type 2, and every other case
                            // posts type 1.
                            if (RoomConfig.Companion.getInstance().getStatus() == 1 && !isSubstitute) {
                                substituteEntity.setType(2);
                            } else {
                                substituteEntity.setType(1);
                            }
                            substituteEntity.setTargetUserId(mUserId);
                            // The withdrawal result comes back through the
                            // INITIATE_WITHDRAWAL_SUCCESS and INITIATE_WITHDRAWAL_FAIL observers
                            // registered above.
                            EventBus.post("INITIATE_WITHDRAWAL", substituteEntity);

                        }

                        @Override
                        public void onFailure(@NonNull Throwable t) {

                        }
                    });
            hoSubstituteDialog.show(getChildFragmentManager(), "");
        });

        // In substitute mode, the dialog opens immediately with the ticket balance and always uses
        // type 1.
        if (isSubstitute) {
            String integerStr = RoomConfig.Companion.getInstance().getTicket();
            integerStr = TextUtils.isEmpty(integerStr) ? "0" : integerStr;
            hoSubstituteDialog = HoSubstituteDialog.Companion.newInstance(Integer.parseInt(integerStr), mUserId, isSubstitute)
                    .setBalanceCallback(new Callback<Long>() {
                        @Override
                        public void onSuccess(Long amount) {
                            SubstituteEntity substituteEntity = new SubstituteEntity();
                            substituteEntity.setAmount(amount);
                            substituteEntity.setType(1);
                            substituteEntity.setTargetUserId(mUserId);
                            EventBus.post("INITIATE_WITHDRAWAL", substituteEntity);
                        }

                        @Override
                        public void onFailure(@NonNull Throwable t) {

                        }
                    });
            hoSubstituteDialog.show(getChildFragmentManager(), "");
        }
    }

    /**
     * The first call sets up the RecyclerView and adapter. Every call then replaces the adapter's
     * list with the entity's list.
     */
    private void queryMemberList(HiIChatGroupMemberEntity data) {
        if (teamMemberAdapter == null) {
            RecyclerView recyclerView = rootView.findViewById(R.id.rvMember);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // 解决滑动冲突
            recyclerView.requestDisallowInterceptTouchEvent(true);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Any drag or settle of the member list collapses the input panel through the
                    // container's proxy.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        container.proxy.shouldCollapseInputPanel();
                    }
                }
            });
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setAdapter(teamMemberAdapter = new TeamMemberAdapter());
            recyclerView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    container.proxy.shouldCollapseInputPanel();
                }
                // Returns false so the touch still reaches the RecyclerView for scrolling and item
                // clicks.
                return false;
            });
            teamMemberAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Posts the tapped member's entity so another part of the app can show that user's
                // info.
                EventBus.post("GET_TEAM_USER_INFO", teamMemberAdapter.getData().get(position));
            });
        }

        teamMemberAdapter.setList(data.getList());


    }

    private void initAitManager() {
        UIKitOptions options = NimUIKitImpl.getOptions();
        if (options.aitEnable) {
            // The team id is passed only when team-member mentions are enabled and the session is
            // a team. Otherwise it is null.
            String teamId = options.aitTeamMember && sessionType == SessionTypeEnum.Team
                    ? sessionId : null;
            aitManager = new AitManager(getContext(), teamId, options.aitIMRobot);
            // Links the two both ways: the manager watches input text edits, and it reports its
            // own text changes back to the panel.
            inputPanel.addAitTextWatcher(aitManager);
            aitManager.setTextChangeListener(inputPanel);
        }
    }

    private boolean isChatWithRobot() {
        UserInfo robotInfo = NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(sessionId);
        return robotInfo != null;
    }

    /**
     * Returns the message unchanged when @ support is off, the message is already a robot message,
     * or a robot session gets a non-text message or null content. Otherwise it builds a new robot
     * message.
     */
    private IMMessage changeToRobotMsg(IMMessage message) {
        if (aitManager == null) {
            return message;
        }
        if (message.getMsgType() == MsgTypeEnum.robot) {
            return message;
        }
        if (isChatWithRobot()) {
            if (message.getMsgType() != MsgTypeEnum.text) {
                return message;
            }
            if (message.getContent() == null) {
                return message;
            }
            // In a robot session, the robot account is the session id, and empty text becomes a
            // single space. For example, "" is sent with content " ".
            String content = message.getContent().equals("") ? " " : message.getContent();
            return MessageBuilder.createRobotMessage(message.getSessionId(), message.getSessionType(),
                    message.getSessionId(), content, "01", content, null, null);
        } else {
            // In other sessions, a message becomes a robot message only when a robot was
            // @-mentioned. The full text is kept as the displayed text, and the text with the
            // robot mention removed is used as the content.
            String account = aitManager.getAitRobot();
            if (TextUtils.isEmpty(account)) {
                return message;
            }
            String text = message.getContent();
            String content = aitManager.removeRobotAitString(text, account);
            content = content.equals("") ? " " : content;
            return MessageBuilder.createRobotMessage(message.getSessionId(), message.getSessionType(),
                    account, text, "01", content, null, null);
        }
    }

    /**
     * Looks the session's user up remotely. A non-success code or a null result schedules a retry.
     * Otherwise, the extension JSON is parsed and its userId is copied into the container and
     * mUserId, but only when the container exists. Parse errors are printed and not retried.
     */
    private void fetchUserInfo() {
        //从网络上获取用户信息
        NimUserInfoCache.getInstance().getUserInfoFromRemote(sessionId, new RequestCallbackWrapper<NimUserInfo>() {
            @Override
            public void onResult(int code, NimUserInfo result, Throwable exception) {
                try {
                    if (code != ResponseCode.RES_SUCCESS || result == null) {
                        lookUpAgain();
                        return;
                    }
                    NIMUserInfoExt infoExt = GsonUtils.fromJson(result.getExtension(), NIMUserInfoExt.class);
                    if (infoExt == null) {
                        return;
                    }
                    if (container != null) {
                        container.userId = infoExt.getUserId();
                        mUserId = infoExt.getUserId();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code) {
                super.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                super.onException(exception);
            }
        });
    }

    /**
     * Runs fetchUserInfo again one second later on the scheduler thread. Once onDestroyView has
     * nulled the executor, nothing is scheduled and the retry loop ends.
     */
    private void lookUpAgain() {
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.schedule(() -> {
                fetchUserInfo();
            }, 1, TimeUnit.SECONDS);
        }
    }

}
