/*
 * Mutable award entry whose counts default to zero, with untyped name and unit.
 */
package com.talvono.voice.hibo.entity.game

class AwardListDTO(
    var awardType: Int?=0,
    var awardId: Int?=0,
    var awardNum: Int?=0,
    var awardName: Any?=null,
    var unit: Any?=null,
    var icon: String?=null
)
