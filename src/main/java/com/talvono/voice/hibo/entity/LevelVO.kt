/*
 * Holds level data; thresholdMember and icon default to null when omitted.
 */
package com.talvono.voice.hibo.entity

data class LevelVO(
    val detonator: Detonator?,
    val level: Int?,
    val maxEnergy: Int?,
    val rankList: List<Rank>?,
    val thresholdMember: Int? = null,
    val icon: String? = null
)
