/*
 * Shortens coin amounts for display and fills a view with a user's pretty number or, when there is
 * none, the plain user number. format returns the whole value with its text, scaled to K, M or B
 * above fixed thresholds and cut to two decimals. showPrettyId writes to the first TextView in the
 * view tree and reads the pretty number from JSON.
 */
package app.config

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonParser
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object CoinAmountFormatter {

    @JvmStatic
    fun getInstance(): CoinAmountFormatter = this

    fun format(amount: Number?): Pair<Long, String> {
        // Null counts as 0, and fractional input is cut to a whole number.
        val value = amount?.toLong() ?: 0L
        val abs = Math.abs(value)
        val text = when {
            abs >= 1_000_000_000L -> scaled(value, 1_000_000_000.0) + "B"
            abs >= 1_000_000L -> scaled(value, 1_000_000.0) + "M"
            // K starts only at 10000, so 9999 stays "9999" while 12345 becomes "12.34K".
            abs >= 10_000L -> scaled(value, 1_000.0) + "K"
            else -> value.toString()
        }
        return Pair(value, text)
    }

    fun showPrettyId(view: View?, prettyId: Any?, userNumber: Any?, isSvip: Boolean) {
        val textView = findTextView(view) ?: return
        val prettyNo = prettyNo(prettyId)
        textView.text = if (prettyNo.isNullOrEmpty()) userNumber?.toString() ?: "" else prettyNo
    }

    private fun scaled(value: Long, unit: Double): String {
        val format = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        // Rounds toward zero, so extra digits are cut rather than rounded up: -1999999 gives
        // "-1.99M", not "-2M".
        format.roundingMode = RoundingMode.DOWN
        return format.format(value / unit)
    }

    private fun prettyNo(prettyId: Any?): String? {
        if (prettyId == null) return null
        return try {
            // A string is parsed as JSON as it is. Any other object is first serialized by Gson,
            // so a bean with a prettyNo field also works.
            val json = if (prettyId is String) prettyId else GsonUtils.toJson(prettyId)
            val element = JsonParser.parseString(json)
            if (!element.isJsonObject) return null
            // Non-object JSON, a missing or null prettyNo, and any parse error all yield null,
            // which makes the caller show the user number instead.
            element.asJsonObject.get("prettyNo")?.takeIf { !it.isJsonNull }?.asString
        } catch (e: Exception) {
            null
        }
    }

    private fun findTextView(view: View?): TextView? {
        // Depth-first, so the first TextView met in child order wins.
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTextView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
