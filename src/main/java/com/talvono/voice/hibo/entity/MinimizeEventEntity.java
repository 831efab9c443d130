/*
 * Carries a minimized room's details in public fields that are read and written directly, with no
 * accessors; the booleans start false and miniMicIndex starts at -1.
 */
package com.talvono.voice.hibo.entity;

/**
 * 房间最小化
 */
public class MinimizeEventEntity {
    public Long miniRoomID;
    public String miniRoomPwd;
    public String miniName;
    public String miniCoverImg;
    public String miniIcon;
    public String miniYxRoomIm;
    public boolean miniIsOpenMic = false;
    public boolean miniIsMuteTrumpet = false;
    public int miniMicIndex = -1;
    public int micType;
    public boolean miniIsMyRoom = false;
    public boolean hasMiniMsgList = false;
}
