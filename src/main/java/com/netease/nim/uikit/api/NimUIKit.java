// Stand-in for the NetEase UI kit: the kit's entry point; sessions open the activity the session customization names.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.MsgForwardFilter;
import com.netease.nim.uikit.api.model.session.MsgRevokeFilter;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nim.uikit.bean.HiIChatGroupMemberEntity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Static entry point for the chat UI. Most calls delegate directly to NimUIKitImpl or
 * MsgViewHolderFactory; only session launching and the two session customizations are handled
 * here.
 */
public class NimUIKit {
    /**
     * These are process-wide and start out null. The start-session methods do nothing until the
     * matching setter has supplied a customization with a proxy.
     */
    private static SessionCustomization commonP2PSessionCustomization;
    private static SessionCustomization commonTeamSessionCustomization;

    public static void init(Context context) {
        NimUIKitImpl.init(context);
    }

    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        NimUIKitImpl.login(loginInfo, callback);
    }

    public static void logout() {
        NimUIKitImpl.logout();
    }

    public static boolean isInitComplete() {
        return NimUIKitImpl.isInitComplete();
    }

    public static Context getContext() {
        return NimUIKitImpl.getContext();
    }

    public static String getAccount() {
        return NimUIKitImpl.getAccount();
    }

    /**
     * Starts a one-to-one chat with tag 0 and isSubstitute false.
     */
    public static void startP2PSession(Context context, String account) {
        startP2PSession(context, account, 0L, false);
    }

    public static void startP2PSession(Context context, String account, boolean isSubstitute) {
        startP2PSession(context, account, 0L, isSubstitute);
    }

    public static void startP2PSession(Context context, String account, long tag, boolean isSubstitute) {
        // With no customization or no proxy, the call returns silently: no activity opens and the
        // caller gets no error.
        if (commonP2PSessionCustomization == null || commonP2PSessionCustomization.getCustomProxy() == null) {
            return;
        }
        // The screen to open is whatever activity class the proxy's getSessionCls names.
        Intent intent = new Intent(context, commonP2PSessionCustomization.getCustomProxy().getSessionCls());
        intent.putExtra("account", account);
        // The customization travels as a Serializable extra, so the receiving screen gets a copy
        // built from its serialized fields.
        intent.putExtra("customization", commonP2PSessionCustomization);
        intent.putExtra("tag", tag);
        intent.putExtra("isSubstitute", isSubstitute);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Team chats use the same silent return when no customization or proxy is set.
     */
    public static void startTeamSession(Context context, String tid, String guildId, HiIChatGroupMemberEntity members) {
        if (commonTeamSessionCustomization == null || commonTeamSessionCustomization.getCustomProxy() == null) {
            return;
        }
        Intent intent = new Intent(context, commonTeamSessionCustomization.getCustomProxy().getSessionCls());
        // The team id goes under the same "account" key the one-to-one path uses, so the receiving
        // screen reads one key for both kinds.
        intent.putExtra("account", tid);
        intent.putExtra("customization", commonTeamSessionCustomization);
        intent.putExtra("guildId", guildId);
        // With null members, neither member extra is added, so the receiving screen must handle
        // their absence.
        if (members != null) {
            // The count is also passed as a plain int, so it can be read without unparceling the
            // whole entity.
            intent.putExtra("chatGroupMember", members.getCount());
            intent.putExtra("HiIChatGroupMemberEntity", members);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Must be called before any startP2PSession overload, or those calls do nothing.
     */
    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        commonP2PSessionCustomization = customization;
    }

    public static SessionCustomization getCommonP2PSessionCustomization() {
        return commonP2PSessionCustomization;
    }

    /**
     * Must be called before startTeamSession, or that call does nothing.
     */
    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        commonTeamSessionCustomization = customization;
    }

    public static SessionCustomization getCommonTeamSessionCustomization() {
        return commonTeamSessionCustomization;
    }

    public static void setRecentCustomization(RecentCustomization customization) {
        NimUIKitImpl.setRecentCustomization(customization);
    }

    /**
     * Links an attachment class to the view holder class that renders messages carrying it; the
     * mapping itself lives in MsgViewHolderFactory.
     */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.register(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.registerTipMsgViewHolder(viewHolder);
    }

    public static void setSessionListener(SessionEventListener listener) {
        NimUIKitImpl.setSessionListener(listener);
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        NimUIKitImpl.setMsgForwardFilter(filter);
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        NimUIKitImpl.setMsgRevokeFilter(filter);
    }

    public static UserInfoProvider getUserInfoProvider() {
        return NimUIKitImpl.getUserInfoProvider();
    }

    public static UserInfoObservable getUserInfoObservable() {
        return NimUIKitImpl.getUserInfoObservable();
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return NimUIKitImpl.getContactChangedObservable();
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return NimUIKitImpl.getOnlineStateChangeObservable();
    }

    /**
     * Always false, so online state is reported as disabled whatever the observable holds.
     */
    public static boolean enableOnlineState() {
        return false;
    }
}
