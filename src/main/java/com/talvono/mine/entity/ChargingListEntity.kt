/*
 * Immutable record of a user's id, yxAccid, nickname and icon; nickname and icon default to null.
 */
package com.talvono.mine.entity

data class ChargingListEntity(
    val userId: Long?,
    val yxAccid: String?,
    val nickname: String? = null,
    val icon: String? = null
)
