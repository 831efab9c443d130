/*
 * Carries a room join message: the joining user's info as a single string and the room id,
 * together with the sixteen profile values inherited from the superclass. packData writes the two
 * own fields first and then the inherited ones into a JsonMap keyed by field name. parseData reads
 * them back through a Gson-built temporary instance whose values are copied onto this one.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

/**
 * 进房间用户消息
 */
public class RoomJoinUserAttachment extends CustomAttachment{
    /**
     * Held as an opaque string; neither method here parses it, so its inner format is up to the
     * code that sets and reads it.
     */
    private String userInfo;                    //个人信息
    private long roomId;




    /**
     * Passes 108 to the superclass constructor; roomId starts at 0, which is also what parsing
     * gives when the map has no roomId.
     */
    public RoomJoinUserAttachment() {
        super(108);
    }




    public long getRoomId() {
        return roomId;
    }

    public String getUserInfo() {
        return userInfo;
    }


    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();

        data.put("userInfo",userInfo);
        data.put("roomId",roomId);
        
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

        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        // The keys written by packData match these field names, which is what lets Gson map each
        // entry back; changing one side alone drops that value to null or 0.
        RoomJoinUserAttachment attachment = new Gson().fromJson(data.toString(),RoomJoinUserAttachment.class);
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

        this.userInfo = attachment.userInfo;
        this.roomId = attachment.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
