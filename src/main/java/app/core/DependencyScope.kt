package app.core

import org.koin.core.scope.Scope

/** The Koin scope a definition resolves its dependencies from. */
typealias DependencyScope = Scope
