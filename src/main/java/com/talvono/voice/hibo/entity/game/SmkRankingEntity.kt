/*
 * Immutable ranking row of nullable icon, nickname and Long totalWin values.
 */
package com.talvono.voice.hibo.entity.game

data class SmkRankingEntity(
    val icon: String?,
    val nickname: String?,
    val totalWin: Long?
)
