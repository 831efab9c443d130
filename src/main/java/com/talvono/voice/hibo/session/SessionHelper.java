/*
 * Wires the NIM UI kit to this app: init registers the custom attachment parser, message view
 * holders, avatar click handling, forward and revoke filters and a revoke observer, then installs
 * the chat customizations. The one-to-one and group customizations are built lazily into static
 * fields. They share one background, one anti-spam send check and one list digest, and differ only
 * in their proxy class and input-panel actions. Each send passes through the SDK's local anti-spam
 * check, which may rewrite, block or flag the message. The recent-contacts customization is
 * installed only outside review mode.
 */
package com.talvono.voice.hibo.session;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.talvono.common.app.CommonApp;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.page.activity.room.HiRoomUserInfoDetailActivity;
import com.talvono.voice.hibo.session.action.AVChatAction;
import com.talvono.voice.hibo.session.action.GiftAction;
import com.talvono.voice.hibo.session.action.TeamAVChatAction;
import com.talvono.voice.hibo.session.action.TeamGiftAction;
import com.talvono.voice.hibo.session.viewholder.MsgViewHolderGift;
import com.talvono.voice.hibo.session.viewholder.MsgViewHolderInviteIntoTheFamily;
import com.talvono.voice.hibo.session.viewholder.MsgViewHolderInviteIntoTheRoom;
import com.talvono.voice.hibo.session.viewholder.MsgViewHolderKefuHelp;
import com.talvono.voice.hibo.session.viewholder.MsgViewHolderKefuSpecialMsgHelp;
import com.talvono.voice.hibo.session.viewholder.MsgViewHolderKefuThirdRechargeHelp;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.wrapper.NimMessageRevokeObserver;
import com.netease.nim.uikit.bean.HiIChatGroupMemberEntity;
import com.netease.nim.uikit.bean.NIMUserInfoExt;
import com.netease.nim.uikit.business.attachment.CustomAttachParser;
import com.netease.nim.uikit.business.attachment.FkServiceHelpAttachment;
import com.netease.nim.uikit.business.attachment.FkServiceSpecialMsgAttachment;
import com.netease.nim.uikit.business.attachment.FkServiceSpecialMsgThirdRechargeAttachment;
import com.netease.nim.uikit.business.attachment.GiftAttachment;
import com.netease.nim.uikit.business.attachment.InviteIntoTheFamilyAttachment;
import com.netease.nim.uikit.business.attachment.InviteIntoTheRoomAttachment;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.CustomProxy;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderTip;
import com.netease.nim.uikit.impl.customization.DefaultRecentCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;

import event.EventBus;

import json.JsonHelper;
import json.JsonMap;

public class SessionHelper {

    /**
     * Cached customizations, each created on the first call to its getter and returned unchanged
     * after that.
     */
    private static SessionCustomization p2pCustomization;
    private static SessionCustomization teamCustomization;
    private static RecentCustomization recentCustomization;

    /**
     * This constant is true, so checkLocalAntiSpam always consults the SDK, and its trailing
     * return true is reached only if the constant is changed.
     */
    public static final boolean USE_LOCAL_ANTISPAM = true;

    public static void init() {

        // Registering the parser lets custom messages decode into the attachment classes that
        // registerViewHolders maps to item views.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        registerViewHolders();
        setSessionListener();
        registerMsgForwardFilter();
        registerMsgRevokeFilter();
        registerMsgRevokeObserver();

        NimUIKit.setCommonP2PSessionCustomization(getP2pCustomization());
        NimUIKit.setCommonTeamSessionCustomization(getTeamCustomization());
        // In review mode no recent customization is set, so the UI kit keeps its own.
        if (!CommonApp.reviewMode) {
            NimUIKit.setRecentCustomization(getRecentCustomization());
        }
    }

