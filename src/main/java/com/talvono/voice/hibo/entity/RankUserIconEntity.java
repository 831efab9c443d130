/*
 * Holds three lists of RichRank entries, each an icon and a nickname, under the rich, charm and
 * room rank names. Fields and setters are typed ArrayList, so callers must pass an ArrayList
 * rather than any List, and each list stays null until set.
 */
package com.talvono.voice.hibo.entity;

import java.util.ArrayList;

public class RankUserIconEntity {
    private ArrayList<RichRank> richRankList;
    private ArrayList<RichRank> charmRankList;
    private ArrayList<RichRank> roomRankList;

    public ArrayList<RichRank> getRichRankList() {
        return richRankList;
    }

    public void setRichRankList(ArrayList<RichRank> richRankList) {
        this.richRankList = richRankList;
    }

    public ArrayList<RichRank> getCharmRankList() {
        return charmRankList;
    }

    public void setCharmRankList(ArrayList<RichRank> charmRankList) {
        this.charmRankList = charmRankList;
    }

    public ArrayList<RichRank> getRoomRankList() {
        return roomRankList;
    }

    public void setRoomRankList(ArrayList<RichRank> roomRankList) {
        this.roomRankList = roomRankList;
    }
}
