package app.core

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's scope under its short name; definitions receive it as their first argument. */
typealias yp6 = Scope

/** Resolves an instance of [clazz] from this scope (Koin's get, arguments in qualifier-first order). */
fun Scope.a(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): Any? =
    get<Any?>(clazz, qualifier, parameters)
