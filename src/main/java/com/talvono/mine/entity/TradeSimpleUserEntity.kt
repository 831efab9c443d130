package com.talvono.mine.entity

data class TradeSimpleUserEntity(
    val level: Int?,
    val nickname: String?,
    val notice: String?
)
