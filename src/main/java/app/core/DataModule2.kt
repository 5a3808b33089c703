package app.core

import org.koin.dsl.module

val responsiveSizesModule = module {
    // Built once from the resolved context, so every injection shares the same instance.
    single { ResponsiveSizes(resolveContext()) }
    single { FeatureToggles(resolveContext()) }
    single { DetailHistory() }
    // The strip screens' helpers: image urls and loading, shown items, kids mode, the homepage's scope.
    single { ImageUrlBuilder(get()) }
    single<ImageLoader2> { coil.ImageLoader(resolveContext()) }
    single { nb3(get()) }
    single { common.ImagePrefetcher(resolveContext()) }
    single { ViewedItemsRecorder() }
    single { KidsModeController() }
    single { CoroutineScopeHolder2() }
    single<TextLogger> { SubTopologyReporter(resolveContext()) }
}
