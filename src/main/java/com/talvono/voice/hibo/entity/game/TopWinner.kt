/*
 * Serializable, immutable record of a user's id, icon, nickname and total win.
 */
package com.talvono.voice.hibo.entity.game

import java.io.Serializable

data class TopWinner(
    val icon: String?,
    val id: Long?,
    val nickname: String?,
    val totalWin: Int?
) : Serializable
