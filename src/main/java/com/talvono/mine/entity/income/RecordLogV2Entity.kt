/*
 * Mutable bill log row; unlike the other income entries, createTime is a nullable String rather
 * than a Long.
 */
package com.talvono.mine.entity.income

class RecordLogV2Entity(
    var billId: Long? = 0,
    var changeNum: Int? = 0,
    var changeType: Int? = 0,
    var createTime: String? = null,
    var remarks: String? = null,
    var sourceDreamNo: Long? = 0,
    var sourceId: Long? = 0,
    var userId: Long? = 0
)
