package common

import app.core.EmptyDisposable

/** The item a strip shows in place of one that has not loaded yet. */
typealias ViewHolderPlaceholder = EmptyDisposable
