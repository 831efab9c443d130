// Stand-in for the NetEase UI kit: sends a picture chosen in the picker.
package com.netease.nim.uikit.business.session.actions;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class ImageAction extends PickMediaAction {
    public ImageAction() {
        super("image/*");
    }

    @Override
    protected IMMessage createMessage(File file) {
        return MessageBuilder.createImageMessage(getAccount(), getSessionType(), file);
    }
}
