/*
 * Shows each animated emoji by looking up its id in `CommonApp.emojiCache` and loading that
 * entry's image URL; an id missing from the cache loads nothing.
 */
package com.talvono.voice.hibo.page.adapter

import android.view.View
import android.widget.ImageView
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.vpt.VptMicEmojiEntity
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HiAniEmojiAdapter : BaseQuickAdapter<VptMicEmojiEntity, BaseViewHolder>(
    R.layout.item_hi_ani_emoji, null
) {

    override fun convert(holder: BaseViewHolder, item: VptMicEmojiEntity) {
        val ivEmoji = holder.getView<View>(R.id.ivEmoji) as ImageView
        // The `containsKey` check guards the `!!` on the next line.
        if (CommonApp.emojiCache.containsKey(item.id)) {
            val data = CommonApp.emojiCache[item.id]!!
            ImageLoader.load(ivEmoji, data.imageUrl)
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }
}
