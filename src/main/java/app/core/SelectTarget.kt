package app.core

/**
 * The select instance a clause registers in: kotlinx.coroutines' SelectInstance.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
typealias SelectTarget<R> = kotlinx.coroutines.selects.SelectInstance<R>
