/*
 * Describes an invitation into a room: its code, id, cover image and a text content. packData
 * writes the four values under their field names, and parseData reads them back through Gson,
 * which relies on those keys matching the field names exactly.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

public class InviteIntoTheRoomAttachment extends CustomAttachment {
    private String roomCode;
    private String roomId;
    private String coverImg;
    private String content;

    public InviteIntoTheRoomAttachment() {
        // The number given to the base class distinguishes this attachment from the other classes
        // in this package, each of which uses its own.
        super(103);
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();
        packUser(data);
        data.put("roomCode", roomCode);
        data.put("roomId", roomId);
        data.put("coverImg", coverImg);
        data.put("content", content);
        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        // Keys missing from the data come back as null, and this replaces whatever the fields held
        // before, because the copy is unconditional.
        InviteIntoTheRoomAttachment attachment = new Gson().fromJson(data.toString(), InviteIntoTheRoomAttachment.class);
        parseUser(attachment);
        this.roomCode = attachment.roomCode;
        this.roomId = attachment.roomId;
        this.coverImg = attachment.coverImg;
        this.content = attachment.content;
    }
}
