/*
 * Singleton comparator that swaps its arguments to invert natural order; reversed() returns
 * NaturalOrderComparator.
 */
package app.util.comparator

import java.util.Comparator

object ReverseOrderComparator : Comparator<Comparable<Any>> {

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
}
