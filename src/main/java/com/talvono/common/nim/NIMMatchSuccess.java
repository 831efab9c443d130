/*
 * Custom message payload that carries one user entity through a plain getter and setter.
 */
package com.talvono.common.nim;

import com.talvono.common.entity.user.UserEntity;

/**
 * 用户有互动自定义消息
 */
public class NIMMatchSuccess extends CustomMessage {

    private UserEntity indexUserVo;

    public UserEntity getIndexUserVo() {
        return indexUserVo;
    }

    public void setIndexUserVo(UserEntity indexUserVo) {
        this.indexUserVo = indexUserVo;
    }
}
