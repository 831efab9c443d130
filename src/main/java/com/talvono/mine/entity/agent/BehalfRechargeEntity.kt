/*
 * Mutable recharge order record whose numeric fields start at zero and order id at null.
 */
package com.talvono.mine.entity.agent

class BehalfRechargeEntity {
    var createTime: Long = 0
    var orderId: String? = null
    var rechargeGolds = 0
    var totalGolds = 0
    var userId: Long = 0
    var userNumber = 0
}
