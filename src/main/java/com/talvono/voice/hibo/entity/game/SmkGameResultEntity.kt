/*
 * Immutable result holding nullable food strings, a game id and a round.
 */
package com.talvono.voice.hibo.entity.game

data class SmkGameResultEntity(
    val bigPrizeFood: String?,
    val gameId: String?,
    val prizeFoods: String?,
    val round: Long?
)
