package app.core

import kotlinx.coroutines.flow.SharedFlow

/** The flow's latest value (the last one it replays), or null before the first. */
fun <T> SharedFlow<T>.latestValue(): T? = replayCache.lastOrNull()

/** The same latest value, as the show detail reads it. */
fun <T> SharedFlow<T>.currentValue(): T? = latestValue()

/** The same latest value, in the static form the video detail calls. */
fun <T> firstValue(flow: SharedFlow<T>): T? = flow.latestValue()
