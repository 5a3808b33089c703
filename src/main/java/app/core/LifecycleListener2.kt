/*
 * Callback contract with start, cancel and completion hooks; start and complete may return a
 * value.
 */
package app.core

interface LifecycleListener2 {
    fun onStart(): Any?
    fun onCancel()
    fun onComplete(): Any?
}
