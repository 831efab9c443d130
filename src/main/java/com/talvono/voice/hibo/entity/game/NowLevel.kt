/*
 * Immutable level record, with the same fields as NowVipLevel but a distinct type.
 */
package com.talvono.voice.hibo.entity.game

data class NowLevel(
    val icon: String?,
    val id: Long?,
    val userLevel: Int?,
    val userLevelName: String?
)
