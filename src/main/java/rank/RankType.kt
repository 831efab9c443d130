/*
 * Ranking categories with the int codes 1 to 4; value() returns the same code as the value
 * property.
 */
package rank

enum class RankType(val value: Int) {
    RICH(1), CHARM(2), ROOM(3), LUCKY(4);

    fun value(): Int = value
}
