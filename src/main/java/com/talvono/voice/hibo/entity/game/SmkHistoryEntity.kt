package com.talvono.voice.hibo.entity.game

data class SmkHistoryEntity(val icon: String, val id: Int)
