package com.talvono.common.entity

/**
 * 水晶信息
 */
data class CrystalBalanceEntity(
    val balanceAmount: Long?, //余额数量，单位-水晶
)
