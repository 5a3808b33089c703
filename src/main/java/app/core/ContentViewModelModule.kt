package app.core

import org.koin.androidx.viewmodel.dsl.viewModel

/** The content screens' view models: the homepage; each screen gets its own instance. */
val contentViewModelModule = org.koin.dsl.module {
    viewModel { ViewModelFactory5(this, it) }
}
