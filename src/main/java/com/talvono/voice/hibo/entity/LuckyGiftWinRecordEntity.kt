/*
 * Holds one lucky gift win: winner, gift image, multiple and award count.
 */
package com.talvono.voice.hibo.entity

data class LuckyGiftWinRecordEntity(
    val awardMultiple: Long?,
    val giftImg: String?,
    val icon: String?,
    val nickname: String?,
    val userId: Long?,
    val awardNum: Long?
)
