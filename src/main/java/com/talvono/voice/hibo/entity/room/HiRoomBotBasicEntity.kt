/*
 * The first three fields are required; the two switches default to false and ids1 to 0.
 */
package com.talvono.voice.hibo.entity.room

class HiRoomBotBasicEntity(
    var name: String,
    var ids: Int,
    var index: Int,
    var isSwitchButton: Boolean = false,
    var isOpen: Boolean = false,
    var ids1: Int = 0,
)
