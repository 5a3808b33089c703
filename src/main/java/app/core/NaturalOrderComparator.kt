/*
 * Orders comparables by their own compareTo; reversing it returns the shared
 * ReverseOrderComparator object.
 */
package app.core

import java.util.Comparator

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
