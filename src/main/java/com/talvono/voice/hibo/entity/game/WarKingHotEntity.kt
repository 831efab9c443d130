/*
 * Immutable value record; all three fields are nullable and have no defaults.
 */
package com.talvono.voice.hibo.entity.game

data class WarKingHotEntity(
    val foodId: Long?,
    val hot: Int?,
    val hotFlag: Int?
)
