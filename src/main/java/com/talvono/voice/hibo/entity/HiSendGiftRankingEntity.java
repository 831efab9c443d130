/*
 * Wraps a list of SendGiftRank entries; the setter stores the caller's list and the getter returns
 * it unchanged.
 */
package com.talvono.voice.hibo.entity;

import java.util.List;

public class HiSendGiftRankingEntity {
    private List<SendGiftRank> sendGiftRankList;

    public List<SendGiftRank> getSendGiftRankList() {
        return sendGiftRankList;
    }

    public void setSendGiftRankList(List<SendGiftRank> sendGiftRankList) {
        this.sendGiftRankList = sendGiftRankList;
    }
}
