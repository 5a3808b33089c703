/*
 * Builds one Koin module that maps each core type to a creator function. Some creators construct
 * the instance from dependencies pulled out of the resolving Scope, and the rest hand back an
 * existing object. registerDefinitions writes every entry into the Module it receives. It files
 * each singleton through SingleRegistrar, each factory through FactoryRegistrar, and adds to the
 * module's eagerInstances and mappings collections only after the matching register call has
 * returned. At lookup time Koin calls the stored creator with the resolving Scope, so nothing here
 * builds an instance while the definitions are registered.
 */
package app.core

import kotlin.reflect.KClass
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

/**
 * Dependency definitions for the core services, built once on first access of the object.
 */
object AppModule2 {
    /**
     * registerDefinitions is passed by reference, not called here, and it writes into whatever
     * Module it is given as its parameter.
     */
    val module: Module = AwaitHelper.createModule(::registerDefinitions)

    /**
     * Every definition goes into the root scope with a null qualifier. A singleton joins
     * eagerInstances only when the module is flagged createdAtStart. Factory definitions never
     * join it.
     */
    private fun registerDefinitions(module: Module): Unit {
        // Read once and reused for every InstanceDefinition below, so changing this one value
        // moves every definition into another scope together.
        val rootScope = ScopeRegistry.rootQualifier
        // Every singleton below pairs Kind.Singleton with SingleRegistrar, and every factory pairs
        // Kind.Factory with FactoryRegistrar. A new entry should keep that pairing so the kind on
        // the definition agrees with how it is filed.
        val singleton = Kind.Singleton
        // The returned registration object is kept because the eager list and, for the theme
        // provider, the secondary mapping both take this object rather than the bare definition.
        val httpClientProvider = SingleRegistrar.register(
            InstanceDefinition(rootScope, HttpClientProvider::class, null, ::createHttpClientProvider, singleton),
            module
        )
        // Only a module flagged createdAtStart puts its singletons on the eager list. Otherwise
        // registration alone creates nothing.
        if (module.createdAtStart) {
            // Queuing the registration object means that when eager creation runs, exactly this
            // definition's creator is called.
            module.eagerInstances.add(httpClientProvider)
        }
        // Filed like the HTTP client provider: a singleton whose creator pulls its one dependency
        // from the scope.
        val networkMonitorProvider = SingleRegistrar.register(
            InstanceDefinition(rootScope, NetworkMonitorProvider::class, null, ::createNetworkMonitorProvider, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(networkMonitorProvider)
        }
        val consentServiceFactory = SingleRegistrar.register(
            InstanceDefinition(rootScope, ConsentServiceFactory::class, null, ::createConsentServiceFactory, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(consentServiceFactory)
        }
        // Without the eager flag, a singleton's creator runs on its first lookup, so registration
        // order here does not set creation order.
        val trackingSdk = SingleRegistrar.register(
            InstanceDefinition(rootScope, TrackingSdkDefinition::class, null, ::createTrackingSdk, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(trackingSdk)
        }
        // The secondary binding below edits this registration, so it must stay after this call and
        // before any other code reads the module's mappings.
        val appThemeProvider = SingleRegistrar.register(
            InstanceDefinition(rootScope, AppThemeProviderDefinition::class, null, ::createAppThemeProvider, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(appThemeProvider)
        }
        // Also bind the theme provider under its secondary type
        val secondaryType: KClass<*> = ThemeProvider::class
        // Appending ThemeProvider to the definition's secondary types and adding a mapping entry
        // lets a lookup by ThemeProvider reach the same registration as
        // AppThemeProviderDefinition.
        val themeDefinition = appThemeProvider.definition
        // Appends rather than replaces, so any secondary types already set are kept.
        themeDefinition.secondaryTypes = themeDefinition.secondaryTypes + secondaryType
        // This is the same definition object read after secondaryTypes was reassigned. Its
        // qualifier is the null given above and its scope qualifier is the root qualifier, so the
        // key is built from ThemeProvider, null and the root qualifier.
        val boundDefinition = appThemeProvider.definition
        // The key reuses the definition's own qualifier and scope qualifier, so the secondary
        // binding sits in the same scope as the primary one.
        val mapping = AwaitHelper.indexKey(secondaryType, boundDefinition.qualifier, boundDefinition.scopeQualifier)
        // The mapped value is the registered factory itself, so both types share one singleton
        // instance.
        module.mappings.put(mapping, appThemeProvider)
        val errorCodeMapper = SingleRegistrar.register(
            InstanceDefinition(rootScope, ErrorCodeMapperDefinition::class, null, ::createErrorCodeMapper, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(errorCodeMapper)
        }
        val errorCodeHandler = SingleRegistrar.register(
            InstanceDefinition(rootScope, ErrorCodeHandlerDefinition::class, null, ::createErrorCodeHandler, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(errorCodeHandler)
        }
        val localStoreManager = SingleRegistrar.register(
            InstanceDefinition(rootScope, LocalStoreManagerDefinition::class, null, ::createLocalStoreManager, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(localStoreManager)
        }
        val connectionState = SingleRegistrar.register(
            InstanceDefinition(rootScope, ConnectionStateDefinition::class, null, ::createConnectionState, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(connectionState)
        }
        val verifyUrlBuilder = SingleRegistrar.register(
            InstanceDefinition(rootScope, VerifyUrlBuilder::class, null, ::createVerifyUrlBuilder, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(verifyUrlBuilder)
        }
        // Factory-kind definitions below are registered without any eager-instance check.
        val factory = Kind.Factory
        // The result is dropped because factories never join the eager list and nothing else here
        // refers to them.
        FactoryRegistrar.register(
            InstanceDefinition(rootScope, PlayerBasedViewModel::class, null, ::createPlayerBasedViewModel, factory),
            module
        )
        val dashboard = SingleRegistrar.register(
            InstanceDefinition(rootScope, DashboardDefinition::class, null, ::createDashboard, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(dashboard)
        }
        // Registered after the player view model factory, which is harmless because that factory's
        // dependencies are resolved only when a view model is requested.
        val playerApi = SingleRegistrar.register(
            InstanceDefinition(rootScope, PlayerApiDefinition::class, null, ::createPlayerApi, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(playerApi)
        }
        val playerRepository = SingleRegistrar.register(
            InstanceDefinition(rootScope, PlayerRepositoryDefinition::class, null, ::createPlayerRepository, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(playerRepository)
        }
        // BillingManagerDefinition is an object, so even as a factory every lookup returns that
        // same instance.
        FactoryRegistrar.register(
            InstanceDefinition(rootScope, BillingManagerDefinition::class, null, ::createBillingManager, factory),
            module
        )
        // Like the billing manager, this is a factory whose creator returns an object, so
        // Kind.Factory changes only how it is filed, not which instance callers get.
        FactoryRegistrar.register(
            InstanceDefinition(rootScope, BillingProductDefinition::class, null, ::createBillingProduct, factory),
            module
        )
        val upsell = SingleRegistrar.register(
            InstanceDefinition(rootScope, UpsellDefinition::class, null, ::createUpsell, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(upsell)
        }
        val cachedBonus = SingleRegistrar.register(
            InstanceDefinition(rootScope, CachedBonusDefinition::class, null, ::createCachedBonus, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(cachedBonus)
        }
        val downloadManager = SingleRegistrar.register(
            InstanceDefinition(rootScope, DownloadManagerDefinition::class, null, ::createDownloadManager, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(downloadManager)
        }
        val eventChannel = SingleRegistrar.register(
            InstanceDefinition(rootScope, EventChannelDefinition::class, null, ::createEventChannel, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(eventChannel)
        }
        val didomi = SingleRegistrar.register(
            InstanceDefinition(rootScope, DidomiDefinition::class, null, ::createDidomi, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(didomi)
        }
        val responsive = SingleRegistrar.register(
            InstanceDefinition(rootScope, ResponsiveDefinition::class, null, ::createResponsive, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(responsive)
        }
        // The factories from here through the player state also return objects, so every lookup
        // yields the same instance despite Kind.Factory.
        FactoryRegistrar.register(
            InstanceDefinition(rootScope, RatingViewModelDefinition::class, null, ::createRatingViewModel, factory),
            module
        )
        FactoryRegistrar.register(
            InstanceDefinition(rootScope, RatingClickDefinition::class, null, ::createRatingClick, factory),
            module
        )
        FactoryRegistrar.register(
            InstanceDefinition(rootScope, ParentalDefinition::class, null, ::createParental, factory),
            module
        )
        FactoryRegistrar.register(
            InstanceDefinition(rootScope, PlayerStateDefinition::class, null, ::createPlayerState, factory),
            module
        )
        val tv = SingleRegistrar.register(
            InstanceDefinition(rootScope, TvDefinition::class, null, ::createTv, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(tv)
        }
        val ratingManager = SingleRegistrar.register(
            InstanceDefinition(rootScope, RatingManagerDefinition::class, null, ::createRatingManager, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(ratingManager)
        }
        val store = SingleRegistrar.register(
            InstanceDefinition(rootScope, StoreDefinition::class, null, ::createStore, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(store)
        }
        val config = SingleRegistrar.register(
            InstanceDefinition(rootScope, ConfigDefinition::class, null, ::createConfig, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(config)
        }
        val scopeHolder = SingleRegistrar.register(
            InstanceDefinition(rootScope, ScopeHolderDefinition::class, null, ::createScopeHolder, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(scopeHolder)
        }
        val stateHolder = SingleRegistrar.register(
            InstanceDefinition(rootScope, StateHolderDefinition::class, null, ::createStateHolder, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(stateHolder)
        }
        // Last singleton, and its eager check below follows the same rule as all the others.
        val booleanDefinition = SingleRegistrar.register(
            InstanceDefinition(rootScope, BooleanDefinition::class, null, ::createBoolean, singleton),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(booleanDefinition)
        }
        // The explicit Unit return matches the function type expected for the reference passed to
        // AwaitHelper.createModule.
        return Unit
    }

    /**
     * The constructor argument is resolved from the scope by its expected type, so that type must
     * be registered in a loaded module.
     */
    private fun createHttpClientProvider(scope: Scope): HttpClientProvider {
        // The type argument of scope.get() is inferred from the constructor parameter. A missing
        // definition fails only when HttpClientProvider is first requested, or at start if the
        // module is eager.
        return HttpClientProvider(scope.get())
    }

    private fun createNetworkMonitorProvider(scope: Scope): NetworkMonitorProvider {
        // Same resolution rule as the HTTP client provider: the single argument is looked up by
        // the constructor's parameter type.
        return NetworkMonitorProvider(scope.get())
    }

    /**
     * Hands out the shared ConsentServiceFactory.instance rather than building one. The scope is
     * not used.
     */
    private fun createConsentServiceFactory(scope: Scope): ConsentServiceFactory {
        // Because the singleton keeps the first value it returns, a later reassignment of
        // ConsentServiceFactory.instance, if one happens, is not seen through this registration.
        return ConsentServiceFactory.instance
    }

    /**
     * Returns the object itself. Every call yields the same instance, and the same holds for the
     * other object-returning creators below.
     */
    private fun createTrackingSdk(scope: Scope): TrackingSdkDefinition {
        return TrackingSdkDefinition
    }

    private fun createAppThemeProvider(scope: Scope): AppThemeProviderDefinition {
        // Lookups by AppThemeProviderDefinition and by ThemeProvider both land here through the
        // shared registration, so both receive this one object.
        return AppThemeProviderDefinition
    }

    private fun createErrorCodeMapper(scope: Scope): ErrorCodeMapperDefinition {
        return ErrorCodeMapperDefinition
    }

    private fun createErrorCodeHandler(scope: Scope): ErrorCodeHandlerDefinition {
        return ErrorCodeHandlerDefinition
    }

    private fun createLocalStoreManager(scope: Scope): LocalStoreManagerDefinition {
        return LocalStoreManagerDefinition
    }

    private fun createConnectionState(scope: Scope): ConnectionStateDefinition {
        return ConnectionStateDefinition
    }

    /**
     * Like the HTTP client provider, its one dependency is resolved from the scope by type.
     */
    private fun createVerifyUrlBuilder(scope: Scope): VerifyUrlBuilder {
        return VerifyUrlBuilder(scope.get())
    }

    /**
     * Registered as a factory, so each lookup constructs a new view model with its dependency
     * resolved from the calling scope.
     */
    private fun createPlayerBasedViewModel(scope: Scope): PlayerBasedViewModel {
        // There are fourteen scope.get() calls, one per constructor parameter in order, and each
        // is resolved by that parameter's declared type. A missing definition for any one of them
        // makes the whole construction throw, and as a factory this runs again on every lookup.
        return PlayerBasedViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

    private fun createDashboard(scope: Scope): DashboardDefinition {
        // The scope argument goes unused in every object-returning creator. It is there only so
        // the reference fits the creator type that InstanceDefinition takes.
        return DashboardDefinition
    }

    private fun createPlayerApi(scope: Scope): PlayerApiDefinition {
        return PlayerApiDefinition
    }

    private fun createPlayerRepository(scope: Scope): PlayerRepositoryDefinition {
        return PlayerRepositoryDefinition
    }

    private fun createBillingManager(scope: Scope): BillingManagerDefinition {
        // Registered as a factory, yet this returns the object itself, so no new billing manager
        // is ever created per lookup.
        return BillingManagerDefinition
    }

    private fun createBillingProduct(scope: Scope): BillingProductDefinition {
        return BillingProductDefinition
    }

    private fun createUpsell(scope: Scope): UpsellDefinition {
        return UpsellDefinition
    }

    private fun createCachedBonus(scope: Scope): CachedBonusDefinition {
        return CachedBonusDefinition
    }

    private fun createDownloadManager(scope: Scope): DownloadManagerDefinition {
        return DownloadManagerDefinition
    }

    private fun createEventChannel(scope: Scope): EventChannelDefinition {
        return EventChannelDefinition
    }

    private fun createDidomi(scope: Scope): DidomiDefinition {
        return DidomiDefinition
    }

    private fun createResponsive(scope: Scope): ResponsiveDefinition {
        return ResponsiveDefinition
    }

    private fun createRatingViewModel(scope: Scope): RatingViewModelDefinition {
        // Filed as a factory, but callers always get this one object.
        return RatingViewModelDefinition
    }

    private fun createRatingClick(scope: Scope): RatingClickDefinition {
        return RatingClickDefinition
    }

    private fun createParental(scope: Scope): ParentalDefinition {
        return ParentalDefinition
    }

    private fun createPlayerState(scope: Scope): PlayerStateDefinition {
        return PlayerStateDefinition
    }

    private fun createTv(scope: Scope): TvDefinition {
        return TvDefinition
    }

    private fun createRatingManager(scope: Scope): RatingManagerDefinition {
        return RatingManagerDefinition
    }

    private fun createStore(scope: Scope): StoreDefinition {
        return StoreDefinition
    }

    private fun createConfig(scope: Scope): ConfigDefinition {
        // Filed as a singleton, so the first lookup stores this object and later lookups return
        // the stored value.
        return ConfigDefinition
    }

    private fun createScopeHolder(scope: Scope): ScopeHolderDefinition {
        return ScopeHolderDefinition
    }

    private fun createStateHolder(scope: Scope): StateHolderDefinition {
        return StateHolderDefinition
    }

    private fun createBoolean(scope: Scope): BooleanDefinition {
        // Same pattern as the other object creators: the singleton registration caches this object
        // after its first lookup, or at start when the module is eager.
        return BooleanDefinition
    }
}
