package app.core

/** Marks a class that takes its dependencies from Koin. */
typealias DependencyComponent = KoinComponent
