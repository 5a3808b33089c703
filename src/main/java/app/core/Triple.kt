/*
 * Serializable holder of three read-only values with value-based equality; null fields compare
 * equal and hash as 0.
 */
package app.core

import java.io.Serializable

class Triple<A, B, C>(val first: A, val second: B, val third: C) : Serializable {
    override fun toString(): String {
        // Values 1, "a" and true print as (1, a, true).
        return "($first" + ", " + second + ", " + third + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Triple<*, *, *>) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        return true
    }

    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        // Hash is (h1 * 31 + h2) * 31 + h3, so field order affects it.
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        return result
    }
}
