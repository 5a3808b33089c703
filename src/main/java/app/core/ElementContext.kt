package app.core

import kotlin.coroutines.CoroutineContext

/** The coroutine context an undelivered channel element is reported in. */
typealias ElementContext = CoroutineContext
