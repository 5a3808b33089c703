/*
 * Source of an optional flag and value, a formatter, and a suspending refresh.
 */
package app.core

interface StatsProvider {
    fun getFlag(): Boolean?
    fun getSource(): DurationFormatter
    fun getValue(): Double?
    suspend fun refresh()
}
