// Stand-in for the NetEase UI kit: the one-to-one chat: message list, input bar and sending.
package com.netease.nim.uikit.business.session.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.bean.NIMUserInfoExt;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.business.session.actions.VideoAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.CustomProxy;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.common.fragment.TFragment;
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
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import callback.Callback;
import android.text.TextUtils;
import android.widget.TextView;
import app.room.RoomConfig;
import com.talvono.library.dialog.HoSubstituteDialog;
import com.talvono.library.entity.SubstituteEntity;
import event.EventBus;

/**
 * Passes itself to Container as the ModuleProxy, so the list and input panels call back into
 * sendMessage, onInputPanelExpand and the other overrides below.
 */
public class MessageFragment extends TFragment implements ModuleProxy {
    public String sessionId;
    /**
     * Fixed to P2P; the same value goes into the Container, the chatting-account call and every
     * tip message built here.
     */
    public SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    public MessageListPanelEx messageListPanel;
    public InputPanel inputPanel;
    private SessionCustomization customization;
    private Container container;
    private View rootView;
    /**
     * Kept so that the withdrawal-success event can dismiss the dialog that started the request.
     */
    private HoSubstituteDialog hoSubstituteDialog;

    /**
     * Registered in onActivityCreated and removed in onDestroy; it ignores empty batches and hands
     * the others to the list panel.
     */
    private final Observer<List<IMMessage>> incomingMessageObserver = messages -> {
        if (!CommonUtil.isEmpty(messages)) {
            messageListPanel.onIncomingMessage(messages);
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored because the panels built in onActivityCreated look up their views inside this
        // root.
        return rootView = inflater.inflate(R.layout.nim_message_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments must have been set before this runs, as BaseMessageActivity does; "account" is
        // the other side's id.
        sessionId = arguments.getString("account");
        // Read before getActionList runs below, because that method appends the customization's
        // extra actions.
        customization = (SessionCustomization) arguments.getSerializable("customization");
        IMMessage anchor = (IMMessage) arguments.getSerializable("anchor");
        container = new Container(getActivity(), sessionId, sessionType, this, true);
        messageListPanel = new MessageListPanelEx(container, rootView, anchor, false, false);
        // The action list's order fixes each action's index, which InputPanel later uses to route
        // activity results.
        inputPanel = new InputPanel(container, rootView, getActionList(), sessionId);
        inputPanel.setCustomization(customization);
        // Background and list customization are applied only when a customization exists;
        // otherwise the list keeps its defaults.
        if (customization != null) {
            messageListPanel.setChattingBackground(customization.backgroundUri, customization.backgroundColor);
            messageListPanel.setCustomization(customization);
        }
        messageListPanel.setFragment(this);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);

        // Success and failure of a withdrawal come back as these two events, answering the
        // INITIATE_WITHDRAWAL post made from the dialog below.
        EventBus.observe("INITIATE_WITHDRAWAL_SUCCESS", Boolean.class, this, data -> {
            if (hoSubstituteDialog != null) {
                hoSubstituteDialog.dismiss();
            }
            showToast(getString(R.string.submission_successfully));
        });
        EventBus.observe("INITIATE_WITHDRAWAL_FAIL", String.class, this, data -> {
            // Shows the failure text from the event when there is one, and otherwise a generic
            // failure string.
            if (!TextUtils.isEmpty(data)) {
                showToast(data);
            } else {
                showToast(getString(R.string.submission_failed));
            }
        });
        // Hidden by default. A status of 1 takes priority: it shows the crystal label whatever
        // getReady returns. Otherwise the button shows the transfer label only when the config is
        // ready.
        TextView tvRecyclingDiamonds = rootView.findViewById(R.id.tvRecyclingDiamonds);
        tvRecyclingDiamonds.setVisibility(View.GONE);
        if (RoomConfig.Companion.getInstance().getStatus() == 1) {
            tvRecyclingDiamonds.setText("Recycling crystal");
            tvRecyclingDiamonds.setVisibility(View.VISIBLE);
        } else if (RoomConfig.Companion.getInstance().getReady()) {
            tvRecyclingDiamonds.setText("Initiate transfer");
            tvRecyclingDiamonds.setVisibility(View.VISIBLE);
        }
        tvRecyclingDiamonds.setOnClickListener(v -> {
            // Re-read at click time, so the mode used for the request follows the current config
            // even if it changed after the label was set.
            boolean crystal = RoomConfig.Companion.getInstance().getStatus() == 1;
            String balance = crystal ? RoomConfig.Companion.getInstance().getBackground() : RoomConfig.Companion.getInstance().getTicket();
            // An empty balance becomes "0"; parseInt needs a whole number, for example "120" gives
            // 120, while a value such as "12.5" would make it throw.
            balance = TextUtils.isEmpty(balance) ? "0" : balance;
            // container.userId is filled by fetchUserInfo once the other user's profile arrives,
            // so a click before that uses whatever value the Container started with.
            hoSubstituteDialog = HoSubstituteDialog.Companion.newInstance(Integer.parseInt(balance), container.userId, false)
                    .setBalanceCallback(amount -> {
                        SubstituteEntity substituteEntity = new SubstituteEntity();
                        substituteEntity.setAmount(amount);
                        // Type 2 marks a crystal request and 1 a transfer; the entity is posted
                        // and the answer comes back through the two events observed above.
                        substituteEntity.setType(crystal ? 2 : 1);
                        substituteEntity.setTargetUserId(container.userId);
                        EventBus.post("INITIATE_WITHDRAWAL", substituteEntity);
                    });
            hoSubstituteDialog.show(getChildFragmentManager(), "");
        });
    }

    /**
     * Video comes first and image second, so they take indexes 0 and 1; any actions from the
     * customization follow in their own order.
     */
    private List<BaseAction> getActionList() {
        List<BaseAction> actions = new ArrayList<>();
        actions.add(new VideoAction());
        actions.add(new ImageAction());
        if (customization != null && customization.actions != null) {
            actions.addAll(customization.actions);
        }
        return actions;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the peer's userId is refreshed each time the screen returns to
        // the front.
        messageListPanel.onResume();
        fetchUserInfo();
        // Tells the SDK which session is on screen; onPause replaces it with the "none" account.
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    private void fetchUserInfo() {
        // Fetches the peer's profile and parses its extension JSON to get the userId that the
        // withdrawal dialog targets.
        NimUserInfoCache.getInstance().getUserInfoFromRemote(sessionId, new RequestCallbackWrapper<NimUserInfo>() {
            @Override
            public void onResult(int code, NimUserInfo result, Throwable exception) {
                // Failure, a null result and a missing extension all leave container.userId
                // unchanged.
                if (code != ResponseCode.RES_SUCCESS || result == null || result.getExtension() == null) {
                    return;
                }
                NIMUserInfoExt infoExt = new Gson().fromJson(result.getExtension(), NIMUserInfoExt.class);
                if (infoExt != null) {
                    container.userId = infoExt.getUserId();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        inputPanel.onPause();
        messageListPanel.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same observer instance that was registered; the null checks cover a
        // destroy that happens before onActivityCreated built the panels.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        if (messageListPanel != null) {
            messageListPanel.onDestroy();
        }
        if (inputPanel != null) {
            inputPanel.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // InputPanel decodes the request code to choose which action gets the result.
        inputPanel.onActivityResult(requestCode, resultCode, data);
    }

    public boolean onBackPressed() {
        // Returns true only when the text box had focus, in which case the press just hides the
        // keyboard and the activity stays open.
        return inputPanel.collapse(true);
    }

    @Override
    public void sendMessage(IMMessage message, RequestCallback<Boolean> requestCallback) {
        // Requires a non-null customization whose proxy is non-null, since both are dereferenced
        // here.
        CustomProxy customProxy = customization.getCustomProxy();
        // Review mode, non-user accounts, VIPs and chats with customer service send straight away.
        // For example, an ordinary non-VIP user writing to a non-service account goes through the
        // proxy check below.
        if (customProxy.isReview() || !customProxy.isUser() || customProxy.isVip() || customProxy.isCustomerService(sessionId)) {
            boolean send = sendMessage(message);
            if (requestCallback != null) {
                requestCallback.onSuccess(send);
            }
            return;
        }
        // The proxy decides whether the send may go ahead; loading stays visible until it answers.
        showLoading();
        customProxy.sendMessage(this, sessionId, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                hideLoading();
                boolean send = sendMessage(message);
                if (requestCallback != null) {
                    // InputPanel clears its text box only on this success path; on failure the
                    // toast shows the error and the typed text stays.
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
    public boolean sendMessage(IMMessage message) {
        // A message that the customization does not allow is replaced by a local tip that is saved
        // without notifying observers. That tip, not the original, is then handed to the list, and
        // the method returns true either way.
        if (customization == null || customization.isAllowSendMessage(message)) {
            send(message);
        } else {
            message = MessageBuilder.createTipMessage(sessionId, sessionType);
            message.setContent(getString(R.string.message_cannot_be_send));
            message.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
        }
        messageListPanel.onMsgSend(message);
        return true;
    }

    private void send(IMMessage message) {
        MsgService msgService = NIMClient.getService(MsgService.class);
        // The false argument marks this as a first send rather than a resend; success needs no
        // action because the list already shows the message.
        msgService.sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                // A blacklisted send is marked as successful and followed by a local tip that
                // notifies observers. The check on getActivity guards getString on a detached
                // fragment and, if it triggers, also skips the refresh below.
                if (code == ResponseCode.RES_IN_BLACK_LIST) {
                    message.setStatus(MsgStatusEnum.success);
                    msgService.updateIMMessageStatus(message);
                    if (getActivity() == null) {
                        return;
                    }
                    IMMessage tip = MessageBuilder.createTipMessage(sessionId, sessionType);
                    tip.setContent(getString(R.string.black_list_send_tip));
                    tip.setStatus(MsgStatusEnum.success);
                    msgService.saveMessageToLocal(tip, true);
                }
                // Every other failure code only refreshes the list so that the message's new
                // status is drawn.
                messageListPanel.refreshMessageList();
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    @Override
    public void onInputPanelExpand() {
        // Called from InputPanel when the text box gains focus, so the latest messages stay
        // visible above the keyboard.
        messageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }

    @Override
    public boolean isLongClickEnabled() {
        // InputPanel.isRecording returns false here, so long clicks stay enabled.
        return !inputPanel.isRecording();
    }

    @Override
    public void onItemFooterClick(IMMessage message) {
    }

    @Override
    public void onReplyMessage(IMMessage message) {
        // Stores the message on the panel and focuses the text box for the reply.
        inputPanel.setReplyMessage(message);
    }
}
