/*
 * Serializable, immutable value record of a bet, a win and a user id.
 */
package com.talvono.voice.hibo.entity.game

import java.io.Serializable

data class TodayChampion(
    val bet: Int?,
    val userId: Long?,
    val win: Int?
) : Serializable
