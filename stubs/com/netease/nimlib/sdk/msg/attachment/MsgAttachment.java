package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

// Stand-in for the NetEase IM SDK: message attachment.
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
