package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

/** Tells the error declarations the reflection model makes for what it cannot resolve (kotlin-reflect's ErrorUtils). */
object ErrorScopes {
    @JvmStatic
    fun isError(descriptor: DeclarationDescriptor?): Boolean = ErrorUtils.isError(descriptor)
}
