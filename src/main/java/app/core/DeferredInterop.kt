/*
 * Exposes a DeferredValue as a future through FutureAdapter and FutureCompleter.
 */
package app.core

fun <V> DeferredValue<V>.asListenableFuture(): FutureAdapter.AdapterFuture<V> =
    FutureAdapter.getFuture(FutureCompleter(4, this, "Deferred.asListenableFuture"))
