/*
 * Same field layout as NowLevel, yet not interchangeable with it.
 */
package com.talvono.voice.hibo.entity.game

data class NowVipLevel(
    val icon: String?,
    val id: Long?,
    val userLevel: Int?,
    val userLevelName: String?
)
