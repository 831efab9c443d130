// Stand-in for the NetEase IM SDK: attachment carrying a local file.
package com.netease.nimlib.sdk.msg.attachment;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;

    public FileAttachment(File file) {
        path = file.getAbsolutePath();
        size = file.length();
    }

    public String getPath() {
        return path;
    }

    /**
     * In this stub this is a file: URI built from the local path. In the SDK the URL is the remote
     * address of the uploaded file.
     */
    public String getUrl() {
        return Uri.fromFile(new File(path)).toString();
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("path", path).put("size", size).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
