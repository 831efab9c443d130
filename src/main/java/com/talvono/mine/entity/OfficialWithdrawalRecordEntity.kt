/*
 * One withdrawal record: amount, creation time, id and a status code, all nullable.
 */
package com.talvono.mine.entity

data class OfficialWithdrawalRecordEntity(
    val amount: Long?,
    val createTime: Long?,
    val id: Long?,
    val status: Int?
)
