/*
 * Read-only pair of an icon string and a nullable Integer userNumber; the class has no setters.
 */
package com.talvono.voice.hibo.entity.room;

public class UserAwardListDTO {
    private String icon;
    private Integer userNumber;

    public String getIcon() {
        return icon;
    }

    public Integer getUserNumber() {
        return userNumber;
    }
}
