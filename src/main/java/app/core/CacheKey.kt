/*
 * A Koin qualifier backed by a string. Its equality and hash depend only on that text, so two keys
 * with the same text match.
 */
package app.core

import org.koin.core.qualifier.Qualifier

class CacheKey(override val value: String) : Qualifier {

    override fun toString(): String {
        return value
    }

    override fun equals(other: Any?): Boolean {
        return this === other
                || other is CacheKey && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
