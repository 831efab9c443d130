/*
 * Immutable data class bundling one user's display profile (icon, frame, nickname, country), level
 * and VIP objects, noble and pretty-number objects, identifiers and a numeric total.
 */
package com.talvono.voice.hibo.entity.game

import com.talvono.voice.hibo.entity.NobleUserVO
import com.talvono.voice.hibo.entity.PrettyDreamNoVO

/**
 * Every field is nullable except medalUrls, an untyped list that must always be supplied.
 */
data class HiGameRankEntity(
    val gender: Int?,
    val headPictureFrame: String?,
    val icon: String?,
    val medalUrls: List<Any>,
    val nickname: String?,
    val nobleUserVO: NobleUserVO?,
    val nowLevel:  NowLevel?,
    val nowVipLevel: NowVipLevel?,
    val prettyDreamNoVO: PrettyDreamNoVO?,
    val realCountryCode: String?,
    val svipFlag: Boolean?,
    val total: Long?,
    val userId: Long?,
    val userLevelId: Long?,
    val userNumber: Long?,
    val vipLevelId: Long?
)
