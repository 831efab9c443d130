/*
 * Immutable record of one change: the amount, a numeric change type, a creation time string and
 * sourceDreamNo, all nullable.
 */
package com.talvono.mine.entity

data class CrystalRecordEntity(
    val changeNum: Long?,
    val changeType: Int?,
    val createTime: String?,
    val sourceDreamNo: Long?
)
