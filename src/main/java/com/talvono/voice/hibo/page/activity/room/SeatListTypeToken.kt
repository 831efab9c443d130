/*
 * Gson type token that captures the generic type ArrayList<HiRoomChatSeatDetailDTO> for
 * deserializing seat lists.
 */
package com.talvono.voice.hibo.page.activity.room

import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class SeatListTypeToken : TypeToken<ArrayList<HiRoomChatSeatDetailDTO>>() {
}
