package app.core

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/** An entry of a strip's list: a strip item or a placeholder. */
typealias StripListItem = EmptyMarker2

/** The stream a strip's pages arrive on. */
typealias ResultSink<T> = Flow<T>

/** One page set of a strip, as the strip adapters submit it. */
typealias ResultData<T> = PagingData<T>
