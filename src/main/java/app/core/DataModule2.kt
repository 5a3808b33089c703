package app.core

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val responsiveSizesModule = module {
    // Built once from the resolved context, so every injection shares the same instance.
    single { ResponsiveSizes(resolveContext()) }
    single { FeatureToggles(resolveContext()) }
    single { DetailHistory() }
    // The strip screens' helpers: image urls, prefetching, the homepage's scope, its logger.
    single { ImageUrlBuilder(get()) }
    single { common.ImagePrefetcher(resolveContext()) }
    single { CoroutineScopeHolder2() }
    single<TextLogger> { SubTopologyReporter(resolveContext()) }
    viewModel { app.PersonMetadataViewModel(it.get()) }
}
