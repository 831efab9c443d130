/*
 * Mutable pair of an int index, zero by default, and a url string that stays null until set.
 */
package com.talvono.voice.hibo.entity.vpt;

public class VptUserinfoSupportEntity {
    private int index;
    private String url;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
