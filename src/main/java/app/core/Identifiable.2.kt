/*
 * Declares items that merge with the items before them into a State.
 */
package app.core

interface CombinableItem {
    fun combine(previous: List<CombinableItem>): State

    fun getCount(): Int

    fun getName(): String
}
