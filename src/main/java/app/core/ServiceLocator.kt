package app.core

/** Lazy accessor pro [ImageLoader2] z Koin scope. */
class ServiceLocator(val scope: KoinComponent) : () -> ImageLoader2 {
    override fun invoke(): ImageLoader2 {
        // A ScopeHolder supplies its own scope; anything else uses the Koin root scope.
        val actualScope = when (val s = scope) {
            is ScopeHolder -> s.scope
            else -> s.getKoin().registry.rootScope
        }
        return actualScope.get<ImageLoader2>()
    }
}
