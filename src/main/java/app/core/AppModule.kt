/*
 * Exposes one Koin module built from the definitions in ServiceModuleConfig.
 */
package app.core

import org.koin.core.module.Module

object AppModule {
    val module: Module = org.koin.dsl.module(moduleDeclaration = ServiceModuleConfig)
}
