/*
 * One entry of HiInviteFriendEntity.ruleList, with all five fields nullable.
 */
package com.talvono.mine.entity

data class HiInviteFriendRule(
    val awardRatio: Int?,
    val awardRule: String?,
    val awardValue: Int?,
    val description: String?,
    val ruleType: Int?
)
