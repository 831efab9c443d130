/*
 * Mutable guild statistics row; numbers default to zero, the name to null.
 */
package com.talvono.mine.entity.income

class BdGuildStatEntity(
    var guildId: Int? = 0,
    var guildName: String? = null,
    var memberNumber: Int? = 0,
    var userId: Long? = 0,
    var income: Int? = 0
)
