package app.core

import org.koin.dsl.module

object AppModules {
    /**
     * Each single is created once per Koin container, on first request, and then shared.
     */
    val appModule = module {
        single<UserRemoteApi>(definition = StripDataSourceDefinition)
        single<ContentApi2>(definition = StripRemoteSourceFactory)
        single<ConfigProvider>(definition = ConfigProviderFactory)
        single<VideoApi>(definition = VideoApiDefinition)
        // The recommendation service the strips read (also in workersModule, which does not compile yet).
        single<StripRemoteSource> { RecombeeRepositoryImpl(get(), get()) }
    }
}
