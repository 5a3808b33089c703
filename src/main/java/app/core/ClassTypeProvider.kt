/*
 * Builds an invariant array type from the held factory's element type, using the given module's
 * own type factory.
 */
package app.core

class ClassTypeProvider(private val classDescriptor: TypeFactory) : Function1<DescriptorModule, Any?> {
    override fun invoke(moduleDescriptor: DescriptorModule): Any? {
        val typeConstructor = classDescriptor.elementType()
        return moduleDescriptor.typeFactory().arrayType(typeConstructor, TypeVariance.INVARIANT)
    }
}
