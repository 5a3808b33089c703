package app.core

class DataModule {
    companion object {
        @JvmField
        val module = AwaitHelper.module {
            // Factory bindings build a new instance on every lookup and are never queued for eager
            // creation.
            FactoryBinding.register(BeanSpec(ScopeRoots.rootQualifier, DataService::class, null, DataServiceDefinition.instance, InstanceKind.Factory), this)
            FactoryBinding.register(BeanSpec(ScopeRoots.rootQualifier, SplashViewModel::class, null, StripDetailViewModelInitializer.instance, InstanceKind.Factory), this)
            FactoryBinding.register(BeanSpec(ScopeRoots.rootQualifier, DataHelper::class, null, DataHelperDefinition.instance, InstanceKind.Factory), this)
            FactoryBinding.register(BeanSpec(ScopeRoots.rootQualifier, OfflineMediaViewModel::class, null, ViewModelFactory.instance, InstanceKind.Factory), this)
        }
    }
}
