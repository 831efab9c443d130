/*
 * Mutable holder of agency counts and reward and income totals, each defaulting to zero.
 */
package com.talvono.mine.entity.income

class TotalStatEntity (
    var agencyLastMonth: Int? = 0,
    var agencyNumber: Int? = 0,
    var agencyThisMonth: Int? = 0,
    var inviteBdIncome: Int? = 0,
    var rewardLastMonth: Int? = 0,
    var rewardThisMonth: Int? = 0,
)
