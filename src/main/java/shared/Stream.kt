package shared

import kotlinx.coroutines.flow.Flow

/** A stream of values, as the strip adapters receive their pages. */
typealias Stream<T> = Flow<T>
