/*
 * Offers the current prepend generation id to its channel without suspending and ignores whether
 * the send succeeded.
 */
package app.core

import androidx.paging.PageFetcherSnapshotState

internal fun PageFetcherSnapshotState<Any, Any>.sendPrependGenerationId() {
    prependGenerationChannel.trySend(prependGenerationId)
}
