package app.core

import java.util.Comparator

/**
 * Orders comparables from the greatest down; reversing it gives back the natural order.
 */
internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
