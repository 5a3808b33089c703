package app.core

import org.koin.core.scope.Scope

/**
 * Implementers expose one Koin scope through the scope property.
 */
interface ScopeProvider3 {
    val scope: Scope
}
