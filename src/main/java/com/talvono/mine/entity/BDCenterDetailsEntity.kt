/*
 * Immutable, Serializable record of nullable salary, reward and count values; every property
 * defaults to null, so it can be built with no arguments.
 */
package com.talvono.mine.entity

import java.io.Serializable

data class BDCenterDetailsEntity(
    val agentSalary: Double? = null,
    val bdSalary: Double? = null,
    val createTime: Long? = null,
    val dayReward: Double? = null,
    val guildId: Long? = null,
    val guildName: String? = null,
    val hostSalary: Double? = null,
    val income: Int? = null,
    val members: Int? = null,
    val newHost: Int? = null,
    val targetHost: Int? = null
) : Serializable
