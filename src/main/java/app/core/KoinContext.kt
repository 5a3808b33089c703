package app.core

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/** The Android context Koin was started with, as the module definitions read it. */
@JvmName("resolveScopeContext")
fun Scope.resolveContext(): Context = androidContext()

fun resolveContext(scope: Scope): Context = scope.androidContext()

/** The same context, under the name the homepage's view model definition reads it. */
fun Scope.instrumentResolveContext(): Context = androidContext()
