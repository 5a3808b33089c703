@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import org.koin.core.qualifier.StringQualifier

/** Koin's scope registry; its companion holds the root scope's qualifier. */
typealias ScopeRegistry = org.koin.core.registry.ScopeRegistry

/** The root scope's qualifier, readable outside Koin (Koin keeps it internal). */
val org.koin.core.registry.ScopeRegistry.Companion.rootQualifier: StringQualifier
    get() = rootScopeQualifier
