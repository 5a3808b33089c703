package app.core

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's get with the qualifier first, as the definitions call it. */
fun <T : Any> Scope.get(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)

/** Same lookup under the name some definitions use. */
fun Scope.resolve(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): Any? =
    get<Any?>(clazz, qualifier, parameters)

/** Koin's get with the qualifier last, as the API definitions call it (`get(null, type, StringQualifier(...))`). */
fun <T : Any> Scope.get(parameters: ParametersDefinition?, clazz: KClass<T>, qualifier: Qualifier): T =
    get(clazz, qualifier, parameters)

/** The same lookup, qualifier last, under the name some definitions use. */
fun Scope.resolve(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier): Any? =
    get<Any?>(clazz, qualifier, parameters)
