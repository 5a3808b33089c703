package cz.obvano.dashboard.ui.homepageFragment

suspend fun CollectFlow4(
    homepageFragment: HomepageFragment
) {
    // Shared flow: collect never returns normally
    homepageFragment.viewModel.avatarUpdates.collect {
                    // Runs only while the view is started, so the adapter exists.
                    homepageFragment.adapter.updateAvatar(it)
                }
            }
