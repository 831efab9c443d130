/*
 * Value-compared record of award multiple, award count and gift price, all nullable.
 */
package com.talvono.library.entity

data class LuckyGiftWinEntity(
    val awardMultiple: Long?,
    val awardNum: Long?,
    val giftPrice: Long?
)
