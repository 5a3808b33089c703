/*
 * Declares no members of its own; it only combines the Disposable2 and EmptyMarker2 types.
 */
package app.core

class EmptyDisposable : Disposable2, EmptyMarker2
