/*
 * Mutable record of one change entry with amount, state and creation time.
 */
package com.talvono.mine.entity.income

class CrystalInfoEntity(
    var id: Long? = 0,
    var userId: Long? = 0,
    var nickname: String? = null,
    var changeNum: Int? = 0,
    var state: Int? = 0,
    var createTime: Long? = 0
)
