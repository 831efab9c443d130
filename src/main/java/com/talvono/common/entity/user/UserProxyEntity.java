/*
 * Holds a nullable Integer level and a notice string, read and written through plain accessors
 * with no validation.
 */
package com.talvono.common.entity.user;

public class UserProxyEntity {
    private Integer level;
    private String notice;

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
