/*
 * Immutable room summary: cover image, homeowner nickname, popularity, room code and room name,
 * all nullable.
 */
package com.talvono.mine.entity

data class FamilyRoomEntity(
    val coverImg: String?,
    val homeownerNickname: String?,
    val popularity: Long?,
    val roomCode: String?,
    val roomName: String?
)
