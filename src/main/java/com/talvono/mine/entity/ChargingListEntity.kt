package com.talvono.mine.entity

data class ChargingListEntity(
    val userId: Long?,
    val yxAccid: String?
)
