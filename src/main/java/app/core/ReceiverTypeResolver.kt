/*
 * Resolves the property receiver's Java type from the caller's parameter types at this holder's
 * index, except for inherited fake overrides on a Java class receiver, where the type of the
 * containing class is used.
 */
package app.core

import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

fun PropertyDescriptorHolder.receiverType(): Type? {
    if (
        descriptor is JavaClassDescriptor &&
        descriptor == DescriptorMapper.getInstanceReceiver(property.getCallableDescriptor()) &&
        property.getCallableDescriptor().getKind() == CallableMember.Kind.FAKE_OVERRIDE
    ) {
        // For a fake override the receiver type comes from the containing class.
        val baseDescriptor = property.getCallableDescriptor().getSourceDescriptor() as ClassDescriptor
        // Fails with an internal reflection error when that class has no Java counterpart.
        return DescriptorMapper.toJavaClass(baseDescriptor) ?: throw ReflectionInternalError(
            "Cannot determine receiver Java type of inherited declaration: $descriptor"
        )
    }
    return property.getCaller().getParameterTypes()[index] as Type?
}
