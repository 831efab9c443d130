/*
 * A plain class rather than a data class, so equality compares object identity.
 */
package com.talvono.voice.hibo.entity

class MagicGiftWinEntity(val id: Long?, val icon: String?)
