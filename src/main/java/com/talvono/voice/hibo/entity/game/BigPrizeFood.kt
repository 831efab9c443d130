/*
 * Holds the icon and id of a big-prize food, both nullable.
 */
package com.talvono.voice.hibo.entity.game

data class BigPrizeFood(
    val icon: String?,
    val id: Long?
)
