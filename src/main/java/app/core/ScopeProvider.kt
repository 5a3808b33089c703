/*
 * Extends BaseProvider with one accessor that returns a LiveItem.
 */
package app.core

interface ScopeProvider : BaseProvider {
    fun getScope(): LiveItem
}
