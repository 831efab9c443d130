/*
 * Serializable per-user record in which bet is a Long but win is text.
 */
package com.talvono.voice.hibo.entity.game

import java.io.Serializable

data class DayStat(
    val win: String?,
    val userId: Long?,
    val bet: Long?
) : Serializable
