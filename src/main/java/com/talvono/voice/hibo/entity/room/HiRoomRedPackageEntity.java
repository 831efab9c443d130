package com.talvono.voice.hibo.entity.room;

public class HiRoomRedPackageEntity {
    private long id;
    private String icon;
    private String nickname;
    private long coinNum;
    private int index;
    private boolean isCheckChoose;
    private boolean isCustom;
    private int personNum;
    private String red_envelope_config;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(long coinNum) {
        this.coinNum = coinNum;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isCheckChoose() {
        return isCheckChoose;
    }

    public void setCheckChoose(boolean isCheckChoose) {
        this.isCheckChoose = isCheckChoose;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public String getRed_envelope_config() {
        return red_envelope_config;
    }

    public void setRed_envelope_config(String red_envelope_config) {
        this.red_envelope_config = red_envelope_config;
    }
}