    /**
     * Each custom attachment class gets its own item view, while all tip messages share
     * MsgViewHolderTip.
     */
    private static void registerViewHolders() {
        NimUIKit.registerMsgItemViewHolder(InviteIntoTheFamilyAttachment.class, MsgViewHolderInviteIntoTheFamily.class);
        NimUIKit.registerMsgItemViewHolder(InviteIntoTheRoomAttachment.class, MsgViewHolderInviteIntoTheRoom.class);
        NimUIKit.registerMsgItemViewHolder(GiftAttachment.class, MsgViewHolderGift.class);
        NimUIKit.registerMsgItemViewHolder(FkServiceHelpAttachment.class, MsgViewHolderKefuHelp.class);
        NimUIKit.registerMsgItemViewHolder(FkServiceSpecialMsgAttachment.class, MsgViewHolderKefuSpecialMsgHelp.class);
        NimUIKit.registerMsgItemViewHolder(FkServiceSpecialMsgThirdRechargeAttachment.class, MsgViewHolderKefuThirdRechargeHelp.class);
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);
    }


    /**
     * The listener is installed globally, so it handles avatar clicks in both one-to-one and group
     * sessions.
     */
    private static void setSessionListener() {
        SessionEventListener listener = new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                // Incoming robot messages whose attachment says the robot sent them are ignored,
                // so clicking them opens nothing.
                if (message.getMsgType() == MsgTypeEnum.robot && message.getDirect() == MsgDirectionEnum.In) {
                    RobotAttachment attachment = (RobotAttachment) message.getAttachment();
                    if (attachment.isRobotSend()) {
                        return;
                    }
                }
                // If UserService returns no info for the sender, the click does nothing.
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
                if (userInfo != null) {
                    // The user info's extension JSON carries the app user id; a failed parse, or
                    // an id of 0, stops any navigation.
                    NIMUserInfoExt nimUserInfoExt = JsonHelper.fromJson(userInfo.getExtension(), NIMUserInfoExt.class);
                    if (nimUserInfoExt != null && nimUserInfoExt.getUserId() != 0L) {
                        // Group chats post the sender's account and user id on the EventBus, while
                        // other session types open the user detail activity directly.
                        if (message.getSessionType() == SessionTypeEnum.Team) {
                            EventBus.post("GET_TEAM_USER_INFO", new HiIChatGroupMemberEntity.ListDTO(message.getFromAccount(), nimUserInfoExt.getUserId()));
                        } else {
                            HiRoomUserInfoDetailActivity.start(context, nimUserInfoExt.getUserId());
                        }
                    }
                }
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
            }

            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {
            }
        };
        NimUIKit.setSessionListener(listener);
    }

    private static void registerMsgForwardFilter() {
        // Answers true for every message, whatever its type.
        NimUIKit.setMsgForwardFilter(message -> true);
    }

    private static void registerMsgRevokeFilter() {
        NimUIKit.setMsgRevokeFilter(message -> {
            // Gift messages and the three customer-service attachment types always get true. Any
            // other message gets true only when its session id equals the logged-in account, so a
            // text in a chat with someone else gets false.
            if (message.getAttachment() != null && ((message.getAttachment() instanceof GiftAttachment)
                    || (message.getAttachment() instanceof FkServiceHelpAttachment)
                    || (message.getAttachment() instanceof FkServiceSpecialMsgAttachment)
                    || (message.getAttachment() instanceof FkServiceSpecialMsgThirdRechargeAttachment))) {
                return true;
            } else {
                return NimUIKit.getAccount().equals(message.getSessionId());
            }
        });
    }

    private static void registerMsgRevokeObserver() {
        // The true flag registers the observer rather than unregistering it.
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(new NimMessageRevokeObserver(), true);
    }

    private static SessionCustomization getP2pCustomization() {
        // Built only once; later calls, including repeated init calls, return the same object.
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization() {
                @Override
                public CustomProxy getCustomProxy() {
                    // A new proxy is returned on every call rather than a cached one.
                    return new CustomProxyImpl();
                }

                @Override
                public boolean isAllowSendMessage(IMMessage message) {
                    return checkLocalAntiSpam(message);
                }

                @Override
                public String getMessageDigest(IMMessage message) {
                    return getMsgDigest(message);
                }
            };

            // Both customizations use the same background color and turn stickers off; the input
            // panel lists the call action before the gift action.
            p2pCustomization.backgroundColor = ColorUtils.getColor(R.color.color_F6F6F6);
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new AVChatAction());
            actions.add(new GiftAction());
            p2pCustomization.actions = actions;
            p2pCustomization.withSticker = false;
        }
        return p2pCustomization;
    }

    private static SessionCustomization getTeamCustomization() {
        if (teamCustomization == null) {
            teamCustomization = new SessionCustomization() {
                @Override
                public CustomProxy getCustomProxy() {
                    // Group sessions get the team proxy, which names the team activity and matches
                    // the team action classes.
                    return new TeamCustomProxyImpl();
                }

                @Override
                public boolean isAllowSendMessage(IMMessage message) {
                    return checkLocalAntiSpam(message);
                }

                @Override
                public String getMessageDigest(IMMessage message) {
                    return getMsgDigest(message);
                }
            };

            teamCustomization.backgroundColor = ColorUtils.getColor(R.color.color_F6F6F6);
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new TeamAVChatAction());
            actions.add(new TeamGiftAction());
            teamCustomization.actions = actions;
            teamCustomization.withSticker = false;
        }
        return teamCustomization;
    }

    /**
     * Returns whether the message may be sent, and may alter the message in place before it goes
     * out.
     */
    private static boolean checkLocalAntiSpam(IMMessage message) {
        if (USE_LOCAL_ANTISPAM) {
            // The message content and the "**" text go to the SDK's local check, and the returned
            // operator decides what happens next.
            LocalAntiSpamResult result = NIMClient.getService(MsgService.class).checkLocalAntiSpam(message.getContent(), "**");
            // 1: replace content, 2: block sending, 3: mark for client anti-spam
            switch (result == null ? 0 : result.getOperator()) {
                // The content returned by the SDK replaces the original, and the send still goes
                // ahead.
                case 1:
                    message.setContent(result.getContent());
                    return true;
                case 2:
                    return false;
                case 3:
                    message.setClientAntiSpam(true);
                    return true;
                // A null result enters the switch as 0 and lands here, so the message is sent
                // unchanged.
                default:
                    return true;
            }
        }
        return true;
    }

    /**
     * Text and tip messages give their raw content; known media types give a bracketed localized
     * label, such as "[" + image label + "]"; anything else is classified by its attachment.
     */
    private static String getMsgDigest(IMMessage message) {
        String digest = "";
        switch (message.getMsgType()) {
            case text:
                digest = message.getContent();
                break;
            case image:
                digest = "[" + StringUtils.getString(R.string.msg_type_image) + "]";
                break;
            case video:
                digest = "[" + StringUtils.getString(R.string.msg_type_video) + "]";
                break;
            case audio:
                digest = "[" + StringUtils.getString(R.string.msg_type_audio) + "]";
                break;
            case location:
                digest = "[" + StringUtils.getString(R.string.msg_type_location) + "]";
                break;
            case file:
                digest = "[" + StringUtils.getString(R.string.msg_type_file) + "]";
                break;
            case tip:
                // Returns directly, skipping the shared return at the end.
                return message.getContent();
            case robot:
                digest = "[" + StringUtils.getString(R.string.msg_type_robot) + "]";
                break;
            case nrtc_netcall:
                digest = "[" + StringUtils.getString(R.string.msg_type_call) + "]";
                break;
            default:
                // The attachment is serialized with Gson and read back as a map, so its type field
                // can be checked without knowing the attachment class.
                Gson gson = new Gson();
                String attachmentJson = gson.toJson(message.getAttachment());
                JsonMap result = JsonHelper.parseMap(attachmentJson);
                // An attachment with no type field, or with a type other than the two handled,
                // gets the generic custom label; a type of 5, for example, yields that label.
                if (result.containsKey("type")) {
                    int type = result.getInt("type");
                    // 103: room invitation, 107: family invitation
                    if (type == 103) {
                        digest = "[" + StringUtils.getString(R.string.invite_into_the_room) + "]";
                    } else if (type == 107) {
                        digest = "[" + StringUtils.getString(R.string.invite_into_the_family) + "]";
                    } else {
                        digest = "[" + StringUtils.getString(R.string.msg_type_custom) + "]";
                    }
                } else {
                    digest = "[" + StringUtils.getString(R.string.msg_type_custom) + "]";
                }
                break;
        }
        return digest;
    }

    private static RecentCustomization getRecentCustomization() {
        if (recentCustomization == null) {
            recentCustomization = new DefaultRecentCustomization() {
                @Override
                public String getDefaultDigest(RecentContact recent) {
                    return super.getDefaultDigest(recent);
                }
            };
        }
        return recentCustomization;
    }
}
