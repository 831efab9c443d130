/*
 * Pairs a food's icon and id with its joinCoinAmount; every field is nullable.
 */
package com.talvono.voice.hibo.entity.game

data class BetFood(
    val icon: String?,
    val id: Long?,
    val joinCoinAmount: Long?
)
