package app.core

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope

/** The Koin scope a fragment's view models and dependencies are resolved in. */
fun Fragment.componentScope(): Scope = getKoinScope()
