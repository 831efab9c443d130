/*
 * Holds a guild id and a user role as boxed Integers, so either can be null and must be checked
 * before unboxing.
 */
package com.talvono.common.entity;

public class HiGuildInfoEntity {
    private Integer guildId;
    private Integer userRole;

    public Integer getGuildId() {
        return guildId;
    }

    public void setGuildId(Integer guildId) {
        this.guildId = guildId;
    }

    public Integer getUserRole() {
        return userRole;
    }

    public void setUserRole(Integer userRole) {
        this.userRole = userRole;
    }
}
