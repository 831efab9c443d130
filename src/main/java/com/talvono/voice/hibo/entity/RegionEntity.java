/*
 * Mutable holder of two strings, name and roomLabel, both null until their setters run.
 */
package com.talvono.voice.hibo.entity;

public class RegionEntity {
    private String name;
    private String roomLabel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomLabel() {
        return roomLabel;
    }

    public void setRoomLabel(String roomLabel) {
        this.roomLabel = roomLabel;
    }
}
