/*
 * Maps dialog button positions 0, 1 and 2 to POSITIVE, NEGATIVE and NEUTRAL.
 */
package dialog

enum class ButtonAction(private val index: Int) {
    POSITIVE(0), NEGATIVE(1), NEUTRAL(2);

    companion object {
        /**
         * Any index outside 0 to 2 throws IndexOutOfBoundsException instead of returning a
         * default.
         */
        fun fromIndex(index: Int): ButtonAction {
            return when (index) {
                0 -> POSITIVE
                1 -> NEGATIVE
                2 -> NEUTRAL
                else -> throw IndexOutOfBoundsException("$index is not an action button index.")
            }
        }
    }

}
