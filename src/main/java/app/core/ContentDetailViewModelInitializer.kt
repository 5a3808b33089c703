/*
 * Koin definition that builds an AbstractDetailViewModel. It reads five String arguments by
 * position from the caller's parameters and resolves every collaborator from the given scope. It
 * then passes them all to the constructor in its own parameter order. Adding or reordering
 * constructor parameters means changing both the lookups and the argument list here.
 */
package app.core

import android.app.Application
import app.core.CoroutineLaunch as InstrumentUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContentDetailViewModelInitializer : Function2<Scope, ParametersHolder, AbstractDetailViewModel> {
	override fun invoke(thiz: Scope, holder: ParametersHolder): AbstractDetailViewModel {
		// Callers must supply the parameters in the order id, seasonId, slug, type, sub, because
		// they are taken by index, not by name.
		val id = holder.elementAt<String>(0, String::class)
		val seasonId = holder.elementAt<String>(1, String::class)
		val slug = holder.elementAt<String>(2, String::class)
		val type = holder.elementAt<String>(3, String::class)
		val sub = holder.elementAt<String>(4, String::class)
		// Each lookup uses a null qualifier and no parameters, so it gets the scope's unqualified
		// binding for that class.
		val contentRepository: ContentRepository = thiz.get(ContentRepository::class, null, null)
		val contentDetailRepository: ContentDetailRepository = thiz.get(ContentDetailRepository::class, null, null)
		val configurationRepository: ConfigurationRepository = thiz.get(ConfigurationRepository::class, null, null)
		val playbackRepository: PlaybackRepository = thiz.get(PlaybackRepository::class, null, null)
		val navigator: Navigator = thiz.get(Navigator::class, null, null)
		val favoritesRepository: FavoritesRepository = thiz.get(FavoritesRepository::class, null, null)
		// Resolved with the same key as navigator, so it comes from the same binding. The two
		// values fill different constructor slots.
		val secondNavigator: Navigator = thiz.get(Navigator::class, null, null)
		val loginRepository: LoginRepository = thiz.get(LoginRepository::class, null, null)
		val subscriptionRepository: SubscriptionRepository = thiz.get(SubscriptionRepository::class, null, null)
		val analyticsTracker: AnalyticsTracker = thiz.get(AnalyticsTracker::class, null, null)
		val artworkLoader: ArtworkLoader = thiz.get(ArtworkLoader::class, null, null)
		val userRepository: UserRepository = thiz.get(UserRepository::class, null, null)
		val bookmarkRepository: BookmarkRepository = thiz.get(BookmarkRepository::class, null, null)
		val watchHistoryRepository: WatchHistoryRepository = thiz.get(WatchHistoryRepository::class, null, null)
		val downloadRepository: DownloadRepository = thiz.get(DownloadRepository::class, null, null)
		val profileRepository: ProfileRepository = thiz.get(ProfileRepository::class, null, null)
		val deviceInfoProvider: DeviceInfoProvider = thiz.get(DeviceInfoProvider::class, null, null)
		// The Application comes from a helper that takes the scope, not from a direct get call.
		val application: Application = InstrumentUtils.resolveApplication(thiz)
		val dispatcherProvider: DispatcherProvider = thiz.get(DispatcherProvider::class, null, null)
		val featureFlags: FirebaseRemoteConfig = thiz.get(FirebaseRemoteConfig::class, null, null)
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
