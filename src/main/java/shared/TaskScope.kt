package shared

import kotlinx.coroutines.CoroutineScope

/** The scope an adapter job runs in. */
typealias TaskScope = CoroutineScope
