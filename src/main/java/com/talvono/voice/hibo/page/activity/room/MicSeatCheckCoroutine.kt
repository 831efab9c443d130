/*
 * Checks the current room's mic seats. If no seat has a userId, including when roomInfo or its
 * seat list is null, it calls refreshRoomState; otherwise it calls requestEnterRoom.
 */
package com.talvono.voice.hibo.page.activity.room

import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO

 fun HiRoomActivity.micSeatCheck(){
     val roomInfo = this.roomInfo
     val seatList =roomInfo?.voiceMikeDetailVoList
     val occupiedSeats: MutableList<HiRoomChatSeatDetailDTO> =  ArrayList()
     //统计麦位上有用户的座位
     seatList?.let {
         for (seat in seatList){
             //有人在麦位上
             if (seat.userId != null){
                 occupiedSeats.add(seat)
             }
         }
     }

     if (occupiedSeats.size == 0){
         refreshRoomState()
     }else{

         requestEnterRoom()
     }
}
