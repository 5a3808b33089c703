@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

/** Koin's scope registry; its companion holds the root scope's qualifier. */
typealias ScopeRegistry = org.koin.core.registry.ScopeRegistry

val org.koin.core.registry.ScopeRegistry.Companion.rootQualifier
    get() = rootScopeQualifier
