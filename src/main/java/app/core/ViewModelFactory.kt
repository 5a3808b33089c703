package app.core

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// region ViewModels
val viewModelModule = module {
    // The first argument comes from the parameters passed when the view model is created. The
    // other four are resolved from the container.
    viewModel { OfflineMediaViewModel(it.get(), get(), get(), get(), get()) }
}
