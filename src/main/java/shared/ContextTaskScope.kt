package shared

import kotlinx.coroutines.CoroutineScope

/** The scope an adapter launches its jobs in. */
typealias ContextTaskScope = CoroutineScope
