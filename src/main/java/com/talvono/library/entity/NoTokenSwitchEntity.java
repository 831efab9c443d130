package com.talvono.library.entity;

public class NoTokenSwitchEntity {

    public static class DukPayChannel {
    }
}
