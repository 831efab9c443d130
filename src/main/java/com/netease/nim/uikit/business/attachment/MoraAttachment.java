/*
 * Holds a single integer, moraNum, written and read under the key of the same name, which Gson
 * maps straight onto the field.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

public class MoraAttachment extends CustomAttachment {
    private int moraNum;

    public MoraAttachment() {
        super(105);
    }

    public int getMoraNum() {
        return moraNum;
    }

    public void setMoraNum(int moraNum) {
        this.moraNum = moraNum;
    }

    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();
        packUser(data);
        data.put("moraNum", moraNum);
        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        MoraAttachment attachment = new Gson().fromJson(data.toString(), MoraAttachment.class);
        parseUser(attachment);
        // A missing moraNum key parses as 0.
        this.moraNum = attachment.moraNum;
    }
}
