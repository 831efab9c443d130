/*
 * Holds one nullable Integer status, so null stays distinct from zero.
 */
package com.talvono.voice.hibo.entity;

public class QueryGuildInviteEntity {
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
