/*
 * A Long constant whose type resolves to the built-in long primitive, throwing
 * NullPointerException if that type is missing.
 */
package app.core

class LongConstant(value: Long) : NumericConstant<Long>(value) {

    override fun resolveType(module: TypeModule): TypeRef {
        return module.builtInTypes().primitiveType(PrimitiveKind.LONG) ?: run {
            BuiltInTypes.reportNull(59)
            throw NullPointerException()
        }
    }

    public override fun toString(): String {
        return "$value.toLong()"
    }
}
