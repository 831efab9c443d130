/*
 * Function object that builds a new HiAniEmojiAdapter on each invoke call.
 */
package com.talvono.voice.hibo.page.activity.room

import com.talvono.voice.hibo.page.adapter.HiAniEmojiAdapter

internal object EmojiAdapterFactory : () -> HiAniEmojiAdapter {
    override fun invoke(): HiAniEmojiAdapter {
        return HiAniEmojiAdapter()
    }
}
