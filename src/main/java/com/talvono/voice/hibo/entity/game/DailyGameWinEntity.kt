/*
 * Wraps a single nullable goldNum count as a Long.
 */
package com.talvono.voice.hibo.entity.game

data class DailyGameWinEntity(
    val goldNum: Long?
)
