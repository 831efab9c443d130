/*
 * Carries a red-packet entity as one opaque string, packed under its field name and restored
 * through Gson. The string's inner format is not read here.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

public class ReceiveRedEnvelopeAttachment extends CustomAttachment {
    /**
     * Stored and returned exactly as set; a missing key parses as null.
     */
    private String redPackageEntityStr;

    public ReceiveRedEnvelopeAttachment() {
        super(16);
    }

    public String getRedPackageEntityStr() {
        return redPackageEntityStr;
    }

    public void setRedPackageEntityStr(String redPackageEntityStr) {
        this.redPackageEntityStr = redPackageEntityStr;
    }

    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();
        packUser(data);
        data.put("redPackageEntityStr", redPackageEntityStr);
        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        ReceiveRedEnvelopeAttachment attachment = new Gson().fromJson(data.toString(), ReceiveRedEnvelopeAttachment.class);
        parseUser(attachment);
        this.redPackageEntityStr = attachment.redPackageEntityStr;
    }
}
