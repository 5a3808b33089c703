package app.core

/**
 * A thread context element that is copied into child coroutines: kotlinx.coroutines' CopyableThreadContextElement.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
typealias CopyableContextElement = kotlinx.coroutines.CopyableThreadContextElement<*>
