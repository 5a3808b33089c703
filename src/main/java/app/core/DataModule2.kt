package app.core

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val responsiveSizesModule = module {
    // Built once from the resolved context, so every injection shares the same instance.
    single { ResponsiveSizes(resolveContext()) }
    single { FeatureToggles(resolveContext()) }
    single { DetailHistory() }
    viewModel { app.PersonMetadataViewModel(it.get()) }
}
