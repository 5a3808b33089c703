package app.core

/**
 * A type parameter of a callable: Kotlin reflection's KTypeParameter.
 */
typealias CallableTypeParameter = kotlin.reflect.KTypeParameter
