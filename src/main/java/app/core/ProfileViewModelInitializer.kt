/*
 * Koin definition that builds EditProfileViewModel, resolving each of its three dependencies with
 * get().
 */
package app.core

import org.koin.core.definition.Definition

val profileViewModelInitializer: Definition<EditProfileViewModel> = {
    EditProfileViewModel(
        profileSource = get(),
        errorDialogs = get(),
        analyticsTracker = get()
    )
}
