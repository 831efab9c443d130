/*
 * Describes one background image entry: a long id, an image URL, an isAdd boolean, a boxed isUse
 * value and a reviewStatus int.
 */
package com.talvono.common.entity;

public class HiThemeBgEntity {
    private long id;
    private String imageUrl;
    /**
     * The accessors drop the is prefix, so they are isAdd() and setAdd(boolean).
     */
    private boolean isAdd;
    /**
     * A boxed Integer, unlike the boolean isAdd, so it can be null and must be checked before
     * unboxing.
     */
    private Integer isUse;
    private int reviewStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public Integer getIsUse() {
        return isUse;
    }

    public void setIsUse(Integer isUse) {
        this.isUse = isUse;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }
}
