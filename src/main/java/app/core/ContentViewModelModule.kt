/*
 * Declares a Koin module in which view models get a new instance per owner, while single entries
 * are shared across the container. Parameterized view models read the caller's parameters (it)
 * either by destructuring, as with channelId and programId, or by type through it.get().
 */
package app.core

import cz.obvano.search.ui.searchFragment.SearchViewModel
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailViewModel

/** The content screens' view models: the homepage; each screen gets its own instance. */
val contentViewModelModule = org.koin.dsl.module {
    viewModel { ViewModelFactory5(this, it) }
    viewModel { SearchViewModel(get(), get(), get(), get(), get(), get(), FilterType.NUMERIC, get(), get(), get(), androidContext()) }
    // Callers must pass channelId first and then programId, and programId may be null.
    viewModel { (channelId: String, programId: String?) -> TvProgramViewModel(channelId, programId, get(), get(), get(), get()) }
    // A PendingQueue is constructed for each view model here rather than resolved from Koin.
    viewModel { StripDetailViewModel(get(), get(), PendingQueue(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The first constructor argument comes from the caller's parameters by type, and
    // TrackingRepository is built fresh for each view model.
    viewModel { StripDetailViewModel4(it.get(), TrackingRepository(get()), get(), get(), get(), get()) }
    viewModel { StripDetailViewModel3(it.get(), get(), get(), get(), ErrorReporter(get()), get(), get()) }
    // VideoDetailUseVideoDetailUseCase2 is constructed here, so this view model gets its own
    // instance and not the single declared below.
    viewModel { StripDetailViewModel2(it.get(), VideoDetailUseCase2(get()), get(), StripDetailDependency(get()), get(), get(), get(), get()) }
    single(definition = DownloadedMediaUseCaseFactory)
    viewModel { DownloadedViewModel(get(), get<DownloadedMediaUseCase>(), get(), get(), get(), get()) }
    single { SelectedStripListLive() }
    viewModel(definition = ViewModelInitializer)
    // The player screens' view model (PlayerBasedFragment), as viewModelModule defines it.
    viewModel { SubscriptionViewModelDefinition(this, it) as PlayerBasedViewModel }
    viewModel { PersonDetailViewModelFactory(this, it) }
    // The caller must supply the Metadata as a parameter, because it.get() reads it by type.
    viewModel { ContentMetadataViewModel(it.get()) }
    viewModel { UpsellWithListViewModel(get(), get(), get(), get(), get(), get()) }
    // The player screens' use cases (ContentDetailUseCases and the parts no started module binds), as workersModule defines them.
    single { GetShowBySlugUseCase(get(), get(), get()) }
    single { CastSessionHandler(get()) }
    single { VideoDetailUseCase2(get()) }
    single { SubscribeToEpisodesUseCase(get(), get()) }
    single { ProfileLikeCollector(get()) }
    single { ProfileParamsCollector(get()) }
    single { ProfileRecommendationFlow(get()) }
    single { ScheduleEmitter(get()) }
    // The live tab (LiveBroadcastFragment).
    viewModel { LiveBroadcastViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), androidApplication(), get()) }
    // The content detail (video, show, bonus).
    viewModel<AbstractDetailViewModel> { params -> ContentDetailViewModelInitializer()(this, ContentDetailParams.from(params)) }
    single { TimeFormatter() }
}
