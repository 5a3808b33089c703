/*
 * Each invoke builds a new ProviderImpl from the descriptor's factory applied to its scope,
 * initializes it with a ProviderCallback bound to the same StripApi, and returns it untyped.
 */
package app.core

class ProviderFactory(val descriptor: DescriptorHolder, val scope: StripApi) : Function0<Any?> {
    override fun invoke(): Any? {
        val instance: ProviderImpl = ProviderImpl(
            descriptor.factory.invoke(descriptor.scope),
            DescriptorHolder.DEFAULT,
            Modality.ABSTRACT,
            2,
            toSingletonList(descriptor.scope.owner.fields),
            scope
        )
        instance.initialize(
            ProviderCallback(scope, instance),
            emptySet(),
            null
        )
        return instance
    }

    
}
