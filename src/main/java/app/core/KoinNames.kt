package app.core

import org.koin.core.Koin
import org.koin.core.component.KoinScopeComponent
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

/** Koin's scope registry under the shorter name the service locators read. */
val Koin.registry: ScopeRegistry
    get() = scopeRegistry

/** A scope component's own Koin scope, under the name the resolvers read. */
val KoinScopeComponent.koinScope: Scope
    get() = scope
