/*
 * Carries a gift message's id, image, name and count. packData writes them under keys identical to
 * the field names, and parseData reads them back through Gson, which matches JSON keys to field
 * names by default, so renaming a field without renaming its key breaks the round trip.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

public class GiftAttachment extends CustomAttachment {
    private String giftId;
    private String giftImg;
    private String giftName;
    private int giftNum;

    public GiftAttachment() {
        // The number passed to the base constructor is what sets this attachment apart from its
        // siblings in this package, each of which passes a different one.
        super(21);
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();
        packUser(data);
        data.put("giftId", giftId);
        data.put("giftImg", giftImg);
        data.put("giftName", giftName);
        data.put("giftNum", giftNum);
        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        // Gson builds a throwaway instance from the map's text, which must be JSON; an absent key
        // leaves that field at its default (null for the strings, 0 for giftNum), and the default
        // is then copied over.
        GiftAttachment attachment = new Gson().fromJson(data.toString(), GiftAttachment.class);
        parseUser(attachment);
        this.giftId = attachment.giftId;
        this.giftImg = attachment.giftImg;
        this.giftName = attachment.giftName;
        this.giftNum = attachment.giftNum;
    }
}
