package app.core

/** The search's items use case under its factory's name (same dependencies, resolved in the same order). */
typealias ItemSearchUseCase = GetSearchItemsUseCase
