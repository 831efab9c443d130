/*
 * Holds only a nullable nickname for a user in a trade.
 */
package com.talvono.mine.entity

data class TradeSimpleUserEntity(
    val nickname: String?
)
