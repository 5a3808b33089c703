/*
 * Answers reflection lookups for local declarations without ever yielding declarations: the class,
 * property, constructor and function lookups each throw ReflectionNotSupportedError with the same
 * message. Only the indexed local-property lookup differs and quietly reports nothing.
 */
package app.core

// Stands in for local declarations, which reflection cannot introspect.
object LocalDeclarationContainer : ReflectionContainer() {

    override val jClass: Class<*>
        get() = throw ReflectionNotSupportedError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")

    /**
     * Throws for any name, so callers can never tell an unknown name from an unsupported one.
     */
    override fun getProperties(name: DeclarationName): Collection<PropertyDeclaration> {
        throw ReflectionNotSupportedError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
    }

    override val constructorDescriptors: Collection<ConstructorDeclaration>
        get() = throw ReflectionNotSupportedError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")

    override fun getFunctions(name: DeclarationName): Collection<FunctionDeclaration> {
        throw ReflectionNotSupportedError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
    }

    /**
     * Returns null instead of throwing, so an index-based probe sees "no property" for every
     * index, including negative ones.
     */
    override fun getLocalProperty(index: Int): PropertyDeclaration? {
        return null
    }
}
