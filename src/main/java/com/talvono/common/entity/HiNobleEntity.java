package com.talvono.common.entity;

public class HiNobleEntity {
}
