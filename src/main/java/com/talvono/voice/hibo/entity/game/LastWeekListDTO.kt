/*
 * Mutable user row with a gold total and rank number; every property has a default, so it can be
 * built without arguments.
 */
package com.talvono.voice.hibo.entity.game

class LastWeekListDTO(
    var dreamNo: Int? = 0,
    var userId: Long? = 0,
    var icon: String? = null,
    var nickname: String? = null,
    var totalGoldNum: Long? = 0,
    var prettyDreamNoVO: PrettyDreamNoVODTO? = null,
    var rankNum: Long? = 0,
    var strUserId: Long? = 0
)
