/*
 * Constant of unsigned byte type, held as a signed Byte.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

internal class UByteConstantValue(value: Byte) : ConstantValue<Byte>(value) {
    override fun resolveType(module: ModuleDescriptor): AbstractTypeBase {
        // Falls back to a not-found error type when no dependency provides UByte.
        return module.findClassAcrossModuleDependencies(StandardNames.FqNames.uByte)?.defaultType
            ?: ErrorFactory.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UByte")
    }

    /**
     * A stored -1 prints as -1.toUByte().
     */
    override fun toString() = "${value.toInt()}.toUByte()"
}
