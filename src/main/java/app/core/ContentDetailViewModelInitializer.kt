package app.core

import android.app.Application
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds an AbstractDetailViewModel from five positional String parameters plus dependencies
 * resolved from the scope.
 */
class ContentDetailViewModelInitializer : Function2<Scope, ParametersHolder, AbstractDetailViewModel> {
	override fun invoke(thiz: Scope, holder: ParametersHolder): AbstractDetailViewModel {
		// Callers must pass id, season id, slug, type and sub at indices 0 to 4, in this order.
		val id = holder.get<String>(0, String::class)
		val seasonId = holder.get<String>(1, String::class)
		val slug = holder.get<String>(2, String::class)
		val type = holder.get<String>(3, String::class)
		val sub = holder.get<String>(4, String::class)
		// Every lookup passes a null qualifier and null parameters, so each resolves the
		// unqualified definition for its type.
		val contentRepository: ContentRepository = thiz.get(null, ContentRepository::class, null)
		val contentDetailRepository: ContentDetailRepository = thiz.get(null, ContentDetailRepository::class, null)
		val configurationRepository: ConfigurationRepository = thiz.get(null, ConfigurationRepository::class, null)
		val playbackRepository: PlaybackRepository = thiz.get(null, PlaybackRepository::class, null)
		val navigator: Navigator = thiz.get(null, Navigator::class, null)
		val favoritesRepository: FavoritesRepository = thiz.get(null, FavoritesRepository::class, null)
		// Same type and null qualifier as navigator above; the two values fill different
		// constructor positions, so their order below matters.
		val secondNavigator: Navigator = thiz.get(null, Navigator::class, null)
		val loginRepository: LoginRepository = thiz.get(null, LoginRepository::class, null)
		val subscriptionRepository: SubscriptionRepository = thiz.get(null, SubscriptionRepository::class, null)
		val analyticsTracker: AnalyticsTracker = thiz.get(null, AnalyticsTracker::class, null)
		val artworkLoader: ArtworkLoader = thiz.get(null, ArtworkLoader::class, null)
		val userRepository: UserRepository = thiz.get(null, UserRepository::class, null)
		val bookmarkRepository: BookmarkRepository = thiz.get(null, BookmarkRepository::class, null)
		val watchHistoryRepository: WatchHistoryRepository = thiz.get(null, WatchHistoryRepository::class, null)
		val downloadRepository: DownloadRepository = thiz.get(null, DownloadRepository::class, null)
		val profileRepository: ProfileRepository = thiz.get(null, ProfileRepository::class, null)
		val deviceInfoProvider: DeviceInfoProvider = thiz.get(null, DeviceInfoProvider::class, null)
		// Application is obtained through InstrumentUtils rather than by a scope lookup.
		val application: Application = InstrumentUtils.resolveApplication(thiz)
		val dispatcherProvider: DispatcherProvider = thiz.get(null, DispatcherProvider::class, null)
		val featureFlags: FeatureFlags = thiz.get(null, FeatureFlags::class, null)
		// Arguments follow the view model's parameter order, not the lookup order above
		return AbstractDetailViewModel(
			id,
			seasonId,
			slug,
			type,
			sub,
			contentDetailRepository,
			userRepository,
			contentRepository,
			profileRepository,
			watchHistoryRepository,
			secondNavigator,
			deviceInfoProvider,
			dispatcherProvider,
			configurationRepository,
			favoritesRepository,
			playbackRepository,
			navigator,
			loginRepository,
			subscriptionRepository,
			analyticsTracker,
			artworkLoader,
			bookmarkRepository,
			downloadRepository,
			application,
			featureFlags,
		)
	}
}
