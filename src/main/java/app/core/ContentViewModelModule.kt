package app.core

import cz.obvano.search.ui.searchFragment.SearchViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel

/** The content screens' view models: the homepage; each screen gets its own instance. */
val contentViewModelModule = org.koin.dsl.module {
    viewModel { ViewModelFactory5(this, it) }
    viewModel { SearchViewModel(get(), get(), get(), get(), get(), get(), FilterType.NUMERIC, get(), get(), get(), androidContext()) }
    viewModel { (channelId: String, programId: String?) -> TvProgramViewModel(channelId, programId, get(), get(), get(), get()) }
    viewModel { StripDetailViewModel(get(), get(), PendingQueue(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { StripDetailViewModel4(it.get(), TrackingRepository(get()), get(), get(), get(), get()) }
    viewModel { StripDetailViewModel3(it.get(), get(), get(), get(), ErrorReporter(get()), get(), get()) }
    viewModel { StripDetailViewModel2(it.get(), VideoDetailUseCase2(get()), get(), StripDetailDependency(get()), get(), get(), get(), get()) }
    single(definition = DownloadedMediaUseCaseFactory)
    viewModel { DownloadedViewModel(get(), get<DownloadedMediaUseCase>(), get(), get(), get(), get()) }
    single { SelectedStripListLive() }
    viewModel(definition = ViewModelInitializer)
    // The player screens' view model (PlayerBasedFragment), as viewModelModule defines it.
    viewModel { SubscriptionViewModelDefinition(this, it) as PlayerBasedViewModel }
    viewModel { PersonDetailViewModelFactory(this, it) }
    viewModel { ContentMetadataViewModel(it.get()) }
    viewModel { UpsellWithListViewModel(get(), get(), get(), get(), get(), get()) }
}
