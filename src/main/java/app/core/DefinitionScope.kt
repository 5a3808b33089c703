package app.core

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

typealias DefinitionScope = Scope

/** Koin's get with the qualifier first, as the definitions call it. */
fun <T : Any> Scope.get(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
    get<T>(clazz, qualifier, parameters)

/** Same lookup under the name some definitions use. */
fun <T : Any> Scope.resolve(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
    get<T>(clazz, qualifier, parameters)
