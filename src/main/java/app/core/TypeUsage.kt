/*
 * Open base for a type usage; each member here, hashCode included, throws NullPointerException, so
 * a subclass must override whatever its callers use.
 */
package app.core

open class TypeUsage(
    howThisTypeIsUsed: Int,
    typeParameters: Set<*>?,
    type: SimpleTypeBase?,
) {

    open fun getType(): SimpleTypeBase = throw NullPointerException()

    open fun getUsageKind(): Int = throw NullPointerException()

    open fun getTypeParameters(): Set<TypeParameter> = throw NullPointerException()

    open fun withTypeParameter(typeParameter: TypeParameter): TypeUsage = throw NullPointerException()

    override fun hashCode(): Int = throw NullPointerException()
}
