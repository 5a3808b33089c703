package app.core

/** The listener that hides the fallback view while an image loads and shows it when the load fails. */
typealias FallbackImageListener = ImageVisibilityListener
