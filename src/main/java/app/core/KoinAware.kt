package app.core

import org.koin.core.component.KoinComponent

typealias KoinAware = KoinComponent
