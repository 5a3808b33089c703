/*
 * Holds nullability and mutability qualifiers plus two flags. The two-argument constructor leaves
 * mutability null and the warning flag off, and EMPTY has nothing set.
 */
package app.core

class TypeQualifierFlags(
        val nullability: TypeQualifier?,
        val mutability: MigrationStatus?,
        val isNotNullTypeParameter: Boolean,
        val isNullabilityQualifierForWarning: Boolean = false,
) {
    constructor(nullability: TypeQualifier?, isNotNullTypeParameter: Boolean) : this(nullability, null, isNotNullTypeParameter)

    companion object {
        val EMPTY = TypeQualifierFlags(null, false)
    }
}
