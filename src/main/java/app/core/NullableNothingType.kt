/*
 * Resolves the nullable Nothing type from a module's built-ins. A null result is reported through
 * NullReporter before a NullPointerException is thrown.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class NullableNothingType : TypeConstructorBase<Void?>(null) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        val type = module.getBuiltIns().getNothingType().withNullabilityInternal(true)
        if (type == null) {
            NullReporter.reportNull(49)
            throw NullPointerException()
        }
        return type
    }
}
