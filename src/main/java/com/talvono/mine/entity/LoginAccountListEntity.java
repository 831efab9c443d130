/*
 * Pairs a login account type code with its username; HiBindAccountActivity matches the type as a
 * string such as "1", "3" or "5".
 */
package com.talvono.mine.entity;

public class LoginAccountListEntity {
    private String loginAccountType;
    private String username;

    public String getLoginAccountType() {
        return loginAccountType;
    }

    public void setLoginAccountType(String loginAccountType) {
        this.loginAccountType = loginAccountType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
