/*
 * Returns the Android context registered with Koin, read from the scope.
 */
package app.core

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

fun providedContext(scope: Scope): Context = scope.androidContext()
