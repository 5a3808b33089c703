package app.core

import org.koin.core.Koin
import org.koin.core.component.KoinScopeComponent
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

/** Koin's KoinScopeComponent under its minified name. */
typealias ez3 = KoinScopeComponent

/** The component's own scope. */
fun KoinScopeComponent.m(): Scope = scope

/** Koin's scope registry. */
val Koin.a: ScopeRegistry
    get() = scopeRegistry

/** The registry's root scope. */
val ScopeRegistry.b: Scope
    get() = rootScope
