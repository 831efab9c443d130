/*
 * One salary entry: a Long creation time and a diamond count, both nullable.
 */
package com.talvono.mine.entity

data class FamilySalaryListEntity(
    val createTime: Long?,
    val diamondNum: Long?
)
