// Stand-in for the NetEase IM SDK: attachment of a message to or from a robot account.
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class RobotAttachment implements MsgAttachment {
    private final String robotAccount;
    private final boolean robotSend;
    private final String type;
    private final String content;

    public RobotAttachment(String robotAccount, boolean robotSend, String type, String content) {
        this.robotAccount = robotAccount;
        this.robotSend = robotSend;
        this.type = type;
        this.content = content;
    }

    public String getFromRobotAccount() {
        return robotAccount;
    }

    public boolean isRobotSend() {
        return robotSend;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("robotAccid", robotAccount).put("type", type).put("content", content).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
