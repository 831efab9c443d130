/*
 * Base of the custom message attachments. It holds the type code and the sender profile fields
 * every subclass shares. toJson writes {"type": code, "data": packData()}, which
 * CustomAttachParser.parse reads back to pick the subclass. Subclasses call packUser inside
 * packData and parseUser inside parseData, so the sender fields travel with every message.
 */
package com.netease.nim.uikit.business.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

import json.JsonMap;

public abstract class CustomAttachment implements MsgAttachment {
    /**
     * Fixed by each subclass constructor; on the receiving side it decides which subclass is
     * built.
     */
    protected int type;
    protected String yxAccid;
    protected int userNumber;
    protected String name;
    protected String icon;
    protected long userId;
    protected int roomChat;
    protected int gender;
    protected String nowRichLevel;
    protected String nowVipLevel;
    protected String nowCharmLevel;
    protected String nobleUserVO;
    protected String medalUrls;
    protected String goodsBubble;
    protected String prettyDreamNoVO;
    protected String realCountryCode;
    protected String userRechargeBadgeVO;
    /**
     * The only public field; it is also packed and parsed like the others.
     */
    public boolean svipFlag;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * Implementations should call packUser first so the sender fields reach the wire.
     */
    public abstract JsonMap packData();

    /**
     * Receives the "data" object as a map; implementations copy the sender fields with parseUser.
     */
    public abstract void parseData(JsonMap data);

    @Override
    public String toJson(boolean send) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", type);
            // packData's map is re-parsed so "data" is nested as a JSON object rather than a
            // quoted string. If that text is not valid JSON, the JSONException below makes the
            // result null.
            object.put("data", new JSONObject(packData().toString()));
            return object.toString();
        } catch (JSONException e) {
            // A null result means nothing was serialized for this attachment.
            return null;
        }
    }

    /**
     * Every sender field is written, including null strings and zero numbers, so the receiver
     * always sees the same key set.
     */
    protected void packUser(JsonMap data) {
        data.put("yxAccid", yxAccid);
        data.put("userNumber", userNumber);
        data.put("name", name);
        data.put("icon", icon);
        data.put("userId", userId);
        data.put("roomChat", roomChat);
        data.put("gender", gender);
        data.put("nowRichLevel", nowRichLevel);
        data.put("nowVipLevel", nowVipLevel);
        data.put("nowCharmLevel", nowCharmLevel);
        data.put("nobleUserVO", nobleUserVO);
        data.put("medalUrls", medalUrls);
        data.put("goodsBubble", goodsBubble);
        data.put("prettyDreamNoVO", prettyDreamNoVO);
        data.put("realCountryCode", realCountryCode);
        data.put("userRechargeBadgeVO", userRechargeBadgeVO);
        data.put("svipFlag", svipFlag);
    }

    /**
     * Copies each sender field from another instance, normally the temporary one a subclass's
     * parseData builds with Gson. Strings are shared by reference.
     */
    protected void parseUser(CustomAttachment attachment) {
        this.yxAccid = attachment.yxAccid;
        this.userNumber = attachment.userNumber;
        this.name = attachment.name;
        this.icon = attachment.icon;
        this.userId = attachment.userId;
        this.roomChat = attachment.roomChat;
        this.gender = attachment.gender;
        this.nowRichLevel = attachment.nowRichLevel;
        this.nowVipLevel = attachment.nowVipLevel;
        this.nowCharmLevel = attachment.nowCharmLevel;
        this.nobleUserVO = attachment.nobleUserVO;
        this.medalUrls = attachment.medalUrls;
        this.goodsBubble = attachment.goodsBubble;
        this.prettyDreamNoVO = attachment.prettyDreamNoVO;
        this.realCountryCode = attachment.realCountryCode;
        this.userRechargeBadgeVO = attachment.userRechargeBadgeVO;
        this.svipFlag = attachment.svipFlag;
    }

    /**
     * No setter exists; the type can change only by constructing another subclass.
     */
    public int getType() {
        return type;
    }

    public String getYxAccid() {
        return yxAccid;
    }

    /**
     * These setters change only this object; the values reach the wire the next time toJson calls
     * packData.
     */
    public void setYxAccid(String yxAccid) {
        this.yxAccid = yxAccid;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getRoomChat() {
        return roomChat;
    }

    public void setRoomChat(int roomChat) {
        this.roomChat = roomChat;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNowRichLevel() {
        return nowRichLevel;
    }

    public void setNowRichLevel(String nowRichLevel) {
        this.nowRichLevel = nowRichLevel;
    }

    public String getNowVipLevel() {
        return nowVipLevel;
    }

    public void setNowVipLevel(String nowVipLevel) {
        this.nowVipLevel = nowVipLevel;
    }

    public String getNowCharmLevel() {
        return nowCharmLevel;
    }

    public void setNowCharmLevel(String nowCharmLevel) {
        this.nowCharmLevel = nowCharmLevel;
    }

    public String getNobleUserVO() {
        return nobleUserVO;
    }

    public void setNobleUserVO(String nobleUserVO) {
        this.nobleUserVO = nobleUserVO;
    }

    public String getMedalUrls() {
        return medalUrls;
    }

    public void setMedalUrls(String medalUrls) {
        this.medalUrls = medalUrls;
    }

    public String getGoodsBubble() {
        return goodsBubble;
    }

    public void setGoodsBubble(String goodsBubble) {
        this.goodsBubble = goodsBubble;
    }

    public String getPrettyDreamNoVO() {
        return prettyDreamNoVO;
    }

    public void setPrettyDreamNoVO(String prettyDreamNoVO) {
        this.prettyDreamNoVO = prettyDreamNoVO;
    }

    public String getRealCountryCode() {
        return realCountryCode;
    }

    public void setRealCountryCode(String realCountryCode) {
        this.realCountryCode = realCountryCode;
    }

    public String getUserRechargeBadgeVO() {
        return userRechargeBadgeVO;
    }

    public void setUserRechargeBadgeVO(String userRechargeBadgeVO) {
        this.userRechargeBadgeVO = userRechargeBadgeVO;
    }

    public boolean isSvipFlag() {
        return svipFlag;
    }

    public void setSvipFlag(boolean svipFlag) {
        this.svipFlag = svipFlag;
    }
}
