/*
 * A Koin factory that builds a HomepageViewModel. It casts its first argument to a Scope, resolves
 * each dependency from it by class with null for the other two arguments, and passes them to the
 * constructor; the second argument is ignored. The imported aliases LoginViewModel and
 * NetworkMonitor stand for GetStripByPageIdUseCase and KidsModeController, so the names used in
 * this file differ from the resolved types.
 */
package app.core

import app.core.GetStripByPageIdUseCase as LoginViewModel
import app.core.KidsModeController as NetworkMonitor
import org.koin.core.scope.Scope

object ViewModelFactory5 : LambdaBase(2), BinaryFunction<Any?, Any?, HomepageViewModel> {
	/**
	 * The GetStripByPageIdUseCase, used here under the alias LoginViewModel, is resolved first and
	 * becomes the constructor's second argument.
	 */
	override fun invoke(p1: Any?, p2: Any?): HomepageViewModel = ((p1 as Scope).resolve(
		null, LoginViewModel::class, null
	) as LoginViewModel).let { viewModel ->
		val repository = p1.resolve(null, ConfigRepository::class, null) as ConfigRepository
		val authRepository = p1.resolve(null, AuthRepository::class, null) as AuthRepository
		val navigationEvents = p1.resolve(null, NavigationEvents::class, null) as NavigationEvents
		val stripProvider = p1.resolve(null, AnalyticsTracker3::class, null) as AnalyticsTracker3
		val analyticsProvider = p1.resolve(null, AnalyticsTracker2::class, null) as AnalyticsTracker2
		val stripItemRepository = p1.resolve(null, StripItemFlow::class, null) as StripItemFlow
		val stripItemsRepository = p1.resolve(null, StripItemsFlow::class, null) as StripItemsFlow
		// The context comes from instrumentResolveContext rather than resolve, and it is the
		// constructor's first argument.
		val context = p1.instrumentResolveContext()
		val playerRepository = p1.resolve(null, PlayerRepository::class, null) as PlayerRepository
		val downloadManager = p1.resolve(null, DownloadManager::class, null) as DownloadManager
		val networkMonitor = p1.resolve(null, NetworkMonitor::class, null) as NetworkMonitor
		val settingsStore = p1.resolve(null, SettingsStore::class, null) as SettingsStore
		val userRepository = p1.resolve(null, UserRepository::class, null) as UserRepository
		val notificationTokenSync = p1.resolve(null, NotificationTokenSyncTask::class, null) as NotificationTokenSyncTask
		val themeManager = p1.resolve(null, ThemeManager::class, null) as ThemeManager
		val textLogger = p1.resolve(null, TextLogger::class, null) as TextLogger
		val coroutineScopeHolder = p1.resolve(null, CoroutineScopeHolder2::class, null) as CoroutineScopeHolder2
		val jacksonProvider = p1.resolve(null, StateHolder2::class, null) as StateHolder2
		val movieRepository = p1.resolve(null, StripContentLoader::class, null) as StripContentLoader
		val showRepository = p1.resolve(null, PaymentRepository::class, null) as PaymentRepository
		val episodeRepository = p1.resolve(null, GetShowBySlugUseCase::class, null) as GetShowBySlugUseCase
		// Arguments follow HomepageViewModel's parameter order, not the order in which they were
		// resolved. For example, networkMonitor is obtained twelfth but passed fifteenth, and
		// settingsStore is passed last.
		val defaultProfileName = HomepageViewModel(
			context, viewModel, repository, authRepository, stripItemRepository, stripItemsRepository, userRepository, notificationTokenSync, themeManager, 
			movieRepository, showRepository, episodeRepository, coroutineScopeHolder, jacksonProvider, networkMonitor, downloadManager, playerRepository, 
			stripProvider, navigationEvents, analyticsProvider, textLogger, settingsStore
		)
		defaultProfileName
	}
}
