/*
 * Groups one game record: a user id, a gold amount, a status code, an update time, a member list
 * and a separate winner entry. Both the members and the winner use MemberListDTO, and nothing here
 * ties the winner to the list.
 */
package com.talvono.common.entity;

import java.util.List;

public class GameVODTO {
    /**
     * Boxed Long, so it reads null until set, unlike the primitive fields, which start at 0.
     */
    private Long userId;
    /**
     * This is an int, while MemberListDTO keeps goldNum as a long, so copying a member's value in
     * needs a narrowing cast.
     */
    private int goldNum;
    private int status;
    private long updateTime;
    private List<MemberListDTO> memberList;
    /**
     * This is a separate reference; setting it neither adds it to memberList nor checks that it is
     * there.
     */
    private MemberListDTO winnerVO;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public List<MemberListDTO> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberListDTO> memberList) {
        this.memberList = memberList;
    }

    public MemberListDTO getWinnerVO() {
        return winnerVO;
    }

    public void setWinnerVO(MemberListDTO winnerVO) {
        this.winnerVO = winnerVO;
    }
}
