package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope

/** The Koin scope a screen's view model is resolved from (the app's, as Koin gives a fragment). */
fun Fragment.fragmentScope(): Scope = getKoinScope()

/** The screen's place in navigation, as the page-view tracking takes it. */
fun screenContext(fragment: Fragment): NavController = fragment.findNavController()
