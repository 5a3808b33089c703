package shared

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** A stream that gives each collector its one [value]. */
fun <T> SingleValueStream(value: T): Flow<T> = flowOf(value)
