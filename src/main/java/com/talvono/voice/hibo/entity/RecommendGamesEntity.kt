/*
 * Immutable pair of two Int values, type and ids, with value-based equality.
 */
package com.talvono.voice.hibo.entity

data class RecommendGamesEntity(val type: Int, val ids: Int)
