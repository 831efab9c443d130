/*
 * Immutable invited-user row: amount, creation time, icon, nickname and recharge amount, all
 * nullable.
 */
package com.talvono.mine.entity

data class InviteFriendUserEntity(
    val amount: Long?,
    val createTime: Long?,
    val icon: String?,
    val nickname: String?,
    val rechargeAmount: Long?
)
