/*
 * Holds one mutable entry; every field is nullable and defaulted, so it can be built with no
 * arguments.
 */
package com.talvono.voice.hibo.entity.game

class ThisWeekListDTO(
    var dreamNo: Int? = 0,
    var userId: Long? = 0,
    var icon: String? = null,
    var nickname: String? = null,
    var totalGoldNum: Long? = 0,
    var prettyDreamNoVO: PrettyDreamNoVODTO? = null,
    var rankNum: Long? = 0,
    var strUserId: Long? = 0
)
