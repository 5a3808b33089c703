package app.core

/**
 * Owner of the scope its coroutines run in: kotlinx.coroutines' CoroutineScope.
 */
typealias CoroutineScopeOwner = kotlinx.coroutines.CoroutineScope
