package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

/**
 * Keeps the combined loading state running while the view is started; the view model folds the
 * current and next programme loading into its loading flag as a side effect.
 */
internal suspend fun LiveBroadcastFragment.CollectStartedState() = viewModel.uiState.collect { }
