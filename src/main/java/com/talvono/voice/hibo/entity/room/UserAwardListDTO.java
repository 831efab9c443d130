package com.talvono.voice.hibo.entity.room;

public class UserAwardListDTO {
}
