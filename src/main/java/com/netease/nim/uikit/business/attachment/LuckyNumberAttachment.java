/*
 * Holds two integers, luckyNumber1 and luckyNumber2, which packData writes under their field names
 * and parseData restores through Gson. The key names must stay equal to the field names for
 * parsing to pick them up.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

public class LuckyNumberAttachment extends CustomAttachment {
    private int luckyNumber1;
    private int luckyNumber2;

    public LuckyNumberAttachment() {
        super(106);
    }

    public int getLuckyNumber1() {
        return luckyNumber1;
    }

    public void setLuckyNumber1(int luckyNumber1) {
        this.luckyNumber1 = luckyNumber1;
    }

    public int getLuckyNumber2() {
        return luckyNumber2;
    }

    public void setLuckyNumber2(int luckyNumber2) {
        this.luckyNumber2 = luckyNumber2;
    }

    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();
        packUser(data);
        data.put("luckyNumber1", luckyNumber1);
        data.put("luckyNumber2", luckyNumber2);
        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        // A message lacking either key yields 0 for that number, since Gson leaves an unset int at
        // its default and the value is copied over as is.
        LuckyNumberAttachment attachment = new Gson().fromJson(data.toString(), LuckyNumberAttachment.class);
        parseUser(attachment);
        this.luckyNumber1 = attachment.luckyNumber1;
        this.luckyNumber2 = attachment.luckyNumber2;
    }
}
