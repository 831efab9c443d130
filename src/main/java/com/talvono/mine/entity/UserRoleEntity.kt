/*
 * Four nullable role flags: anchorRole, bdRole, countryRole and guildRole; null stays distinct
 * from false.
 */
package com.talvono.mine.entity

data class UserRoleEntity(
    val anchorRole: Boolean?,
    val bdRole: Boolean?,
    val countryRole: Boolean?,
    val guildRole: Boolean?
)
