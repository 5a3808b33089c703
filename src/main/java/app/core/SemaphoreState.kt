package app.core

/**
 * A unique marker value, compared by identity and printed as <symbol>.
 */
class SemaphoreState(@JvmField val symbol: String, @JvmField val kind: Int) {
    override fun toString(): String = "<$symbol>"
}
