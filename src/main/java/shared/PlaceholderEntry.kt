package shared

import app.core.EmptyDisposable

/** The entry a strip list shows in place of an item that has not loaded yet. */
typealias PlaceholderEntry = EmptyDisposable
