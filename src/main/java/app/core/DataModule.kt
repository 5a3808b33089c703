/*
 * Builds a Koin module with four factory definitions in the root scope. Every lookup of
 * DataService, SplashViewModel, DataHelper or OfflineMediaViewModel gets a fresh instance from its
 * definition object.
 */
package app.core

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

class DataModule {
    companion object {
        @JvmField
        val module = AwaitHelper.module {
            FactoryBinding.register(BeanDefinition(ScopeRoots.rootQualifier, DataService::class, null, DataServiceDefinition.instance, Kind.Factory), this)
            // SplashViewModel is created by StripDetailViewModelInitializer.
            FactoryBinding.register(BeanDefinition(ScopeRoots.rootQualifier, SplashViewModel::class, null, StripDetailViewModelInitializer.instance, Kind.Factory), this)
            FactoryBinding.register(BeanDefinition(ScopeRoots.rootQualifier, DataHelper::class, null, DataHelperDefinition.instance, Kind.Factory), this)
            FactoryBinding.register(BeanDefinition(ScopeRoots.rootQualifier, OfflineMediaViewModel::class, null, ViewModelFactory.instance, Kind.Factory), this)
        }
    }
}
