/*
 * Formats numeric text with DateUtils.formatSecond; unparseable or null input gives empty text.
 */
package app.util

import app.billing.DateUtils

object TextFormatter {
    @JvmStatic
    fun format(millis: String?): String = millis?.toLongOrNull()?.let { DateUtils.formatSecond(it) } ?: ""
}
