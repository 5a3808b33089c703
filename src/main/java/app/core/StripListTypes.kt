package app.core

import kotlinx.coroutines.flow.Flow

/** An entry of a strip's list: a strip item or a placeholder. */
typealias StripListItem = EmptyMarker2

/** The stream a strip's pages arrive on. */
typealias ResultSink<T> = Flow<T>
