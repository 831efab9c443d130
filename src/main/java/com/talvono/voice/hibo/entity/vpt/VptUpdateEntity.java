package com.talvono.voice.hibo.entity.vpt;

public class VptUpdateEntity {
}
