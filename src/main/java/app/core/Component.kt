package app.core

/**
 * Something that reaches the Koin container: Koin's KoinComponent.
 */
typealias Component = org.koin.core.component.KoinComponent
