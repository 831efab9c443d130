/*
 * Trims a coin amount's text and turns null into empty text.
 */
package app.billing

fun formatCoin(amount: String?): String = amount?.trim().orEmpty()
