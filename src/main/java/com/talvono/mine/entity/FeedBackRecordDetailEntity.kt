/*
 * One reply on a feedback record, listed by HiFeedBackRecordDetailActivity: its text and a Long
 * creation time.
 */
package com.talvono.mine.entity

data class FeedBackRecordDetailEntity(
    val content: String?,
    val createTime: Long?
)
