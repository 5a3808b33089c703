package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the view models launch on: io for network and disk, main for the UI, background
 * (and dispatcher) for computation. Tests may subclass it to run everything on one dispatcher.
 */
open class DispatcherProvider {
    open fun io(): CoroutineDispatcher = Dispatchers.IO

    open fun main(): CoroutineDispatcher = Dispatchers.Main

    open fun background(): CoroutineDispatcher = Dispatchers.Default

    open fun dispatcher(): CoroutineDispatcher = Dispatchers.Default
}
