package app.core

object ViewModelInitializer2 : (InjectionScope, InjectionParameters) -> AnalyticsViewModel {
    override fun invoke(scope: InjectionScope, parameters: InjectionParameters): AnalyticsViewModel {
        // The only dependency is resolved by type, and parameters are ignored.
        return AnalyticsViewModel(
            scope.get()
        )
    }
}
