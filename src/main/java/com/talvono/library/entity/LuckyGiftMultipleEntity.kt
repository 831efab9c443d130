/*
 * Value-compared pair of a nullable description and a nullable multiple id.
 */
package com.talvono.library.entity

data class LuckyGiftMultipleEntity(val desc: String?, val multipleId: Long?)
