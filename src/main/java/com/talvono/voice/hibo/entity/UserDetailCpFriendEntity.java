package com.talvono.voice.hibo.entity;

import com.talvono.common.entity.vpt.VptUserCpInfoVo;
import java.util.List;

public class UserDetailCpFriendEntity {
    private VptUserCpInfoVo cpInfo;
    private List<VptUserCpInfoVo> friendInfo;

    public VptUserCpInfoVo getCpInfo() {
        return cpInfo;
    }

    public void setCpInfo(VptUserCpInfoVo cpInfo) {
        this.cpInfo = cpInfo;
    }

    public List<VptUserCpInfoVo> getFriendInfo() {
        return friendInfo;
    }

    public void setFriendInfo(List<VptUserCpInfoVo> friendInfo) {
        this.friendInfo = friendInfo;
    }
}
