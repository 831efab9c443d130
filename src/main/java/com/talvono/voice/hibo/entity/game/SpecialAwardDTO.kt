package com.talvono.voice.hibo.entity.game

data class SpecialAwardDTO(
    val icon: String?,
    val name: String?
)
