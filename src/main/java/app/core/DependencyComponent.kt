package app.core

import org.koin.core.component.KoinComponent

/** Marks a class that takes its dependencies from Koin. */
typealias DependencyComponent = KoinComponent
