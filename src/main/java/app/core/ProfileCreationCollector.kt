/*
 * Collector that ignores each emitted value and on every emission starts profile creation on the
 * IO dispatcher, using the fragment's setAsCurrent flag as read at that moment.
 */
package app.core

import cz.obvano.profile.ui.createProfileFragment.CreateProfileFragment

internal class ProfileCreationCollector<T>(val fragment: CreateProfileFragment) : ValueEmitter<T> {
    override suspend fun emit(value: T) {
        val viewModel = fragment.viewModel
        val setAsCurrent = fragment.setAsCurrent
        AppLogger.log("createNewProfile, setAsCurrent: $setAsCurrent")
        viewModel.scope.launchTask(viewModel.dispatchers.io()) {
            viewModel.createProfile(setAsCurrent)
        }
    }
}
