/*
 * Read-only record of one user level: growth-value bounds, current growth value, level naming,
 * icon and Award list.
 */
package com.talvono.mine.entity

data class VipLevelAwardEntity(
    val awardList: List<Award>?,
    val endGrowthValue: Int?,
    val icon: String?,
    val id: Long?,
    val nowGrowthValue: Int?,
    val nowLevelFlag: Int?,
    val startGrowthValue: Int?,
    val userLevel: Int?,
    val userLevelDescription: String?,
    val userLevelName: String?
)
