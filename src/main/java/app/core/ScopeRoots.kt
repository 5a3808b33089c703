@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry

/** The qualifier of Koin's root scope, where the module definitions go. */
object ScopeRoots {
    val rootQualifier: StringQualifier
        get() = ScopeRegistry.rootScopeQualifier
}
