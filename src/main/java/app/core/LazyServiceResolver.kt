package app.core

class LazyServiceResolver(val koinScope: KoinHolder) : () -> InjectedService {
    override fun invoke(): InjectedService {
        // Uses the holder's own scope when it has one, otherwise the Koin root scope.
        return (if (koinScope is ScopeHolder) koinScope.currentScope() else koinScope.getKoin().scopeRegistry.rootScope)
            .get(null, InjectedService::class, null)
    }
}
