// Stand-in for the NetEase UI kit: the message list of a chat screen, loaded from the local history.
package com.netease.nim.uikit.business.session.module.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an in-memory copy of one session's messages and drives the RecyclerView adapter from it.
 * The `*Ex` suffix is kept from the UI kit's own naming.
 */
public class MessageListPanelEx {
    /**
     * Maximum number of messages fetched from local history per query.
     */
    private static final int LOAD_COUNT = 20;

    /**
     * Supplies the account and session type used both as the query origin and as the filter for
     * incoming messages; `reload` replaces it.
     */
    protected Container container;
    /**
     * Read only by `isSessionMode`, which returns its inverse.
     */
    private final boolean recordOnly;
    /**
     * Optional message to open at. When set, it is the query start point and is appended after the
     * fetched history.
     */
    private IMMessage anchor;
    private final RecyclerView messageListView;
    /**
     * The adapter is built over this same list, so every change here must be followed by a notify
     * call before the view reflects it.
     */
    private final List<IMMessage> items = new ArrayList<>();
    private final BaseMultiItemFetchLoadAdapter adapter = new BaseMultiItemFetchLoadAdapter(items);
    private SessionCustomization customization;
    private TFragment fragment;

    /**
     * When the SDK reports a status change, the message with the same uuid is swapped in place and
     * only its row is redrawn. Messages not in the list are ignored.
     */
    private final Observer<IMMessage> messageStatusObserver = message -> {
        int index = indexOf(message.getUuid());
        if (index >= 0) {
            items.set(index, message);
            adapter.notifyItemChanged(index);
        }
    };

    public MessageListPanelEx(Container container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote) {
        this.container = container;
        this.anchor = anchor;
        this.recordOnly = recordOnly;
        messageListView = rootView.findViewById(R.id.messageListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        // With stack-from-end, a list shorter than the screen sits at the bottom, like a chat.
        layoutManager.setStackFromEnd(true);
        messageListView.setLayoutManager(layoutManager);
        messageListView.setAdapter(adapter);
        // Registered with true here and removed with false in `onDestroy`; `onDestroy` must be
        // called, or the observer stays registered.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, true);
        loadMessages();
    }

    private void loadMessages() {
        // Without an anchor, an empty message for the container's account and session type, with
        // time 0, is used as the query origin.
        IMMessage from = anchor != null ? anchor : MessageBuilder.createEmptyMessage(container.account, container.sessionType, 0);
        NIMClient.getService(MsgService.class).queryMessageListEx(from, QueryDirectionEnum.QUERY_OLD, LOAD_COUNT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // Clearing first makes every load replace the list rather than append to
                        // it. A null result leaves only the anchor, or nothing; `code` and
                        // `exception` are not checked.
                        items.clear();
                        if (result != null) {
                            items.addAll(result);
                        }
                        if (anchor != null) {
                            // The anchor goes last. Example: 20 results plus the anchor give 21
                            // items, and `scrollToBottom` moves to index 20.
                            items.add(anchor);
                        }
                        adapter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                });
    }

    /**
     * Points the panel at a new session or anchor and queries again; the status observer stays
     * registered throughout.
     */
    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        this.anchor = anchor;
        loadMessages();
    }

    public void setCustomization(SessionCustomization customization) {
        this.customization = customization;
    }

    public void setFragment(TFragment fragment) {
        this.fragment = fragment;
    }

    public void setChattingBackground(String uri, int color) {
        // A drawable loaded from the file path takes precedence. A null path or an unreadable file
        // falls back to the colour, and a colour of 0 leaves the current background unchanged.
        Drawable drawable = uri == null ? null : Drawable.createFromPath(uri);
        if (drawable != null) {
            messageListView.setBackground(drawable);
        } else if (color != 0) {
            messageListView.setBackgroundColor(color);
        }
    }

    public boolean isSessionMode() {
        return !recordOnly;
    }

    public void onIncomingMessage(List<IMMessage> messages) {
        boolean added = false;
        for (IMMessage message : messages) {
            // Keeps only messages whose session type and session id match the container, and skips
            // any uuid already present. Because `indexOf` searches the list being filled,
            // duplicates within the same batch are dropped too.
            if (isMyMessage(message) && indexOf(message.getUuid()) < 0) {
                items.add(message);
                added = true;
            }
        }
        // One full refresh and scroll per batch, and none if nothing was added.
        if (added) {
            adapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    public void onMsgSend(IMMessage message) {
        // A sent message goes through the same session filter and uuid check, so a message already
        // added through `onIncomingMessage` is not added twice.
        onIncomingMessage(java.util.Collections.singletonList(message));
    }

    public void refreshMessageList() {
        adapter.notifyDataSetChanged();
    }

    public void refreshMessageItem(String uuid) {
        int index = indexOf(uuid);
        // An unknown uuid is ignored.
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    public void receiveReceipt() {
        adapter.notifyDataSetChanged();
    }

    public void sendReceipt() {
    }

    public void scrollToBottom() {
        // Guards the empty list, where `size() - 1` would be -1.
        if (!items.isEmpty()) {
            messageListView.scrollToPosition(items.size() - 1);
        }
    }

    public void onResume() {
        adapter.notifyDataSetChanged();
    }

    public void onPause() {
    }

    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, false);
    }

    private boolean isMyMessage(IMMessage message) {
        return message.getSessionType() == container.sessionType && message.getSessionId() != null
                && message.getSessionId().equals(container.account);
    }

    /**
     * Linear scan comparing each item's uuid with the given one; returns -1 when absent, which
     * every caller treats as "not in list".
     */
    private int indexOf(String uuid) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUuid().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }
}
