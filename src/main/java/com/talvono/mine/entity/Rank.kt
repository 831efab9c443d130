/*
 * One row of FamilyRankEntity.rankList: dreamNo, icon, nickname and totalNum, all nullable.
 */
package com.talvono.mine.entity

data class Rank(
    val dreamNo: Long?,
    val icon: String?,
    val nickname: String?,
    val totalNum: Long?
)
