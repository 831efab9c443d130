/*
 * Captures ArrayList<RoomGiftToastEntity> as a Gson TypeToken for deserializing gift toast lists.
 */
package com.talvono.voice.hibo.page.activity.room

import com.talvono.library.entity.RoomGiftToastEntity
import com.google.gson.reflect.TypeToken

class RoomGiftToastTypeToken : TypeToken<ArrayList<RoomGiftToastEntity>>()
