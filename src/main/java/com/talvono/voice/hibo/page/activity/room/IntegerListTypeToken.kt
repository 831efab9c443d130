/*
 * Captures the type List<Int?>? so Gson can deserialize a list of nullable integers.
 */
package com.talvono.voice.hibo.page.activity.room

import com.google.gson.reflect.TypeToken

class IntegerListTypeToken : TypeToken<List<Int?>?>()
