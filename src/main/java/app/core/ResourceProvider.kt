/*
 * Lookups of strings and labels by resource id, plus an availability check.
 */
package app.core

interface ResourceProvider {
    fun getString(resId: Int): String
    fun getLabel(resId: Int): String
    fun isAvailable(resId: Int): Boolean
}
