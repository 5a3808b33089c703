package app.core

import kotlinx.coroutines.CoroutineScope

/** The scope an ErrorDialogs launches its dialog actions' navigation in. */
typealias CoroutineScopeHolder = CoroutineScope
