/*
 * Result of one round: awarded foods, big-prize food, game id, round and time.
 */
package com.talvono.voice.hibo.entity.game

data class GameResult(
    val awardFoodList: List<AwardFood>?,
    val bigPrizeFood: BigPrizeFood?,
    val gameId: Long?,
    val round: Long?,
    val time: Long?
)
