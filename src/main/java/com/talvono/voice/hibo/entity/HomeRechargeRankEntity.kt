/*
 * Holds one recharge ranking row; rankNum is text, while totalGoldNum is numeric.
 */
package com.talvono.voice.hibo.entity

data class HomeRechargeRankEntity(
    val dreamNo: Long?,
    val icon: String?,
    val nickname: String?,
    val prettyDreamNoVO: PrettyDreamNoVO?,
    val rankNum: String?,
    val totalGoldNum: Long?,
    val userId: Long?
)
