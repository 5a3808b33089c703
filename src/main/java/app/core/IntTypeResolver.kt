/*
 * Returns the module's built-in Int primitive type, throwing IllegalStateException if the
 * built-ins give null for it.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

class IntTypeResolver(value: Int) : AbstractTypeResolver(value) {
    override fun getIntType(module : ModuleDescriptor): AbstractTypeBase {
        val builtIns: BuiltIns = module.getBuiltIns()
        return builtIns.primitiveType(PrimitiveType.INT) ?: throw IllegalStateException()
    }

}
