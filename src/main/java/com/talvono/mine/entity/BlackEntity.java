/*
 * Mutable bean of an icon, nickname, creation time, country id, age and gender.
 */
package com.talvono.mine.entity;

public class BlackEntity {
    private String icon;
    private String nickname;
    /**
     * createTime, age and gender are primitives, so an entry built without them reads 0 and cannot
     * be told apart from a real 0.
     */
    private long createTime;
    /**
     * A String id, unlike the int and long fields, so it can be null.
     */
    private String countryId;
    private int age;
    private int gender;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
