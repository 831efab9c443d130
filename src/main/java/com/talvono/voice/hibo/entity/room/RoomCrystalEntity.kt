/*
 * Holds a level, current value and target number, each defaulting to 0.
 */
package com.talvono.voice.hibo.entity.room

class RoomCrystalEntity (
    var level: Int? = 0,
    var currentValue: Int? = 0,
    var targetNumber: Int? = 0
)
