/*
 * Wraps a nullable list of Rank rows; a missing list stays null rather than becoming empty.
 */
package com.talvono.mine.entity

data class FamilyRankEntity(
    val rankList: List<Rank>?
)
