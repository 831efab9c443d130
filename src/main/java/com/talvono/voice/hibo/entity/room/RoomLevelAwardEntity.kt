/*
 * Groups a level and target number with two optional award lists.
 */
package com.talvono.voice.hibo.entity.room

class RoomLevelAwardEntity (
    var awardList: List<AwardListDTO>? = null,
    var level: Int? = 0,
    var targetNumber: Int? = 0,
    var userAwardList: List<UserAwardListDTO>? = null
)
