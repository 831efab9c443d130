/*
 * Mutable holder of a level, nickname, icon, user id and room id.
 */
package com.talvono.voice.hibo.entity.room

class CrystalBurstEntity(
    var  level:Int? = 0,
    var  nickName:String? = null,
    var  icon:String? = null,
    var  userId:Long? = 0,
    var  roomId:Long? = 0,
)
