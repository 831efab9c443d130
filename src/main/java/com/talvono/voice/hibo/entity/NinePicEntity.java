/*
 * Pairs a URL with an index and a media type; the constructor sets all three, and each setter
 * replaces one value with no checks.
 */
package com.talvono.voice.hibo.entity;

public class NinePicEntity {

    private int index;
    private String url;
    /**
     * Nothing limits this to the two noted values; any int is stored as given.
     */
    private int mediaType;//0--图片  1--视频

    public NinePicEntity(int index, String url, int mediaType){
        this.index = index;
        this.url = url;
        this.mediaType = mediaType;
    }

    public int getIndex() {
        return index;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getUrl() {
        return url;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
