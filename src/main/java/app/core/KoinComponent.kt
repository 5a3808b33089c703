package app.core

typealias KoinComponent = org.koin.core.component.KoinComponent
