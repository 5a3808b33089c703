package cz.obvano.subscription.ui.subscriptionDetailFragment

/** No-op callback. */
val subscriptionDetailEmptyLambda: () -> Unit = {}
