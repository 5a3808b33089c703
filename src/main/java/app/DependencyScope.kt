package app

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope

/** The Koin scope the screen resolves its dependencies from. */
fun ComponentCallbacks.dependencyScope(): Scope = getKoinScope()
