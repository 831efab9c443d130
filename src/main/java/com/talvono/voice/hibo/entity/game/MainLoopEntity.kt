/*
 * Immutable snapshot of a game's stage, round and time, each nullable.
 */
package com.talvono.voice.hibo.entity.game

data class MainLoopEntity(
    val gameId: String?,
    val stage: Int?,
    val round: Long?,
    val time: Long?
)
