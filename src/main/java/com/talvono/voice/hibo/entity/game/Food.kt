/*
 * Serializable food entry with betting odds, type and parentId; every field may be null.
 */
package com.talvono.voice.hibo.entity.game

import java.io.Serializable

data class Food(
    val bettingOdds: Int?,
    val id: Long?,
    val name: String?,
    val icon: String?,
    val type: Int?,
    val parentId: Int?
) : Serializable
