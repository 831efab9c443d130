/*
 * One submitted feedback record; id defaults to null, and the record list sends 0 in its place.
 */
package com.talvono.mine.entity

data class FeedBackRecordEntity(
    val content: String?,
    val createTime: Long?,
    val email: String?,
    val images: String?,
    val status: Int?,
    val type: Int?,
    val id: Long? = null
)
