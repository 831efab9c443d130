/*
 * Immutable summary of the user's family: guild identity and announcement, diamonds, level and
 * LevelVO, member count, room code and the user's role.
 */
package com.talvono.mine.entity

import com.talvono.voice.hibo.entity.LevelVO

data class MyFamilyEntity(
    val announcement: String?,
    val diamondNum: Long?,
    val guildIcon: String?,
    val guildId: Int?,
    val guildName: String?,
    val level: Int?,
    val levelVO: LevelVO?,
    val memberNum: Int?,
    val roomCode: String?,
    val userRole: Int?
)
