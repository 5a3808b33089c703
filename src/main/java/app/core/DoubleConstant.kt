/*
 * Holds a Double constant whose type getType looks up as the DOUBLE primitive in the module's
 * built-ins.
 */
package app.core

class DoubleConstant(value: Double) : ConstantValueBase<Double>(value) {
    override fun getType(module: CompilerModule): AbstractTypeBase {
        val builtIns: BuiltIns = module.builtIns
        return builtIns.primitiveType(PrimitiveType.DOUBLE)
    }

    override fun toString() = "$value.toDouble()"
}
