/*
 * Reflective wildcard type with at most one upper bound and one lower bound.
 */
package app.core

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays

class WildcardTypeImpl(
    private val upperBound: Type?, private val lowerBound: Type?
) : WildcardType, Type {
    /**
     * A missing upper bound is reported as Object, matching the Java wildcard convention for ? and
     * ? super T.
     */
    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)
    override fun getLowerBounds(): Array<Type> = if(lowerBound != null) arrayOf(lowerBound) else arrayOf()

    override fun toString() = typeName

    /**
     * The lower bound takes precedence. (null, Integer) prints "? super " plus the bound text. A
     * null or Object upper bound with no lower bound prints "?".
     */
    override fun getTypeName(): String = if(lowerBound != null) "? super ${TypeUtils.typeToString(lowerBound)
    }" else if(upperBound == null || upperBound == Any::class.java) "?" else "? extends ${TypeUtils
        .typeToString(upperBound)}"

    /**
     * Equality accepts any WildcardType and compares only the bound arrays, so it can equal other
     * implementations with the same bounds.
     */
    override fun equals(other: Any?) = if (other is WildcardType)
            Arrays.equals(upperBounds, other.upperBounds) &&Arrays.equals(lowerBounds, other.lowerBounds)
            else false

    override fun hashCode() = Arrays.hashCode(upperBounds) xor Arrays.hashCode(lowerBounds)

    companion object {
        // Shared instance for a bare ?, with an Object upper bound and no lower bound.
        @JvmField
        val UNBOUNDED = WildcardTypeImpl(null, null)
    }
}
