package com.talvono.voice.hibo.entity;

public class FirstRechargeEntity {
}
