package com.talvono.common.entity;

public class HiOpenScreenEntity {

    public static class RichFirstDTO {
    }
}
