/*
 * Holds an awarded food's icon and id; either may be null.
 */
package com.talvono.voice.hibo.entity.game

data class AwardFood(
    val icon: String?,
    val id: Long?
)
