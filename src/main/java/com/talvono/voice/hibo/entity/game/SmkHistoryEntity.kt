/*
 * Data class whose id is mutable, so changing it changes its equals and hashCode results.
 */
package com.talvono.voice.hibo.entity.game

data class SmkHistoryEntity(val icon: String, var id: Int)
