/*
 * Serializable bet on one food; the bet amount is stored as text, not a number.
 */
package com.talvono.voice.hibo.entity.game

import java.io.Serializable

data class FoodBet(
    val betGold: String?,
    val foodId: Long?
) : Serializable
