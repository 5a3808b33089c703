package app.core

import java.lang.reflect.Type

object TypeUtils {
    /**
     * Uses equals, so any value equal to DEFAULT counts.
     */
    fun isDefaultValue(value: DefaultValue): Boolean = value == DefaultValue.DEFAULT

    /**
     * Class names as Java writes them (arrays as Name[]), other types by their toString.
     */
    fun typeToString(type: Type): String =
        if (type is Class<*>) {
            if (type.isArray) {
                val unwrap = generateSequence(type, Class<*>::getComponentType)
                unwrap.last().name + "[]".repeat(unwrap.count() - 1)
            } else type.name
        } else type.toString()
}
