package app.core

import kotlinx.coroutines.CoroutineScope

/** The scope the error dialogs' button actions run in, under the name those actions read it by. */
val ErrorDialogs.coroutineScope: CoroutineScope
    get() = scope
