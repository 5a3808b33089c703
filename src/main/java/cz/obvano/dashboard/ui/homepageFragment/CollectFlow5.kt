package cz.obvano.dashboard.ui.homepageFragment

suspend fun CollectFlow5(
    homepageFragment: HomepageFragment
) {
        homepageFragment.viewModel.pageLoader.loadState.collect {
            when (it) {
                is Status.Error, is Status.Success -> {
                    // Runs after every finished load, whether it failed or succeeded.
                    homepageFragment.filterBetaBadge()
                    // A reload (a pull) whose strips equal the shown ones may never reach the strips collector: a state
                    // flow skips a value equal to the last one it gave, when the empty step between them was missed.
                    // Submitted here too, the new strips rebind the rows, which load their items anew.
                    if (it is Status.Success) ListUpdateCollector(homepageFragment)(homepageFragment.viewModel.strips.value)
                }

                is Status.Loading -> Unit
            }
        }
    }
