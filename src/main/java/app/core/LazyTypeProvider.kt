/*
 * Each call runs the holder's factory anew and passes its result through asSimpleType.
 */
package app.core

class LazyTypeProvider(
    private val typeSystem: TypeSupertypeHandler,
    private val typeProvider: TypeProviderHolder,
) : () -> AbstractTypeBase {

    override fun invoke(): AbstractTypeBase = typeSystem.asSimpleType(typeProvider.factory.invoke())
}
