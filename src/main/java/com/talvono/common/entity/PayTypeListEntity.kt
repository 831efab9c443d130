/*
 * Holds one payment-type record: channel, country, type, target organization and its icon, plus
 * timestamps.
 */
package com.talvono.common.entity

class PayTypeListEntity (
    var id: Int?,
    var createTime: Long?,
    var updateTime: Long?,
    var valid: Int?,
    var payChannel: String?,
    var payCountry: String?,
    var payType: String?,
    var payTargetOrg: String?,
    var payTargetOrgIcon: String?,
    )
