/*
 * Orders seat details by ascending mikeIndex using compareValues, which treats null as smallest.
 */
package com.talvono.voice.hibo.page.activity.room

import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO

class MikeIndexComparator : Comparator<HiRoomChatSeatDetailDTO> {
    override fun compare(o1: HiRoomChatSeatDetailDTO, o2: HiRoomChatSeatDetailDTO): Int {
        return compareValues(o1.mikeIndex, o2.mikeIndex)
    }

}
