/*
 * Immutable member row: dreamNo, icon, nickname and a numeric userRole, each nullable.
 */
package com.talvono.mine.entity

data class FamilyMemberEntity(
    val dreamNo: Long?,
    val icon: String?,
    val nickname: String?,
    val userRole: Int?
)
