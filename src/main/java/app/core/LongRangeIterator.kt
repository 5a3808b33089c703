package app.core

/**
 * Iterates first, first + step, ... up to and including last (last is already the last value the
 * progression reaches).
 */
class LongRangeIterator(first: Long, private val last: Long, private val step: Long) : Iterator<Long> {

    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun next(): Long {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
