package app.core

/** The callback collection's add/remove callback under the short name the download tracker imports. */
typealias ChangeCallback<T> = CallbackCollection.ChangeCallback<T>
