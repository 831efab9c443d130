/*
 * Immutable prize record of bet foods, game result, game time and win, all nullable.
 */
package com.talvono.voice.hibo.entity.game

data class SmkPrizeRecordEntity(
    val betFoodList: List<BetFood>?,
    val gameResult: GameResult?,
    val gameTime: Long?,
    val win: Long?
)
