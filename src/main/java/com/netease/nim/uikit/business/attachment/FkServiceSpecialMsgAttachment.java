/*
 * Custom attachment of type 113 whose only extra payload is specialJsonStr. That string is packed
 * after the sender fields and read back, unparsed, through a temporary Gson-built instance.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

public class FkServiceSpecialMsgAttachment extends CustomAttachment {
    private String specialJsonStr;

    public FkServiceSpecialMsgAttachment() {
        super(113);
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
        // A missing specialJsonStr key leaves the field null after the copy.
        FkServiceSpecialMsgAttachment attachment = new Gson().fromJson(data.toString(), FkServiceSpecialMsgAttachment.class);
        parseUser(attachment);
        this.specialJsonStr = attachment.specialJsonStr;
    }
}
