/*
 * Invite-reward summary that pairs weekly and cumulative totals with a nullable rule list.
 */
package com.talvono.mine.entity

data class HiInviteFriendEntity(
    val cumulativeGet: Long?,
    val ruleList: List<HiInviteFriendRule>?,
    val weekGet: Long?
)
