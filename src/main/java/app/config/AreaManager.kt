/*
 * Builds and caches area details for two-letter region codes: the phone calling code, the English
 * country name and a flag emoji. Lookups are synchronized over one shared map, so each code is
 * built once.
 */
package app.config

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.talvono.common.entity.AreaEntity
import java.util.Locale

class AreaManager private constructor() {
    private val areas = HashMap<String, AreaEntity>()

    @Synchronized
    fun getArea(countryCode: Any?): AreaEntity? {
        val code = countryCode?.toString()?.trim()?.uppercase(Locale.ROOT)
        // Input is trimmed and upper-cased first, so " us" works. Anything that is not exactly two
        // letters A to Z gives null and is never cached.
        if (code.isNullOrEmpty() || code.length != 2 || !code.all { it in 'A'..'Z' }) return null
        return areas.getOrPut(code) {
            AreaEntity().apply {
                locale = code
                this.code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(code).toString()
                name = Locale("", code).getDisplayCountry(Locale.ENGLISH)
                // Each letter maps to the Unicode regional indicator at U+1F1E6 plus its offset
                // from A. For "US", that is offsets 20 and 18, and the pair displays as a flag.
                emoji = String(Character.toChars(0x1F1E6 + (code[0] - 'A'))) + String(Character.toChars(0x1F1E6 + (code[1] - 'A')))
            }
        }
    }

    companion object {
        private val instance = AreaManager()

        @JvmStatic
        fun getInstance(): AreaManager = instance
    }
}
