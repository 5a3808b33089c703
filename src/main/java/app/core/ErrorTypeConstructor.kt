/*
 * Type constructor for error types. It reports no parameters and no supertypes, is never
 * denotable, and hands out the shared error class and error scope, so every instance differs only
 * by its kind and format arguments.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

internal class ErrorTypeConstructor(val kind: ErrorTypeKind, vararg val formatParams: String) : TypeConstructor {
    /**
     * Fills the kind's label with formatParams, then puts that text into the ERROR_TYPE template;
     * toString returns the result.
     */
    val debugName: String = String.format(ErrorTypes.ERROR_TYPE.label, kind.label.format(*formatParams))

    override fun getParameters(): List<TypeParameter> = emptyList()

    override fun getSupertypes(): Collection<AbstractTypeBase> = emptyList()

    override val isDenotable: Boolean
        get() = false

    override fun getDeclarationDescriptor(): ClassifierDescriptor = ErrorFactory.errorClass

    override fun getBuiltIns(): MemberScope = ErrorScope.instance

    override fun toString(): String = debugName
}
