package cz.obvano.dashboard.ui.homepageFragment

suspend fun CollectFlow5(
    homepageFragment: HomepageFragment
) {
        homepageFragment.viewModel.pageLoader.loadState.collect {
            when (it) {
                is Status.Error, is Status.Success -> {
                    // Runs after every finished load, whether it failed or succeeded.
                    homepageFragment.filterBetaBadge()
                }

                is Status.Loading -> Unit
            }
        }
    }
