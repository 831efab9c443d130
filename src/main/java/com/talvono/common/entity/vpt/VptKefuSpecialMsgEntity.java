/*
 * Holds three display strings: an image url, a title and a description. Each is read and written
 * through plain accessors and stays null until set.
 */
package com.talvono.common.entity.vpt;

public class VptKefuSpecialMsgEntity {
    private String imgUrl;
    private String title;
    private String describe;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
