/*
 * Wraps a Class under a name, and toJavaType picks its bd6 form by kind: primitive gives zc6,
 * array gives ec6, wildcard gives ed6, and anything else gives qc6.
 */
package app.core

import java.lang.reflect.GenericArrayType
import java.lang.reflect.WildcardType
import app.core.bd6
import app.core.ec6
import app.core.ed6
import app.core.qc6
import app.core.zc6

class ClassTypeImpl2(name: ItemTitle, val rawType: Class<*>) : NamedItem(name),
    JavaClassMarker {
    override fun toJavaType(): bd6 {
        // The first match wins: int::class.java gives zc6, and String[]'s class gives ec6.
        return when {
            rawType.isPrimitive ->
                zc6(rawType)
            (rawType as Any) is GenericArrayType || rawType.isArray ->
                ec6(rawType)
            (rawType as Any) is WildcardType ->
                ed6(rawType as Any as WildcardType)
            else ->
                qc6(rawType)
        }
    }
}
