/*
 * Mutable income row; numeric fields default to zero yet accept null.
 */
package com.talvono.mine.entity.income

class BDIncomeEntity(
    var agency: Long? = 0,
    var id: Long? = 0,
    var income: Long? = 0,
    var nickname: String? = null
)
