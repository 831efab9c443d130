package com.talvono.mine.entity;

public class VptNobleDetailEntity {

    public static class NoblePrivilegeListDTO {
    }
}
