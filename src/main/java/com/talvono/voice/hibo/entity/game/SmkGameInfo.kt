/*
 * Immutable snapshot of an Smk game state with every field nullable, including its Product list
 * and past prize food ids.
 */
package com.talvono.voice.hibo.entity.game

data class SmkGameInfo(
    val balanceAmount: Long?,
    val foodBetList: List<FoodBet>?,
    val foodList: List<Food>?,
    val gameId: String?,
    val goldNum: Long?,
    val pastPrizeFoodIds: List<Long>?,
    val productList: List<Product>?,
    val round: Long?,
    val stage: Int?,
    val time: Long?
)
