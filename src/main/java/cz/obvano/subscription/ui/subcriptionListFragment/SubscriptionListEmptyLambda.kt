package cz.obvano.subscription.ui.subcriptionListFragment

/** No-op callback. */
val subscriptionListEmptyLambda: () -> Unit = {}
