/*
 * Singleton comparator ordering by each element's compareTo; reversed() returns the shared reverse
 * singleton.
 */
package app.util.comparator

import java.util.Comparator

object NaturalOrderComparator : Comparator<Comparable<Any>> {

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
}
