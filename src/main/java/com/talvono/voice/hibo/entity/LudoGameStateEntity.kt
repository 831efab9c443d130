package com.talvono.voice.hibo.entity

/**
 * 房间飞行棋游戏状态
 * @property roomCode String?
 * @property roomId Long?
 * @property state Int?
 */
data class LudoGameStateEntity(
    val roomCode: String?,
    val roomId: Long?,
    val state: Int?
)
