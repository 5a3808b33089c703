package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of the screen fragment shows on, which overlay analytics report against. */
fun analyticsScreen(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

/** The same for the fragment itself (the metadata sheet's form). */
@JvmName("analyticsScreenOf")
fun Fragment.analyticsScreen(): NavController = analyticsScreen(this)

/** The same under the name the upsell sheet calls. */
fun Fragment.getNavController(): NavController = analyticsScreen(this)
