/*
 * Mutable holder for one award's type, id, count, name, unit and icon.
 */
package com.talvono.voice.hibo.entity.room

class AwardListDTO (
    var awardType: Int? = 0,
    var awardId: Int? = 0,
    var awardNum: Int? = 0,
    var  awardName:String? = null,
    var unit: Any? = null,
    var icon: String? = null
)
