package app.core

import kotlin.coroutines.Continuation

/** The continuation a suspending call resumes. */
typealias Continuation2<T> = Continuation<T>
