/*
 * Carries a room gift tally message: a timestamp, a target id and a gift type list held as one
 * string, plus the sender profile values inherited from the superclass. packData puts the sixteen
 * inherited profile values and then the three own fields into a JsonMap, each under its field
 * name. parseData turns the map's string form into a temporary instance with Gson and copies the
 * same nineteen values onto this object. Keys and field names have to stay identical, since Gson
 * matches them by name.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

/**
 * 房间礼物统计消息
 */
public class RoomGiftCountAttachment extends CustomAttachment{


    private long timestamp;
    private long target;
    /**
     * Kept as a single string and passed through as is; neither method splits or checks it, and it
     * stays null when the incoming map lacks the key.
     */
    private String giftTypeList;




    /**
     * Passes 109 to the superclass constructor and starts both values at 0; Gson runs this
     * constructor too, so a map without timestamp or target parses to 0 for them.
     */
    public RoomGiftCountAttachment() {
        super(109);
        timestamp = 0;
        target = 0;
    }



    public String getGiftTypeList() {
        return giftTypeList;
    }

    public long getTarget() {
        return target;
    }

    public long getTimestamp() {
        return timestamp;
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
        data.put("userRechargeBadgeVO",userRechargeBadgeVO);
        data.put("svipFlag",svipFlag);


        data.put("timestamp",timestamp);
        data.put("target",target);
        data.put("giftTypeList",giftTypeList);



        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        // Gson fills a new object, not this one, so each value is copied across afterwards; a
        // field left out of this list would keep its old value here.
        RoomGiftCountAttachment attachment = new Gson().fromJson(data.toString(),RoomGiftCountAttachment.class);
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
        this.userRechargeBadgeVO = attachment.userRechargeBadgeVO;
        this.svipFlag = attachment.svipFlag;


        this.timestamp = attachment.timestamp;
        this.target = attachment.target;
        this.giftTypeList = attachment.giftTypeList;
    }

    public void setGiftTypeList(String giftTypeList) {
        this.giftTypeList = giftTypeList;
    }

    public void setTarget(long target) {
        this.target = target;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
