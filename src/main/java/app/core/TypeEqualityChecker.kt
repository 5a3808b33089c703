/*
 * Contract for judging whether two TypeSource values are equal.
 */
package app.core

interface TypeEqualityChecker {
    fun isEqual(first: TypeSource, second: TypeSource): Boolean
}
