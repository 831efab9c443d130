/*
 * Pairs a primitive long id, 0 by default, with an image URL string, through getters and setters
 * only.
 */
package com.talvono.voice.hibo.entity;

public class HoPhotoAlbumEntity {
    private long id;
    private String imageUrl;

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
}
