package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils

/**
 * Checks on declarations (kotlin-reflect's DescriptorUtils): a special declaration is a local one, whose
 * name means nothing outside its body; fqNameOf gives a declaration's fully qualified name.
 */
object ItemChecks {
    @JvmStatic
    fun isSpecial(descriptor: DeclarationDescriptor): Boolean = DescriptorUtils.isLocal(descriptor)

    @JvmStatic
    fun fqNameOf(descriptor: DeclarationDescriptor): FqNameUnsafe = DescriptorUtils.getFqName(descriptor)
}
