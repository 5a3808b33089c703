package app.core

/** The entry shown in a strip until its items arrive. */
typealias PlaceholderItem = EmptyDisposable
