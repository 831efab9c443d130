/*
 * Custom attachment of type 111 that carries a text and its creation time alongside the shared
 * sender fields. packData puts both after the user fields. parseData lets Gson build a temporary
 * instance from the received map, then copies the user fields and these two across.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

public class AllServersTextMsgAttachment extends CustomAttachment {
    private String content;
    private String createTime;

    public AllServersTextMsgAttachment() {
        super(111);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();
        packUser(data);
        data.put("content", content);
        data.put("createTime", createTime);
        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        // Gson matches JSON keys to field names, so an absent key leaves the matching field null
        // here.
        AllServersTextMsgAttachment attachment = new Gson().fromJson(data.toString(), AllServersTextMsgAttachment.class);
        parseUser(attachment);
        this.content = attachment.content;
        this.createTime = attachment.createTime;
    }
}
