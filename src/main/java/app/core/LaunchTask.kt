package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Launches [block] in this scope on [context]. */
fun CoroutineScope.launchTask(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job = launch(context, block = block)
