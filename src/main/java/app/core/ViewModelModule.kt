/*
 * Registers a Koin factory that builds a new instance on every lookup.
 */
package app.core

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val viewModelModule =
    module {
        factoryOf(RootKoinScope::ViewModelFactory)
    }
