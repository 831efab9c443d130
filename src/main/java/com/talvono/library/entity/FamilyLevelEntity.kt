/*
 * Holds a family level's icon, number, name and two nullable thresholds.
 */
package com.talvono.library.entity

data class FamilyLevelEntity(val icon: String?, val level: Int?, val name: String?, val thresholdDiamond: Long?, val thresholdMember: Long?)
