/*
 * Mutable holder where level defaults to 0 and prettyNo to null.
 */
package com.talvono.voice.hibo.entity.game

class PrettyDreamNoVODTO(
    var level: Int? = 0,
    var prettyNo: String? = null
)
