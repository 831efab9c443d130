/*
 * Describes one medal: its id and name, two icon URLs (one named gray), a vggUrl, the int flags
 * isOwner and isUse, and a checkChoose boolean, all behind getters and setters.
 */
package com.talvono.mine.entity;

public class VptMedalDetailEntity {
    private long id;
    private String name;
    private String iconUrl;
    private String iconGrayUrl;
    private String vggUrl;
    /**
     * Stored as an int rather than a boolean, so callers compare it against numbers; like isUse it
     * reads 0 until set.
     */
    private int isOwner;
    private int isUse;
    /**
     * Unlike the other fields, this one has the getter isCheckChoose, following JavaBean boolean
     * naming, and it defaults to false.
     */
    private boolean checkChoose;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconGrayUrl() {
        return iconGrayUrl;
    }

    public void setIconGrayUrl(String iconGrayUrl) {
        this.iconGrayUrl = iconGrayUrl;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public boolean isCheckChoose() {
        return checkChoose;
    }

    public void setCheckChoose(boolean checkChoose) {
        this.checkChoose = checkChoose;
    }
}
