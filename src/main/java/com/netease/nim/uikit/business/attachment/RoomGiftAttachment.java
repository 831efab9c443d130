/*
 * Carries a room gift message: who sent a gift, who received it, how many, and the icons involved.
 * packData writes each field into a JsonMap under a key equal to the field's name. parseData reads
 * such a map back by handing its string form to Gson, which fills a temporary instance whose
 * fields are then copied onto this one. Gson matches JSON keys to Java field names, so renaming a
 * field or a key on only one side stops that value from coming back.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

/**
 * 房间礼物消息
 */
public class RoomGiftAttachment extends CustomAttachment{
    private String nickname;
    private String sender;                      //发送礼物的人
    private String receiver;                    //收礼物的人
    private long receiverUserId;                //收礼物的人id
    private int giftNum;                        //送出礼物的数量
    private String giftSmallImg;                //礼物图片
    private String senderIcon;                  //发送礼物人的头像
    private String receiverIcon;                //收礼物人的头像


    /**
     * Passes 20 to the superclass constructor; Gson also runs this constructor when it builds the
     * temporary instance in parseData.
     */
    public RoomGiftAttachment() {
        super(20);
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getGiftSmallImg() {
        return giftSmallImg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverIcon() {
        return receiverIcon;
    }

    public long getReceiverUserId() {
        return receiverUserId;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderIcon() {
        return senderIcon;
    }

    /**
     * Besides the eight gift fields, only the inherited yxAccid is written; for example, giftNum 3
     * goes in under the key giftNum, and parseData maps it back to giftNum by that same name.
     */
    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();

        data.put("nickname",nickname);
        data.put("sender",sender);
        data.put("receiver",receiver);
        data.put("receiverUserId",receiverUserId);
        data.put("giftNum",giftNum);
        data.put("giftSmallImg",giftSmallImg);

        data.put("senderIcon",senderIcon);
        data.put("receiverIcon",receiverIcon);

        data.put("yxAccid",yxAccid);

        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        // Gson builds a separate object rather than filling this one, so every wanted value has to
        // be copied across below.
        RoomGiftAttachment attachment = new Gson().fromJson(data.toString(),RoomGiftAttachment.class);
        this.nickname = attachment.nickname;
        this.sender = attachment.sender;
        this.receiver = attachment.receiver;
        this.receiverUserId = attachment.receiverUserId;
        this.giftNum = attachment.giftNum;
        this.giftSmallImg = attachment.giftSmallImg;

        this.senderIcon = attachment.senderIcon;
        this.receiverIcon = attachment.receiverIcon;

        // These three inherited values are read here but not written by packData, so they come
        // through only when the incoming map carries those keys; otherwise they take whatever the
        // freshly built temporary instance holds.
        this.prettyDreamNoVO = attachment.prettyDreamNoVO;
        this.nowCharmLevel = attachment.nowCharmLevel;
        this.realCountryCode = attachment.realCountryCode;

        this.yxAccid = attachment.yxAccid;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftSmallImg(String giftSmallImg) {
        this.giftSmallImg = giftSmallImg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverIcon(String receiverIcon) {
        this.receiverIcon = receiverIcon;
    }

    public void setReceiverUserId(long receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenderIcon(String senderIcon) {
        this.senderIcon = senderIcon;
    }
}
