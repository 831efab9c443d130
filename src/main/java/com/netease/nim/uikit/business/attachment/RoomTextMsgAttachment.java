/*
 * Carries a room text message: the text in content plus the sixteen profile values inherited from
 * the superclass, seventeen in all. packData writes them into a JsonMap under keys equal to their
 * field names. parseData turns the map's string form into a temporary instance with Gson, then
 * copies the same seventeen values onto this object.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

/**
 * 房间文本消息
 */
public class RoomTextMsgAttachment extends CustomAttachment{
    private String content;                     //文本消息内容




    /**
     * Passes 19 to the superclass constructor, which Gson also runs when building the temporary
     * instance.
     */
    public RoomTextMsgAttachment() {
        super(19);
    }


    public String getContent() {
        return content;
    }


    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();

        data.put("yxAccid",yxAccid);
        data.put("userNumber",userNumber);
        data.put("name",name);
        data.put("icon",icon);
        data.put("userId",userId);
        data.put("roomChat",roomChat);
        data.put("nowRichLevel",nowRichLevel);
        data.put("nowVipLevel",nowVipLevel);
        data.put("nobleUserVO",nobleUserVO);
        data.put("medalUrls",medalUrls);
        data.put("goodsBubble",goodsBubble);
        data.put("prettyDreamNoVO",prettyDreamNoVO);
        data.put("nowCharmLevel",nowCharmLevel);
        data.put("realCountryCode",realCountryCode);
        // content sits among the inherited keys; key order in the map has no effect on parsing,
        // since Gson matches entries by name.
        data.put("content",content);
        data.put("userRechargeBadgeVO",userRechargeBadgeVO);
        data.put("svipFlag",svipFlag);

        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        // If the map has no content key, content ends up null after parsing, and any content
        // already held here is overwritten with that null.
        RoomTextMsgAttachment attachment = new Gson().fromJson(data.toString(),RoomTextMsgAttachment.class);
        this.yxAccid = attachment.yxAccid;
        this.userNumber = attachment.userNumber;
        this.name = attachment.name;
        this.icon = attachment.icon;
        this.userId = attachment.userId;
        this.roomChat = attachment.roomChat;
        this.nowRichLevel = attachment.nowRichLevel;
        this.nowVipLevel = attachment.nowVipLevel;
        this.nobleUserVO = attachment.nobleUserVO;
        this.medalUrls = attachment.medalUrls;
        this.goodsBubble = attachment.goodsBubble;
        this.prettyDreamNoVO = attachment.prettyDreamNoVO;
        this.nowCharmLevel = attachment.nowCharmLevel;
        this.realCountryCode = attachment.realCountryCode;
        this.content = attachment.content;
        this.userRechargeBadgeVO = attachment.userRechargeBadgeVO;
        this.svipFlag = attachment.svipFlag;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
