/*
 * Integer constant typed as UInt. Its type is looked up across the module's dependencies, with an
 * error type when UInt is not found, and toString renders 5 as "5.toUInt()".
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** Unsigned 32-bit (UInt) integer constant value. */
class UIntLiteralValue(value: Int) : IntegerLiteralValue(value) {
	override fun getType(module: ModuleDescriptor): KotlinType =
		module.findClassAcrossModuleDependencies(StandardNames.FqNames.uInt)?.defaultType ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UInt")
	
	override fun toString(): String = "$value.toUInt()"
}
