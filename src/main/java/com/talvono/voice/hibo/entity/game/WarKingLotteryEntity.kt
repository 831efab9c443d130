/*
 * Immutable record of a food id, icon, round and creation time, all nullable.
 */
package com.talvono.voice.hibo.entity.game

data class WarKingLotteryEntity(
    val createTime: Long?,
    val foodId: Long?,
    val icon: String?,
    val round: Int?
)
