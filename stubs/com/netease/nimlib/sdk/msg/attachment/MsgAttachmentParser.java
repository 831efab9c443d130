package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

// Stand-in for the NetEase IM SDK: parser turning custom attachment JSON into the app's attachment.
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String json);
}
