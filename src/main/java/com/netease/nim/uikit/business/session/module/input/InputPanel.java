// Stand-in for the NetEase UI kit: the input bar of a chat screen (text box, send button, action buttons).
package com.netease.nim.uikit.business.session.module.input;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.ait.AitTextChangeListener;
import com.netease.nim.uikit.business.attachment.FkServiceHelpAttachment;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.CustomProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.talvono.library.base.RxFragment;

import java.util.List;

/**
 * Implements AitTextChangeListener so that mention handling can insert and delete text in the box
 * directly.
 */
public class InputPanel implements AitTextChangeListener {
    protected Container container;
    protected final View view;
    protected final List<BaseAction> actions;
    protected final String sessionId;
    protected SessionCustomization customization;
    private final EditText editText;
    /**
     * Set by setReplyMessage and cleared only by resetReplyMessage; sending text here does not
     * clear it.
     */
    private IMMessage replyMessage;

    /**
     * The view must contain every id looked up here. customization stays null until
     * setCustomization, so proxy() can return null before then.
     */
    public InputPanel(Container container, View view, List<BaseAction> actions, String sessionId) {
        this.container = container;
        this.view = view;
        this.actions = actions;
        this.sessionId = sessionId;
        editText = view.findViewById(R.id.editTextMessage);
        view.findViewById(R.id.buttonSendMessage).setOnClickListener(v -> onTextMessageSendButtonPressed());
        // The image button is shown only when the proxy allows sending images; see
        // setCustomization.
        view.findViewById(R.id.actionImage).setOnClickListener(v -> proxy().onImageActionClick(actions));
        view.findViewById(R.id.actionVideo).setOnClickListener(v -> {
            CustomProxy p = proxy();
            if (p != null) p.onVideoActionClick(actions);
        });
        view.findViewById(R.id.actionGift).setOnClickListener(v -> {
            CustomProxy p = proxy();
            if (p != null) p.onGiftActionClick(actions);
        });
        view.findViewById(R.id.actionCall).setOnClickListener(v -> {
            CustomProxy p = proxy();
            if (p != null) p.onAVChatActionClick(actions);
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Reads this.container at event time, so a container swapped in by reload is the
                // one used; MessageFragment answers by scrolling to the bottom.
                this.container.proxy.onInputPanelExpand();
            }
        });
        bindActions();
    }

    private CustomProxy proxy() {
        return customization == null ? null : customization.getCustomProxy();
    }

    /**
     * Gives each action its list position as its index, which onActivityResult later decodes, and
     * the current container; reload calls it again after swapping containers.
     */
    private void bindActions() {
        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).setIndex(i);
            actions.get(i).setContainer(container);
        }
    }

    public void setCustomization(SessionCustomization customization) {
        this.customization = customization;
        // The image button is visible only when a customization and its proxy both exist and the
        // proxy allows sending images.
        boolean sendImage = customization != null && customization.getCustomProxy() != null
                && customization.getCustomProxy().isSendImage();
        view.findViewById(R.id.actionImage).setVisibility(sendImage ? View.VISIBLE : View.GONE);
    }

    public void reload(Container container, SessionCustomization customization) {
        // The container is set before bindActions so that the actions pick up the new one.
        this.container = container;
        bindActions();
        setCustomization(customization);
    }

    private void onTextMessageSendButtonPressed() {
        // Input is trimmed, so "  hi " is sent as "hi" and whitespace-only input sends nothing.
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(container.account, container.sessionType, text);
        // Goes through the ModuleProxy, which for MessageFragment may ask the host for approval
        // first; the box is cleared only on success, so failures keep the typed text.
        container.proxy.sendMessage(message, new RequestCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean sent) {
                editText.setText("");
                CustomProxy proxy = customization == null ? null : customization.getCustomProxy();
                // In customer-service chats the text is also handed to the host's saveMessage,
                // which requires the proxy object to be an RxFragment.
                if (proxy != null && proxy.isCustomerService(sessionId) && container.proxy instanceof RxFragment) {
                    proxy.saveMessage((RxFragment) container.proxy, sessionId, text, null);
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * Builds a custom message that appears to come from the session account (incoming, already
     * successful) and only saves it locally with observers notified, so it shows in the list
     * without being sent.
     */
    public void sendKeFuAndswer(String answer) {
        FkServiceHelpAttachment attachment = new FkServiceHelpAttachment();
        attachment.setHelpContent(answer);
        attachment.setAsAnwer(true);
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, container.sessionType, answer, attachment);
        message.setFromAccount(sessionId);
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The upper bits of the request code carry index+1. For example, 513 >> 8 is 2, giving
        // index 1, the second action (ImageAction in MessageFragment's list). Codes below 256 give
        // -1 and, like out-of-range indexes, are ignored.
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean collapse(boolean immediately) {
        // Focus is read before it is cleared; the return value tells the caller whether a back
        // press was used.
        boolean focused = editText.hasFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
        return focused;
    }

    public void onPause() {
        collapse(true);
    }

    public void onDestroy() {
        // Drops each action's container reference when the screen is destroyed.
        for (BaseAction action : actions) {
            action.setContainer(null);
        }
    }

    public void setReplyMessage(IMMessage replyMessage) {
        this.replyMessage = replyMessage;
        editText.requestFocus();
    }

    public IMMessage getReplyMessage() {
        return replyMessage;
    }

    public void resetReplyMessage() {
        replyMessage = null;
    }

    public boolean isRecording() {
        return false;
    }

    public int getEditSelectionStart() {
        return editText.getSelectionStart();
    }

    public void switchRobotMode(boolean isRobot) {
        // Robot mode hides the gift and call buttons and leaves image and video as they are.
        view.findViewById(R.id.actionGift).setVisibility(isRobot ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.actionCall).setVisibility(isRobot ? View.GONE : View.VISIBLE);
    }

    public void addAitTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    @Override
    public void onTextAdd(String content, int start, int length) {
        // Clamps the position to the text length, so with 5 characters a start of 8 appends at 5.
        editText.getEditableText().insert(Math.min(start, editText.length()), content);
    }

    @Override
    public void onTextDelete(int start, int length) {
        // Clamps the end, so deleting from start 3 with length 10 in a 6-character text removes
        // characters 3 to 6.
        editText.getEditableText().delete(start, Math.min(start + length, editText.length()));
    }
}
