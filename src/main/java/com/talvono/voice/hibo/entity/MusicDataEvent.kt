/*
 * Wraps a music list in an immutable data class whose equality compares the wrapped lists.
 */
package com.talvono.voice.hibo.entity

import com.talvono.common.entity.HiMusicEntity

data class MusicDataEvent(val musicList: List<HiMusicEntity>)
