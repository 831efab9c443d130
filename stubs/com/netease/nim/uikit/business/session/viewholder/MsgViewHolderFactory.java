// Stand-in for the NetEase UI kit: which row class shows which message.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.LinkedHashMap;
import java.util.Map;

public class MsgViewHolderFactory {
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> holders = new LinkedHashMap<>();
    private static Class<? extends MsgViewHolderBase> tipHolder = MsgViewHolderTip.class;

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        holders.put(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipHolder = viewHolder;
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.tip) {
            return tipHolder;
        }
        if (message.getAttachment() != null) {
            for (Class<?> cls = message.getAttachment().getClass(); cls != null; cls = cls.getSuperclass()) {
                Class<? extends MsgViewHolderBase> holder = holders.get(cls);
                if (holder != null) {
                    return holder;
                }
            }
        }
        // Unmatched types get the text row here; the UI kit uses an unknown-message row and
        // pre-registers rows for its built-in attachments.
        return MsgViewHolderText.class;
    }
}
