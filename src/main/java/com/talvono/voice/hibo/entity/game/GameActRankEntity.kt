/*
 * Ranking data with end time, winGolds and last- and this-week lists, all defaulted.
 */
package com.talvono.voice.hibo.entity.game

class GameActRankEntity(
    var endActTime: Long?=0,
    var winGolds: Long?=0,
    var lastWeekList: List<LastWeekListDTO>?=null,
    var thisWeekList: List<ThisWeekListDTO>?=null
)
