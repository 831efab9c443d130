/*
 * Public-field bundle of a room's and its owner's state. Numeric fields start at -1 and most
 * strings start empty, but roomAnnouncement and roomHeadwearImg start null, so check those two
 * before use.
 */
package com.talvono.voice.hibo.entity.room;

public class RoomUserDealTran {

    public Long roomId = -1L;
    public String roomIconUrl = "";
    public String roomName = "";
    public String roomJsonStr = "";
    public String roomYxRoomId = "";
    public String roomPwd = "";
    public int charismaShow = -1;
    public boolean isMyRoom = false;
    public String roomAnnouncement;
    public int masterUserId = -1;
    public String masterJson = "";
    public String roomSynopsis = ""; //房间简介
    public String roomHeadwearImg;//麦上区域头饰
    public int micType = 1; //麦位类型

}
