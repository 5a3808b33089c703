/*
 * Byte integer literal whose type resolves to the module's built-in byte type and which prints
 * with a toByte() suffix.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

class ByteLiteralValue(value: Byte) : IntegerLiteralValue(value) {
    override fun getType(module: ModuleDescriptor): AbstractTypeBase {
        return module.builtIns.byteType
    }

    override fun toString(): String = "$value.toByte()"
}
