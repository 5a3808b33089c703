/*
 * Provider contract: reports whether it supports a target and returns continuations for it.
 */
package app.core

abstract class ProviderBase<F> {
    abstract fun isSupported(target: ProviderTarget): Boolean
    abstract fun getTargets(target: ProviderTarget): Array<CoroutineContinuation<F>>
}
