/*
 * Immutable data class of three integer flags with value-based equality.
 */
package com.talvono.voice.hibo.entity.room

data class RoomUserStateEntity(
    val blackFlag: Int,
    val kickFlag: Int,
    val silentFlag: Int
)
