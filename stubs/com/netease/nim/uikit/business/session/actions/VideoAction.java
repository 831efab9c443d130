// Stand-in for the NetEase UI kit: sends a video chosen in the picker.
package com.netease.nim.uikit.business.session.actions;

import android.media.MediaMetadataRetriever;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class VideoAction extends PickMediaAction {
    public VideoAction() {
        super("video/*");
    }

    @Override
    protected IMMessage createMessage(File file) {
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Width and height are sent as 0 here, while the UI kit reads them from the video file.
        return MessageBuilder.createVideoMessage(getAccount(), getSessionType(), file, duration, 0, 0, file.getName());
    }
}
