package app.core

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/** Koin's Android extensions in the call form the definitions use. */
object CommonExtensions {
    fun androidContext(scope: Scope): Context = scope.androidContext()
}
