package app.core

interface Identifiable {
    /**
     * Builds a State from this item and the previous items.
     */
    fun combine(previous: List<Identifiable>): State

    fun getCount(): Int

    fun getName(): String
}
