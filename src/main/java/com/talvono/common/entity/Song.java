/*
 * Plain mutable holder for one audio item. It has four text fields (song, singer, album, path) and
 * two long numbers (size, duration), each read and written through a getter and setter with no
 * validation.
 */
package com.talvono.common.entity;

public class Song {
    private String song;
    private String singer;
    private String album;
    private String path;
    /**
     * The primitive long fields read as 0 when never set, while the String fields read as null.
     */
    private long size;
    private long duration;

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
