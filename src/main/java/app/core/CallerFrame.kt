/*
 * Chain of caller frames; each frame may expose a stack trace element.
 */
package app.core

interface CallerFrame {
    public val callerFrame: CallerFrame?
    public fun getStackTraceElement(): StackTraceElement?
}
