/*
 * Guild record carrying counts, level data and the user's role, with every field nullable.
 */
package com.talvono.mine.entity

import com.talvono.voice.hibo.entity.LevelVO

/**
 * guildId is Int here but Long in GuildInfo, so moving ids between the two needs toLong().
 */
data class GuildSearchEntity(
    val announcement: String?,
    val createTime: Long?,
    val diamondNum: Long?,
    val guildIcon: String?,
    val guildId: Int?,
    val guildName: String?,
    val level: Int?,
    val levelVO: LevelVO?,
    val memberNum: Int?,
    val userRole: Int?,
    val whatsapp: String?
)
