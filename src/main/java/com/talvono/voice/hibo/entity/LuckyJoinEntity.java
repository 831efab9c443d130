/*
 * Groups one lucky-join round into a single mutable object: the game data, the jackpot numbers
 * from JackpotVODTO, the member list, the winner, an int status and a long updateTime. The winner
 * has the same MemberListDTO type as the member list entries. Getters hand back the stored
 * references as they are, so a caller that edits the returned member list edits this object's list
 * too.
 */
package com.talvono.voice.hibo.entity;

import com.talvono.common.entity.GameVODTO;
import com.talvono.common.entity.MemberListDTO;
import java.util.List;

public class LuckyJoinEntity {
    private GameVODTO gameVO;
    private JackpotVODTO jackpotVO;
    private List<MemberListDTO> memberList;
    private MemberListDTO winnerVO;
    private int status;
    private long updateTime;

    public GameVODTO getGameVO() {
        return gameVO;
    }

    public void setGameVO(GameVODTO gameVO) {
        this.gameVO = gameVO;
    }

    public JackpotVODTO getJackpotVO() {
        return jackpotVO;
    }

    public void setJackpotVO(JackpotVODTO jackpotVO) {
        this.jackpotVO = jackpotVO;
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
}
