package app.core

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * A definition's `get()`: checks that the definition's receiver (named scopeName) and parameters (named
 * paramsName) were handed in, then resolves clazz under qualifier from scope.
 */
fun resolveDependency(
    scope: Scope?,
    scopeName: String,
    params: ParametersHolder?,
    paramsName: String,
    clazz: Class<*>,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?,
): Any? {
    requireNotNull(scope) { "Parameter specified as non-null is null: parameter $scopeName" }
    requireNotNull(params) { "Parameter specified as non-null is null: parameter $paramsName" }
    return scope.get<Any?>(clazz.kotlin, qualifier, parameters)
}
