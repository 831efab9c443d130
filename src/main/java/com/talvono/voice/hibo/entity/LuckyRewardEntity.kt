/*
 * Holds a lucky reward's coin amount, diamond count and timestamp, all nullable.
 */
package com.talvono.voice.hibo.entity

data class LuckyRewardEntity(
    val awardCoinAmount: Long?,
    val timestamp: Long?,
    val diamondNum: Long?
)
