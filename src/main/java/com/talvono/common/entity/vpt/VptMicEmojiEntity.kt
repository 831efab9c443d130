package com.talvono.common.entity.vpt

/**
 * 麦上表情
 */
data class VptMicEmojiEntity(
    val id: Int,
    val imageUrl: String?,
)
