package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** A state that view models set and observers collect. */
typealias MutableStateHolder<T> = MutableStateFlow<T>
