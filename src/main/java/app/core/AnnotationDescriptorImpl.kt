/*
 * Describes an annotation by its name and argument values. The type is resolved through
 * moduleDescriptor.getPackage(fqName) on first access and cached after that. source always returns
 * NO_SOURCE.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal class AnnotationDescriptorImpl(
    val moduleDescriptor: MemberScope,
    override val fqName: ClassName,
     override val allValueArguments: Map<ItemTitle, ConstantValue<*>>,
    ) : AnnotationDescriptor {

    private val lazyType: Lazy<KotlinType>

    init {
        // In PUBLICATION mode, threads that race may each compute the type, but all of them see
        // the first value that was stored.
        this.lazyType = lazy(LazyThreadSafetyMode.PUBLICATION) {
            this.moduleDescriptor.getPackage(this.fqName).getDefaultType()
        }
    }

    override val type: KotlinType
        get() {
            val value = this.lazyType.value
            return value
        }

    override val source: PackageFragmentKeyed
        get() = PackageFragmentKeyed.NO_SOURCE
}
