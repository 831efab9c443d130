/*
 * Mutable change entry carrying a balance value and a nullable flag defaulting false, alongside
 * amount, state and time.
 */
package com.talvono.mine.entity.income

class CrystalListEntity(
    var id: Long? = 0,
    var userId: Long? = 0,
    var nickname: String? = null,
    var changeNum: Int? = 0,
    var balanceNum: Int? = 0,
    var state: Int? = 0,
    var createTime: Long? = 0,
    var isBdFlag: Boolean? = false
)
