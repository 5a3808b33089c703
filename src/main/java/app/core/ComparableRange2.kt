package app.core

/**
 * A closed range of comparable values with start, endInclusive, contains and isEmpty: the standard ClosedRange.
 */
typealias ComparableRange2<T> = kotlin.ranges.ClosedRange<T>
