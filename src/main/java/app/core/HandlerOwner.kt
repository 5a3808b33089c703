package app.core

import android.os.Handler

/** Something that runs its work on an Android handler. */
interface HandlerOwner {
    val handler: Handler
}
