package com.talvono.common.entity;

import java.util.List;

public class GameVODTO {
    private List<MemberListDTO> memberList;
    private MemberListDTO winnerVO;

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
