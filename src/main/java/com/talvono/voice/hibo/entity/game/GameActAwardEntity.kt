/*
 * Groups award and special-award lists under a gear value that defaults to zero.
 */
package com.talvono.voice.hibo.entity.game

class GameActAwardEntity(
    var gear: Int?=0,
    var awardList: List<AwardListDTO>?=null,
    var specialAward: List<SpecialAwardDTO>?=null
)
