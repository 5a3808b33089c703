package app.core

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

/**
 * A substitution of types (kotlin-reflect's TypeSubstitution): [substitute] gives the projection a type
 * is replaced by, or null when the type stays as it is.
 */
abstract class TypeSubstitution {
    /** True when the substitution replaces nothing. */
    open fun isEmpty(): Boolean = false

    /** True when the substitution only stands in for arguments not known yet. */
    open fun isPlaceholder(): Boolean = false

    abstract fun substitute(key: KotlinType): TypeProjection?
}
