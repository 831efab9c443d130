/*
 * Immutable guild application row: status and time, the applicant's identity and country, and the
 * target guild's id, name and icon; every field is nullable.
 */
package com.talvono.mine.entity

data class GuildApplicationRecordEntity(
    val applyStatus: Int?,
    val applyTime: Long?,
    val gender: Int?,
    val guildIcon: String?,
    val guildId: Long?,
    val guildName: String?,
    val nickname: String?,
    val realCountryCode: String?,
    val userIcon: String?,
    val userNumber: Long?
)
