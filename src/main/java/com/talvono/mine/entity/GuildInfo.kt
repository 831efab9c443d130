/*
 * Immutable guild summary record in which every field may be null.
 */
package com.talvono.mine.entity

data class GuildInfo(
    val createTime: Long?,
    val familyLeaderName: String?,
    val guildIcon: String?,
    val guildId: Long?,
    val guildName: String?
)
