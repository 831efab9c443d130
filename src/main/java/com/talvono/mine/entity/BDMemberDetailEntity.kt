/*
 * Immutable record of activity, income and profile values. Every property is nullable but has no
 * default, so Kotlin callers must pass all 24 arguments; unlike BDCenterDetailsEntity it is not
 * Serializable.
 */
package com.talvono.mine.entity

import com.talvono.common.entity.vpt.VptPrettyNumEntity

data class BDMemberDetailEntity(
    val activeDays: Int?,
    val agencyId: Long?,
    val agentLevel: Int?,
    val agentSalary: Double?,
    val bdSalary: Double?,
    val createTime: Long?,
    val dayReward: Double?,
    val dreamNo: Long?,
    val headPictureFrame: String?,
    val hostSalary: Double?,
    val hour: Long?,
    val hourStr: String?,
    val joinTime: Long?,
    val lastActiveTime: Long?,
    val newHostFlag: Boolean?,
    val nickName: String?,
    val prettyDreamNoVO: VptPrettyNumEntity?,
    val roomId: Long?,
    val targetIncome: Long?,
    val totalIncome: Int?,
    val totalMicTime: Long?,
    val userIcon: String?,
    val userId: Long?,
    val userNumber: Long?
)
