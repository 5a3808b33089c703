package app.core

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/** A Koin component that owns a scope of its own. */
typealias ScopeHolder = KoinScopeComponent

fun KoinScopeComponent.scope(): Scope = scope

fun KoinScopeComponent.currentScope(): Scope = scope

fun KoinScopeComponent.getScope(): Scope = scope
