package com.talvono.mine.entity.income

//回收币明细
class RecycleCoinEntity (
    var userId: Long? = 0,
    var yxAccid: String? = null,
    var nickname: String? = null,
    var icon: String? = null,
    var linkedPhone: String? = null,
    var realCountryCode: String? = null,
    var balanceAmount :Long? = 0,
    var dreamNo: Long? = 0,
    var date: String? = null,
    var gmvOfSeven: Long? = 0,
    var gmvOfTotal: Long? = 0,
    var totalDiamond: Long? = 0,
    var totalOrder: Long? = 0,
    var successRate: String? = null,
    var notice: String? = null,
    var supplierLevel: Int? = 0,
    var officialFlag: Int? = 0,
    var recycleCoin: Int? = 0,

)
