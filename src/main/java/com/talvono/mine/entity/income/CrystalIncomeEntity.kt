/*
 * Mutable per-user income summary with received salary, balance and a nullable flag defaulting
 * false.
 */
package com.talvono.mine.entity.income

class CrystalIncomeEntity(
    var userId: Long? = 0,
    var nickname: String? = null,
    var income: Int? = 0,
    var salaryReceived: Int? = 0,
    var balanceNum: Int? = 0,
    var isBdFlag: Boolean? = false
)
