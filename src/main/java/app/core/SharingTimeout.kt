package app.core

import kotlinx.coroutines.flow.SharingStarted

/**
 * Sharing that runs while there are subscribers and stops [stopTimeoutMillis] after the last one
 * leaves, dropping the replay cache after [replayExpirationMillis].
 */
class SharingTimeout(
    val stopTimeoutMillis: Long,
    val replayExpirationMillis: Long,
) : SharingStarted by SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)
