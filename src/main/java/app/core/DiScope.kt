package app.core

import org.koin.core.scope.Scope

/** Koin's scope under the name the definitions take it by. */
typealias DiScope = Scope
