/*
 * Gives a no-argument function returning T its own interface name.
 */
package app.core

interface ValueCallback2<T> : Function0<T>
