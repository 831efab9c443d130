/*
 * Data class wrapping one nullable name, so equality compares only that name.
 */
package com.talvono.mine.entity.agent

data class CountryAgentEntity(
    val name: String?
)
