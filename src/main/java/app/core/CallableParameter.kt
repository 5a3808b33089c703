package app.core

/**
 * A parameter of a callable: Kotlin reflection's KParameter.
 */
typealias CallableParameter = kotlin.reflect.KParameter
