@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import org.koin.core.qualifier.StringQualifier

/** The root scope's qualifier, readable outside Koin (Koin keeps it internal). */
val org.koin.core.registry.ScopeRegistry.Companion.rootQualifier: StringQualifier
    get() = rootScopeQualifier
