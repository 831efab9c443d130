/*
 * Holds an app key and a token as plain strings. It has the same shape as HiGameJoyEntity but is a
 * separate type.
 */
package com.talvono.common.entity;

public class HiGameMangoEntity {
    private String appKey;
    private String token;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
