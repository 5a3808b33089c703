package app.core

object ApiClientProvider : (DependencyScope, DefinitionParameters) -> Any {
    override fun invoke(scope: DependencyScope, parameters: DefinitionParameters): Any {
        // Each call builds a new helper around the AuthRepository from scope.
        return DidomiHelper(
            scope.resolve(
                null,
                AuthRepository::class,
                null
            ) as AuthRepository
        )
    }
}
