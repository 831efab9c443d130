/*
 * Captures the nullable MinimizeEventEntity type as a Gson TypeToken for deserialization.
 */
package com.talvono.voice.hibo.page.activity.room

import com.talvono.voice.hibo.entity.MinimizeEventEntity
import com.google.gson.reflect.TypeToken

class MinimizeEventTypeToken : TypeToken<MinimizeEventEntity?>()
