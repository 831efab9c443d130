/*
 * Transfer record linking a sender and a receiver, with every field nullable.
 */
package com.talvono.mine.entity

/**
 * Only status is var, so it can change in place, while other fields need copy().
 */
data class HiTransferOrderRecordEntity(
    val amount: Int?,
    val createTime: Long?,
    val receiverDreamNo: Int?,
    val receiverNickname: String?,
    val senderDreamNo: Int?,
    val senderNickname: String?,
    val icon: String?,
    val id: Long?,
    var status: Int?,
    val userId: Long?,
    val yxAccid: String?,
    val targetYxAccid: String?
)
