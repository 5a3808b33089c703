package app.core

/** The logout question's cancel: the dialog closes itself and nothing else happens (the first commit's EmptyAction). */
typealias ProfileDismissHandler = cz.obvano.contentDetail.ui.contentDetailFragment.EmptyAction
