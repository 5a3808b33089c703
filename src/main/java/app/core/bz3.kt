package app.core

/** Koin's KoinComponent under its minified name. */
typealias bz3 = org.koin.core.component.KoinComponent
