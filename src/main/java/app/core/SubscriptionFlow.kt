package app.core

import kotlinx.coroutines.flow.Flow

/** The cached subscription row as it changes; null while none is stored. */
class SubscriptionFlow(private val upstream: Flow<SubscriptionEntity?>) : Flow<SubscriptionEntity?> by upstream
