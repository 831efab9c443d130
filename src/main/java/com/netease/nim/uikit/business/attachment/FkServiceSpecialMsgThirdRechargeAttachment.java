/*
 * Custom attachment of type 114 with the same single specialJsonStr payload as the type 113
 * attachment. Only its distinct code makes CustomAttachParser build this class instead of that
 * one.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

public class FkServiceSpecialMsgThirdRechargeAttachment extends CustomAttachment {
    private String specialJsonStr;

    public FkServiceSpecialMsgThirdRechargeAttachment() {
        super(114);
    }

    public String getSpecialJsonStr() {
        return specialJsonStr;
    }

    public void setSpecialJsonStr(String specialJsonStr) {
        this.specialJsonStr = specialJsonStr;
    }

    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();
        packUser(data);
        data.put("specialJsonStr", specialJsonStr);
        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        // The string is copied as received; a missing key leaves it null.
        FkServiceSpecialMsgThirdRechargeAttachment attachment = new Gson().fromJson(data.toString(), FkServiceSpecialMsgThirdRechargeAttachment.class);
        parseUser(attachment);
        this.specialJsonStr = attachment.specialJsonStr;
    }
}
