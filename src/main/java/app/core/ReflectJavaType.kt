/*
 * Base for reflection-backed type wrappers. Equality, hashing and toString all rest on the wrapped
 * Type, and annotation lookup matches by fully qualified name.
 */
package app.core

import java.lang.reflect.Type

internal abstract class ReflectJavaType : JavaType {
    abstract val type: Type

    override fun findAnnotation(fqName: ClassName): JavaAnnotation? = annotations.find { it.classId?.fqName == fqName }
    final override fun equals(other: Any?): Boolean = other is ReflectJavaType && type == other.type
    final override fun hashCode(): Int = type.hashCode()
    final override fun toString(): String = "${javaClass.name}: $type"
}
