package com.talvono.voice.hibo.entity

// 房间顶部banner
data class HoRoomBannerEntity(
    var userId: Long?,
    var icon: String?,
    var nickname: String?,
    var spendAmount: Int?,
    var name: String?,
    var imageUrl: String?,
    var skipType: Int, //跳转类型
    var skipUri: String?,
    var expireTime: Any?,
    var gameId: Int?,
    var gameCompany: Int?
)
