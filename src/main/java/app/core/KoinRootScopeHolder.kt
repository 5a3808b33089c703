/*
 * Creates a Koin root scope with the shared "_root_" qualifier and records its key in the scopes
 * set during construction.
 */
package app.core

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin
import org.koin.core.scope.Scope

/**
 * Creates the root scope and keeps the set of scope keys.
 */
class KoinRootScopeHolder(_koin: Koin) {
    val scopes = HashSet<ScopeKey>()
    val rootScope: Scope

    companion object {
        /**
         * Shared by every holder, so each root scope built here gets the same qualifier.
         */
        val ROOT_QUALIFIER = CacheKey("_root_")
    }

    init {
        rootScope = Scope(
            ROOT_QUALIFIER,
            _koin
        )
        scopes.add(rootScope.key)
        ConcurrentHashMap<Any, Any>().apply {
            put(rootScope.id, rootScope)
        }
    }
}
