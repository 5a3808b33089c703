/*
 * Adapts a java.lang.reflect.Field to FieldElement, reporting whether it is an enum constant and
 * exposing it as its Member. getType sorts the field's generic type into one of four reflect type
 * wrappers.
 */
package app.core

import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Member
import java.lang.reflect.WildcardType

internal class ReflectFieldMember(member: Field) : ReflectMemberElement(), FieldElement {
    val javaField = member

    override val isEnumEntry: Boolean
        get() = javaField.isEnumConstant

    override fun getMember(): Member = javaField

    override fun getType(): TypeElement {
        val type = javaField.genericType
        // Primitive classes are checked first. Array classes and GenericArrayType both map to
        // ReflectArrayType, and anything else, such as parameterized types or type variables,
        // falls to ReflectClassifierType.
        return when {
            type is Class<*> && type.isPrimitive -> ReflectPrimitiveType(type)
            type is GenericArrayType || type is Class<*> && type.isArray -> ReflectArrayType(type)
            type is WildcardType -> ReflectWildcardType(type)
            else -> ReflectClassifierType(type)
        }
    }

    override fun resolveAnnotations() {}
}
