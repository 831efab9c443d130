package com.talvono.voice.hibo.entity;

public class RegionEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
