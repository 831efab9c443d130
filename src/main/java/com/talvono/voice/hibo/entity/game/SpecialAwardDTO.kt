/*
 * awardType and awardNum default to 0 when Kotlin callers omit them, but they can still be set to
 * null.
 */
package com.talvono.voice.hibo.entity.game

data class SpecialAwardDTO(
    val icon: String?,
    val name: String?,
    val awardType: Int? = 0,
    val awardNum: Int? = 0
)
